package com.lorlatec.tlvsource

import com.lorlatec.provider.Provider
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A step over one data object: provide finds it, the providers check it; a data object with a
 * value that passes goes to process (by default the flow goes on), any other to finish (by
 * default the card's data is rejected).
 */
abstract class TlvStep<T> : ActionStep {
    protected abstract fun tlvProvider(): Provider<Tlv>

    /** The check of the value's length (none by default). */
    protected open fun rangeProvider(): Provider<Tlv>? = null

    abstract fun provide(session: TransactionSession<T>): Tlv

    open fun process(tlv: Tlv, session: TransactionSession<T>) = session.proceed()

    open fun finish(tlv: Tlv, session: TransactionSession<T>) = session.reject()

    abstract fun getCheckName(): String

    @Suppress("UNCHECKED_CAST")
    override fun execute(session: TransactionSession<*>) {
        val typed = session as TransactionSession<T>
        val tlv = provide(typed)
        if (tlv.content != null && tlvProvider().provide(tlv) != null) process(tlv, typed) else finish(tlv, typed)
    }
}
