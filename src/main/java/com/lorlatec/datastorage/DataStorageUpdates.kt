package com.lorlatec.datastorage

import com.lorlatec.apdu.ApduResponse
import com.lorlatec.flow.StepCompletion
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

// The background work of DataStorageStep: write the pending data storage records, then complete
// the step, or end the transaction when the card refuses a write.

/** Writes each pending record to the card (PUT DATA 80 DA); a refused write throws. */
class DataStorageUpdate(
    private val step: DataStorageStep,
    private val pendingWrites: List<Tlv>,
    private val session: TransactionSession<*>,
) : () -> Unit {
    override fun invoke() {
        for (record in pendingWrites.toList()) {
            val data = record.toByteArray()
            val answer = ApduResponse(session.cardReader().transceive(byteArrayOf(0x80.toByte(), 0xDA.toByte(), 0, 0, data.size.toByte()) + data))
            check(answer.isSuccessful()) {
                "The card refused the data storage record ${record.tag}"
            }
        }
        session.processingData().dataStorageState.pendingWrites.clear()
    }
}

/** The writes are done: the step completes and the flow goes on. */
class DataStorageUpdateSuccess(private val step: DataStorageStep, private val session: TransactionSession<*>) : () -> Unit {
    override fun invoke() = StepCompletion.Defaults.complete(session as StepCompletion, 0, null, true, 1)
}

/** A write failed: the transaction ends. */
class DataStorageUpdateFailure(private val session: TransactionSession<*>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = session.fail()
}
