package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.s.tokens.InternedKey;
import com.s.ep.DateUtils;
import com.s.ep.Payload;

/**
 * Checks whether the current date is past the ICC Application Expiry Date (MMYY).
 */
public final class ApplicationExpiryCheck implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            //Version
            "3.0.6");

    // Application Expiry Date
    // encoded as MMYY
    private byte[] data;

    /**
     * Constructor for the ApplicationExpiryCheck object.
     *
     * @param expiry the application expiry date (MMYY)
     */
    public ApplicationExpiryCheck(byte[] expiry) {
        this.data = expiry;
    }

    /**
     * Performs the check to see whether the application has expired.
     *
     * @return the boolean Boolean value of the check result
     */
    @Override
    public final Object performAssessment() {
        // Any exception from isExpired, such as an expiry array shorter than two bytes, counts as
        // expired and fails the check.
        try {
            if (isExpired(data)) {
                return false;
            }
        } catch (Exception e) {
            // Considers the application is expired.
            return false;
        }
        return true;
    }

    /**
     * Checks if the application has expired.
     *
     * @param appExpiryDate the application expiry date
     * @return the boolean Boolean value of the check result
     * @throws Exception
     */
    private boolean isExpired(byte[] appExpiryDate) throws Exception {
        // Get the current date
        byte[] currentDate = DateUtils.currentDateBcd();
        // Debug text only; it is not logged.
        new StringBuilder(30).append("Current Date: ").append(Payload.wrap(currentDate).toHexString());
        new StringBuilder(29).append("Expiry Date: ").append(Payload.wrap(appExpiryDate).toHexString());

        // Check if the application has expired
        if (currentDate[0] > appExpiryDate[1]) {
            return true;
        } else if (currentDate[0] == appExpiryDate[1]) {
            return (currentDate[1] > appExpiryDate[0]);
        }

        return false;
    }
}
