package com.lorlatec.aflmodel

import com.lorlatec.afl.AflLayout
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The card's Application File Locator (94) and its entries once parsed.
 */
class AflData(@JvmField var aflTlv: Tlv?) {
    @JvmField
    val layout = AflLayout()

    @JvmField
    var entries: List<AflEntry> = emptyList()
}
