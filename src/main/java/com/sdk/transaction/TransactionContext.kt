package com.sdk.transaction

import com.s.ee.ContextStep
import com.galvevik.data.OutcomeSource
import com.sdk.account.AccountSource
import com.sdk.context.FlowSettings
import com.sdk.context.Stage
import com.sdk.kernel.KernelData
import com.sdk.kernel.KernelInput
import com.sdk.kernel.KernelResult
import com.sdk.kernel.KernelState
import com.sdk.phase.Phase
import com.sdk.records.RecordStore
import com.sdk.state.SessionState
import com.sdk.terminal.TerminalCallback
import com.sdk.terminal.TerminalState
import com.sdk.timing.TransactionTimer
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * The transaction a session runs in: its configuration, its data and timing, the terminal, the
 * listener of its outcome, and the state its steps share, which lives in the processing data.
 */
interface TransactionContext {
    val config: ReaderConfiguration
    val transactionData: TransactionData
    val executionTime: Long
    val readerTime: Long

    fun getProcessingData(): ProcessingData
    fun getTimer(): TransactionTimer
    fun getListener(): OutcomeListener
    fun isCancelled(): Boolean
    fun getAccountSource(): AccountSource
    fun getTerminal(): TerminalState
    fun startTiming()
    fun pauseTiming()
    fun stopTiming()
    fun cancel()
    fun clear()
    fun execute(billing: Stage<TransactionContext>)
    fun execute(billing: Stage<TransactionContext>, listener: OutcomeListener)
    fun resetJobs()
    fun getTlv(): Tlv
    fun getStatus(): Int
    fun getKernelState(): KernelState
    fun setKernelState(build: KernelState)
    fun isReady(): Boolean
    fun process(source: OutcomeSource): Boolean
    fun setCallback(connect: TerminalCallback)
    fun canProceed(): Boolean
    fun clearTerminalIfNeeded()

    fun processingData(): ProcessingData = getProcessingData()

    /** The terminal's own data object. */
    fun tlv(): Tlv = getTlv()

    fun isTerminated(): Boolean = isCancelled()

    fun sessionState(): SessionState = processingData().sessionState

    fun flowSettings(): FlowSettings = processingData().flowSettings

    fun currentFlowType(): Int = flowSettings().flowType

    fun phase(): Phase = processingData().phase

    fun setPhase(phase: Phase) {
        processingData().phase = phase
    }

    fun kernelData(): KernelData = processingData().kernelData

    fun recordStore(): RecordStore = processingData().recordStore

    /** Readies the shared state for a new run of the flow. */
    fun prepare() {
        sessionState().reset()
        setPhase(com.sdk.context.Phase.ONE)
    }

    /** Drops what the card sent in an earlier run (records and kernel data), keeping the rest. */
    fun refresh() {
        recordStore().clear()
        kernelData().tlvs.clear()
    }

    fun isActive(): Boolean = !isTerminated()

    /** Hands data to the kernel; false once the transaction has ended. */
    fun handle(input: KernelInput): Boolean {
        if (!isActive()) return false
        kernelData().lastInput = input
        kernelData().tlvs.addAll(input.tlvs)
        return true
    }

    fun hasTornTransaction(): Boolean = processingData().tornTransaction

    fun stop() = cancel()

    /** Keeps the outcome the kernel ended with. */
    fun update(result: KernelResult) {
        processingData().outcomeParameters = result.outcome.params
    }

    /** Runs the stage with these settings. */
    fun runStep(step: ContextStep<TransactionContext>, settings: FlowSettings) {
        processingData().flowSettings = settings
        runStep(step)
    }

    /** Runs the stage in a session of its own. */
    fun runStep(step: ContextStep<TransactionContext>) = execute(step)
}
