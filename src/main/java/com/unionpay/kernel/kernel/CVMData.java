package com.unionpay.kernel.kernel;

/** The cardholder verification that the kernel asks the terminal for. */
public enum CVMData {
    ONLINE_PIN,
    SIGNATURE,
    /** A CVM is required but none that the card and terminal share is possible. */
    CVM_DECLINED,
    CVM_NOT_REQUIRED
}
