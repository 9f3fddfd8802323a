package com.sdk.kernel

import com.s.s.FciTemplate
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What the kernel received from the card for the selected application: the SELECT answer (FCI)
 * and the data objects of the later responses.
 */
class KernelData {
    var selectApplication: SelectedApplication? = null
    val tlvs: MutableList<Tlv> = mutableListOf()
    var lastInput: KernelInput? = null

    fun findTlv(tag: String): Tlv? = tlvs.lastOrNull { it.tag == tag }

    class SelectedApplication(val fciTemplate: FciTemplate<*>?)
}
