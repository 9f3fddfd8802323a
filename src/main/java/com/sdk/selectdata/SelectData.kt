package com.sdk.selectdata

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A data object of the SELECT answer a step checks.
 */
class SelectData(val tlv: Tlv?)
