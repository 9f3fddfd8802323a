package com.s.results;

/** The cardholder verification to perform after the transaction. */
public enum CvmResult {
    NO_CVM,
    OBTAIN_SIGNATURE,
    ONLINE_PIN,
    CONFIRMATION_CODE_VERIFIED
}
