/*
 * Callback that marks the outer step as aborted through its aborted flag, then exits the session
 * as TERMINATED with the PROCESSING_ERROR message.
 */
package com.sdk.online

import android.os.SystemClock
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason
import com.s.ee.TransactionSession

class ProcessingErrorAction(private val outer: GuardedStep, private val session: TransactionSession<*>) : () -> Unit {
    override fun invoke() {
        outer.aborted.set(true)
        (session as ExitHandler).exit(ExitReason.TERMINATED, UiRequest.MessageIdentifier.PROCESSING_ERROR)
    }

    companion object {
        @JvmField
        var cachedValue: Int = 0

        @JvmField
        var callCount: Int = 0

        // Refreshes the cached value once every 8014424 calls
        @JvmStatic
        fun nextValue(): Int {
            val remainder = callCount % 8014424
            callCount++
            if (remainder != 0) {
                return cachedValue
            }
            // elapsedRealtime is a Long of milliseconds since boot, and toInt keeps only its low
            // 32 bits.
            cachedValue = SystemClock.elapsedRealtime().toInt()
            return cachedValue
        }
    }
}
