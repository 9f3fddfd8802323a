package com.s.checks

import com.gardatia.tags.AidProfile
import com.gardatia.tags.TagFactory
import com.gardatia.tags.TreeNode
import com.s.ep.Payload
import com.s.gb.AtmUsageAssessment
import com.s.gb.CashbackUsageAssessment
import com.s.gb.PurchaseUsageAssessment
import com.s.gd.CvmListAssessment
import com.s.gd.CvmProcessor
import com.s.gd.OnDeviceCvmAssessment
import com.s.outcome.Cvm
import com.s.session.TransactionContext
import com.s.store.TagStore
import com.zalratec.outcome.OutcomeStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Optional

/** The restriction, usage-control and cardholder-verification checks of the message kernel. */
@RunWith(RobolectricTestRunner::class)
class RestrictionAndCvmChecksTest {
    private val context = TransactionContext()

    private fun TagStore.set(tag: Int, hex: String) = add(TagFactory.create(tag, Payload.parse(hex)))

    private fun hex(node: TreeNode?) = node!!.payload.toHex()

    /** The L2, L3 error bytes of the error indication carried in the outcome's discretionary data. */
    private fun errors(outcome: AidProfile): String =
        (outcome.getTag(0xFF8106) as com.gardatia.tags.DiscretionaryData).get(0xDF8115).payload.toHex().substring(2, 6)

    @Suppress("UNCHECKED_CAST")
    private fun outcomeOf(result: Any): AidProfile = (result as Optional<AidProfile>).get()

    @Test
    fun amountAboveReaderLimitSelectsNextApplication() {
        context.transactionData.set(0x9F02, "000000001001")
        context.terminalData.set(0xFF000002.toInt(), "000000001000")
        val outcome = outcomeOf(AmountLimitCheck(context).performAssessment())
        val parameters = outcome.getTag(0xDF8129) as com.gardatia.tags.OutcomeParameters2
        assertEquals(OutcomeStatus.SELECT_NEXT, parameters.status)
        assertEquals(0x20.toByte(), parameters.payload.byteAt(1))
        assertEquals("0500", errors(outcome))
    }

    @Test
    fun amountAtTheLimitOrMissingIsJudgedByTheRightCheck() {
        context.transactionData.set(0x9F02, "000000001000")
        context.terminalData.set(0xFF000002.toInt(), "000000001000")
        assertFalse((AmountLimitCheck(context).performAssessment() as Optional<*>).isPresent)
        assertFalse((AmountPresentCheck(context).performAssessment() as Optional<*>).isPresent)

        val empty = TransactionContext()
        val outcome = outcomeOf(AmountPresentCheck(empty).performAssessment())
        assertEquals(OutcomeStatus.END_APPLICATION, (outcome.getTag(0xDF8129) as com.gardatia.tags.OutcomeParameters2).status)
        assertEquals("0003", errors(outcome))
        assertEquals("0100", errors(outcomeOf(CardDataCheck(TransactionContext()).performAssessment())))
    }

    @Test
    fun usageControlRejectsWhatTheCardForbids() {
        var rejected = 0
        context.cardTags().set(0x9F07, "FD00")
        context.terminalTags().set(0x9F35, "14")
        context.terminalTags().set(0x9F40, "8000000000")
        assertFalse(AtmUsageAssessment(context) { rejected++ }.performAssessment() as Boolean)
        context.terminalTags().set(0x9F35, "22")
        assertTrue(AtmUsageAssessment(context) { rejected++ }.performAssessment() as Boolean)
        assertEquals(1, rejected)

        context.terminalTags().set(0x9C, "09")
        context.terminalTags().set(0x9F03, "000000000000")
        CashbackUsageAssessment(context, { rejected++ }, { true }).performAssessment()
        assertEquals("zero cashback is not checked", 1, rejected)
        context.terminalTags().set(0x9F03, "000000000500")
        CashbackUsageAssessment(context, { rejected++ }, { true }).performAssessment()
        assertEquals("no domestic cashback allowed", 2, rejected)

        context.cardTags().set(0x9F07, "0800")
        PurchaseUsageAssessment(context, { rejected++ }, { true }).performAssessment()
        assertEquals("domestic services are enough", 2, rejected)
        PurchaseUsageAssessment(context, { rejected++ }, { false }).performAssessment()
        assertEquals("no international goods or services", 3, rejected)
    }

    private fun runCvm(cvmList: String, capabilities: String): String {
        context.cardData.set(0x8E, cvmList)
        context.terminalData.set(0x9F33, capabilities)
        context.terminalData.set(0x9F34, "000000")
        context.terminalData.set(0x95, "0000000000")
        CvmProcessor(context).performAssessment()
        return hex(context.terminalData.get(0x9F34)) + "/" + hex(context.terminalData.get(0x95)) + "/" +
            context.transactionController.outcomeParameters.cvm
    }

    @Test
    fun cvmListWalkTakesTheFirstSupportedRule() {
        // Online PIN if supported, else no CVM: a terminal with online PIN takes the first rule.
        assertEquals("420300/0000040000/ONLINE_PIN", runCvm("00000000000000004203" + "1F03", "E0F8C8"))
        // Without online PIN support the first rule does not apply and "no CVM" succeeds.
        assertEquals("1F0302/0000000000/NO_CVM", runCvm("00000000000000004203" + "1F03", "E008C8"))
    }

    @Test
    fun cvmFailsWhenAFailedRuleForbidsTheNextOnes() {
        // Plaintext PIN always, without "apply succeeding rule": the terminal cannot do it.
        assertEquals("1F0001/0000800000/NO_CVM", runCvm("00000000000000000100" + "1F03", "E008C8"))
        // "Fail CVM processing" keeps its own code in the results.
        assertEquals("000001/0000800000/NO_CVM", runCvm("00000000000000000000", "E0F8C8"))
    }

    @Test
    fun cvmAmountConditionsCompareWithAmountX() {
        context.terminalTags().set(0x5F2A, "0978")
        context.cardTags().set(0x9F42, "0978")
        context.terminalTags().set(0x9F02, "000000002000")
        // Signature if under X (X = 1000 in minor units), else online PIN.
        assertEquals("420700/0000040000/ONLINE_PIN", runCvm("000003E8000000001E06" + "4207", "E0F8C8"))
        context.terminalTags().set(0x9F02, "000000000500")
        assertEquals("1E0600/0000000000/OBTAIN_SIGNATURE", runCvm("000003E8000000001E06" + "4207", "E0F8C8"))
    }

    @Test
    fun onDeviceCvmAndMissingCvmList() {
        context.terminalTags().set(0xDF811B, "20")
        context.cardTags().set(0x82, "0280")
        context.terminalTags().set(0x9F02, "000000005000")
        context.terminalTags().set(0xDF8126, "000000003000")
        context.kernelTags().set(0x9F34, "000000")
        assertFalse(OnDeviceCvmAssessment(context).performAssessment() as Boolean)
        assertEquals(Cvm.CONFIRMATION_CODE_VERIFIED, context.transactionController.outcomeParameters.cvm)
        assertEquals("010002", hex(context.kernelTags().get(0x9F34)))

        context.kernelTags().set(0x95, "0000000000")
        assertFalse(CvmListAssessment(context).performAssessment() as Boolean)
        assertEquals(Cvm.NO_CVM, context.transactionController.outcomeParameters.cvm)
        assertEquals("1F0000", hex(context.kernelTags().get(0x9F34)))
        assertEquals("ICC data missing", "2000000000", hex(context.kernelTags().get(0x95)))
    }
}
