package com.galvevik.data

import com.galvevik.core.ByteData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A data storage record an outcome brings: its id, its data and the value it stores.
 */
class OutcomeSource(val id: String?, val data: ByteData?, val value: Tlv?)
