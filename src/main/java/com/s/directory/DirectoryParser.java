/*
 * Turns a directory byte array into a Directory of DirectoryEntry objects, one for each
 * application template it finds. parse starts parseRecords at record 0. Each pass takes the
 * template's value, pulls the ADF name, label, priority indicator, kernel id and extended
 * selection out of it, and appends an entry tagged with its record number. After each template the
 * working array is cut past it, so the next lookup sees the template that follows.
 */
package com.s.directory;

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.model.Directory;
import com.s.s.CardApplication;
import com.s.s.DirectoryEntry;
import com.sdk.parser.TlvResponseParser;
import com.sdk.tlv.TlvReader;
import com.s.dx.ByteCodec;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class DirectoryParser extends TlvResponseParser {
    /**
     * Header bytes assumed to sit ahead of each template value; added to the template length to
     * find where the next template starts.
     */
    private final int prefixLength = 2;
    private final String tagPrefix = "";
    /**
     * Fallback priority indicator for templates that carry none; one instance is shared by every
     * such entry.
     */
    private final Tlv defaultTlv = new Tlv(StepTag.APPLICATION_PRIORITY_INDICATOR.tag(),
            ByteCodec.decode(tagPrefix), 0, 0,12, null);

    @Override
    public final Object parse(byte[] directory) {
        ArrayList<DirectoryEntry> entries = new ArrayList<>();
        parseRecords(directory, entries, 0);
        return new Directory(entries);
    }

    private void parseRecords(byte[] directory, List<DirectoryEntry> entries, int record) {
        boolean hasMore;
        do {
            // Each lookup searches the trimmed array; null ends the loop, and on the first pass
            // that gives an empty Directory.
            byte[] template = TlvReader.findValue(directory, StepTag.APPLICATION_TEMPLATE.tag());
            if (template == null) {
                return;
            }
            List<Tlv> tlvs = TlvReader.parseTlvs(
                    template,
                    new String[]{
                            StepTag.APPLICATION_DEDICATED_FILE_ADF_NAME.tag(),
                            StepTag.APPLICATION_LABEL.tag(),
                            StepTag.APPLICATION_PRIORITY_INDICATOR.tag(),
                            StepTag.KERNEL_ID.tag(),
                            StepTag.EXTENDED_SELECTION.tag()
                    }
            );
            Tlv aid = tlvForTag(tlvs, StepTag.APPLICATION_DEDICATED_FILE_ADF_NAME.tag());
            Tlv tlvLabel = tlvForTag(tlvs, StepTag.APPLICATION_LABEL.tag());
            Tlv tlvPriority = tlvForTag(tlvs, StepTag.APPLICATION_PRIORITY_INDICATOR.tag());

            // A priority TLV without content is swapped for defaultTlv before the CardApplication
            // is built.
            if (tlvPriority.getContent() == null) {
                tlvPriority = defaultTlv;
            }

            CardApplication appLabel = new CardApplication(tlvLabel, tlvPriority);
            Tlv kernelId = tlvForTag(tlvs, StepTag.KERNEL_ID.tag());
            Tlv extendedSelection = tlvForTag(tlvs, StepTag.EXTENDED_SELECTION.tag());

            entries.add(new DirectoryEntry(aid, appLabel, kernelId, extendedSelection, record));
            // Example: a 30-byte array with a 20-byte template value gives 30 > 22, so bytes
            // 22..29 become the new array and record goes to 1; an array of 22 bytes or fewer
            // stops the loop.
            hasMore = directory.length > template.length + prefixLength;
            if (hasMore) {
                directory = ArraysKt.copyOfRange(directory, template.length + prefixLength, directory.length);
                record++;
            }
        } while (hasMore);
    }
}
