package com.s.signeddata;

import com.s.ft.Encryptor;
import com.s.results.DynamicDataResult;

/** Signed dynamic data checked without combining it with the cryptogram generation. */
public final class DdaSignedData extends SignedDynamicData {
    public DdaSignedData(byte[] signedData, byte[] unpredictableNumber, Encryptor encryptor) {
        super(signedData, unpredictableNumber, encryptor);
        result = new DynamicDataResult(iccDynamicData);
    }
}
