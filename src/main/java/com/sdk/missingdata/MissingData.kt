package com.sdk.missingdata

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The data objects a reader command is sent for.
 */
class MissingData(val tlvs: List<Tlv>)
