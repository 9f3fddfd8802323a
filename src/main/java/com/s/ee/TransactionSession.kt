/*
 * Runs a StepRunner's steps inside a tree of sessions that all share one TransactionContext,
 * scheduler and outcome objects, and gives the steps their view of the transaction. start hands
 * the session to its runner; steps call proceed or finish, which resume or complete the runner,
 * and completing a child session resumes its parent, so control climbs back up the tree. Child
 * sessions come from startChild, runStep or run; run routes the child's outcomes to a given host
 * handler. Background work goes through execute, which turns failures into try-again or
 * end-application outcomes. Each session's data is made lazily by its data factory.
 */
package com.s.ee

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.cipher.DecodeState
import com.sdk.context.FlowSettings
import com.sdk.context.TransactionContext
import com.sdk.context.TransactionListener
import com.sdk.errors.ExpiredException
import com.sdk.exceptions.FlowException
import com.lorlatec.flow.ContextSource
import com.lorlatec.flow.DataResolver
import com.lorlatec.flow.InputProvider
import com.lorlatec.flow.OutcomeReporter
import com.lorlatec.flow.StageChain
import com.lorlatec.flow.StepCompletion
import com.lorlatec.pipeline.Pipeline
import com.lorlatec.ui.UiContext
import com.lorlatec.ui.UiHandler
import com.s.chain.Callback
import com.s.pipeline.TerminalOperation
import com.s.request.RequestFactory
import com.s.request.TransactionRequest
import com.sdk.jobs.BackgroundJob
import com.sdk.jobs.JobScheduler
import com.sdk.kernel.KernelData
import com.sdk.kernel.KernelInput
import com.sdk.kernel.KernelResult
import com.sdk.phase.Phase
import com.sdk.processing.StepSequence
import com.sdk.processing.Terminable
import com.sdk.reader.CardReader
import com.sdk.reader.CardWatch
import com.sdk.record.OnlineRecord
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason
import com.sdk.transaction.ListenerOutcomeHandler
import com.sdk.transaction.OutcomeHandler as HostOutcomeHandler
import com.sdk.transaction.ReaderSession
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.sdk.records.RecordStore
import com.sdk.reflect.MethodCache
import com.sdk.runner.StepRunner
import com.sdk.state.SessionState
import com.sdk.util.Lazies
import java.lang.reflect.Method
import java.util.concurrent.CancellationException

/**
 * Context, listener and outcome calls are delegated to the constructor arguments; the explicit
 * overrides further down forward to the same context.
 */
class TransactionSession<Data> private constructor(
        private val dataFactory: SessionDataFactory<Data>,
        private val runner: StepRunner<in TransactionSession<Data>>,
        private val parent: TransactionSession<*>?,
        private val context: TransactionContext,
        private val jobSource: JobScheduler,
        private val outcomeHandler: TransactionListener,
        private val outcomeActions: OutcomeActions) : TransactionContext by context, TransactionListener by outcomeHandler,
        OutcomeActions by outcomeActions, ReaderSession, ExitHandler, Terminable, StepCompletion, OutcomeReporter, UiContext {

    /** The host side of the step sequence this session runs (see run). */
    private var host: HostOutcomeHandler? = null

    /**
     * Built on the first read of data, with this session passed in, so the factory sees a fully
     * constructed session.
     */
    private val lazyData: Lazy<Data> = Lazies.create { dataFactory.create(this) }

    /**
     * A root session: it has no parent, and its outcome actions are a new OutcomeHandler over the
     * given listener.
     */
    constructor(
            dataFactory: SessionDataFactory<Data>,
            runner: StepRunner<in TransactionSession<Data>>,
            context: TransactionContext,
            jobSource: JobScheduler,
            outcomeHandler: TransactionListener) : this(
            dataFactory,
            runner,
            null,
            context,
            jobSource,
            outcomeHandler,
            OutcomeHandler(context, outcomeHandler))

    /**
     * The child shares context, scheduler, listener and outcome actions, and copies host so
     * outcomeHandler() answers the same way; it starts at once.
     */
    fun <T> startChild(dataFactory: SessionDataFactory<T>, runner: StepRunner<in TransactionSession<T>>) {
        TransactionSession(dataFactory, runner, this, context, jobSource, outcomeHandler, outcomeActions)
            .also { it.host = host }
            .start()
    }

    override fun runStep(step: ContextStep<TransactionContext>) {
        // The step becomes the runner of a child session whose data comes from a TerminalAdapter.
        startChild(TerminalAdapter(), step)
    }

    fun start() {
        // Does nothing once terminated, so no step starts after a cancel.
        if (context.isTerminated()) return
        runner.start(this)
    }

    /**
     * The runner completes before the parent resumes; a root session has no parent, so its
     * completion stops here.
     */
    fun complete() {
        runner.complete()
        parent?.resume()
    }

    fun resume() {
        if (context.isTerminated()) return

        // A finished runner completes the session, which in turn resumes its parent; otherwise the
        // runner continues with this session.
        if (runner.isDone()) complete() else runner.resume(this)
    }

    fun schedule(delay: Long, body: () -> Unit): BackgroundJob<Unit> {
        // The work is an empty block and body is the result callback, in the same work, result,
        // error order that execute uses; no error handler is given.
        val job: BackgroundJob<Unit> = jobSource.getJob(delay)
        job.execute({ }, { body() }, null)
        return job
    }

    fun <R> execute(body: () -> R, onResult: ((R) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        jobSource.getJob<R>(0).execute(body, onResult) { e: Throwable ->
            // Built reflectively and only stored in an unused array.
            val details: Any? = if (e is ExpiredException) {
                try {
                    val name = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 10,
                            ImageFormat.getBitsPerPixel(0) + 1, name)
                    Throwable::class.java.getMethod(name[0] as String).invoke(e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            } else {
                val items = try {
                    val length = PointF.length(0.0f, 0.0f)
                    val firstName = arrayOfNulls<Any>(1)
                    decode(((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 4367).toChar(),
                            8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            10 - Gravity.getAbsoluteGravity(0, 0), firstName)
                    val reflected = Throwable::class.java.getMethod(firstName[0] as String).invoke(e)
                    val target = reflected ?: e
                    val secondName = arrayOfNulls<Any>(1)
                    decode((-1 - TextUtils.indexOf("", '0')).toChar(),
                            13 - (Process.myPid() shr 22),
                            TextUtils.indexOf("", "", 0, 0) + 18, secondName)
                    Throwable::class.java.getMethod(secondName[0] as String).invoke(target) as Array<*>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                items.joinToString("\n")
            }
            arrayOfNulls<Any>(1)[0] = details
            // Any error other than FlowException goes to onError when one is given, and otherwise
            // becomes a REGULAR try-again outcome.
            if (e !is FlowException) {
                if (onError == null) {
                    tryAgain(TryAgainOutcomeType.REGULAR)
                } else {
                    onError(e)
                }
            } else {
                // For a FlowException, a Throwable method looked up by reflection is called on the
                // exception; a failure of that call rethrows its cause when it has one.
                val reflected = try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val name = arrayOfNulls<Any>(1)
                    decode(((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 4366).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 8,
                            Color.green(0) + 10, name)
                    Throwable::class.java.getMethod(name[0] as String).invoke(e)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // When that value is a CancellationException nothing is reported; anything else
                // ends the application with FAILURE.
                if (reflected !is CancellationException) {
                    endApplication(EndReason.FAILURE)
                }
            }
        }
    }

    /**
     * The first read creates the data through the factory; later reads return the same instance.
     */
    val data: Data get() = lazyData.value

    /**
     * These overrides forward each call straight to the shared context.
     */
    override fun tlv(): Tlv = context.tlv()
    override fun sessionState(): SessionState = context.sessionState()
    override val config: ReaderConfiguration get() = context.config
    override val executionTime: Long get() = context.executionTime
    override fun flowSettings(): FlowSettings = context.flowSettings()
    override fun isTerminated(): Boolean = context.isTerminated()
    override fun currentFlowType(): Int = context.currentFlowType()
    override fun phase(): Phase = context.phase()
    override fun processingData(): ProcessingData = context.processingData()
    override val readerTime: Long get() = context.readerTime
    override fun kernelData(): KernelData = context.kernelData()
    override val transactionData: TransactionData get() = context.transactionData
    override fun recordStore(): RecordStore = context.recordStore()
    override fun cancel() = context.cancel()
    override fun clear() = context.clear()
    override fun prepare() = context.prepare()
    override fun refresh() = context.refresh()
    override fun setPhase(phase: Phase) = context.setPhase(phase)
    override fun isActive(): Boolean = context.isActive()
    override fun handle(input: KernelInput): Boolean = context.handle(input)
    override fun hasTornTransaction(): Boolean = context.hasTornTransaction()
    override fun stop() = context.stop()
    override fun update(result: KernelResult) = context.update(result)
    override fun runStep(step: ContextStep<TransactionContext>, settings: FlowSettings) = context.runStep(step, settings)

    // ---- the steps' view of the session ------------------------------------------------------

    /** The running step is done: the next one runs (the session completes after the last). */
    override fun proceed() = resume()

    /** The steps of this session are done: it completes, and its parent goes on. */
    override fun finish() = complete()

    /**
     * finishStep, skip and onStepCompleted all just call proceed, that is, resume this session.
     */
    fun finishStep() = proceed()

    /** Passes over the running step's work. */
    fun skip() = proceed()

    /**
     * stepData and getStepData return the same lazily made data; getState and state both return
     * the context's session state.
     */
    fun stepData(): Data = data

    fun getStepData(): Data = data

    fun getState(): SessionState = sessionState()

    fun state(): SessionState = sessionState()

    /** The running step's configuration (a kernel's or a step's settings). */
    fun settings(): Any? = flowSettings().config

    fun stepConfig(): Any? = settings()

    fun results(): ProcessingData.StepResults = processingData().results

    fun store(): com.galvevik.store.KernelStore = processingData().kernelStore

    fun resolvedData(): Any? = processingData().resolvedData

    val onlineAuthData: MutableList<OnlineRecord> get() = processingData().onlineAuthData

    /**
     * Fails with IllegalStateException when processing data has no card reader.
     */
    fun cardReader(): CardReader = processingData().cardReader
        ?: throw IllegalStateException("No card reader is attached to the transaction")

    fun reader(): CardReader = cardReader()

    /** The online request for this transaction. */
    fun request(): TransactionRequest = RequestFactory().create(this) as TransactionRequest

    /** Runs the step now, in this session. */
    fun runNext(step: ActionStep) = step.execute(this)

    /** Runs the block as a stage of its own, in a child session. */
    fun runStep(block: () -> Unit) = runStep(object : ContextStep<TransactionContext> {
        // The flag turns true on the first resume, so the child session does not complete on that
        // resume but on the next one.
        private var done = false
        override fun start(session: TransactionContext) = block()
        override fun resume(session: TransactionContext) {
            done = true
        }
        override fun isDone() = done
        override fun complete() {
            done = true
        }
    })

    /** Runs the operation in the background and hands its result to the callback. */
    fun <T> launch(operation: TerminalOperation<T>, callback: Callback<T>) =
        execute({ operation.run() }, { callback.onResult(it) })

    /**
     * The callbacks are passed through unchanged, so errors follow execute's rules only when
     * onError is not used.
     */
    fun <R> launch(function: () -> R, onResult: (R?) -> Unit, onError: (Throwable) -> Unit) =
        execute(function, onResult, onError)

    fun runAsync(body: () -> Unit, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) =
        execute(body, { onSuccess() }, onFailure)

    /** Runs the chain of sub-steps over the context the source makes from this session. */
    fun runSubflow(source: ContextSource<*>, chain: com.lorlatec.chain.Chain) = chain.proceed(source.create(this))

    /**
     * Makes the stages' input with the provider (kept as the resolved data) and runs the stages
     * over it; the session proceeds when every stage passed.
     */
    fun proceed(provider: InputProvider<*>, pipeline: Pipeline) {
        val input = provider.provide(this)
        // The input is kept as resolved data only when the provider is a DataResolver.
        if (provider is DataResolver) processingData().resolvedData = input
        // The session advances only when the stage chain returns true; on false this call leaves
        // it where it is.
        if ((pipeline as StageChain<*>).run(input, this)) proceed()
    }

    /** A step of offline data authentication failed: the remaining ones are skipped. */
    fun onStepFailed() {
        // The skip flag is set before proceeding, so the steps that follow already see it.
        processingData().odaState().skipOda = true
        proceed()
    }

    fun onStepCompleted() = proceed()

    /** Ends the transaction quietly (the card or the host gave up). */
    fun abort() = cancel()

    /**
     * fail and reject behave the same: both end the application with FAILURE.
     */
    fun fail() = endApplication(EndReason.FAILURE)

    fun reject() = endApplication(EndReason.FAILURE)

    /** Watches the card while the body waits: onExit runs when the card is gone. */
    fun watchCard(card: Any?, onExit: () -> Unit): CardWatch = CardWatch(this, card, onExit).also { it.watch() }

    /**
     * UI requests go to the host handler when one is set, otherwise to a wrapper around the
     * listener.
     */
    fun requestUi(request: UiRequest) = outcomeHandler().onUiRequest(this, request)

    fun getUiHandler(): UiHandler = UiHandler { _, request -> requestUi(request) }

    /** The card has been read: the transaction moves to its completion phase. */
    fun prepareCompletion() = setPhase(com.sdk.context.Phase.THREE)

    fun findCaPublicKey(rid: String, index: String): TerminalCAPublicKey? = outcomeHandler().lookupKey(this, rid, index)

    /**
     * Without a host, each call makes a new ListenerOutcomeHandler around the listener.
     */
    override fun outcomeHandler(): HostOutcomeHandler = host ?: ListenerOutcomeHandler(outcomeHandler)

    override fun run(chain: StepSequence<*>) = run(chain, outcomeHandler())

    /** Runs the sequence in a child session whose outcomes go to the handler. */
    override fun run(chain: StepSequence<*>, handler: HostOutcomeHandler) {
        // Each outcome of the child is passed to the handler together with this parent session.
        val listener = TransactionListener { handler.handleOutcome(this, it) }
        // The child gets its own OutcomeHandler over that listener, so its approve, decline and
        // other outcomes reach the handler instead of this session's listener.
        TransactionSession(TerminalAdapter(), chain, this, context, jobSource, listener, OutcomeHandler(context, listener))
            .also { it.host = handler }
            .start()
    }

    override fun reset() {
        // Processing data is cleared before prepare runs on the context.
        processingData().clear()
        prepare()
    }

    override fun exit(reason: ExitReason) = exit(reason, UiRequest.MessageIdentifier.PROCESSING_ERROR)

    /**
     * NO_APPLICATION tries another interface or ends; TERMINATED ends with FAILURE and the given
     * message, which defaults to PROCESSING_ERROR.
     */
    override fun exit(reason: ExitReason, message: UiRequest.MessageIdentifier) = when (reason) {
        ExitReason.NO_APPLICATION -> tryAnotherInterfaceOrEnd()
        ExitReason.TERMINATED -> endApplication(EndReason.FAILURE, message)
    }

    override fun terminate(reason: Int, message: UiRequest.MessageIdentifier?, externalCard: Boolean) =
        endApplication(reason, message ?: UiRequest.MessageIdentifier.PROCESSING_ERROR, externalCard)

    override fun complete(status: Int, result: Any?, proceed: Boolean) {
        // The result is stored as the last step result before the session either proceeds or ends
        // with status as the reason.
        processingData().results.last = result
        if (proceed) proceed() else endApplication(status)
    }

    /**
     * A null type leaves the choice to resolveOutcome; SELECT_NEXT and END_APPLICATION both end
     * the application with the given reason and PROCESSING_ERROR.
     */
    override fun report(reason: Int, type: OutcomeType?, externalCard: Boolean) = when (type) {
        null -> resolveOutcome()
        OutcomeType.APPROVED -> approve()
        OutcomeType.DECLINED -> decline()
        OutcomeType.ONLINE_REQUEST -> requestOnline()
        OutcomeType.TRY_AGAIN -> tryAgainOrEnd()
        OutcomeType.TRY_ANOTHER_INTERFACE -> tryAnotherInterfaceOrEnd()
        OutcomeType.SELECT_NEXT, OutcomeType.END_APPLICATION ->
            endApplication(reason, UiRequest.MessageIdentifier.PROCESSING_ERROR, externalCard)
    }

    private companion object {
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_KEY = 8931104127500997116L

        // Decodes length chars of ENCODED_CHARS starting at offset through reflective helpers; the string goes to out[0].
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val state = DecodeState()
            val values = LongArray(length)
            state.index = 0
            // First pass: each char at offset plus position is turned into a long by one
            // reflective method, then mixed with DECODE_KEY, the position and key by a second, and
            // the result is stored. MethodCache.get returns null on a miss, and MethodCache.load
            // then supplies the method.
            while (state.index < length) {
                val position = state.index
                val encoded = ENCODED_CHARS[offset + position]
                val value = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MethodCache.get(-1095827560)
                    if (method == null) {
                        val first = 43546 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val second = (View.resolveSizeAndState(0, 0, 0) + 26425).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodCache.load(first, second,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 17,
                                -510274388, false, "", arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = DECODE_KEY
                    args[1] = position.toLong()
                    args[0] = value
                    var method = MethodCache.get(1369904112)
                    if (method == null) {
                        method = MethodCache.load(79608 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), Color.alpha(0) + 22,
                                245119172, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // The third call gets state as both arguments and is the only step in the loop
                // that can move state.index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.get(1616406122)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.load(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 25274,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                21 - ImageFormat.getBitsPerPixel(0), 1063472478, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each mixed long is narrowed to a char, again stepping through the same
            // state method.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodCache.get(1616406122)
                    if (method == null) {
                        method = MethodCache.load((KeyEvent.getMaxKeyCode() shr 16) + 25274,
                                View.MeasureSpec.getMode(0).toChar(), 22 - Color.argb(0, 0, 0, 0), 1063472478,
                                false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through out[0] rather than as a return value.
            out[0] = String(chars)
        }
    }
}
