package com.sdk.kernel

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Data objects handed to the kernel while it runs (from the card or the host).
 */
class KernelInput(val tlvs: List<Tlv>)
