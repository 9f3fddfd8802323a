package com.stripe.hardware.emv

import com.s.ep.TlvUtil
import com.unionpay.kernel.tlv.TlvUtils

/**
 * The top-level BER-TLV tags of a hex blob (the card data that the reader returns), each with its
 * value as upper-case hex. Tags of any length are read by TlvUtil;
 * 00 and FF bytes between the objects are padding.
 */
class TlvMap private constructor(private val values: Map<String, String>) {

    operator fun get(tag: String): String? = values[tag.uppercase()]

    fun contains(tag: String): Boolean = values.containsKey(tag.uppercase())

    /** The card's AID (4F), else the DF name (84), else the terminal's AID (9F06). */
    val applicationId: String?
        get() = get("4F") ?: get("84") ?: get("9F06")

    /** The two-letter codes of 5F2D, most preferred first, e.g. "656E6672" gives [en, fr]. */
    val languagePreferences: List<String>?
        get() = get("5F2D")?.let { fromHexToAscii(it) }?.lowercase()?.chunked(2)?.filter { it.length == 2 }

    /** From the POS entry mode (9F39): 05 chip, 07 and 91 contactless, 80 and 90 magstripe. */
    val interfaceType: InterfaceType?
        get() = when (get("9F39")) {
            "05" -> InterfaceType.CONTACT
            "07", "91" -> InterfaceType.CONTACTLESS
            "80", "90" -> InterfaceType.MAGSTRIPE
            else -> null
        }

    /** A fleet card that carries purchase restrictions (DF32) must have them checked. */
    val isFleetPurchaseRestrictionsRequired: Boolean
        get() = contains(FLEET_PURCHASE_RESTRICTIONS_TAG)

    companion object {
        private const val FLEET_PURCHASE_RESTRICTIONS_TAG = "DF32"

        /** Null when [hex] is not hex or not well-formed TLV. A repeated tag keeps its first value. */
        fun toTlvMap(hex: String): TlvMap? {
            if (hex.length % 2 != 0 || !hex.all { it.isHexDigit() }) return null
            val bytes = TlvUtils.hexToBytes(hex)
            val values = LinkedHashMap<String, String>()
            var index = 0
            while (index < bytes.size) {
                if (bytes[index] == 0.toByte() || bytes[index] == (-1).toByte()) {
                    index++
                    continue
                }
                val tag = TlvUtil.readTag(bytes, index).bytes()
                val lengthAt = index + tag.size
                if (lengthAt >= bytes.size) return null
                val start = lengthAt + TlvUtil.lengthFieldSize(bytes[lengthAt])
                val end = start + TlvUtil.readLength(bytes, lengthAt)
                if (end < start || end > bytes.size) return null
                values.putIfAbsent(TlvUtils.bytesToHex(tag), TlvUtils.bytesToHex(bytes.copyOfRange(start, end.toInt())))
                index = end.toInt()
            }
            return TlvMap(values)
        }

        @JvmName("parse")
        fun String.toTlvMap(): TlvMap? = toTlvMap(this)

        /** The text that [hex] encodes (UTF-8, of which ASCII is a part), or null if it is not hex. */
        fun fromHexToAscii(hex: String): String? {
            if (hex.length % 2 != 0 || !hex.all { it.isHexDigit() }) return null
            return String(TlvUtils.hexToBytes(hex), Charsets.UTF_8)
        }

        private fun Char.isHexDigit() = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'
    }
}
