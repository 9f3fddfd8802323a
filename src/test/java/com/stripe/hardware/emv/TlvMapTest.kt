package com.stripe.hardware.emv

import com.stripe.hardware.emv.TlvMap.Companion.toTlvMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TlvMapTest {

    @Test
    fun readsTheCardTagsThatCollectionNeeds() {
        val tlv = "4F07A0000000041010" + "5F2D04656E6672" + "9F390107" + "DF320800".padEnd(22, '0')
        val map = tlv.toTlvMap()!!
        assertEquals("A0000000041010", map.applicationId)
        assertEquals(CardBrand.MASTERCARD, map.applicationId?.getCardBrandForApplication())
        assertEquals(listOf("en", "fr"), map.languagePreferences)
        assertEquals(InterfaceType.CONTACTLESS, map.interfaceType)
        assertTrue(map.isFleetPurchaseRestrictionsRequired)
        assertEquals("0000000000000000", map["df32"])
    }

    @Test
    fun longLengthsAndPaddingAreRead() {
        val value = "AB".repeat(200)
        val map = TlvMap.toTlvMap("00FF" + "DF3381C8" + value + "9F0200" + "0000")!!
        assertEquals(value, map["DF33"])
        assertEquals("", map["9F02"])
        assertFalse(map.contains("DF32"))
    }

    @Test
    fun threeByteTagsAreRead() {
        val map = TlvMap.toTlvMap("9F390107DF812903000000")!!
        assertEquals(InterfaceType.CONTACTLESS, map.interfaceType)
        assertEquals("000000", map["DF8129"])
    }

    @Test
    fun malformedDataGivesNoMap() {
        listOf("DF3", "XY00", "DF3305313233", "DF30").forEach { assertEquals(it, null, TlvMap.toTlvMap(it)) }
        assertEquals(null, TlvMap.fromHexToAscii("4G"))
        assertEquals("TRK42", TlvMap.fromHexToAscii("54524B3432"))
    }
}
