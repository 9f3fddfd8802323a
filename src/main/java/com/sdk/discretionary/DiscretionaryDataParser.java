/*
 * Splits discretionary content into a log-entry TLV, a form-factor TLV and the TLVs after them.
 * Each fixed tag is parsed from the full content separately. The bytes from the computed offset
 * onward are then parsed generically, and all three parts go into DiscretionaryData.
 */
package com.sdk.discretionary;

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.model.DiscretionaryData;
import com.sdk.parser.TlvResponseParser;
import com.sdk.tlv.TlvReader;

import kotlin.collections.ArraysKt;

public final class DiscretionaryDataParser extends TlvResponseParser {

    @Override
    public final Object parse(byte[] content) {
        Tlv fixedTlv = tlvForTag(
                TlvReader.parseTlvs(
                        content,
                        new String[]{StepTag.LOG_ENTRY.tag()}
                ),
                StepTag.LOG_ENTRY.tag()
        );
        Tlv formFactor = tlvForTag(
                TlvReader.parseTlvs(
                        content,
                        new String[]{StepTag.FORM_FACTOR_IDENTIFIER.tag()}
                ),
                StepTag.FORM_FACTOR_IDENTIFIER.tag()
        );
        // The offset comes from the form factor when it has length, otherwise from the log entry.
        // With both empty it is 0, and the whole content is parsed again as the trailing list.
        int formFactorPresent = (formFactor.getLength() == 0) ? endOffset(fixedTlv) : endOffset(formFactor);
        return new DiscretionaryData(fixedTlv, formFactor, TlvReader.parseTlvs(ArraysKt.copyOfRange(content, formFactorPresent, content.length)));
    }

    /**
     * Zero length yields 0; otherwise the TLV's getLastByteIndex value is used as the start of the
     * remaining bytes.
     */
    private static int endOffset(Tlv tlv) {
        if (tlv.getLength() == 0) {
            return tlv.getLength();
        } else {
            return tlv.getLastByteIndex();
        }
    }
}
