package com.gardatia.parser

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

internal abstract class TemplateParser<Result, ChildResult>(
    private val child: Parser<ChildResult?>?
) : Parser<Result> {

    constructor() : this(null)

    /**
     * Returns null when no child parser was given, as with the no-argument constructor.
     */
    protected fun parseChild(bytes: ByteArray) = child?.build(bytes)

    protected companion object {
        // Falls back to an empty TLV carrying only the tag when none matches
        @JvmStatic
        protected fun List<Tlv>.findByTag(tag: String) = find { it.tag == tag }
            ?: Tlv(tag, null)
    }

}
