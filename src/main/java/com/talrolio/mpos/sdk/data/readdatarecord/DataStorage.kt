package com.talrolio.mpos.sdk.data.readdatarecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A data storage slot of the card: its identifier and the record it holds.
 */
class DataStorage(@JvmField val identifier: Byte, @JvmField val record: Tlv)
