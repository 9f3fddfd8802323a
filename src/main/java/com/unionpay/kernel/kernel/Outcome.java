package com.unionpay.kernel.kernel;

/** How the kernel ended a transaction. */
public enum Outcome {
    /** The card gave an online cryptogram: the result data goes to the issuer. */
    COMPLETED,
    /** The card declined offline. */
    DECLINED,
    /** Present the card again. */
    TRYAGAIN,
    /** Select the next candidate application. */
    TRYNEXT,
    /** The transaction cannot go on with this card or input. */
    ABORTED
}
