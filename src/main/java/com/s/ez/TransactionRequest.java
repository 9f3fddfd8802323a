package com.s.ez;

import com.s.results.DynamicDataResult;

/** The card's answer to GENERATE AC, once its signed dynamic data is verified. */
public interface TransactionRequest {
    DynamicDataResult getResult();
}
