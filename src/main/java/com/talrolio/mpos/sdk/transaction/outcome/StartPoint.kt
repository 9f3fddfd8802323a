package com.talrolio.mpos.sdk.transaction.outcome

/**
 * Where the entry point starts again after an outcome: A (pre-processing), B (protocol
 * activation), C (combination selection), D (kernel activation), or nowhere.
 */
enum class StartPoint { A, B, C, D, NA }
