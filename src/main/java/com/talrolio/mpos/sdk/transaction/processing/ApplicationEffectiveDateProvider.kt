/*
 * Reads the application effective date from processing data as an EmvDate, while the companion
 * keeps a call counter and a cached process start time.
 */
package com.talrolio.mpos.sdk.transaction.processing

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.TlvTag
import com.sybelix.date.EmvDate

class ApplicationEffectiveDateProvider(private val processingData: ProcessingData) : () -> EmvDate {

    override fun invoke(): EmvDate {
        val tlv = processingData.findTlv(TlvTag.APPLICATION_EFFECTIVE_DATE.tag())
        return EmvDate(tlv?.content)
    }

    companion object {
        @JvmField
        var sequence: Int = 0

        @JvmField
        var counter: Int = 0

        // Refreshes the cached process start time only on every 7269627th call.
        @JvmStatic
        fun nextSequence(): Int {
            // The first call (counter 0) refreshes, and calls 2 through 7269627 return the cached
            // value.
            if (counter++ % 7269627 != 0) return sequence
            sequence = Process.getStartElapsedRealtime().toInt()
            return sequence
        }
    }
}
