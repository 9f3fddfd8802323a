package com.sdk.preprocessing

import com.lorlatec.combinations.CombinationListProvider
import com.lorlatec.suitability.CombinationCheck
import com.lorlatec.suitability.StatusCheckStep
import com.s.ee.ActionStep
import com.s.ee.SessionDataFactory
import com.s.ee.TransactionSession
import com.s.model.Amount
import com.sdk.processing.StepSequence
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator

/**
 * Entry point pre-processing: the combinations of the transaction type (CombinationListProvider)
 * each get the indicators that the amount gives against their settings; the status check
 * (StatusCheckStep) and the suitability check (CombinationCheck) then run over them. The
 * entry point goes on when they are done.
 */
class PreProcessingStep : ActionStep {
    override fun execute(session: TransactionSession<*>) {
        val data = CombinationListProvider().create(session) as PreProcessingData
        val amount = data.transactionData.amountAuthorized
        data.combinations.forEach { data.preProcessingIndicators.add(it to indicatorFor(it.entryPointConfiguration, amount)) }
        session.results().preProcessing = data
        session.startChild(SessionDataFactory { data }, StepSequence<PreProcessingData>().add(StatusCheckStep()).add(CombinationCheck()))
    }

    companion object {
        /**
         * The indicator of one combination (EMV Book B pre-processing): a copy of its TTQ with the
         * online cryptogram and CVM requirements cleared, then
         * - amount at or over the reader contactless transaction limit, or a zero amount the
         *   combination does not allow: contactless application not allowed (isContactless);
         * - a zero amount it allows, or an amount over the floor limit (the reader's, else the
         *   terminal's): online cryptogram required (floorLimitExceeded records the last);
         * - amount at or over the CVM required limit: CVM required (PIN or signature, as the TTQ
         *   supports them); under it the CVM is bypassed.
         */
        @JvmStatic
        fun indicatorFor(config: EntryPointConfigurationData?, amount: Amount): PreProcessingIndicator {
            val qualifiers = (config?.terminalTransactionQualifiers ?: TerminalTransactionQualifiers()).copy()
            qualifiers.setOnlineCryptogramRequired(false)
            qualifiers.setCvmRequired(false)
            val indicator = PreProcessingIndicator(qualifiers = qualifiers)
            val value = amount.value
            val zeroAmount = amount.isZero()
            if (zeroAmount && config?.zeroAmountAllowed == false) indicator.isContactless = true
            config?.readerContactlessTransactionLimit?.let { if (amount.isAtLeast(it.value)) indicator.isContactless = true }
            val floorLimit = config?.readerContactlessFloorLimit ?: config?.terminalFloorLimit
            indicator.floorLimitExceeded = floorLimit != null && value > floorLimit.value
            if ((zeroAmount && config?.zeroAmountAllowed != false) || indicator.floorLimitExceeded) {
                qualifiers.setOnlineCryptogramRequired(true)
            }
            if (config?.readerCvmRequiredLimit?.let { amount.isAtLeast(it.value) } == true) {
                qualifiers.setCvmRequired(true)
                indicator.pinRequired = qualifiers.isOnlinePinSupported
                indicator.isSignatureRequired = qualifiers.isSignatureSupported
            } else {
                indicator.cvmBypassed = true
            }
            return indicator
        }
    }
}
