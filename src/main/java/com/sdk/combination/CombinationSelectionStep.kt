package com.sdk.combination

import com.lorlatec.aid.ApplicationIdentifierHandler
import com.lorlatec.aid.ApplicationInfoCollector
import com.lorlatec.apdu.ApduResponse
import com.lorlatec.application.ApplicationSelectionInfo
import com.lorlatec.chain.ChainBuilder
import com.lorlatec.preprocessing.CombinationSelector
import com.lorlatec.selected.SelectedCombinations
import com.s.directory.DirectoryParser
import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.s.s.DirectoryEntry
import com.sdk.model.Directory
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason
import com.sdk.tlv.TlvReader
import com.sdk.util.ByteConversions
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.OfferedApplication
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CandidateSorting
import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator

/**
 * Combination selection (PPSE): the card's directory is read, its entries in priority order
 * (each as a Candidate, in CandidateSorting order); each entry whose ADF name starts with the AID
 * of a combination that pre-processing left allowed (CombinationSelector), and whose kernel, when
 * the entry names one, is the combination's, gives a candidate through the application identifier
 * and information handlers. With no candidate, no application can be used.
 */
class CombinationSelectionStep : ActionStep {
    override fun execute(session: TransactionSession<*>) {
        val answer = ApduResponse(session.cardReader().transceive(SELECT_PPSE))
        val body = if (answer.isSuccessful()) answer.data else null
        val directoryData = body?.let { TlvReader.findValue(it, "BF0C") }
        val entryPoint = session.processingData().entryPointData
        entryPoint.applications.clear()
        entryPoint.combinations.clear()
        entryPoint.iterator = null
        if (directoryData != null) {
            session.processingData().setDirectory(directoryData)
            val directory = DirectoryParser().parse(directoryData) as Directory
            val selected = CombinationSelector().create(session) as SelectedCombinations
            val fciTag = StepTag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag()
            val fci = Tlv(fciTag, TlvReader.findValue(body, fciTag))
            candidates(directory, selected.combinations.filterNot { it.second.isContactless }, fci).forEach { (billing, combination) ->
                entryPoint.applications.add(billing)
                entryPoint.combinations[billing] = combination
            }
        }
        if (entryPoint.applications.isEmpty()) (session as ExitHandler).exit(ExitReason.NO_APPLICATION) else session.proceed()
    }

    companion object {
        private val SELECT_PPSE = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x0E) + "2PAY.SYS.DDF01".toByteArray() + 0

        /** The candidates of the directory for the allowed combinations, highest priority first. */
        @JvmStatic
        fun candidates(
            directory: Directory,
            allowed: List<Pair<CombinationConfiguration, PreProcessingIndicator>>,
            fci: Tlv,
        ): List<Pair<OfferedApplication, Pair<CombinationConfiguration, PreProcessingIndicator>>> {
            val found = mutableListOf<Pair<OfferedApplication, Pair<CombinationConfiguration, PreProcessingIndicator>>>()
            for (entry in directory.entries.sortedWith(compareBy(CandidateSorting.PriorityComparator()) { it.candidate() })) {
                val adfName = entry.adfName.content?.let { ByteConversions.toHex(it) } ?: continue
                val kernelId = entry.kernelIdentifier.content?.let { ByteConversions.toHex(it) }.orEmpty()
                for (combination in allowed) {
                    val configuration = combination.first
                    if (!adfName.startsWith(configuration.aid, ignoreCase = true)) continue
                    if (kernelId.isNotEmpty() && !kernelId.equals(configuration.kernelId, ignoreCase = true)) continue
                    val info = ApplicationSelectionInfo(ApplicationSelectionInfo.CardData(entry.adfName, entry.cardApplication, fci), configuration)
                    ChainBuilder<Any?>().add(ApplicationIdentifierHandler()).add(ApplicationInfoCollector()).build().start(info)
                    info.candidates.forEach { found.add(it to combination) }
                }
            }
            return found
        }

        /** The entry as a candidate, whose priority follows its indicator (0 or none counts as 15). */
        private fun DirectoryEntry.candidate(): Candidate {
            val adfName = adfName.content?.let { ByteConversions.toHex(it) }.orEmpty()
            return Candidate(adfName, adfName, kernelIdentifier.content?.let { ByteConversions.toHex(it) }.orEmpty(),
                cardApplication.priorityIndicator, null, extendedSelection, false, false, false, false, emptyList())
        }
    }
}
