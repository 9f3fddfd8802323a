package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * Checks the ICC certificate format.
 * The Format in the ICC Public Key Certificate should be '04'.
 *
 * @see Assessment
 */
public final class IccCertificateFormatCheck implements Assessment {

    private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(),
            // version
            "3.0.6");

    /**
     * cachedPid stays 0 until the first call to getPid.
     */
    public static int cachedPid;

    public static int counter;

    private final byte format;

    public IccCertificateFormatCheck(byte iccCertificateFormat) {
        this.format = iccCertificateFormat;
    }

    /**
     * Performs certificate format verification assessment.
     *
     * @return TRUE if ICC Certificate format is valid, or FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        int ucIccCertFormat = format & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(35).append("ICC Certificate Format: ").append(ucIccCertFormat);
        // Only format 4 passes. Because 4 is below 0x80, the signed comparison matches the
        // unsigned value.
        if (format != 4) {
            return false;
        }
        return true;
    }

    // Refreshes the cached process id once every 9272445 calls.
    public static int getPid() {
        // The counter is tested before it is incremented, so calls 0, 9272445, 18544890 and so on
        // read the pid. Every other call returns the cached value.
        boolean refresh = counter % 9272445 == 0;
        counter++;
        if (refresh) {
            cachedPid = android.os.Process.myPid();
            return cachedPid;
        } else {
            return cachedPid;
        }
    }
}
