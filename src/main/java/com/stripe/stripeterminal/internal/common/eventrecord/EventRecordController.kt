package com.stripe.stripeterminal.internal.common.eventrecord

/** The connected reader's event-record log (see EventRecordHandler for the dump's form). */
interface EventRecordController {
    /** The records from [sequenceNumber] on, as many as the reader sends at once; "" when none. */
    suspend fun readEventRecord(sequenceNumber: Int): String

    /** Erases the records up to and including [sequenceNumber]. */
    suspend fun eraseEventRecord(sequenceNumber: Int)
}
