package com.gardatia.parser

/** Builds a result (a template's data) from the bytes of a card response. */
internal interface Parser<R> {
    fun build(bytes: ByteArray): R
}
