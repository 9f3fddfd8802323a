package com.lorlatec.apdu

import com.sdk.tlv.parseTlvs
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The card's answer to a command: its data, its status word and the data objects the data holds.
 */
class ApduResponse(bytes: ByteArray) {
    @JvmField
    val data: ByteArray = if (bytes.size >= 2) bytes.copyOfRange(0, bytes.size - 2) else ByteArray(0)

    @JvmField
    val statusWord: Int =
        if (bytes.size >= 2) (bytes[bytes.size - 2].toInt() and 0xFF shl 8) or (bytes[bytes.size - 1].toInt() and 0xFF) else 0

    @JvmField
    val tlvs: List<Tlv> = parseTlvs(data)

    fun isSuccessful(): Boolean = statusWord == 0x9000

    /** The data objects of the answer, by the template that holds them. */
    val body: Body get() = Body(tlvs)

    class Body(private val tlvs: List<Tlv>) {
        /** The response template (77, or 80 in format 1), when the answer has one. */
        val template: Template? get() = if (tlvs.any { it.tag == "77" || it.tag == "80" }) Template(tlvs) else null
    }

    class Template(private val tlvs: List<Tlv>) {
        val formFactorIndicator: Tlv? get() = tlvs.firstOrNull { it.tag == EmvTag.FORM_FACTOR_IDENTIFIER.tag }
    }
}
