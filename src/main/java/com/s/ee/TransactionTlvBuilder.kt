/*
 * Turns the state held in a TransactionContext into EMV TLV lists, a UI request and a data-storage
 * outcome for successive stages of a card transaction. Each builder reads the context's processing
 * data, transaction data and reader configuration and wraps the values in Tlv entries under fixed
 * EmvTag tags. Card-data building is the one step that writes back: it generates and stores the
 * application cryptogram on the shared processing data when none is set yet. It then appends the
 * payment account reference TLV from its own helper.
 */
package com.s.ee

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.WriteDataStorageUpdate
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.galvevik.encoding.BCD
import com.galvevik.tlv.TlvList
import com.s.dx.hexToBytes
import com.sdk.context.TransactionContext

/**
 * Builds TLV (Tag-Length-Value) data structures for different stages of the EMV transaction.
 */
 class TransactionTlvBuilder(private val context: TransactionContext) {

    /**
     * Captured once at construction, so the builders below read this processing-data instance
     * rather than calling context.processingData() each time; the data-storage method is the
     * exception.
     */
    internal val processingData: ProcessingData = context.processingData()
    private val transactionData = context.transactionData
    private val readerConfiguration = context.config

    /**
     * Builds TLVs for application data.
     */
    internal fun buildApplicationTlvs(): TlvList {
        val result = TlvList()
            .add(
                Tlv(
                    EmvTag.APPLICATION_IDENTIFIER_AID_TERMINAL.tag(),
                    processingData.terminalAid
                )
            )
            .add(
                Tlv(
                    EmvTag.UNPREDICTABLE_NUMBER.tag(),
                    processingData.unpredictableNumber()
                )
            )
            .add(
                Tlv(
                    EmvTag.APPLICATION_VERSION_NUMBER_TERMINAL.tag(),
                    readerConfiguration.terminalConfiguration.applicationVersionNumber?.hexToBytes()
                )
            )
        return result
    }

    /**
     * Builds TLVs for transaction status information.
     */
     fun buildStatusTlvs(): List<Tlv> {
        // The list always holds these three entries in this order, even when a value is absent;
        // for example, the form factor content resolves to null if any link in the card response
        // chain is null.
        val transactionStatusTlv = Tlv(
            EmvTag.TRANSACTION_STATUS_INFORMATION.tag(),
            processingData.transactionStatusInformation()
        )
        val terminalVerificationResultsTlv = Tlv(
            EmvTag.TERMINAL_VERIFICATION_RESULTS.tag(),
            processingData.terminalVerificationResults()
        )
        val formIdentifierTlv = Tlv(
            EmvTag.FORM_FACTOR_IDENTIFIER.tag(),
            processingData.cardResponse?.response?.body
                ?.template?.formFactorIndicator?.content
        )
        return listOf(transactionStatusTlv, terminalVerificationResultsTlv, formIdentifierTlv)
    }

    /**
     * Builds TLVs for card data.
     */
    internal fun buildCardDataTlvs(): TlvList {
        // Generates the cryptogram only when it is missing and stores it on the shared processing
        // data, so repeated calls reuse the first value instead of generating a new one.
        processingData.apply {
            if (applicationCryptogram == null) {
                applicationCryptogram = generateApplicationCryptogram()
            }
        }
        // Entries are added in this fixed order, which sets their order in the returned list; the
        // mandatory, optional and conditional helpers of ProcessingData supply the card's own tag
        // values.
        val result = TlvList()
            .add(
                Tlv(
                    EmvTag.APPLICATION_CRYPTOGRAM.tag(),
                    processingData.applicationCryptogram
                )
            )
            .add(processingData.mandatoryTlv(EmvTag.APPLICATION_INTERCHANGE_PROFILE.tag()))
            .add(processingData.optionalTlv(EmvTag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.tag()))
            .add(processingData.mandatoryTlv(EmvTag.APPLICATION_TRANSACTION_COUNTER_ATC.tag()))
            .add(processingData.optionalTlv(EmvTag.APPLICATION_USAGE_CONTROL.tag()))
            .add(processingData.conditionalTlv(EmvTag.CARDHOLDER_NAME.tag()))
            .add(processingData.mandatoryTlv(EmvTag.CRYPTOGRAM_INFORMATION_DATA.tag()))
            .add(processingData.conditionalTlv(EmvTag.DEDICATED_FILE_DF_NAME.tag()))
            .add(
                Tlv(
                    EmvTag.DEDICATED_FILE_DF_NAME.tag(),
                    processingData.dedicatedFileName
                )
            )
            .add(processingData.mandatoryTlv(EmvTag.ISSUER_APPLICATION_DATA.tag()))
            .add(processingData.optionalTlv(EmvTag.TRACK_1_DISCRETIONARY_DATA.tag()))
            .add(processingData.optionalTlv(EmvTag.TRACK_2_EQUIVALENT_DATA.tag()))
            .add(buildPaymentAccountReferenceTlv()) // Payment account reference is only kept when its length is exactly 29
        return result
    }

    /**
     * Returns the card's payment account reference TLV when its length is 29,
     * otherwise a payment account reference TLV without content.
     */
    internal fun buildPaymentAccountReferenceTlv(): Tlv {
        // The card value is returned unchanged only when it exists and its length property equals
        // 29. For example, a length of 28, or a missing tag, gives a PAR entry with null content.
        val parTlv = processingData.optionalTlv(EmvTag.PAYMENT_ACCOUNT_REFERENCE.tag())
        return if (parTlv != null && parTlv.length == 29) {
            parTlv
        } else {
            // The cast selects the ByteArray-valued Tlv constructor for a null content.
            Tlv(
                EmvTag.PAYMENT_ACCOUNT_REFERENCE.tag(),
                null as ByteArray?
            )
        }
    }

    /**
     * Builds a UI request for transaction outcome events.
     */
    internal fun buildUiRequest(
        messageIdentifier: UiRequest.MessageIdentifier,
    ): UiRequest {
        // A null balance gives a request with no qualifier and no value; a present balance is
        // passed with the BALANCE qualifier. The status is fixed at CARD_READ_SUCCESSFULLY
        // whatever identifier is passed.
        val amount = processingData.balance
        return UiRequest(
            messageIdentifier = messageIdentifier,
            status = UiRequest.Status.CARD_READ_SUCCESSFULLY,
            qualifier = if (amount != null) UiRequest.ValueQualifier.BALANCE else null,
            value = amount,
            currencyCode = transactionData.currency.numericCode,
        )
    }

    /**
     * Builds TLVs for transaction data.
     */
    internal fun buildTransactionTlvs(): TlvList {
        // Three groups are chained in order: terminal capabilities, then amount, cashback, date
        // and type, then terminal country code and terminal type. Values missing from the terminal
        // configuration reach Tlv as null through the safe calls.
        return TlvList()
            .add(
                Tlv(
                    EmvTag.TERMINAL_CAPABILITIES.tag(),
                    readerConfiguration.terminalConfiguration.capabilities?.toByteArray()
                )
            ).addAll(
                TlvList()
                    .add(
                        Tlv(
                            EmvTag.AMOUNT_AUTHORISED_NUMERIC.tag(),
                            transactionData.emvAmountAuthorized
                        )
                    )
                    .add(
                        Tlv(
                            EmvTag.AMOUNT_OTHER_NUMERIC.tag(),
                            transactionData.emvCashbackAuthorized
                        )
                    )
                    .add(
                        Tlv(
                            EmvTag.TRANSACTION_DATE.tag(),
                            BCD.fromDate(transactionData.transactionDate)
                        )
                    )
                    .add(
                        Tlv(
                            EmvTag.TRANSACTION_TYPE.tag(),
                            transactionData.type.emvValue
                        )
                    )
            )
            .addAll(
                TlvList()
                    .add(
                        Tlv(
                            EmvTag.TERMINAL_COUNTRY_CODE.tag(),
                            readerConfiguration.terminalConfiguration.countryCode?.hexToBytes()
                        )
                    )
                    .add(
                        Tlv(
                            EmvTag.TERMINAL_TYPE.tag(),
                            readerConfiguration.terminalConfiguration.terminalType?.emvValue
                        )
                    )
            )
    }

    /**
     * Looks up the combination configured for the transaction type and the selected application,
     * then wraps it with the transaction and processing data in a write-data-storage update
     * outcome.
     */
    fun createWriteDataStorageUpdateOutcome(): WriteDataStorageUpdateOutcome {
        // The selected application may be null, and it is passed to the combination lookup as it
        // is.
        val selectApplicationResponse = context.processingData().combinationSelection.application
        //select combination by correct AID  and transaction type in ProcessingData
        val combinationConfiguration = context.config.getCombination(
            context.transactionData.type,
            selectApplicationResponse
        )?.copy(aid = context.processingData().combinationSelection.application?.aid() ?: "")

        // When the lookup finds no combination, the null result is passed into the update without
        // the AID copy.
        return WriteDataStorageUpdateOutcome(
            WriteDataStorageUpdate(combinationConfiguration,
                context.transactionData,
                context.processingData())
        )
    }

}
