package com.stripe.paymentcollection;

import com.stripe.currency.Amount;
import com.stripe.hardware.paymentcollection.PinEntryStatus;
import com.stripe.hardware.paymentcollection.PinSound;
import com.stripe.paymentcollection.log.PaymentCollectionLogger;
import com.stripe.paymentcollection.metrics.CardChoiceSelectionLogger;
import com.stripe.paymentcollection.metrics.StageEventLogger;
import com.stripe.statemachine.StateMachine;

import kotlin.Pair;

/**
 * Handles one state of payment collection: it reads the collection's data, moves the machine on and
 * yields events to the delegate it was registered with. Java, so that subclasses may declare the
 * parameters of {@link #onEnter} nullable or not.
 */
public abstract class PaymentCollectionStateHandler
        implements StateMachine.Handler<PaymentCollectionState, PaymentCollectionData> {

    private final PaymentCollectionState handledState;
    private final PaymentCollectionStateTimer timer;
    private final PaymentCollectionLogger logger;
    private final StageEventLogger stageEventLogger;
    private final CardChoiceSelectionLogger cardChoiceSelectionLogger;
    private StateMachine<PaymentCollectionState, PaymentCollectionData> stateMachine;
    private PaymentCollectionEventDelegate eventDelegate;

    protected PaymentCollectionStateHandler(
            PaymentCollectionState handledState,
            PaymentCollectionStateTimer timer,
            PaymentCollectionLogger logger) {
        this.handledState = handledState;
        this.timer = timer;
        this.logger = logger;
        this.stageEventLogger = new StageEventLogger(logger);
        this.cardChoiceSelectionLogger = new CardChoiceSelectionLogger(logger);
    }

    public void register(
            StateMachine<PaymentCollectionState, PaymentCollectionData> stateMachine,
            PaymentCollectionEventDelegate eventDelegate) {
        this.stateMachine = stateMachine;
        this.eventDelegate = eventDelegate;
        stateMachine.addHandler(this);
    }

    @Override
    public final PaymentCollectionState getHandledState() {
        return handledState;
    }

    @Override
    public final void enter(PaymentCollectionData data, PaymentCollectionState from) {
        timer.start();
        onEnter(data, from);
    }

    @Override
    public final void exit(PaymentCollectionState to) {
        onExit(to);
    }

    @Override
    public final void dataUpdated(PaymentCollectionData data, PaymentCollectionData old) {
        onPaymentCollectionDataUpdate(data, old);
    }

    public void onEnter(PaymentCollectionData current, PaymentCollectionState from) {
        logger.d("Entered " + handledState, new Pair<>("from", from));
    }

    public void onExit(PaymentCollectionState to) {
        logger.d("Left " + handledState, new Pair<>("to", to), new Pair<>("elapsedMs", timer.elapsedMillis()));
    }

    /** Logs what changed, sensitive values masked. */
    public void onPaymentCollectionDataUpdate(PaymentCollectionData data, PaymentCollectionData old) {
        Pair<String, String> diff = PaymentCollectionDataDiffKtxKt.findDiff(data, old);
        logger.d("Data updated in " + handledState, new Pair<>("new", diff.getFirst()), new Pair<>("old", diff.getSecond()));
    }

    public PaymentCollectionData getData() {
        return machine().getData();
    }

    protected void transitionTo(PaymentCollectionState state) {
        machine().transitionTo(state, null);
    }

    protected void transitionTo(PaymentCollectionState state, String reason) {
        machine().transitionTo(state, reason);
    }

    protected void updateDataWithoutCallback(PaymentCollectionData data) {
        machine().updateDataWithoutCallback(data);
    }

    protected void yieldEvent(PaymentCollectionEvent event) {
        if (eventDelegate == null) {
            throw new IllegalStateException(handledState + " handler is not registered");
        }
        eventDelegate.onHandlePaymentCollectionEvent(event);
    }

    protected StageEventLogger getStageEventLogger() {
        return stageEventLogger;
    }

    protected CardChoiceSelectionLogger getCardChoiceSelectionLogger() {
        return cardChoiceSelectionLogger;
    }

    /**
     * A transaction that the reader ended in an error (a bad read, a decline, a blocked card ...)
     * before this state finished goes to PREPARE_TO_COLLECT_AGAIN; returns whether it did.
     */
    protected boolean checkForPrematureTransactionCompletionAndTransitionIfNeeded(PaymentCollectionData data) {
        if (!PaymentCollectionStateHandlersKt.isTransactionErrorState(data)) {
            return false;
        }
        transitionTo(PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN, "Transaction ended in " + handledState + ".");
        return true;
    }

    protected void generateStartPinEntryEvent() {
        yieldEvent(StartPinEntryEvent.INSTANCE);
    }

    protected void generateUserInteractionEvent(
            Amount amount,
            int pinAsterisks,
            String language,
            PinEntryStatus retryReason,
            boolean enableCustomerCancellation,
            PinEntryAccessibilityData accessibilityData,
            PinSound pinSound,
            String applicationLabel,
            boolean displayAmount) {
        yieldEvent(new PresentPinEntryEvent(
                amount,
                pinAsterisks,
                language,
                retryReason,
                enableCustomerCancellation,
                accessibilityData,
                pinSound,
                applicationLabel,
                displayAmount));
    }

    private StateMachine<PaymentCollectionState, PaymentCollectionData> machine() {
        if (stateMachine == null) {
            throw new IllegalStateException(handledState + " handler is not registered");
        }
        return stateMachine;
    }
}
