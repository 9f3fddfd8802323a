package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * Checks the ICC Hash Algorithm Indicator.
 *
 * @see Assessment
 */
public final class HashAlgorithmIndicatorCheck implements Assessment {

    private InternedKey logger = InternedKey.create(
            "ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");
    private byte indicator;

    public HashAlgorithmIndicatorCheck(byte iccHashAlgorithmIndicator) {
        this.indicator = iccHashAlgorithmIndicator;
    }

    /**
     * Checks the ICC Hash Algorithm Indicator check.
     *
     * @return TRUE if the indicator is 1, or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        // Only an indicator of exactly 1 passes. The unsigned copy feeds only the debug text, and
        // for 1 the signed comparison is the same.
        int ucIccHashAlgoIndex = indicator & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(37).append("Hash Algorithm Indicator: ").append(ucIccHashAlgoIndex);

        // Verify that the ICC Hash Algorithm Indicator has a valid value
        if (indicator != 1) {
            return false;
        }
        return true;
    }
}
