/*
 * Holds the collaborators of one card transaction and passes most terminal queries straight to
 * TerminalState. Execution time is the timer's connection time minus two time sources,
 * excludedTime and the stopwatch that startTiming, pauseTiming and stopTiming drive; reader time
 * is execution time minus the timer's own execution time. cancel marks the context cancelled once,
 * resets the job source, clears processing data and reports an END_APPLICATION outcome to the
 * listener. execute starts a new TransactionSession over this context for a given stage.
 */
package com.sdk.context;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ee.TerminalAdapter;
import com.s.ee.TransactionSession;
import com.sdk.transaction.TransactionContext;

public final class DefaultTransactionContext implements TransactionContext {
    private final ReaderConfiguration configuration;
    private final TransactionData transactionData;
    private final com.sdk.timing.TransactionTimer timer;
    private final ProcessingData processing;
    private final com.sdk.transaction.OutcomeListener listener;
    /**
     * Set only by cancel and never cleared, so one context can be cancelled at most once.
     */
    private boolean cancelled;
    private final com.sdk.account.AccountSource accountSource;
    private final com.sdk.terminal.TerminalState terminal;
    private final com.s.jobs.JobSource jobSource;
    /**
     * Subtracted from execution time and also handed to each SessionCallback built in execute.
     */
    private final com.sdk.clock.ElapsedTime excludedTime;
    /**
     * Created by the constructor and driven only by startTiming, pauseTiming and stopTiming; its
     * elapsed time is also subtracted.
     */
    private final com.sdk.clock.Stopwatch stopwatch;

    private DefaultTransactionContext(ReaderConfiguration configuration,
                  TransactionData transactionData,
                  com.sdk.timing.TransactionTimer timer,
                  ProcessingData processing,
                  com.sdk.transaction.OutcomeListener listener,
                  com.sdk.account.AccountSource accountSource,
                  com.sdk.terminal.TerminalState terminal,
                  com.s.jobs.JobSource jobSource,
                  com.sdk.clock.ElapsedTime excludedTime) {
        this.configuration = configuration;
        this.transactionData = transactionData;
        this.timer = timer;
        this.processing = processing;
        this.listener = listener;
        this.cancelled = false;
        this.accountSource = accountSource;
        this.terminal = terminal;
        this.jobSource = jobSource;
        this.excludedTime = excludedTime;
        this.stopwatch = new com.sdk.clock.Stopwatch();
    }

    public DefaultTransactionContext(ReaderConfiguration configuration,
                  TransactionData transactionData,
                  com.sdk.timing.TransactionTimer timer,
                  ProcessingData processing,
                  com.sdk.transaction.OutcomeListener listener,
                  com.sdk.account.AccountSource accountSource,
                  com.sdk.terminal.TerminalState terminal,
                  com.s.jobs.JobSource jobSource) {
        // The public constructor passes a separate new Stopwatch as excludedTime, distinct from
        // the stopwatch field.
        this(configuration, transactionData, timer, processing, listener, accountSource, terminal, jobSource, new com.sdk.clock.Stopwatch());
    }

    @Override
    public ReaderConfiguration getConfig() {
        return this.configuration;
    }

    @Override
    public TransactionData getTransactionData() {
        return this.transactionData;
    }

    @Override
    public com.sdk.timing.TransactionTimer getTimer() {
        return this.timer;
    }

    @Override
    public ProcessingData getProcessingData() {
        return this.processing;
    }

    @Override
    public com.sdk.transaction.OutcomeListener getListener() {
        return this.listener;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public com.sdk.account.AccountSource getAccountSource() {
        return this.accountSource;
    }

    @Override
    public com.sdk.terminal.TerminalState getTerminal() {
        return this.terminal;
    }

    @Override
    public long getReaderTime() {
        // E.g. connection time 5000, excluded 300, stopwatch 200: execution time is 4500; with a
        // timer execution time of 4000, reader time is 500.
        return getExecutionTime() - timer.getTimes().getExecutionTime();
    }

    @Override
    public long getExecutionTime() {
        return timer.getTimes().getConnectionTime() - excludedTime.elapsed() - stopwatch.elapsed();
    }

    @Override
    public void startTiming() {
        stopwatch.start();
    }

    @Override
    public void pauseTiming() {
        stopwatch.pause();
    }

    @Override
    public void stopTiming() {
        stopwatch.stop();
    }

    @Override
    public void clear() {
        processing.clear();
    }

    @Override
    public void cancel() {
        // The flag is set before anything else, so a cancel reached again from the listener or a
        // job reset returns at once.
        if (cancelled) {
            return;
        }
        cancelled = true;
        jobSource.reset();
        clear();
        // The outcome is sent to this context's own listener, not to a listener given to execute.
        listener.onOutcome(this, new TransactionOutcome(OutcomeType.END_APPLICATION, null, 2, null));
    }

    @Override
    public void execute(Stage<TransactionContext> billing) {
        // Uses the listener supplied at construction.
        execute(billing, getListener());
    }

    @Override
    public void execute(Stage<TransactionContext> billing, com.sdk.transaction.OutcomeListener listener) {
        // Each call builds and starts a new session; sessions share this context, its jobSource
        // and excludedTime.
        new TransactionSession<>(new TerminalAdapter(), billing, this, jobSource, new com.sdk.transaction.SessionCallback(this, listener, excludedTime)).start();
    }

    @Override
    public void resetJobs() {
        // Resets jobs without touching the cancelled flag or processing data, unlike cancel.
        jobSource.reset();
    }

    @Override
    public Tlv getTlv() {
        return terminal.getTlv();
    }

    @Override
    public int getStatus() {
        return terminal.getStatus();
    }

    @Override
    public com.sdk.kernel.KernelState getKernelState() {
        return terminal.getKernelState();
    }

    @Override
    public void setKernelState(com.sdk.kernel.KernelState build) {
        terminal.setKernelState(build);
    }

    @Override
    public boolean isReady() {
        return terminal.isReady();
    }

    @Override
    public boolean process(com.galvevik.data.OutcomeSource source) {
        return terminal.process(source);
    }

    @Override
    public void setCallback(com.sdk.terminal.TerminalCallback connect) {
        terminal.setCallback(connect);
    }

    @Override
    public boolean canProceed() {
        Object[] objArr = new Object[1];
        boolean building = getProcessingData().building();
        boolean experience = getProcessingData().transactionRunning;
        objArr[0] = building;
        // True only while processing data is building, a transaction is running and the terminal
        // is not ready.
        return building && experience && !getTerminal().isReady();
    }

    @Override
    public void clearTerminalIfNeeded() {
        Object[] objArr = new Object[1];
        boolean experience = getProcessingData().transactionRunning;
        objArr[0] = experience;
        // The terminal is cleared only while a transaction is running; otherwise nothing happens.
        if (experience) {
            getTerminal().clear();
        }
    }
}
