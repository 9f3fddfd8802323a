/*
 * Wraps the optional FCI template from an application selection response, looking up one TLV by
 * tag across its fixed fields and wiping the held TLV data.
 */
package com.s.selectapplication

import com.s.ds.ByteAppendable
import com.sybelix.fci.FciProprietaryTemplate
import com.s.s.FciTemplate

internal class SelectApplicationResponseContent(

    val content: FciTemplate<FciProprietaryTemplate>?

) : ByteAppendable {

    override fun toString(): String {
        return "SelectApplicationResponseContent(content=$content)"
    }

    // Looks for the tag in the FCI template and in each of its nested templates.
    fun findTlv(tag: String): com.talrolio.mpos.sdk.core.emv.tlv.Tlv? {
        // The search returns null at the first missing level, whether that is no content, no
        // terminal block or no discretionary data.
        val content = this.content ?: return null
        if (content.tlv.tag == tag) return content.tlv
        val terminal = content.terminal ?: return null
        // An absent element gives a null tag, which never equals the non-null argument, so it is
        // skipped; the first match in this order wins.
        if (tag == terminal.applicationLabelTlv?.tag) return terminal.applicationLabelTlv
        if (tag == terminal.applicationPriority?.tag) return terminal.applicationPriority
        if (tag == terminal.languagePreferenceTlv?.tag) return terminal.languagePreferenceTlv
        if (tag == terminal.issuerCodeTableIndex?.tag) return terminal.issuerCodeTableIndex
        if (tag == terminal.recordTemplate?.recordTlv?.tag) return terminal.recordTemplate.recordTlv
        if (tag == terminal.recordTemplate?.detailTlv?.tag) return terminal.recordTemplate.detailTlv
        val discretionaryData = terminal.discretionaryData ?: return null
        if (tag == discretionaryData.templateTlv?.tag) return discretionaryData.templateTlv
        if (tag == discretionaryData.primaryTlv?.tag) return discretionaryData.primaryTlv
        return discretionaryData.tlvs.find { it.tag == tag }
    }

    /**
     * With no content, nothing is cleared.
     */
    override fun clear() {
        content?.tlv?.clear()
        content?.terminal?.clear()
    }
}
