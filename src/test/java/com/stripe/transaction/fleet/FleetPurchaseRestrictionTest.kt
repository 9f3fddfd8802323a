package com.stripe.transaction.fleet

import com.stripe.hardware.emv.CancellationPhase
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.paymentcollection.FleetPurchaseRestrictionCheckHandler
import com.stripe.paymentcollection.FleetPurchaseRestrictionViolatedEvent
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.PaymentCollectionStateTimer
import com.stripe.paymentcollection.StopReaderEvent
import com.stripe.paymentcollection.TestPaymentCollection
import org.junit.Assert.assertEquals
import org.junit.Test

class FleetPurchaseRestrictionTest {
    private val mapping = object : FleetProductMappingRepository() {
        override fun lookup(productType: String) = when (productType) {
            "diesel" -> FleetProductBitPosition(df32Byte = 2, df32Bit = 1)
            "premium" -> FleetProductBitPosition(df32Byte = 2, df32Bit = 2, gasolineGradeBit = 3)
            "food" -> FleetProductBitPosition(df32Byte = 3, df32Bit = 1)
            "use_indicator" -> FleetProductBitPosition(df32Byte = 1, df32Bit = 4)
            else -> null
        }
    }
    private val diesel = FleetLineItem("19", "Diesel", "diesel")
    private val premium = FleetLineItem("3", "Super 98", "premium")
    private val food = FleetLineItem("400", "Sandwich", "food")
    private val basket = listOf(diesel, premium, food)

    private fun restricted(df32: String?, items: List<FleetLineItem> = basket) =
        FleetPurchaseRestrictionChecker.findRestrictedItems(df32, items, mapping)

    private fun check(df32Hex: String, slot: ContactCardSlotState) =
        TestPaymentCollection { FleetPurchaseRestrictionCheckHandler(PaymentCollectionStateTimer(), it, mapping) }.apply {
            enter(
                PaymentCollectionState.FLEET_PURCHASE_RESTRICTION_CHECK,
                PaymentCollectionData(onlineAuthorizationData = "9F270180DF3208" + df32Hex, fleetLineItems = basket, cardSlotState = slot),
            )
        }

    @Test
    fun basketWithARestrictedItemEndsTheCollection() {
        val removed = check("4003000000000000", ContactCardSlotState.EMPTY)
        assertEquals(listOf(FleetPurchaseRestrictionViolatedEvent(listOf(food)), StopReaderEvent(CancellationPhase.AUTH)), removed.events)
        assertEquals(PaymentCollectionState.FINISHED, removed.machine.state)
        assertEquals(listOf(food), removed.machine.getData()?.restrictedFleetLineItems)

        val inserted = check("4003000000000000", ContactCardSlotState.CARD_INSERTED_CORRECTLY)
        assertEquals(listOf(FleetPurchaseRestrictionViolatedEvent(listOf(food))), inserted.events)
        assertEquals(PaymentCollectionState.COLLECTION_COMPLETE, inserted.machine.state)

        val allowed = check("4003010000000000", ContactCardSlotState.EMPTY)
        assertEquals(emptyList<Any>(), allowed.events)
        assertEquals(PaymentCollectionState.ONLINE_AUTHORIZATION, allowed.machine.state)
    }

    @Test
    fun fuelNeedsTheFuelAllowedBitBesidesItsOwn() {
        assertEquals(listOf(diesel, premium), restricted("0003010000000000"))
        assertEquals(listOf(premium), restricted("4001010000000000"))
    }

    @Test
    fun gasolineGradeByteIsCheckedOnlyWhenTheGeneralByteSaysSo() {
        assertEquals(emptyList<FleetLineItem>(), restricted("4003010000000000"))
        assertEquals(listOf(premium), restricted("6003010000000000"))
        assertEquals(emptyList<FleetLineItem>(), restricted("6003010000000004"))
    }

    @Test
    fun useIndicatorAndUnmappedProductsAreNeverRestricted() {
        val items = listOf(FleetLineItem(productType = "use_indicator"), FleetLineItem(productType = "car_wash"), FleetLineItem())
        assertEquals(emptyList<FleetLineItem>(), restricted("0000000000000000", items))
    }

    @Test
    fun malformedRestrictionDataRestrictsNothing() {
        listOf(null, "", "00000000000000", "000000000000000000", "0000000000000", "ZZ00000000000000").forEach {
            assertEquals("DF32 $it", emptyList<FleetLineItem>(), restricted(it))
        }
    }
}
