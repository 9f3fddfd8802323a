/*
 * Runs the data-storage step of a transaction: when storage is enabled and the card's records pass
 * three checks, it clears the compliance status, sets its eighth flag bit and hands any pending
 * writes to an asynchronous update. The checks run in order: the number of write-template records
 * must match the expected count, the terminal must hold both a feature version and a feature
 * descriptor, and those two must equal, byte for byte, the card's version and descriptor records.
 * Each failed check, and the case with nothing to write, ends the step at once through the same
 * completion call.
 */
package com.lorlatec.datastorage

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.lorlatec.bits.BitFlags
import com.s.ee.ActionStep
import com.lorlatec.flow.StepCompletion
import com.s.ee.TransactionSession
import com.lorlatec.storage.StorageValue
import com.lorlatec.util.toHex

class DataStorageStep : ActionStep {

    override fun execute(session: TransactionSession<*>) {
        val args = arrayOfNulls<Any>(1)
        val dataStorageEnabled = session.processingData().dataStorageState.dataStorageEnabled
        args[0] = dataStorageEnabled
        if (!dataStorageEnabled) {
            StepCompletion.Defaults.complete(session as StepCompletion, 0, null, true, 1)
            return
        }
        val processingData = session.processingData()
        // dataStorageStarted is set before any validation, so it stays true even when a later check skips the
        // step.
        processingData.dataStorageStarted = true
        val card = processingData.dataStorageState

        val writeTemplateCount = card.records.count {
            it.tag == StepTag.WRITE_DATA_STORAGE_TEMPLATE.tag()
        }

        // For example, two write-template records with two expected pass, while three records
        // against two expected end the step here.
        val isDataStorageValid = writeTemplateCount == card.expectedWriteTemplates
        arrayOfNulls<Any>(1)[0] = card
        arrayOfNulls<Any>(1)[0] = isDataStorageValid

        if (!isDataStorageValid) {
            StepCompletion.Defaults.complete(session as StepCompletion, 0, null, true, 1)
            return
        }

        val profileIndicators = processingData.supportedFeatureVersion
        val uds = processingData.supportedFeatureDescriptor

        val storageDegree = profileIndicators?.content?.toHex()
        val details = arrayOf(storageDegree, uds)
        if (uds == null || profileIndicators == null) {
            StepCompletion.Defaults.complete(session as StepCompletion, 0, null, true, 1)
            return
        }
        val indicators = processingData.supportedFeatureVersion
        val storedValue = processingData.supportedFeatureDescriptor
        val cardRecords = processingData.dataStorageState

        val profileSize = cardRecords.records.find {
            it.tag == StepTag.CARD_FEATURE_DESCRIPTOR.tag()
        }?.content?.let { StorageValue(it) }

        val profileVersion = cardRecords.records.find {
            it.tag == StepTag.CARD_FEATURE_VERSION_NUMBER.tag()
        }

        val indicatorBytes = indicators?.content
        // When the card has no version record, the terminal's version is compared with an empty
        // array, so an empty terminal version still matches; the descriptor comparison needs both
        // sides present.
        val isByteArrayEqual = indicatorBytes != null &&
            indicatorBytes.contentEquals(profileVersion?.content ?: ByteArray(0)) &&
            storedValue?.toByteArray() != null && profileSize != null &&
            storedValue.toByteArray().contentEquals(profileSize.toByteArray())

        val profileVersionText = profileVersion?.content?.toHex()
        arrayOfNulls<Any>(1)[0] = profileVersionText
        arrayOfNulls<Any>(1)[0] = profileSize
        arrayOfNulls<Any>(1)[0] = isByteArrayEqual

        if (!isByteArrayEqual) {
            StepCompletion.Defaults.complete(session as StepCompletion, 0, null, true, 1)
            return
        }
        val statusArgs = arrayOfNulls<Any>(1)
        val status = processingData.compliance()
        status.setActive(false)
        statusArgs[0] = status.flags.setBit(BitFlags.Bit.EIGHTH)

        val sizeArgs = arrayOfNulls<Any>(1)
        val pendingWrites = session.processingData().dataStorageState.pendingWrites
        sizeArgs[0] = pendingWrites.size

        // On this path the step itself makes no completion call; each handler passed here receives
        // the session.
        if (pendingWrites.isNotEmpty()) {
            session.runAsync(DataStorageUpdate(this, pendingWrites, session),
                DataStorageUpdateSuccess(this, session),
                DataStorageUpdateFailure(session))
        } else {
            StepCompletion.Defaults.complete(session as StepCompletion, 0, null, true, 1)
        }
    }
}
