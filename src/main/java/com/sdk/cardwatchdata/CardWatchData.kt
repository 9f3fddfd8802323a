package com.sdk.cardwatchdata

/**
 * The card a watch step keeps an eye on.
 */
class CardWatchData(val card: Any?)
