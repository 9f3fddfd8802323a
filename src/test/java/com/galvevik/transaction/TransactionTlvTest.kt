package com.galvevik.transaction

import com.lorlatec.util.toHex
import com.s.model.Amount
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Currency
import java.util.Date

class TransactionTlvTest {
    @Test
    fun eachAmountIsBinaryInItsBinaryTagAndPackedDecimalInItsNumericOne() {
        val data = TransactionData(Amount(12.5), Amount(3.0), Currency.getInstance("GBP"), Date(), TransactionType.PURCHASE)
        val amounts = listOf("81", "9F02", "9F04", "9F03").map { tlvForTag(data, it)!!.content!!.toHex() }
        assertEquals(listOf("000004E2", "000000001250", "0000012C", "000000000300"), amounts)
    }
}
