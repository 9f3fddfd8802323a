package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCard
import com.stripe.proto.model.rest.GiftCardOperation.BalanceAmount
import com.stripe.proto.model.rest.GiftCardOperation.BalanceChangeDetails
import com.stripe.proto.model.rest.GiftCardOperation.BalanceDetails
import com.stripe.proto.model.rest.GiftCardOperationStatus
import com.stripe.proto.model.rest.GiftCardOperationType
import com.stripe.stripeterminal.external.models.GiftCardStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import com.stripe.proto.model.rest.GiftCardOperation as ProtoGiftCardOperation
import com.stripe.stripeterminal.external.models.GiftCardOperationType as ExternalType

class GiftCardProtoMappersTest {
    private val card = GiftCard("gc_1")

    @Test
    fun balanceComesFromTheBlockOfTheOperationsType() {
        val reload = ProtoGiftCardOperation(
            id = "gco_1", created = 1_700_000_000, status = GiftCardOperationStatus.succeeded, type = GiftCardOperationType.reload,
            activation = BalanceDetails(BalanceAmount(1, "usd")),
            reload = BalanceChangeDetails(BalanceAmount(7_500, "usd"), BalanceAmount(2_500, "usd")),
        )
        val operation = reload.toGiftCardOperation(card)
        assertEquals(Amount(7_500, "usd"), operation.balance)
        assertEquals(ExternalType.RELOAD, operation.type)
        assertEquals(GiftCardStatus.SUCCEEDED, operation.status)
        assertEquals("gc_1", operation.giftCardId)
        assertEquals(false, operation.livemode)
        assertEquals(BalanceAmount(2_500, "usd"), reload.detailPreviousBalance())

        val noCurrency = ProtoGiftCardOperation(id = "gco_2", created = 1, type = GiftCardOperationType.balance_check, balance_check = BalanceDetails(BalanceAmount(10, null)))
        assertEquals(null, noCurrency.toGiftCardOperation(card).balance)
        assertEquals(GiftCardStatus.FAILED, noCurrency.toGiftCardOperation(card).status)
    }

    @Test
    fun voidsAndIncompleteOperationsCannotBeMapped() {
        listOf(
            ProtoGiftCardOperation(id = "gco_3", created = 1, type = GiftCardOperationType.reload_void),
            ProtoGiftCardOperation(created = 1, type = GiftCardOperationType.activation),
            ProtoGiftCardOperation(id = "gco_4", type = GiftCardOperationType.activation),
        ).forEach { proto -> assertThrows(IllegalStateException::class.java) { proto.toGiftCardOperation(card) } }
    }
}
