package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;
import com.s.ep.Payload;

import java.util.Arrays;

/**
 * Passes only when the ICC Identifier matches the expected identifier byte for byte.
 */
public final class ICCIdentifierCheck implements Assessment {
    private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            "3.0.6");

    private final byte[] iccIdentifier;
    private final byte[] expectedIdentifier;

    /**
     * Constructor for the ICCIdentifierCheck object.
     *
     * @param appIccIdentifier   The application identifier in the ICC
     * @param generatedIccId Application IC Identifier
     */
    public ICCIdentifierCheck(byte[] appIccIdentifier, byte[] generatedIccId) {
        // The caller's arrays are kept, not copied, so later changes to them change the result.
        iccIdentifier = appIccIdentifier;
        expectedIdentifier = generatedIccId;
    }

    /**
     * Performs the check of the ICC Identifier.
     *
     * @return TRUE if the ICC identifier is valid or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {

        // Debug text only; it is not logged.
        new StringBuilder(32).append("ICC Identifier: ").append(Payload.wrap(iccIdentifier).toHexString());
        new StringBuilder(54).append("performAssessment ICC Identifier Check").append(Payload.wrap(expectedIdentifier).toHexString());

        // Check if the ICC identifier is wrong
        if (!Arrays.equals(iccIdentifier, expectedIdentifier)) {
            return false;
        }
        return true;
    }

}
