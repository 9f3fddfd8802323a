package com.galvevik.transaction

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.s.dx.ByteCodec
import com.s.dx.toBytes
import com.lorlatec.util.toHex
import com.galvevik.encoding.BCD

@JvmField
var cpuTimeCache = 0

@JvmField
var cpuTimeCalls = 0

/**
 * Builds the TLV for the given tag from the transaction data, or returns null when the tag is not handled here.
 */
fun tlvForTag(data: TransactionData, tag: String): Tlv? {
    return when (tag) {
        // Both currency tags carry the same value: the currency's numeric code, passed to
        // ByteCodec with a length of 2.
        EmvTag.AMOUNT_REFERENCE_CURRENCY.tag, EmvTag.TRANSACTION_CURRENCY_CODE.tag ->
            Tlv(tag, ByteCodec.encode(data.currency.numericCode, 2))
        // The numeric forms of each amount are the data's packed decimal; the binary forms hold the
        // same number in 4 bytes.
        EmvTag.AMOUNT_OTHER_BINARY.tag ->
            Tlv(EmvTag.AMOUNT_OTHER_BINARY.tag, data.emvCashbackAuthorized.toHex().toInt().toBytes(4))
        EmvTag.AMOUNT_OTHER_NUMERIC.tag ->
            Tlv(EmvTag.AMOUNT_OTHER_NUMERIC.tag, data.emvCashbackAuthorized)
        EmvTag.AMOUNT_AUTHORISED_BINARY.tag ->
            Tlv(EmvTag.AMOUNT_AUTHORISED_BINARY.tag, data.emvAmountAuthorized.toHex().toInt().toBytes(4))
        EmvTag.AMOUNT_AUTHORISED_NUMERIC.tag ->
            Tlv(EmvTag.AMOUNT_AUTHORISED_NUMERIC.tag, data.emvAmountAuthorized)
        EmvTag.TRANSACTION_TYPE.tag ->
            Tlv(EmvTag.TRANSACTION_TYPE.tag, data.type.emvValue)
        EmvTag.TRANSACTION_DATE.tag ->
            Tlv(EmvTag.TRANSACTION_DATE.tag, BCD.fromDate(data.transactionDate))
        else -> null
    }
}

// Refreshes the cached CPU time only once every 6919658 calls.
fun sampledCpuTime(): Int {
    // The remainder is taken before the increment, so the very first call refreshes. After that,
    // only every 6919658th call reads the clock again.
    val remainder = cpuTimeCalls % 6919658
    cpuTimeCalls++
    if (remainder != 0) {
        return cpuTimeCache
    }
    // Elapsed CPU time is a Long in milliseconds, and toInt keeps only its low 32 bits.
    cpuTimeCache = android.os.Process.getElapsedCpuTime().toInt()
    return cpuTimeCache
}
