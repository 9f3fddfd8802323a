package com.sdk.reader

import com.sdk.cardevents.CardListener
import com.sdk.response.DataResponse

/**
 * The contactless reader holding the card (its NFC link): it sends the commands the steps need
 * and reports the card's events.
 */
interface CardReader {
    /** SELECT of the application with this AID. */
    fun selectApplication(aid: ByteArray): DataResponse

    /** Reads length-prefixed data of the card's data container at the offset. */
    fun readData(containerId: Int, offset: Int): DataResponse

    /** Sends a command to the card and returns its answer (data and status word). */
    fun transceive(command: ByteArray): ByteArray

    fun setCardListener(listener: CardListener)

    /** Whether this card is still in the field. */
    fun isCardPresent(card: Any?): Boolean
}
