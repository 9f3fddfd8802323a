package com.talrolio.mpos.sdk.card.apdu.error

/**
 * A response the card gave with an error status: its bytes, the last two being the status word.
 */
open class ApduError(val response: ByteArray) {
    val statusWord: Int
        get() = if (response.size < 2) 0
        else (response[response.size - 2].toInt() and 0xFF shl 8) or (response[response.size - 1].toInt() and 0xFF)
}
