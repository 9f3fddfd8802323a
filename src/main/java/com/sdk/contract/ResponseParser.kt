package com.sdk.contract

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * Makes a response's content from its data, or its error from an error answer.
 */
interface ResponseParser {
    fun parseContent(response: ByteArray): Any

    fun createError(content: ByteArray): ApduError
}
