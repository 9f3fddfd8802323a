package com.lorlatec.config

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers

/**
 * The kernel's settings for a combination: whether offline data authentication is off, and the
 * terminal's transaction qualifiers.
 */
class KernelConfig(
    @JvmField val odaDisabled: Boolean,
    @JvmField val terminalSettings: TerminalTransactionQualifiers,
)
