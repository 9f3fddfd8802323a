package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * ICC Certificate Trailer Check
 * Verifies if the certificate trailer value is the expected value bc.
 */
public final class CertificateTrailerCheck
        implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");

    private byte trailer;

    public CertificateTrailerCheck(byte trailer) {
        this.trailer = trailer;
    }

    /**
     * Checks the ICC Certificate trailer against the value of bc.
     *
     * @return TRUE if ICC Certificate trailer is valid, or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        // The (byte) cast below is required. trailer is signed, so 0xBC is stored as -68, and a
        // plain trailer != 0xBC would compare against 188 and never match.
        int ucIccCertTrailer = trailer & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(32).append("Certificate Trailer: ").append(ucIccCertTrailer);

        // Verify the value of Certificate Trailer
        if (trailer != (byte) 0xBC) {
            return false;
        }
        return true;
    }
}
