package com.s.results;

/** The result of a completed transaction. */
public enum TransactionResult {
    APPROVED,
    DECLINED,
    ONLINE_REQUEST,
    TRY_AGAIN
}
