/*
 * Base for card-reader command steps. start runs the subclass's execute, which ends by calling
 * complete with the response TLV, or null through completeWithoutResponse. When capture is
 * enabled, complete either launches deferred capture or appends an online record. Otherwise it
 * launches BuildStep.
 */
package com.sdk.online

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.missingdata.MissingData
import com.sdk.record.OnlineRecord
import com.sdk.result.CardReaderResult
import com.s.ee.TransactionSession

abstract class ReaderCommandStep(protected val session: TransactionSession<MissingData>) {

    private var responseTlv: Tlv? = null

    protected abstract fun execute()

    fun start() {
        execute()
    }

    protected abstract fun recordType(): Int

    protected fun complete(tlv: Tlv?) {
        this.responseTlv = tlv
        val data = session.processingData()
        if (data.captureEnabled) {
            // Deferred capture returns early, so no online record is added here and BuildStep is
            // not launched on this path.
            if (data.deferredCapture) {
                runReader(DeferredCaptureTask(this, session.onlineAuthData))
                return
            }
            val recordData = session.processingData()

            val onlineAuthData = session.onlineAuthData

            onlineAuthData.add(OnlineRecord.RecordBuilder(recordData.terminalData(), recordType()).let { builder ->
                builder.applicationId = recordData.entryPointData.current?.applicationId()
                // The card data and status bytes are duplicated with copyOf before being placed in
                // the record.
                builder.cardDataTlv.content = recordData.cardData()?.toByteArray()?.copyOf()
                builder.statusTlv.content = recordData.statusTlv()?.content?.copyOf()
                builder.responseTlv = responseTlv?.copy()
                builder
            }.build())
        }
        runReader(BuildStep(this))
    }

    protected fun getTerminalData(): ByteArray {
        return session.processingData().terminalData().toByteArray()
    }

    protected fun responseTlvBytes(): ByteArray {
        return responseTlv?.toByteArray() ?: byteArrayOf()
    }

    protected abstract fun createResult(): CardReaderResult

    private fun runReader(function: () -> CardReaderResult) =
            session.launch(
                    function,
                    {
                        // takeUnless turns a failed execution into null, so readerResult is null
                        // both for a null result and for a failed one.
                        session.processingData().readerResult = it?.takeUnless(CardReaderResult::isExecutionFailed)
                        session.proceed()
                    },
                    {
                        session.abort()
                    }
            )

    companion object {
        @JvmStatic
        fun completeWithoutResponse(step: ReaderCommandStep) {
            step.complete(null)
        }
    }
}
