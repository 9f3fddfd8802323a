package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;
import com.s.ep.Payload;

/**
 * Verifies that the issuer identifier relates to the
 * same issuer as the transaction PAN.
 */
public final class IssuerIdentifierCheck implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");
    private final byte[] issuerIdentifier;
    private final byte[] pan;

    public IssuerIdentifierCheck(byte[] issuerIdentifier2, byte[] trPAN) {
        issuerIdentifier = issuerIdentifier2;
        pan = trPAN;
    }

    /**
     * Performs the issuer identifier Vs transaction PAN check.
     *
     * @return TRUE if the values are consistent, or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        // strTrackTwo holds the hex of the issuer identifier.
        String strTrackTwo = Payload.wrap(issuerIdentifier).toHexString();
        String strPAN = Payload.wrap(pan).toHexString();
        // Debug text only; it is not logged.
        new StringBuilder(35).append("Issuer Identifier: ").append(strTrackTwo);
        new StringBuilder(33).append("Transaction PAN: ").append(strPAN);

        // The Issuer Identifier may be padded on the right with hex 'F';
        // the digits before the padding must match the leftmost digits of the PAN
        int nLength = (strTrackTwo.indexOf('F') >= 0) ? strTrackTwo.indexOf('F') : strTrackTwo.length();
        // Example: identifier 45 61 23 FF gives "456123FF", so nLength is 6 and the PAN hex must
        // start with "456123". substring throws if the PAN hex is shorter than nLength.
        return strTrackTwo.substring(0, nLength).equalsIgnoreCase(strPAN.substring(0, nLength));
    }
}
