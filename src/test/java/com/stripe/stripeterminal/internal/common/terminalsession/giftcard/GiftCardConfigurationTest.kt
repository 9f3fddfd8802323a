package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.stripeterminal.external.models.GiftCardBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class GiftCardConfigurationTest {

    @Test
    fun activateBuildsWithAmountAndCurrencyTogether() {
        val config = ActivateGiftCardConfiguration.Builder()
            .setBrand(GiftCardBrand.GIVEX).setAmount(2_000).setCurrency("usd").setOnBehalfOf("acct_1").build()
        assertEquals(2_000L, config.amount)
        assertEquals("usd", config.currency)
        assertFalse(config.enableCustomerCancellation)
        assertEquals(null, ActivateGiftCardConfiguration.Builder().setBrand(GiftCardBrand.GIVEX).build().amount)
    }

    @Test
    fun amountWithoutCurrencyOrTheOtherWayRoundIsRefused() {
        listOf<() -> Any>(
            { ActivateGiftCardConfiguration.Builder().setBrand(GiftCardBrand.GIVEX).setAmount(2_000).build() },
            { ActivateGiftCardConfiguration.Builder().setBrand(GiftCardBrand.GIVEX).setCurrency("usd").build() },
            { ReloadGiftCardConfiguration.Builder().setBrand(GiftCardBrand.SVS).setAmount(500).build() },
            { ReloadGiftCardConfiguration.Builder().setBrand(GiftCardBrand.SVS).setCurrency("usd").build() },
        ).forEach {
            val error = assertThrows(IllegalArgumentException::class.java) { it() }
            assertEquals("Amount and currency must either both be set or both be null.", error.message)
        }
        // The pair rule is reported before the missing brand.
        val both = assertThrows(IllegalArgumentException::class.java) { ReloadGiftCardConfiguration.Builder().setAmount(1).build() }
        assertEquals("Amount and currency must either both be set or both be null.", both.message)
    }

    @Test
    fun everyOperationNeedsABrand() {
        listOf<() -> Any>(
            { ActivateGiftCardConfiguration.Builder().build() },
            { ReloadGiftCardConfiguration.Builder().setAmount(500).setCurrency("usd").build() },
            { CashoutGiftCardConfiguration.Builder().setOnBehalfOf("acct_1").build() },
            { CheckGiftCardBalanceConfiguration.Builder().setEnableCustomerCancellation(true).build() },
        ).forEach {
            val error = assertThrows(IllegalArgumentException::class.java) { it() }
            assertEquals("Gift card brand is required.", error.message)
        }
        val balance = CheckGiftCardBalanceConfiguration.Builder().setBrand(GiftCardBrand.SVS).setEnableCustomerCancellation(true).build()
        assertEquals(GiftCardBrand.SVS, balance.brand)
        assertEquals(true, balance.enableCustomerCancellation)
    }
}
