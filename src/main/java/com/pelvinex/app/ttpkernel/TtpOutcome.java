package com.pelvinex.app.ttpkernel;

/** The tap-to-phone kernel's final outcome (OutcomeMap maps the kernels' outcome names to it). */
public enum TtpOutcome {
    COMPLETED,
    DECLINED,
    ABORTED,
    /** Select the application again (the kernel said try again). */
    SELECTAGAIN,
    TRYNEXT
}
