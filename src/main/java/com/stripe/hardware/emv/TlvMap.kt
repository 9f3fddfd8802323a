package com.stripe.hardware.emv

import com.unionpay.kernel.exception.ParseException2
import com.unionpay.kernel.tlv.TlvUtils

/**
 * The top-level BER-TLV tags of a hex blob (the card data that the reader returns), each with its
 * value as upper-case hex. Tags are read by the UnionPay kernel's parser (one- and two-byte tags).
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
        private const val PADDING_ONLY: Short = 255

        /** Null when [hex] is not hex or not well-formed TLV. A repeated tag keeps its first value. */
        fun toTlvMap(hex: String): TlvMap? {
            if (hex.length % 2 != 0 || !hex.all { it.isHexDigit() }) return null
            val bytes = TlvUtils.hexToBytes(hex)
            val values = LinkedHashMap<String, String>()
            val tagAndLength = ShortArray(2)
            var index = 0
            try {
                while (index < bytes.size) {
                    val headerLength = TlvUtils.parseTag(bytes, index, tagAndLength)
                    if (tagAndLength[0] == PADDING_ONLY) break
                    val start = index + headerLength
                    val end = start + tagAndLength[1]
                    if (end > bytes.size) return null
                    values.putIfAbsent(TlvUtils.tagToHex(tagAndLength[0]), TlvUtils.bytesToHex(bytes.copyOfRange(start, end)))
                    index = end
                }
            } catch (e: ParseException2) {
                return null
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
