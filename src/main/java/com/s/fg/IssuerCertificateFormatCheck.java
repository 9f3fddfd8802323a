package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * Checks the Issuer Public Key Certificate Format.
 * The Format in the Issuer Public Key Certificate should be '02'.
 *
 * @see Assessment
 */
public final class IssuerCertificateFormatCheck
        implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");

    private byte format;

    public IssuerCertificateFormatCheck(byte issuerPublicKeyCertificateFormat) {
        this.format = issuerPublicKeyCertificateFormat;
    }

    /**
     * Performs the Issuer Public Key Certificate Format check.
     *
     * @return TRUE if Issuer Public Key Certificate Format is valid,
     * or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        int ucIdIccPKCertFor = format & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(49).append("Issuer Public Key Certificate Format: ").append(ucIdIccPKCertFor);
        // Only format 2 passes. Because 2 is below 0x80, comparing the signed byte gives the same
        // result as the unsigned value in the debug text.
        if (format != 2) {
            return false;
        }

        return true;
    }
}
