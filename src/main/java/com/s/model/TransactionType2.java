package com.s.model;

/** The transaction types the kernel is configured for. */
public enum TransactionType2 {
    PURCHASE,
    REFUND,
    PURCHASE_WITH_CASHBACK
}
