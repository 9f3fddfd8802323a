package com.s.s

import com.s.ds.ByteAppendable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The terminal part of an FCI proprietary template: the data object the terminal updates (the
 * form factor indicator).
 */
class Terminal(val terminalInfo: TerminalInfo?) : ByteAppendable {
    class TerminalInfo(val tlv: Tlv?)

    override fun clear() {
        terminalInfo?.tlv?.clear()
    }
}
