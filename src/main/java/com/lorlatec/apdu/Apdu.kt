package com.lorlatec.apdu

/**
 * A command sent to the card, with the card's answer once it came.
 */
class Apdu(val command: ByteArray) {
    private var answer: ApduResponse? = null

    fun response(): ApduResponse? = answer

    val response: ApduResponse? get() = answer

    fun answer(response: ApduResponse) {
        answer = response
    }
}
