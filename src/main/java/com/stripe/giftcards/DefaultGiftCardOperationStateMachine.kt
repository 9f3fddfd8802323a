/*
 * Drives one gift card operation from EMPTY through reader configuration, card swipe or manual
 * number and PIN entry, to execution. Reader and UI callbacks write a fresh copy of the shared
 * GiftCardOperationData only while a run is active, and handlers such as AwaitingCardSwipeHandler
 * read those fields and call transitionTo themselves. Here only init, reset, startOperation and
 * restartOperation move state directly, while failures, cancels and results are recorded in the
 * data, and onStateChanging logs each transition.
 */
package com.stripe.giftcards

import com.stripe.currency.Amount
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.statemachine.StateMachine

internal class DefaultGiftCardOperationStateMachine(
    private val emptyHandler: EmptyHandler,
    private val configureReaderHandler: ConfigureReaderHandler,
    private val awaitingCardSwipeHandler: AwaitingCardSwipeHandler,
    private val manualEntryNumberHandler: ManualEntryNumberHandler,
    private val manualEntryPinHandler: ManualEntryPinHandler,
    private val executingOperationHandler: ExecutingOperationHandler,
    private val finishedHandler: FinishedHandler,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : StateMachine<GiftCardOperationState, GiftCardOperationData>(),
    GiftCardOperationStateMachine {

    /**
     * Logs from, to, reason and operation type; from is null on the very first transition and data
     * may be null, so both are read with safe calls.
     */
    override fun onStateChanging(
        to: GiftCardOperationState,
        from: GiftCardOperationState?,
        data: GiftCardOperationData?,
        reason: String?,
    ) {
        logger.i(
            "onStateChanged: ${from?.name} -> ${to.name}: $reason",
            GIFT_CARD_LOGGING_TAG,
            "from" to from?.name,
            "to" to to.name,
            "reason" to reason,
            "operationType" to data?.operationType,
        )
    }

    /**
     * Handlers must be registered before the first transitionTo, so the EMPTY handler is in place
     * when the machine enters its idle state.
     */
    init {
        registerHandlers()
        transitionTo(GiftCardOperationState.EMPTY)
    }

    override fun reset() {
        transitionTo(GiftCardOperationState.EMPTY)
    }

    override fun startOperation(
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
        enableCustomerCancellation: Boolean,
    ) {
        // A second start while a run is in progress is logged and dropped, so the running
        // operation's data is never overwritten.
        if (isActive) {
            logger.w(
                "Ignoring gift card operation start while state machine is active",
                GIFT_CARD_LOGGING_TAG,
                "state" to state?.name,
                "operationType" to operationType,
            )
            return
        }

        logger.i(
            "Starting gift card operation state machine",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to operationType,
            "hasAmount" to (amount != null),
        )
        // Data is stored before the transition so the CONFIGURE_READER handler receives this run's
        // type, brand, amount and cancellation flag on entry.
        updateData(
            GiftCardOperationData(
                operationType = operationType,
                brand = brand,
                loadAmount = amount,
                enableCustomerCancellation = enableCustomerCancellation,
            )
        )
        transitionTo(GiftCardOperationState.CONFIGURE_READER)
    }

    override fun onWaitingForCardSwipe() {
        if (!isActive) return
        val data = getData() ?: return

        // The wait flag is set only during reader configuration; a late signal in any other state
        // leaves the data unchanged.
        if (state == GiftCardOperationState.CONFIGURE_READER) {
            logger.i(
                "Gift card operation waiting for card swipe",
                GIFT_CARD_LOGGING_TAG,
                "operationType" to data.operationType,
            )
            updateData(data.copy(isWaitingForCard = true))
        }
    }

    override fun onMagStripeSwipe(encryptedTrackData: GiftCardCollectionData.EncryptedTrackData) {
        if (!isActive) return
        val data = getData() ?: return

        logger.i(
            "Gift card operation received magstripe swipe",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to data.operationType,
        )
        // Clearing isWaitingForCard and manualEntryRequested lets AwaitingCardSwipeHandler take
        // the execution branch alone, since it needs track data present and no wait pending.
        updateData(
            data.copy(
                isWaitingForCard = false,
                swipeError = null,
                encryptedTrackData = encryptedTrackData,
                manualEntryRequested = false,
            )
        )
    }

    override fun onManualEntryRequested() {
        if (!isActive || state != GiftCardOperationState.AWAITING_CARD_SWIPE) return
        val data = getData() ?: return

        // Dropping any track data keeps AwaitingCardSwipeHandler from also taking the execution
        // branch in the same update.
        updateData(
            data.copy(
                isWaitingForCard = false,
                swipeError = null,
                encryptedTrackData = null,
                manualEntryRequested = true,
            )
        )
    }

    override fun onGiftCardNumberEntered(number: String) {
        if (!isActive || state != GiftCardOperationState.MANUAL_ENTRY_NUMBER) return
        val data = getData() ?: return

        // Non-digits are stripped before the length check: "1234-5678-9012" becomes "123456789012"
        // (12 digits, kept), while "1234 5678" yields 8 digits and stores null, clearing any
        // earlier number.
        val normalizedNumber = number.filter { it.isDigit() }

        // Numbers shorter than 12 digits are not accepted
        updateData(
            data.copy(
                cardNumber = normalizedNumber.takeIf { it.length >= 12 }
            )
        )
    }

    override fun onGiftCardPinEntered(pin: String?) {
        if (!isActive || state != GiftCardOperationState.MANUAL_ENTRY_PIN) return
        val data = getData() ?: return

        // A null pin means no PIN and counts as complete; "12a4" stores "124" as complete; "abc"
        // filters to empty, fails takeIf and stores null with pinEntryComplete false, which
        // ExecutingOperationHandler rejects.
        val normalizedPin = pin?.filter { it.isDigit() }?.takeIf { it.isNotBlank() }
        val isPinEntryComplete = pin == null || normalizedPin != null

        updateData(
            data.copy(
                pin = normalizedPin,
                pinEntryComplete = isPinEntryComplete
            )
        )
    }

    override fun onOperationComplete(result: GiftCardOperationResult) {
        if (!isActive) return
        val data = getData() ?: return

        logger.i(
            "Gift card operation completed",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to data.operationType,
            "result" to result,
        )
        updateData(data.copy(result = result))
    }

    override fun onSwipeTimeout() {
        // Logged before failAt checks isActive, so a timeout after the run has ended is still
        // logged but changes nothing.
        logger.w(
            "Gift card operation swipe timed out",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to getData()?.operationType,
        )
        failAt(GiftCardOperationFailureReason.SWIPE_TIMEOUT)
    }

    override fun onSwipeError(error: GiftCardSwipeError) {
        if (!isActive) return
        val data = getData() ?: return

        when (error) {
            GiftCardSwipeError.TRY_AGAIN -> {
                // A retry request counts only while awaiting a swipe; it sets the wait flag and
                // error, which AwaitingCardSwipeHandler turns into a TRY_AGAIN prompt, and drops
                // any stale track data.
                if (state != GiftCardOperationState.AWAITING_CARD_SWIPE) return

                updateData(
                    data.copy(
                        isWaitingForCard = true,
                        swipeError = error,
                        encryptedTrackData = null,
                    )
                )
            }
            GiftCardSwipeError.BAD_SWIPE -> {
                logger.w(
                    "Gift card operation swipe failed",
                    GIFT_CARD_LOGGING_TAG,
                    "state" to state?.name,
                    "operationType" to data.operationType,
                )
                // A bad swipe restarts from reader configuration in any active state, not just
                // while awaiting a swipe.
                restartOperation()
            }
        }
    }

    override fun onDeviceFailure() {
        logger.w(
            "Gift card operation device failure",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to getData()?.operationType,
        )
        failAt(GiftCardOperationFailureReason.DEVICE_FAILURE)
    }

    override fun notifyMerchantCancel() {
        if (!isActive) return
        val data = getData() ?: return
        // Repeated merchant cancels are ignored once the flag is set, so the data and log change
        // only once.
        if (data.isMerchantCancelled) return

        logger.i(
            "Gift card operation merchant cancelled",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to data.operationType,
        )
        updateData(
            data.copy(
                isWaitingForCard = false,
                isMerchantCancelled = true,
            )
        )
    }

    override fun notifyHardwareCancel() {
        if (!isActive) return
        val data = getData() ?: return

        logger.i(
            "Gift card operation hardware cancelled",
            GIFT_CARD_LOGGING_TAG,
            "state" to state?.name,
            "operationType" to data.operationType,
        )
        // Records a HARDWARE_CANCELLED failure tied to the current state, falling back to EMPTY if
        // the state is null.
        updateData(
            data.copy(
                isWaitingForCard = false,
                result = GiftCardOperationResult.Failure(
                    reason = GiftCardOperationFailureReason.HARDWARE_CANCELLED,
                    failedAtState = state ?: GiftCardOperationState.EMPTY,
                    operationType = data.operationType,
                ),
            )
        )
    }

    /**
     * A null state, before the first transition, also counts as active.
     */
    override val isActive: Boolean
        get() = state != GiftCardOperationState.EMPTY

    private fun restartOperation() {
        if (!isActive) return
        val data = getData() ?: return

        logger.i(
            "Restarting gift card operation after swipe failure",
            GIFT_CARD_LOGGING_TAG,
            "operationType" to data.operationType,
        )
        // Data is updated before the transition so the state entered next already carries the
        // BAD_SWIPE error and no track data; ExecutingOperationHandler follows the same order when
        // no card data is usable.
        updateData(
            data.copy(
                isWaitingForCard = false,
                swipeError = GiftCardSwipeError.BAD_SWIPE,
                encryptedTrackData = null,
            )
        )
        transitionTo(GiftCardOperationState.CONFIGURE_READER)
    }

    /**
     * Records a Failure with the given reason and the state it happened in, but does not call
     * transitionTo; with no active run or no data it does nothing.
     */
    private fun failAt(reason: GiftCardOperationFailureReason) {
        if (!isActive) return
        val data = getData() ?: return

        val currentState = state ?: GiftCardOperationState.EMPTY
        logger.w(
            "Failing gift card operation",
            GIFT_CARD_LOGGING_TAG,
            "reason" to reason,
            "failedAtState" to currentState,
            "operationType" to data.operationType,
        )
        updateData(
            data.copy(
                isWaitingForCard = false,
                result = GiftCardOperationResult.Failure(
                    reason = reason,
                    failedAtState = currentState,
                    operationType = data.operationType,
                ),
            )
        )
    }

    /**
     * Each handler registers against this machine; this runs from init before any transition.
     */
    private fun registerHandlers() {
        emptyHandler.register(this)
        configureReaderHandler.register(this)
        awaitingCardSwipeHandler.register(this)
        manualEntryNumberHandler.register(this)
        manualEntryPinHandler.register(this)
        executingOperationHandler.register(this)
        finishedHandler.register(this)
    }

}
