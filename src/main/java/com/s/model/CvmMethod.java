package com.s.model;

/** The cardholder verification the terminal offers above the CVM required limit. */
public enum CvmMethod {
    ONLINE_PIN,
    SIGNATURE,
    ONLINE_PIN_AND_SIGNATURE,
    CDCVM_ONLY,
    NO_CVM
}
