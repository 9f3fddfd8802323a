package com.lorlatec.steps

import com.lorlatec.applicationfile.ApplicationFileInfo
import com.lorlatec.indicator.IndicatorData
import com.lorlatec.indicator.IndicatorStep
import com.s.dx.hexToBytes
import com.s.ee.StepRig
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import org.junit.Assert.assertTrue
import org.junit.Test

/** Kernel steps that set a result and move the flow on. */
class KernelFlowStepsTest {
    @Test
    fun theIndicatorIsSetAndTheFlowGoesOn() {
        val rig = StepRig()
        rig.run(IndicatorData(true, ApplicationFileInfo(Tlv("82", "0000".hexToBytes()))), IndicatorStep())
        assertTrue(rig.processingData.outcomeData().indicator)
        assertTrue(rig.wentOn)
    }

    @Test
    fun withoutASelectedApplicationTheFormFactorStepGoesOn() {
        val rig = StepRig()
        rig.run(Unit, FormFactorIdentifierStep())
        assertTrue(rig.wentOn)
    }
}
