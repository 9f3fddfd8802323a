package com.lorlatec.suitability

import com.lorlatec.combinations.CombinationListProvider
import com.s.ee.StepRig
import com.s.model.Amount
import com.sdk.preprocessing.PreProcessingStep
import com.sdk.util.ByteConversions
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.EntryPointConfigurationData
import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionType
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Entry point pre-processing (combination list, status check, "all combinations marked") and the
 * TTQ rules that decide the outcome.
 */
class PreProcessingRulesTest {
    private fun combination(aid: String, statusCheck: Boolean? = null) = CombinationConfiguration(
        aid, "06",
        entryPointConfiguration = EntryPointConfigurationData(statusCheck, null, null, null, null, null, null, null, null),
    )

    private fun preProcessing(rig: StepRig, vararg marks: Pair<Boolean?, Boolean>) =
        PreProcessingData(rig.transactionData, emptyList()).apply {
            marks.forEachIndexed { i, (statusCheck, marked) ->
                preProcessingIndicators += combination("A00000015230$i", statusCheck) to PreProcessingIndicator(isContactless = marked)
            }
        }

    @Test
    fun combinationsOfTheTransactionTypeAreKeptInConfigurationOrder() {
        val types = listOf(
            TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(combination("A1"), combination("A2"))),
            TransactionTypeConfiguration(TransactionType.REFUND, listOf(combination("R1"))),
            TransactionTypeConfiguration(TransactionType.PURCHASE, listOf(combination("A3"))),
        )
        val rig = StepRig(types = types)
        val data = CombinationListProvider().create(rig.run(Unit)) as PreProcessingData
        assertEquals(listOf("A1", "A2", "A3"), data.combinations.map { it.aid })
    }

    @Test
    fun statusCheckMarksSupportingCombinationsFromOneUnitOfCurrencyUp() {
        val rig = StepRig(amount = 1.0)
        val data = preProcessing(rig, true to false, false to false, null to false)
        rig.run(data, StatusCheckStep())
        assertEquals(listOf(true, false, false), data.preProcessingIndicators.map { it.second.isContactless })
        assertTrue(rig.wentOn)

        val small = StepRig(amount = 0.99)
        val smallData = preProcessing(small, true to false)
        small.run(smallData, StatusCheckStep())
        assertFalse(smallData.preProcessingIndicators.single().second.isContactless)
    }

    @Test
    fun preProcessingEndsOnlyWhenEveryCombinationIsMarked() {
        val allMarked = StepRig()
        allMarked.run(preProcessing(allMarked, null to true, null to true), CombinationCheck())
        assertFalse(allMarked.wentOn)

        val oneLeft = StepRig()
        oneLeft.run(preProcessing(oneLeft, null to true, null to false), CombinationCheck())
        assertTrue(oneLeft.wentOn)
    }

    @Test
    fun qualifierBitsAndTheirPerCombinationCopy() {
        val ttq = TerminalTransactionQualifiers("B6C04000")
        assertTrue(ttq.isMsModeSupported && ttq.isEmvModeSupported && ttq.isEmvCcSupported)
        assertTrue(ttq.isOnlinePinSupported && ttq.isSignatureSupported && ttq.isConsumerDeviceCvmSupported)
        assertFalse(ttq.isReaderOfflineOnly || ttq.isOdaForOnlineAuthorisationSupported)
        assertTrue(ttq.isOnlineCryptogramRequired() && ttq.isCvmRequired())

        val copy = PreProcessingIndicator(ttq).deepCopy().qualifiers!!
        copy.setCvmRequired(false)
        assertEquals("B6804000", ByteConversions.toHex(copy.toByteArray()))
        assertTrue(ttq.isCvmRequired())

        val capabilities = TerminalCapabilitiesQualifiers("E0F8C8")
        assertTrue(capabilities.isIcWithContactSupported && capabilities.isNoCvmRequired && capabilities.isCDASupported)
        assertFalse(capabilities.isCardcaptureSupported)
        assertEquals("000000", ByteConversions.toHex(TerminalCapabilitiesQualifiers().toByteArray()))
    }

    private fun outcome(ttq: String, statusChecked: Boolean): OutcomeType {
        val rig = StepRig()
        val qualifiers = TerminalTransactionQualifiers(ttq)
        rig.processingData.qualifiers = qualifiers
        rig.processingData.combinationSelection.indicatorState = ProcessingData.IndicatorState(PreProcessingIndicator(qualifiers, isContactless = statusChecked))
        rig.run(Unit).resolveOutcome()
        return rig.outcomes.single().type
    }

    @Test
    fun statusCheckedCombinationTriesAnotherInterfaceOnlyWhenTheQualifiersAllowIt() {
        assertEquals(OutcomeType.TRY_ANOTHER_INTERFACE, outcome("30000000", statusChecked = true))
        assertEquals(OutcomeType.DECLINED, outcome("20000000", statusChecked = true))
    }

    @Test
    fun unmarkedCombinationGoesOnlineUnlessTheReaderIsOfflineOnly() {
        assertEquals(OutcomeType.ONLINE_REQUEST, outcome("30000000", statusChecked = false))
        assertEquals(OutcomeType.TRY_ANOTHER_INTERFACE, outcome("38000000", statusChecked = false))
        assertEquals(OutcomeType.DECLINED, outcome("18000000", statusChecked = false))
    }

    private fun limits(zeroAmountAllowed: Boolean?) = EntryPointConfigurationData(
        null, zeroAmountAllowed, null, Amount(100.0), Amount(50.0), Amount(30.0), null,
        TerminalTransactionQualifiers("36C04000"), null,
    )

    @Test
    fun amountLimitsAndZeroAmountSetTheCombinationsIndicator() {
        val overLimit = PreProcessingStep.indicatorFor(limits(null), Amount(100.0))
        assertTrue(overLimit.isContactless && overLimit.floorLimitExceeded && overLimit.pinRequired)
        assertTrue(overLimit.qualifiers!!.isOnlineCryptogramRequired() && overLimit.qualifiers!!.isCvmRequired())

        val small = PreProcessingStep.indicatorFor(limits(null), Amount(20.0))
        assertFalse(small.isContactless || small.floorLimitExceeded || small.qualifiers!!.isOnlineCryptogramRequired())
        assertTrue(small.cvmBypassed && !small.qualifiers!!.isCvmRequired())

        assertTrue(PreProcessingStep.indicatorFor(limits(null), Amount(0.0)).qualifiers!!.isOnlineCryptogramRequired())
        assertTrue(PreProcessingStep.indicatorFor(limits(false), Amount(0.0)).isContactless)
    }
}
