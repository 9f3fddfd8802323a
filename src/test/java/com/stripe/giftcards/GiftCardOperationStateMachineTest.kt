package com.stripe.giftcards

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCardOperationState.AWAITING_CARD_SWIPE
import com.stripe.giftcards.GiftCardOperationState.CONFIGURE_READER
import com.stripe.giftcards.GiftCardOperationState.EXECUTING_OPERATION
import com.stripe.giftcards.GiftCardOperationState.FINISHED
import com.stripe.giftcards.GiftCardOperationState.MANUAL_ENTRY_NUMBER
import com.stripe.giftcards.GiftCardOperationState.MANUAL_ENTRY_PIN
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.paymentcollection.ConfigureReaderEvent
import com.stripe.paymentcollection.GiftCardCollectionResultEvent
import com.stripe.paymentcollection.PaymentCollectionEvent
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.PaymentCollectionGiftCardEventDelegate
import com.stripe.paymentcollection.PresentGiftCardNumberEntryEvent
import com.stripe.paymentcollection.PresentGiftCardPinEntryEvent
import com.stripe.paymentcollection.PresentGiftCardProcessingEvent
import com.stripe.paymentcollection.PresentPaymentMethodEvent
import com.stripe.paymentcollection.StopReaderEvent
import com.stripe.stripeterminal.log.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GiftCardOperationStateMachineTest {
    private val events = mutableListOf<PaymentCollectionEvent>()
    private val delegate = PaymentCollectionGiftCardEventDelegate(object : PaymentCollectionEventDelegate {
        override fun onHandlePaymentCollectionEvent(event: PaymentCollectionEvent) {
            events += event
        }
    })
    private val logger = object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable?, fields: Array<out Pair<String, Any?>>) = Unit
    }
    private val machine = DefaultGiftCardOperationStateMachine(
        EmptyHandler(delegate),
        ConfigureReaderHandler(delegate),
        AwaitingCardSwipeHandler(delegate),
        ManualEntryNumberHandler(delegate),
        ManualEntryPinHandler(delegate),
        ExecutingOperationHandler(delegate),
        FinishedHandler(delegate),
        logger,
    )
    private val track = GiftCardCollectionData.EncryptedTrackData("8F3A01", "FFFF9876543210E00001")

    private fun startReloadAndWaitForSwipe() {
        machine.startOperation(GiftCardOperationType.RELOAD, GiftCardBrand.GIVEX, Amount(2_500, "usd"), true)
        machine.onWaitingForCardSwipe()
    }

    private fun lastPromptCallToAction() = events.filterIsInstance<PresentPaymentMethodEvent>().last().model.callToAction

    @Test
    fun swipeIsExecutedAndTheResultFinishesTheOperation() {
        startReloadAndWaitForSwipe()
        assertEquals(AWAITING_CARD_SWIPE, machine.state)
        assertTrue(events[0] is ConfigureReaderEvent)
        assertEquals(null, lastPromptCallToAction())

        machine.onMagStripeSwipe(track)
        assertEquals(EXECUTING_OPERATION, machine.state)
        assertEquals(listOf(PresentGiftCardProcessingEvent, GiftCardCollectionResultEvent(track)), events.takeLast(2))

        val result = GiftCardOperationResult.Success(GiftCardOperationType.RELOAD, Amount(7_500, "usd"))
        machine.onOperationComplete(result)
        assertEquals(FINISHED, machine.state)
        assertEquals(result, machine.getData()?.result)

        // Still active until reset: a new start is ignored.
        machine.startOperation(GiftCardOperationType.CASHOUT, GiftCardBrand.GIVEX, null, false)
        assertEquals(FINISHED, machine.state)
        machine.reset()
        assertFalse(machine.isActive)
    }

    @Test
    fun tryAgainRepromptsWhileABadSwipeReconfiguresTheReader() {
        startReloadAndWaitForSwipe()
        machine.onSwipeError(GiftCardSwipeError.TRY_AGAIN)
        assertEquals(AWAITING_CARD_SWIPE, machine.state)
        assertEquals(RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN, lastPromptCallToAction())

        machine.onSwipeError(GiftCardSwipeError.BAD_SWIPE)
        assertEquals(CONFIGURE_READER, machine.state)
        assertEquals(2, events.count { it is ConfigureReaderEvent })
        machine.onWaitingForCardSwipe()
        assertEquals(AWAITING_CARD_SWIPE, machine.state)
        assertEquals(RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN, lastPromptCallToAction())

        // A swipe without a track is unusable: back to configuring the reader, as a bad swipe.
        machine.onMagStripeSwipe(GiftCardCollectionData.EncryptedTrackData(" ", "FFFF9876543210E00001"))
        assertEquals(CONFIGURE_READER, machine.state)
        assertEquals(GiftCardSwipeError.BAD_SWIPE, machine.getData()?.swipeError)
        assertFalse(events.any { it is GiftCardCollectionResultEvent })
    }

    @Test
    fun swipeTimeoutFailsTheOperationAtTheStateItWasIn() {
        startReloadAndWaitForSwipe()
        machine.onSwipeTimeout()

        assertEquals(FINISHED, machine.state)
        assertEquals(
            GiftCardOperationResult.Failure(GiftCardOperationFailureReason.SWIPE_TIMEOUT, AWAITING_CARD_SWIPE, GiftCardOperationType.RELOAD),
            machine.getData()?.result,
        )
    }

    @Test
    fun merchantAndHardwareCancelsEndTheOperation() {
        startReloadAndWaitForSwipe()
        machine.notifyMerchantCancel()
        assertEquals(FINISHED, machine.state)
        assertTrue(machine.getData()!!.isMerchantCancelled)
        assertEquals(null, machine.getData()?.result)

        machine.reset()
        machine.startOperation(GiftCardOperationType.ACTIVATE, GiftCardBrand.SVS, Amount(1_000, "usd"), false)
        machine.notifyHardwareCancel()
        assertEquals(FINISHED, machine.state)
        assertEquals(
            GiftCardOperationResult.Failure(GiftCardOperationFailureReason.HARDWARE_CANCELLED, CONFIGURE_READER, GiftCardOperationType.ACTIVATE),
            machine.getData()?.result,
        )
    }

    @Test
    fun manualEntryTakesANumberOfTwelveDigitsThenThePin() {
        startReloadAndWaitForSwipe()
        machine.onManualEntryRequested()
        assertEquals(MANUAL_ENTRY_NUMBER, machine.state)
        assertTrue(events[events.size - 2] is StopReaderEvent)
        assertTrue(events.last() is PresentGiftCardNumberEntryEvent)

        machine.onGiftCardNumberEntered("1234-5678")
        assertEquals(MANUAL_ENTRY_NUMBER, machine.state)
        machine.onGiftCardNumberEntered("6006 4912 3456")
        assertEquals(MANUAL_ENTRY_PIN, machine.state)
        assertTrue(events.last() is PresentGiftCardPinEntryEvent)

        machine.onGiftCardPinEntered(" ")
        assertEquals(MANUAL_ENTRY_PIN, machine.state)
        machine.onGiftCardPinEntered("12-34")
        assertEquals(EXECUTING_OPERATION, machine.state)
        assertEquals(GiftCardCollectionResultEvent(GiftCardCollectionData.ManualEntry("600649123456", "1234")), events.last())
    }
}
