package com.unionpay.kernel.kernel;

/** How the kernel ended a transaction. */
public enum Outcome {
    /** Approved by the card for online authorisation. */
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
