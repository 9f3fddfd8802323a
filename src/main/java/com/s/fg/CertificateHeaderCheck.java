package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * ICC Certificate Header Check
 * Verifies if the certificate header value is the expected value 6A.
 */
public final class CertificateHeaderCheck implements Assessment {

    private InternedKey logger = InternedKey.create(
            "ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");

    private byte header;

    public CertificateHeaderCheck(byte header) {
        this.header = header;
    }

    /**
     * Checks the certificate header against the value of 6A.
     *
     * @return TRUE if the certificate header is valid, or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        // Only 0x6A (106) passes. The value is below 0x80, so the (byte) cast does not change the
        // comparison.
        int ucIccCertHeader = header & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(31).append("Certificate header: ").append(ucIccCertHeader);

        // Verify the value of Certificate Header
        if (header != (byte) 0x6A) {
            return false;
        }
        return true;
    }
}
