package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;

/**
 * Checks the Signed Dynamic Data format byte. Only format 5 is accepted.
 */
public final class SDADataFormatCheck implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            //Version
            "3.0.6");

    private byte format;

    /**
     * Constructor for the SDADataFormatCheck object.
     *
     * @param dataFormat the value of SDA data format
     */
    public SDADataFormatCheck(byte dataFormat) {
        this.format = dataFormat;
    }

    /**
     * Performs the SDA data format version check.
     *
     * @return TRUE if the SDA data format version is supported or
     * FALSE otherwise
     */
    @Override
    public final Object performAssessment() {
        //Check if the SDA Data format in ICC is supported by the terminal.
        int ucSDADataFormat = format & 0xFF;
        // Debug text only; it is not logged.
        new StringBuilder(39).append("Signed Dynamic Data Format: ").append(ucSDADataFormat);

        // Comparing the signed byte is the same as comparing the unsigned value because 5 is below
        // 0x80.
        if (format == 5) {
            return true;
        }
        return false;
    }
}
