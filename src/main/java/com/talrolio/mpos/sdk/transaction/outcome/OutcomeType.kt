package com.talrolio.mpos.sdk.transaction.outcome

/**
 * The outcomes a kernel or the entry point can end with.
 */
enum class OutcomeType {
    SELECT_NEXT,
    TRY_AGAIN,
    APPROVED,
    DECLINED,
    ONLINE_REQUEST,
    TRY_ANOTHER_INTERFACE,
    END_APPLICATION
}
