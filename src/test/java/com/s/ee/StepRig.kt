package com.s.ee

import com.s.jobs.Job
import com.s.jobs.JobSource
import com.s.model.Amount
import com.sdk.account.AccountSource
import com.sdk.context.DefaultTransactionContext
import com.sdk.processing.StepSequence
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import java.util.Currency
import java.util.Date

/**
 * Runs kernel steps as the program does: in a TransactionSession over a DefaultTransactionContext,
 * the steps in a StepSequence, followed by a last step that records whether the flow went on
 * (a step that finishes or completes the session never reaches it).
 */
class StepRig(
    amount: Double = 10.0,
    date: Date = Date(),
    types: List<TransactionTypeConfiguration> = emptyList(),
) {
    val transactionData = TransactionData(Amount(amount), null, Currency.getInstance("GBP"), date, TransactionType.PURCHASE)
    val processingData = ProcessingData()
    val outcomes = mutableListOf<TransactionOutcome>()
    var wentOn = false
        private set

    private val jobs = object : JobSource {
        override fun reset() {}
        override fun <R> getJob(delayMs: Long): Job<R> = throw AssertionError("no background work expected")
    }
    private val config = ReaderConfiguration(TerminalConfiguration("0826", null, null, "T1", "0002"), types)
    private val context = DefaultTransactionContext(
        config, transactionData, null, processingData, { _, outcome -> outcomes += outcome },
        AccountSource.CONTACTLESS_CARD, null, jobs,
    )

    fun <D> run(data: D, vararg steps: ActionStep): TransactionSession<D> {
        val sequence = StepSequence<Any>()
        steps.forEach { sequence.add(it) }
        sequence.add(object : ActionStep {
            override fun execute(session: TransactionSession<*>) {
                wentOn = true
            }
        })
        return TransactionSession({ data }, sequence, context, jobs, { outcomes += it }).also { it.start() }
    }
}
