package com.sdk.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The FCI issuer discretionary data: the log entry, the form factor indicator and the other data objects.
 */
class DiscretionaryData(val logEntry: Tlv, val formFactor: Tlv, val tlvs: List<Tlv>)
