/*
 * Builds an FciTemplate from raw FCI bytes: it narrows the TLV data to the DF name and
 * proprietary-template tags, keeps the DF name entry, and passes the proprietary template's
 * content to the optional child parser.
 */
package com.gardatia.parser

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.s.ds.ByteAppendable
import com.sdk.tlv.filterByTags
import com.s.s.FciTemplate

internal class FciParser<FciTemplateData : ByteAppendable>(
    builder: Parser<FciTemplateData?>?
) : TemplateParser<FciTemplate<FciTemplateData>, FciTemplateData?>(builder) {

    public override fun build(bytes: ByteArray) = parseFci(bytes)

    fun parseFci(bytes: ByteArray): FciTemplate<FciTemplateData> {
        val decodeTags = filterByTags(
            bytes,
            StepTag.DEDICATED_FILE_DF_NAME.tag(),
            StepTag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag()
        )
        // findByTag falls back to a Tlv with null content, so dfName is never null here, unlike
        // the template lookup below.
        val dfName = decodeTags.findByTag(StepTag.DEDICATED_FILE_DF_NAME.tag())
        val fciProprietaryTemplate = decodeTags.find {
            it.tag == StepTag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag()
        }?.content

        // Null when the template is absent or no child parser was supplied.
        val parsedChild = fciProprietaryTemplate?.let { parseChild(it) }
        return FciTemplate(
            dfName = dfName,
            fciProprietaryTemplate = parsedChild
        )
    }
}
