package com.s.fg;

import com.zaldanix.assessment.Assessment;
import com.zaldanix.icc.IccDynamicData;
import com.s.tokens.InternedKey;
import com.zaldanix.tags.CryptogramInformationData;

/**
 * Checks that the AC type indicated in the CID of the Generate AC response
 * is equal to that indicated in the ICC dynamic data.
 */
public final class CryptogramInfoDataCheck implements Assessment {

    private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            //Version
            "3.0.6");

    /**
     * cidSource is the CID from the Generate AC response and iccSource is the ICC dynamic data.
     * Only their AC types are compared.
     */
    private CryptogramInformationData cidSource;
    private IccDynamicData iccSource;

    /**
     * Constructor for the CryptogramInfoDataCheck object.
     *
     * @param generateACCryptogramInfoData
     * @param isdAuthenticationManager
     */
    public CryptogramInfoDataCheck(CryptogramInformationData generateACCryptogramInfoData, IccDynamicData isdAuthenticationManager) {
        cidSource = generateACCryptogramInfoData;
        iccSource = isdAuthenticationManager;
    }

    /**
     * Performs the Cryptogram Information Data check.
     *
     * @return a Boolean object, whose content can be TRUE or FALSE, depending
     * on the assessment's result
     */
    @Override
    public final Object performAssessment() {
        byte cidType = cidSource.acType();
        // Debug text only; it is not logged.
        new StringBuilder(16).append("CID AC type =").append(cidType);
        byte iccType = iccSource.acType();
        new StringBuilder(29).append("ICC dynamic data AC type =").append(iccType);

        // acType() is read again here, so the result depends on each source returning the same
        // value as in the debug reads above. Signed byte equality is exact.
        return cidSource.acType() == iccSource.acType();
    }

}
