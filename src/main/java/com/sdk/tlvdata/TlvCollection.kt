package com.sdk.tlvdata

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Data objects gathered for an outcome.
 */
interface TlvCollection {
    val tlvs: List<Tlv>
}
