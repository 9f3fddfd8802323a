package com.stripe.paymentcollection.fleet

import com.stripe.hardware.emv.FleetPromptType

/**
 * Encodes fleet-prompt responses as a concatenated BER-TLV hex string (`tag | length | ascii-hex`).
 * Entries whose type has no tag or whose value is empty are skipped.
 */
internal fun Map<FleetPromptType, String>.toFleetPromptTlvHex(): String =
    entries
        .mapNotNull { (type, value) ->
            val tag = type.tag ?: return@mapNotNull null
            if (value.isEmpty()) return@mapNotNull null
            encodeTlv(tag, value)
        }
        .joinToString(separator = "")

private fun encodeTlv(tag: String, value: String): String {
    // The length counts UTF-8 bytes, not characters, so non-ASCII values encode longer than
    // value.length.
    val valueBytes = value.encodeToByteArray()
    val length = valueBytes.size.berLength()
    // Masking with 0xFF keeps negative bytes as two hex digits instead of a signed value.
    val valueHex = valueBytes.joinToString(separator = "") {
        (it.toInt() and 0xFF).toString(16).padStart(2, '0').uppercase()
    }
    return tag.uppercase() + length + valueHex
}

// BER length: short form below 0x80, otherwise long form with one or two length bytes.
private fun Int.berLength(): String = when {
    this < 0x80 -> hexByte(this)
    // Example: 200 bytes gives "81C8"; 300 bytes gives "82012C".
    this <= 0xFF -> "81" + hexByte(this)
    else -> "82" + hexByte(this shr 8) + hexByte(this and 0xFF)
}

private fun hexByte(value: Int): String = value.toString(16).padStart(2, '0').uppercase()
