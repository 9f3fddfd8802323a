package com.s.mapping;

import com.s.model.TransactionType2;

/** The Transaction Type (9C) value of a transaction type. */
public final class TransactionTypeMapper {
    private TransactionTypeMapper() {
    }

    public static byte toValue(TransactionType2 type) {
        switch (type) {
            case REFUND:
                return 0x20;
            case PURCHASE_WITH_CASHBACK:
                return 0x09;
            default:
                return 0x00;
        }
    }
}
