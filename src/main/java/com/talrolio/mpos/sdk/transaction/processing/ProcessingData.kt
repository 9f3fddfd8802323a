package com.talrolio.mpos.sdk.transaction.processing

import com.lorlatec.apdu.Apdu
import com.lorlatec.bits.BitFlags
import com.lorlatec.output.OutcomeData
import com.lorlatec.record.DateRecord
import com.lorlatec.records.FileRecords
import com.lorlatec.storage.StorageValue
import com.galvevik.store.KernelStore
import com.s.dx.hexToBytes
import com.sdk.reader.CardReader
import com.sdk.record.OnlineRecord
import com.s.model.Amount
import com.sdk.kernel.KernelData
import com.sdk.records.RecordStore
import com.sdk.result.CardReaderResult
import com.sdk.state.SessionState
import com.sybelix.date.EmvDate
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.OfferedApplication
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import java.security.SecureRandom
import kotlin.reflect.KProperty

/**
 * Everything the entry point and the kernel learn and decide during one transaction: the card's
 * data objects, the selected combination and application, the kernel's results (TVR, TSI,
 * cryptogram, outcome parameters) and the data storage state. Most members keep the names the
 * steps call them by.
 */
class ProcessingData {

    /** The data objects the card returned, in order. */
    val tlvs: MutableList<Tlv> = mutableListOf()

    fun findTlv(tag: String): Tlv? = tlvs.lastOrNull { it.tag == tag }

    /** A data object the outcome always carries: empty when the card did not return it. */
    fun mandatoryTlv(tag: String): Tlv = findTlv(tag) ?: Tlv(tag)

    /** A data object the outcome carries when the card returned it. */
    fun optionalTlv(tag: String): Tlv? = findTlv(tag)

    /** A data object the outcome carries when the card returned it with a value. */
    fun conditionalTlv(tag: String): Tlv? = findTlv(tag)?.takeIf { it.content?.isNotEmpty() == true }

    // ---- entry point --------------------------------------------------------------------

    /** The applications found for selection and the one being tried. */
    val entryPointData = EntryPointData()

    /** The selected combination and the selected application. */
    @JvmField
    val combinationSelection = CombinationSelection()

    /** The answer to the last SELECT. */
    var selectResponse: ByteArray? = null

    /** Set when the transaction is started again after an outcome (restart). */
    @JvmField
    var restarted: Boolean = false

    /** The amount of the transaction, as the request gave it. */
    @JvmField
    var amount: Amount? = null

    /** The parameters of the outcome the transaction restarted after. */
    @JvmField
    var restartOutcomeParameters: OutcomeParameters? = null

    /** Set while a transaction runs. */
    @JvmField
    var transactionRunning: Boolean = false

    /** The PPSE answer's directory, kept for a restart without polling the card again. */
    private var directory: ByteArray = ByteArray(0)

    fun directory(): ByteArray = directory

    fun setDirectory(bytes: ByteArray) {
        directory = bytes
    }

    /** Forgets the selection, so the next combination can be tried (restart). */
    fun forgetSelection() {
        combinationSelection.clear()
        entryPointData.current = null
    }

    /** Whether the kernel is still building its outcome. */
    fun building(): Boolean = transactionRunning && outcomeParameters == null

    /** The reader's transaction qualifiers of the selected combination. */
    var qualifiers: TerminalTransactionQualifiers = TerminalTransactionQualifiers()

    fun accessories(): Accessories = Accessories()

    fun readerCapabilities(): ReaderCapabilities = ReaderCapabilities()

    fun selectedCombination(): CombinationConfiguration? = combinationSelection.selected

    // ---- kernel ---------------------------------------------------------------------------

    /** The last command sent to the card and its response. */
    @JvmField
    var lastApdu: Apdu? = null

    var cardResponse: Apdu?
        get() = lastApdu
        set(value) {
            lastApdu = value
        }

    /** The kernel's outcome data: its indicator and the TVR. */
    private val outcomeData = OutcomeData()

    fun outcomeData(): OutcomeData = outcomeData

    @JvmField
    var outcomeParameters: OutcomeParameters? = null

    private val odaState = OdaState()

    fun odaState(): OdaState = odaState

    /** The response kept for offline data authentication after the online authorisation. */
    var cachedResponse: ByteArray? = null

    fun cachedBytes(): ByteArray? = cachedResponse

    /** The AID of the combination, for the outcome. */
    val terminalAid: ByteArray? get() = combinationSelection.selected?.aid?.hexToBytes()

    val dedicatedFileName: ByteArray? get() = findTlv(EmvTag.DEDICATED_FILE_DF_NAME.tag)?.content

    private var unpredictable: ByteArray? = null

    /** Unpredictable Number (9F37): four random bytes, drawn once per transaction. */
    fun unpredictableNumber(): ByteArray =
        unpredictable ?: ByteArray(4).also { SecureRandom().nextBytes(it); unpredictable = it }

    private val tsi = ByteArray(2)

    /** Transaction Status Information (9B). */
    fun transactionStatusInformation(): ByteArray = tsi

    /** Terminal Verification Results (95). */
    fun terminalVerificationResults(): ByteArray = outcomeData.tvr()

    var applicationCryptogram: ByteArray? = null

    /** The cryptogram the card returned (9F26), or eight zero bytes when it returned none. */
    fun generateApplicationCryptogram(): ByteArray =
        findTlv(EmvTag.APPLICATION_CRYPTOGRAM.tag)?.content ?: ByteArray(8)

    /** The offline balance the card returned. */
    val balance: ByteArray? get() = findTlv(EmvTag.OFFLINE_BALANCE_FOR_D_PAS.tag)?.content

    // ---- data storage -----------------------------------------------------------------------

    @JvmField
    var dataStorage: DataStorage? = null

    /** The card's data storage: whether it is on, its records and the writes still to do. */
    val dataStorageState = DataStorageState()

    /** Set once data storage is taken up for this transaction. */
    var dataStorageStarted: Boolean = false

    /** The card feature version number the terminal supports for data storage. */
    var supportedFeatureVersion: Tlv? = null

    /** The card feature descriptor the terminal supports for data storage. */
    var supportedFeatureDescriptor: StorageValue? = null

    private val compliance = ComplianceStatus()

    fun compliance(): ComplianceStatus = compliance

    // ---- online request and capture --------------------------------------------------------

    var captureEnabled: Boolean = false
    var deferredCapture: Boolean = false
    var readerResult: CardReaderResult? = null

    fun terminalData(): Tlv = Tlv(EmvTag.TERMINAL_VERIFICATION_RESULTS.tag, terminalVerificationResults())

    fun cardData(): Tlv? = findTlv(EmvTag.TRACK_2_EQUIVALENT_DATA.tag)

    fun statusTlv(): Tlv = Tlv(EmvTag.TRANSACTION_STATUS_INFORMATION.tag, tsi)

    // ---- offline data authentication records ------------------------------------------------

    /** The card's Application File Locator and its entries. */
    val afl = com.lorlatec.aflmodel.AflData(null)

    /** The records read for offline data authentication. */
    @JvmField
    var odaRecords: List<FileRecords> = emptyList()

    /** The static data authentication tag list (9F4A), read when first asked. */
    @JvmField
    val staticDataAuthenticationTagList = ValueDelegate { findTlv(EmvTag.STATIC_DATA_AUTHENTICATION_TAG_LIST.tag) }

    /** The application effective date (5F25), read when first asked. */
    @JvmField
    val applicationEffectiveDate = ValueDelegate { findTlv(EmvTag.APPLICATION_EFFECTIVE_DATE.tag)?.let { DateRecord(EmvDate(it.content)) } }

    // ---- state of the session that runs the transaction -------------------------------------

    /** Results the steps hand on (the pre-processing result, the last step's result). */
    val results = StepResults()

    /** The input the last stage chain was resolved from (e.g. the offline data authentication data). */
    var resolvedData: Any? = null

    val kernelStore = KernelStore()

    val onlineAuthData: MutableList<OnlineRecord> = mutableListOf()

    /** The reader holding the card. */
    var cardReader: CardReader? = null

    val sessionState = SessionState()
    var flowSettings = com.sdk.context.FlowSettings()
    var phase: Int = com.sdk.context.Phase.ONE
    val kernelData = KernelData()
    val recordStore = RecordStore()

    /** Set when the card was removed before the kernel finished (torn transaction). */
    var tornTransaction: Boolean = false

    /** The kernel's data for the outcome: the card's data objects, encoded one after the other. */
    fun encodedData(): ByteArray = tlvs.fold(ByteArray(0)) { data, tlv -> data + tlv.toByteArray() }

    /** Wipes the card's data and the kernel's results, keeping the configuration. */
    fun clear() {
        tlvs.forEach { it.clear() }
        tlvs.clear()
        lastApdu = null
        outcomeParameters = null
        applicationCryptogram = null
        cachedResponse = null
        unpredictable = null
        tsi.fill(0)
        outcomeData.reset()
        dataStorageState.records.clear()
        dataStorageState.pendingWrites.clear()
        readerResult = null
        selectResponse = null
        staticDataAuthenticationTagList.reset()
        applicationEffectiveDate.reset()
    }

    // ---- nested types -----------------------------------------------------------------------

    class StepResults {
        var preProcessing: PreProcessingData? = null
        var last: Any? = null
    }

    class EntryPointData {
        val applications: MutableList<OfferedApplication> = mutableListOf()

        /** The combination (and its pre-processing indicator) each application was found for. */
        val combinations: MutableMap<OfferedApplication, Pair<CombinationConfiguration, PreProcessingIndicator>> = mutableMapOf()
        var iterator: MutableListIterator<OfferedApplication>? = null
        var current: OfferedApplication? = null
    }

    /** The combination the entry point selected and the application selected for it. */
    class CombinationSelection {
        var selected: CombinationConfiguration? = null
        var application: OfferedApplication? = null

        /** The pre-processing result of the selected combination. */
        @JvmField
        var indicatorState: IndicatorState? = null

        /** Whether the selected combination's kernel is this one. */
        fun isKernel(kernelId: String): Boolean = selected?.kernelId == kernelId

        /** Forgets the selection. */
        fun clear() {
            selected = null
            application = null
            indicatorState = null
        }
    }

    inner class Accessories {
        /** The TTQ of the selected combination's pre-processing, when there was one. */
        fun preProcessingQualifiers(): TerminalTransactionQualifiers? = combinationSelection.indicatorState?.indicator?.qualifiers
    }

    inner class ReaderCapabilities {
        /** Whether the cardholder can be sent to another interface (contact chip). */
        fun canTryAnotherInterface(): Boolean = qualifiers.isEmvModeSupported
    }

    /** The pre-processing indicator of the selected combination. */
    class IndicatorState(val indicator: PreProcessingIndicator) {
        /** Whether pre-processing marked the combination (it then cannot complete contactless). */
        fun contactlessNotAllowed(): Boolean = indicator.isContactless
    }

    class OdaState {
        @JvmField
        var skipOda: Boolean = false

        @JvmField
        var odaEnabled: Boolean = true
    }

    class DataStorageState {
        var dataStorageEnabled: Boolean = false
        val records: MutableList<Tlv> = mutableListOf()
        var expectedWriteTemplates: Int = 0
        val pendingWrites: MutableList<Tlv> = mutableListOf()
    }

    class ComplianceStatus {
        var active: Boolean = true
            private set
        val flags = BitFlags()

        fun setActive(value: Boolean) {
            active = value
        }
    }

    /** A value read from the card data when first asked for (getValue reads it). */
    class ValueDelegate<T>(private val read: () -> T) {
        private var value: Any? = UNSET

        @Suppress("UNCHECKED_CAST")
        fun getValue(thisRef: Any?, property: KProperty<*>?): T {
            if (value === UNSET) value = read()
            return value as T
        }

        /** Forgets the value, so the next getValue reads it again. */
        fun reset() {
            value = UNSET
        }

        private object UNSET
    }

    companion object {
        /** The properties read through delegates, by the index their readers use. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(18).also {
            it[16] = ProcessingData::staticDataAuthenticationTagList
            it[17] = ProcessingData::applicationEffectiveDate
        }
    }
}
