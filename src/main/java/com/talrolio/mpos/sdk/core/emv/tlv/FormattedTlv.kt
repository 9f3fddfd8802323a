package com.talrolio.mpos.sdk.core.emv.tlv

/**
 * A TLV with the data format its value is to be fitted in.
 */
class FormattedTlv(val tlv: Tlv, val format: DataFormat)
