/*
 * Drives a reader session through chains of steps that end by handing the session to a registered
 * kernel. Kernels are stored per payment scheme. Each of start, restart, resume and retry builds a
 * StepSequence whose last step is EntryDispatchHandler, which either activates the kernel matching
 * the combination selection or terminates. Every chain except resume's runs under OutcomeDelegate,
 * which inspects each outcome and may clear selection state and run a shorter chain instead of
 * passing the outcome on. The step classes are inner, non-static classes, so dispatch can read the
 * controller's kernel map.
 */
package com.sdk.entrypoint;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.activation.ReaderActivationStep;
import com.sdk.chain.StepChain;
import com.sdk.combination.CombinationSelectionStep;
import com.sdk.appselection.ApplicationSelectionStep;
import com.sdk.kernel.Kernel;
import com.sdk.polling.CardPollingStep;
import com.sdk.preprocessing.PreProcessingStep;
import com.s.ee.ActionStep;
import com.sdk.processing.StepSequence;
import com.sdk.processing.Terminable;
import com.s.ee.TransactionSession;
import com.sdk.transaction.OutcomeHandler;
import com.sdk.transaction.ReaderSession;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class EntryPointController implements EntryPoint {
    /**
     * One kernel per scheme, so registering a scheme twice keeps only the later kernel. As a
     * HashMap, its iteration order does not follow registration order.
     */
    final HashMap<com.talrolio.mpos.sdk.cardreader.entrypoint.model.PaymentScheme, Kernel> connectors = new HashMap<>();

    public EntryPointController() {
    }

    @Override
    public final void registerKernel(com.talrolio.mpos.sdk.cardreader.entrypoint.model.PaymentScheme scheme, Kernel kernel) {
        connectors.put(scheme, kernel);
    }

    @Override
    public final void start(ReaderSession session) {
        // Full path: activation, amount copy, pre-processing, polling, combination selection,
        // application selection, then kernel dispatch.
        StepSequence chain = new StepSequence()
                .add(new ReaderActivationStep())
                .add(new SetAccountHandler())
                .add(new PreProcessingStep())
                .add(new CardPollingStep())
                .add(new CombinationSelectionStep())
                .add(new ApplicationSelectionStep())
                .add(new EntryDispatchHandler());

        // Wraps the session's own handler so that restart-type outcomes are intercepted before
        // they reach it.
        OutcomeHandler outcomeDelegate = new OutcomeDelegate(session.outcomeHandler());
        session.run(chain, outcomeDelegate);
    }

    @Override
    public final void restart(ReaderSession session) {
        // Keeps the existing card and combination selection and redoes only the amount copy,
        // application selection and dispatch.
        StepSequence chain = new StepSequence()
                .add(new SetAccountHandler())
                .add(new ApplicationSelectionStep())
                .add(new EntryDispatchHandler());

        OutcomeHandler outcomeDelegate = new OutcomeDelegate(session.outcomeHandler());
        session.run(chain, outcomeDelegate);
    }

    @Override
    public final void resume(ReaderSession session) {
        // Runs without an OutcomeDelegate. In place of polling and selection, it only checks that
        // the stored directory length is exactly 4 before dispatch.
        StepSequence chain = new StepSequence()
                .add(new ReaderActivationStep())
                .add(new ExpectedLengthHandler())
                .add(new EntryDispatchHandler());

        session.run(chain);
    }

    @Override
    public final void retry(ReaderSession session) {
        StepSequence chain = new StepSequence<>()
                .add(new SetAccountHandler())
                .add(new CardPollingStep())
                .add(new ApplicationSelectionStep())
                .add(new EntryDispatchHandler());

        // Set before run, so the flag is already true when the first step executes.
        session.processingData().restarted = true;

        OutcomeHandler outcomeDelegate = new OutcomeDelegate(session.outcomeHandler());
        session.run(chain, outcomeDelegate);
    }

    final class ExpectedLengthHandler implements ActionStep {
        private final int expectedLength;

        public ExpectedLengthHandler() {
            // The only directory length that lets the resume chain continue.
            expectedLength = 4;
        }

        @Override
        public final void dispatch(StepChain chain, Object session) {
            // Casts the untyped session to TransactionSession before the shared dispatch logic;
            // any other type fails with ClassCastException.
            ActionStep.DefaultImpls.dispatch(this, chain, (TransactionSession) session);
        }

        @Override
        public final void execute(TransactionSession session) {
            ProcessingData terminal = session.processingData();

            // Example: a directory of length 4 moves on to dispatch, while length 3 or 5
            // terminates the session.
            if (expectedLength == terminal.directory().length) {
                session.proceed();
            } else {
                (new Object[1])[0] = terminal.directory().length;
                Terminable.DefaultImpls.terminate$default((Terminable) session, 0, null, false, 7);
            }
        }
    }

    final class EntryDispatchHandler implements ActionStep {

        public EntryDispatchHandler() {
        }

        @Override
        public final void dispatch(StepChain chain, Object session) {
            ActionStep.DefaultImpls.dispatch(this, chain, (TransactionSession) session);
        }

        @Override
        public final void execute(TransactionSession session) {
            ReaderSession readerSession = (ReaderSession) session;
            // Collects every registered scheme whose kernelId the combination selection accepts.
            // The LinkedHashMap keeps the HashMap's iteration order, so when several schemes
            // match, the first one met there wins.
            Map<com.talrolio.mpos.sdk.cardreader.entrypoint.model.PaymentScheme, Kernel> schemes = new LinkedHashMap<>();
            for (Map.Entry<com.talrolio.mpos.sdk.cardreader.entrypoint.model.PaymentScheme, Kernel> entry : connectors.entrySet()) {
                if (readerSession.processingData().combinationSelection.isKernel(entry.getKey().kernelId)) {
                    schemes.put(entry.getKey(), entry.getValue());
                }
            }
            Kernel kernel;
            if (!schemes.keySet().isEmpty()) {
                (new Object[1])[0] = CollectionsKt.first(schemes.keySet()).name;
                kernel = schemes.get(CollectionsKt.first(schemes.keySet()));
            } else {
                kernel = null;
            }
            // With no matching kernel the session is terminated. Otherwise the kernel takes over
            // the reader session, and no proceed() call follows here.
            if (kernel == null) {
                Terminable.DefaultImpls.terminate$default((Terminable) session, 0, null, false, 7);
            } else {
                kernel.activate(readerSession);
            }
        }
    }

    final class SetAccountHandler implements ActionStep {
        public SetAccountHandler() {
        }

        @Override
        public final void dispatch(StepChain chain, Object session) {
            ActionStep.DefaultImpls.dispatch(this, chain, (TransactionSession) session);
        }

        @Override
        public final void execute(TransactionSession session) {
            // Copies the requested amount into processing data before moving on; every chain
            // except resume's runs this step before dispatch.
            session.processingData().amount = session.request().amount();
            session.proceed();
        }
    }

    final class OutcomeDelegate implements OutcomeHandler {
        private static final byte[] DECODER_TABLE = {};
        private static final int DECODER_SEED;
        /**
         * Captured at construction. lookupKey, requestDataStorage, logExtended and onUiRequest
         * forward to it, but handleOutcome forwards to session.outcomeHandler() instead.
         */
        private final OutcomeHandler delegate;

        static {
            DECODER_SEED = 236;
        }

        public OutcomeDelegate(OutcomeHandler delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void handleOutcome(ReaderSession session, TransactionOutcome outcome) {
            try {
                OutcomeType type = outcome.getType();
                int[] mapping = OutcomeEnumMap.$SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType;
                int index;
                try {
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] decoded = new Object[1];
                    decodeString(zero, zeroCopy, (byte) zeroCopy, decoded);
                    // The method name comes from decodeString and is invoked reflectively on the
                    // outcome type; its Integer result indexes the switch map that selects the
                    // case below.
                    index = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(type, null);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to surface the underlying error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                switch (mapping[index]) {
                    case 1: {
                        Object[] logArgs = {outcome, outcome.getParams().getStart()};
                        // Restart from polling: the session is reset, marked restarted, and its
                        // combination and application selection are cleared. The outcome's
                        // parameters are kept as restart parameters before a chain from the amount
                        // copy through dispatch runs under a fresh delegate.
                        session.reset();

                        ProcessingData terminal = session.processingData();
                        terminal.restarted = true;
                        terminal.combinationSelection.clear();
                        terminal.forgetSelection();

                        session.processingData().restartOutcomeParameters = outcome.getParams();

                        StepSequence chain = new StepSequence().add(new SetAccountHandler())
                                .add(new CardPollingStep())
                                .add(new CombinationSelectionStep())
                                .add(new ApplicationSelectionStep())
                                .add(new EntryDispatchHandler());

                        OutcomeDelegate outcomeDelegate = new OutcomeDelegate(session.outcomeHandler());
                        session.run(chain, outcomeDelegate);
                        // Returning here keeps this outcome from reaching the session's handler.
                        return;
                    }
                    case 2: {
                        Object[] logArgs = {outcome, outcome.getParams().getStart()};
                        // Keeps the card session but forgets the application selection, then
                        // reruns restart's chain; the outcome is not forwarded.
                        session.processingData().forgetSelection();
                        EntryPointController.this.restart(session);
                        return;
                    }
                    case 3: {
                        outcome.getParams().getStart();
                        break;
                    }
                    default:
                        break;
                }
                // Mapped values other than 1 and 2 reach this line, which passes the outcome
                // unchanged to the session's handler.
                session.outcomeHandler().handleOutcome(session, outcome);
            } catch (Throwable thrown) {
                // Rethrows any Throwable, including checked ones, without wrapping it.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final TerminalCAPublicKey lookupKey(ReaderSession session, String rid, String index) {
            return delegate.lookupKey(session, rid, index);
        }

        @Override
        public final void requestDataStorage(DataStorageRequest data, Function1<? super DataStorageResponse, Unit> callback) {
            delegate.requestDataStorage(data, callback);
        }

        @Override
        public final void logExtended(ExtendedLoggingDataRequest data, Function1<? super ExtendedLoggingDataResponse, Unit> callback) {
            delegate.logExtended(data, callback);
        }

        @Override
        public final void onUiRequest(ReaderSession session, UiRequest request) {
            delegate.onUiRequest(session, request);
        }

        // Rebuilds an encoded string from DECODER_TABLE and stores it in out[0].
        private static void decodeString(byte base, int start, short size, Object[] out) {
            byte[] table = DECODER_TABLE;
            int index = 4 - start * 2;
            int length = size * 3 + 7;
            int value = base * 4 + 111;
            byte[] chars = new byte[length];
            int pos;
            if (table == null) {
                index++;
                value = length + value - 1;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                int next = pos + 1;
                chars[pos] = (byte) value;
                if (next == length) {
                    out[0] = new String(chars, 0);
                    return;
                }
                byte delta = table[index];
                index++;
                value = value + delta - 1;
                pos = next;
            }
        }

        /**
         * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
         * RuntimeException return type only lets callers write throw sneakyThrow(...); the method
         * never returns normally.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
