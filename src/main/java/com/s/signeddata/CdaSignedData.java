package com.s.signeddata;

import com.s.ft.Encryptor;
import com.s.results.CombinedDataResult;

/** Signed dynamic data of a CDA: its ICC Dynamic Data carries the cryptogram and the transaction data hash. */
public final class CdaSignedData extends SignedDynamicData {
    public CdaSignedData(byte[] signedData, byte[] unpredictableNumber, Encryptor encryptor) {
        super(signedData, unpredictableNumber, encryptor);
        result = new CombinedDataResult(iccDynamicData);
    }
}
