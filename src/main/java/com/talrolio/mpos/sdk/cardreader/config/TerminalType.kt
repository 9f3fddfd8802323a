package com.talrolio.mpos.sdk.cardreader.config

/**
 * Terminal types (tag 9F35): who operates the terminal, whether it is attended, and whether it
 * goes online.
 */
enum class TerminalType(private val code: Int) {
    FINANCIAL_ATTENDED_ONLINE_ONLY(0x11),
    FINANCIAL_ATTENDED_OFFLINE_WITH_ONLINE(0x12),
    FINANCIAL_ATTENDED_OFFLINE_ONLY(0x13),
    FINANCIAL_UNATTENDED_ONLINE_ONLY(0x14),
    FINANCIAL_UNATTENDED_OFFLINE_WITH_ONLINE(0x15),
    FINANCIAL_UNATTENDED_OFFLINE_ONLY(0x16),
    MERCHANT_ATTENDED_ONLINE_ONLY(0x21),
    MERCHANT_ATTENDED_OFFLINE_WITH_ONLINE(0x22),
    MERCHANT_ATTENDED_OFFLINE_ONLY(0x23),
    MERCHANT_UNATTENDED_ONLINE_ONLY(0x24),
    MERCHANT_UNATTENDED_OFFLINE_WITH_ONLINE(0x25),
    MERCHANT_UNATTENDED_OFFLINE_ONLY(0x26);

    val emvValue: ByteArray get() = byteArrayOf(code.toByte())
}
