package com.sdk.cardevents

/**
 * Told when the card reader sees an event of the card it holds (the card answered or left).
 */
fun interface CardListener {
    fun onCardEvent()
}
