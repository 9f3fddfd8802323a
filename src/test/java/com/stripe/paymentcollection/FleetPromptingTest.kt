package com.stripe.paymentcollection

import com.stripe.hardware.emv.FleetPrompt
import com.stripe.hardware.emv.FleetPromptType
import com.stripe.paymentcollection.fleet.FleetPromptingStatus
import com.stripe.paymentcollection.fleet.toFleetPromptTlvHex
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData.PromptValue
import com.stripe.stripeterminal.internal.models.CollectedFleetPromptData.ReceiptBehavior
import org.junit.Assert.assertEquals
import org.junit.Test

class FleetPromptingTest {
    // A Visa fleet card: DF30 asks for the odometer, the vehicle number (printed) and a prompt this
    // reader doesn't know; the card supplies the vehicle number itself (DF34 "TRK42").
    private val cardData = "4F07A0000000031010" + "DF300381C2BF" + "DF340554524B3432"
    private val odometer = FleetPrompt(FleetPromptType.ODOMETER, printOnReceipt = false)
    private val vehicle = PromptValue(FleetPromptType.VEHICLE_NUMBER, "TRK42", ReceiptBehavior.PRINT)

    private fun prompting(authData: String, restrictionsEnabled: Boolean = false) = TestPaymentCollection {
        FleetPromptingHandler(PaymentCollectionStateTimer(), it, object : PaymentCollectionFeatureFlagRepository {
            override fun fleetPurchaseRestrictionsEnabled() = restrictionsEnabled
        })
    }.apply { enter(PaymentCollectionState.FLEET_PROMPTING, PaymentCollectionData(onlineAuthorizationData = authData)) }

    private fun TestPaymentCollection.complete(vararg values: PromptValue) = machine.updateData(
        machine.getData()!!.copy(fleetPromptingStatus = FleetPromptingStatus.Completed(CollectedFleetPromptData(values.toList()))),
    )

    @Test
    fun asksOnlyForPromptsTheCardDidNotSupplyThenAppendsTheAnswers() {
        val collection = prompting(cardData)
        assertEquals(listOf(PresentFleetPromptingEvent(listOf(odometer))), collection.events)
        assertEquals(
            FleetPromptingStatus.Pending(listOf(odometer), CollectedFleetPromptData(listOf(vehicle))),
            collection.machine.getData()?.fleetPromptingStatus,
        )

        collection.complete(PromptValue(FleetPromptType.ODOMETER, "12345", ReceiptBehavior.OMIT), vehicle)

        assertEquals(PaymentCollectionState.ONLINE_AUTHORIZATION, collection.machine.state)
        assertEquals(cardData + "DF33053132333435", collection.machine.getData()?.onlineAuthorizationData)
    }

    @Test
    fun cardWithPurchaseRestrictionsGoesToTheCheckWhenTheFeatureIsOn() {
        val restricted = cardData + "DF32084003000000000000"
        val on = prompting(restricted, restrictionsEnabled = true)
        on.complete()
        assertEquals(PaymentCollectionState.FLEET_PURCHASE_RESTRICTION_CHECK, on.machine.state)

        val off = prompting(restricted, restrictionsEnabled = false)
        off.complete()
        assertEquals(PaymentCollectionState.ONLINE_AUTHORIZATION, off.machine.state)
    }

    @Test
    fun withoutPromptsToAskTheStateIsLeftAtOnce() {
        // No DF30; an unknown card scheme; only the card-supplied prompt.
        listOf("9F270180", "4F07A0000009991010DF300181", "4F07A0000000031010DF3001C2DF340554524B3432").forEach {
            val collection = prompting(it)
            assertEquals(it, emptyList<PaymentCollectionEvent>(), collection.events)
            assertEquals(it, PaymentCollectionState.ONLINE_AUTHORIZATION, collection.machine.state)
        }
    }

    @Test
    fun answersAreEncodedAsBerTlvWithTheLengthInBytes() {
        assertEquals(
            "DF33053132333435",
            mapOf(FleetPromptType.ODOMETER to "12345", FleetPromptType.ADDITIONAL_DATA to "note", FleetPromptType.DRIVER_ID to "").toFleetPromptTlvHex(),
        )
        assertEquals("DF3402C3A9", mapOf(FleetPromptType.VEHICLE_NUMBER to "é").toFleetPromptTlvHex())
        mapOf(127 to "DF337F", 200 to "DF3381C8", 300 to "DF3382012C").forEach { (size, header) ->
            val hex = mapOf(FleetPromptType.ODOMETER to "1".repeat(size)).toFleetPromptTlvHex()
            assertEquals(header + "31".repeat(size), hex)
        }
    }
}
