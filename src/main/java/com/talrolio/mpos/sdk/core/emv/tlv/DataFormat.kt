package com.talrolio.mpos.sdk.core.emv.tlv

/**
 * EMV data formats: numeric (BCD, padded on the left), compressed numeric (padded on the right
 * with F), binary, alphanumeric and alphanumeric special; UNKNOWN when the dictionary has none.
 */
enum class DataFormat { N, CN, B, AN, ANS, UNKNOWN }
