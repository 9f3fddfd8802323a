package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * Checks the ICC Key Algorithm Indicator.
 *
 * @see Assessment
 */
public final class KeyAlgorithmIndicatorCheck implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // Version
            "3.0.6");
    private byte indicator;

    public KeyAlgorithmIndicatorCheck(byte keyAlgorithmIndicator) {
        this.indicator = keyAlgorithmIndicator;
    }

    /**
     * Checks the ICC Key Algorithm Indicator.
     *
     * @return true if valid, else false
     */
    @Override
    public final Object performAssessment() {
        // Only an indicator of exactly 1 passes. The unsigned copy feeds only the debug text.
        // Comparing the signed byte gives the same result because 1 is below 0x80.
        int ucIccKeyAlgoIndex = indicator & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(34).append("KeyAlgorithmIndicator: ").append(ucIccKeyAlgoIndex);

        // Verify that the key algorithm indicator has a valid value
        if (indicator != 1) {
            return false;
        }
        return true;
    }
}
