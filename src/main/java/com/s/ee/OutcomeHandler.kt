/*
 * Builds each kind of transaction outcome (declined, approved, online request, try another
 * interface, try again, end application) from the shared transaction context and hands it to the
 * listener. Most outcomes are assembled the same way: a UI request, TLV groups from one
 * TransactionTlvBuilder, a write-data-storage update and the encoded processing data go into
 * OutcomeParameters. Every outcome leaves through dispatchOutcome, which drops it once the context
 * is terminated. resolveOutcome and the "OrEnd"/"OrDecline" methods pick among these builders
 * using flags read from the processing data.
 */
package com.s.ee

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.transaction.outcome.AlternateInterface
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.sdk.context.TransactionContext
import com.sdk.context.TransactionListener
import com.sdk.tlv.TlvListBuilder
import com.sdk.tlvdata.TlvCollection

class OutcomeHandler private constructor(
    private val context: TransactionContext,
    private val action: TransactionListener,
    private val tlvBuilder: TransactionTlvBuilder
) :
    OutcomeActions {

    /**
     * Builds the TLV builder over the same context, so the TLVs and the outcome data come from one
     * transaction.
     */
    constructor(context: TransactionContext, action: TransactionListener) : this(context, action, TransactionTlvBuilder(context))

    /**
     * Once the context is terminated, the outcome is dropped without notice, so an outcome built
     * after a cancel never reaches the listener.
     */
    private fun dispatchOutcome(outcome: TransactionOutcome) {
        if (context.isTerminated()) return
        action.onOutcome(outcome)
    }

    override fun decline() {
        val tlv = tlvBuilder
        val type = OutcomeType.DECLINED
        val uiRequest = tlv.buildUiRequest(UiRequest.MessageIdentifier.NOT_AUTHORISED)
        // Application TLVs come first, then card-data TLVs, then transaction TLVs; unlike approve
        // and requestOnline, no status TLVs are included.
        val userInterface = tlv.buildApplicationTlvs().addAll(tlv.buildCardDataTlvs() as TlvCollection).append(tlv.buildTransactionTlvs()).build()
        val outcomeParameters = OutcomeParameters(
            userInterfaceRequest = uiRequest,
            userInterface = userInterface,
            processingData = tlv.createWriteDataStorageUpdateOutcome(),
            transactionData = context.processingData().encodedData()
        )
        val outcome = TransactionOutcome(type, outcomeParameters)
        dispatchOutcome(outcome)
    }

    override fun approve() {
        val tlv = tlvBuilder
        val type = OutcomeType.APPROVED
        // Carries over the cardholder verification method from earlier outcome parameters; it
        // stays null when processing data holds no parameters yet.
        val cardholderVerificationMethod: CardholderVerificationMethod? =
            context.processingData().outcomeParameters?.cardholderVerificationMethod
        val uiRequest = tlv.buildUiRequest(UiRequest.MessageIdentifier.APPROVED)
        // The order is application, card data, status, then transaction TLVs; requestOnline builds
        // the same list.
        val userInterface = TlvListBuilder().add(tlv.buildApplicationTlvs()).add(tlv.buildCardDataTlvs()).add(tlv.buildStatusTlvs())
            .append(tlv.buildTransactionTlvs()).build()
        val outcomeParameters = OutcomeParameters(
            cardholderVerificationMethod = cardholderVerificationMethod,
            userInterfaceRequest = uiRequest,
            userInterface = userInterface,
            processingData = tlv.createWriteDataStorageUpdateOutcome(),
            transactionData = context.processingData().encodedData()
        )

        val outcome = TransactionOutcome(type, outcomeParameters)
        dispatchOutcome(outcome)
    }

    override fun requestOnline() {
        val tlv = tlvBuilder
        val type = OutcomeType.ONLINE_REQUEST
        val cardholderVerificationMethod: CardholderVerificationMethod? =
            context.processingData().outcomeParameters?.cardholderVerificationMethod
        val uiRequest = tlv.buildUiRequest(UiRequest.MessageIdentifier.AUTHORISING_PLEASE_WAIT)
        val userInterface = TlvListBuilder().add(tlv.buildApplicationTlvs()).add(tlv.buildCardDataTlvs()).add(tlv.buildStatusTlvs())
            .append(tlv.buildTransactionTlvs()).build()
        val outcomeParameters = OutcomeParameters(
            cardholderVerificationMethod = cardholderVerificationMethod,
            userInterfaceRequest = uiRequest,
            userInterface = userInterface,
            processingData = tlv.createWriteDataStorageUpdateOutcome(),
            transactionData = context.processingData().encodedData()
        )
        val outcome = TransactionOutcome(type, outcomeParameters)
        dispatchOutcome(outcome)
    }

    /**
     * With no pre-processing qualifiers recorded this answers true; otherwise it is true when
     * either EMV contactless or mag-stripe mode is supported. For example, with both flags false
     * it returns false, and tryAnotherInterfaceOrEnd then ends the application with FAILURE.
     */
    private fun isContactlessSupported(): Boolean {
        val terminalTransactionQualifiers: TerminalTransactionQualifiers? =
            context.processingData().accessories().preProcessingQualifiers()

        if (terminalTransactionQualifiers != null) {
            // Values are only stored in unused arrays.
            arrayOfNulls<Any>(1)[0] = terminalTransactionQualifiers.isEmvCcSupported
            arrayOfNulls<Any>(1)[0] = terminalTransactionQualifiers.isMsModeSupported
            return terminalTransactionQualifiers.isEmvCcSupported || terminalTransactionQualifiers.isMsModeSupported
        }

        return true
    }

    override fun tryAnotherInterfaceOrEnd() {
        if (isContactlessSupported()) tryAnotherInterface() else endApplication(EndReason.FAILURE)
    }

    override fun tryAnotherInterfaceOrDecline() {
        if (isContactlessSupported()) tryAnotherInterface() else decline()
    }

    /**
     * Always prompts to insert or swipe with READY_TO_READ, points to contact chip or mag stripe,
     * and sends only the transaction TLVs.
     */
    private fun tryAnotherInterface() {
        val type = OutcomeType.TRY_ANOTHER_INTERFACE
        val uiRequest =
            UiRequest(UiRequest.MessageIdentifier.PLEASE_INSERT_OR_SWIPE_CARD, UiRequest.Status.READY_TO_READ)
        val userInterface = TlvListBuilder().append(tlvBuilder.buildTransactionTlvs()).build()
        val alternateInterface = AlternateInterface.CONTACT_CHIP_OR_MAG_STRIPE
        val processingData: WriteDataStorageUpdateOutcome = tlvBuilder.createWriteDataStorageUpdateOutcome()
        val transactionData = context.processingData().encodedData()
        val outcomeParameters = OutcomeParameters(
            userInterfaceRequest = uiRequest,
            userInterface = userInterface,
            alternateInterface = alternateInterface,
            processingData = processingData,
            transactionData = transactionData
        )
        val outcome = TransactionOutcome(type, outcomeParameters)
        dispatchOutcome(outcome)
    }

    override fun tryAgain(type: TryAgainOutcomeType) {
        // All outcome parameters come from the TryAgainOutcomeType itself; nothing is read from
        // the context here.
        dispatchOutcome(TransactionOutcome(OutcomeType.TRY_AGAIN, type.outcomeParameters()))
    }

    override fun endApplication(endApplication: Int, identifier: UiRequest.MessageIdentifier, externalCard: Boolean) {
        val tlv = tlvBuilder
        val type = OutcomeType.END_APPLICATION
        // endApplication is an enum ordinal plus one; 0 means none.
        val status = if (endApplication != 0) {
            // Reason codes index StatusMappings.byReason, whose entries 1, 2 and 3 pick a status;
            // any other entry leaves the status null. For example, endApplication = 2 reads
            // byReason[1], and if that holds 3 the UI shows PROCESSING_ERROR.
            when (StatusMappings.byReason[endApplication - 1]) {
                1 -> UiRequest.Status.NOT_READY
                2 -> UiRequest.Status.READY_TO_READ
                3 -> UiRequest.Status.PROCESSING_ERROR
                else -> null
            }
        } else {
            null
        }
        val uiRequest = UiRequest(identifier, status)
        // For an external card the application TLVs go in front of the transaction TLVs; otherwise
        // only transaction TLVs are sent.
        val userInterface = (if (externalCard) tlv.buildApplicationTlvs().append(tlv.buildTransactionTlvs())
            else TlvListBuilder().append(tlv.buildTransactionTlvs())).build()
        // An end with FAILURE carries no transaction data; every other reason sends the encoded
        // processing data.
        val transactionData = if (endApplication == EndReason.FAILURE) null else context.processingData().encodedData()
        val processingData = tlv.createWriteDataStorageUpdateOutcome()
        val outcomeParameters = OutcomeParameters(
            userInterfaceRequest = uiRequest,
            userInterface = userInterface,
            transactionData = transactionData,
            processingData = processingData
        )
        val outcome = TransactionOutcome(type, outcomeParameters)
        dispatchOutcome(outcome)
    }

    override fun tryAgainOrEnd() {
        // A torn transaction gets a TEARING_RECOVERY retry; otherwise the application ends with
        // FAILURE and asks for another swipe, insert or card.
        if (context.hasTornTransaction()) {
            tryAgain(TryAgainOutcomeType.TEARING_RECOVERY)
        } else {
            endApplication(
                EndReason.FAILURE,
                UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD
            )
        }
    }

    /**
     * Decision order: if contactless is not allowed, try another interface or decline. Otherwise,
     * a reader that is not offline-only goes online. An offline-only reader tries another
     * interface or declines if it can try one, and declines if it cannot.
     */
    override fun resolveOutcome() {
        val entryPointFlag: Boolean? = context.processingData().combinationSelection.indicatorState?.contactlessNotAllowed()
        arrayOfNulls<Any>(1)[0] = entryPointFlag
        // A null indicator state counts as contactless allowed, since only an explicit true takes
        // the first branch.
        when (entryPointFlag == true) {
            true -> tryAnotherInterfaceOrDecline()
            else -> {
                val unusedArgs = arrayOfNulls<Any>(1)
                val data: ProcessingData = context.processingData()
                unusedArgs[0] = data.qualifiers.isReaderOfflineOnly
                when (data.qualifiers.isReaderOfflineOnly) {
                    true -> {
                        arrayOfNulls<Any>(1)[0] = data.readerCapabilities().canTryAnotherInterface()
                        when (data.readerCapabilities().canTryAnotherInterface()) {
                            true -> tryAnotherInterfaceOrDecline()
                            else -> decline()
                        }
                    }
                    else -> requestOnline()
                }
            }
        }
    }
}
