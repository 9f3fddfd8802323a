package com.gardatia.parser

/**
 * Parses bytes of a card response into a model.
 */
fun interface Parser<R> {
    fun build(bytes: ByteArray): R
}
