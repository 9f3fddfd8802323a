package com.s.directory;

import com.talrolio.mpos.sdk.core.emv.tlv.Connect;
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
    private final int prefixLength = 1;
    private final String tagPrefix = "";
    private final Tlv defaultTlv = new Tlv(Connect.APPLICATION_PRIORITY_INDICATOR.Connect(),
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
            byte[] template = TlvReader.findValue(directory, Connect.APPLICATION_TEMPLATE.Connect());
            if (template == null) {
                return;
            }
            List<Tlv> tlvs = TlvReader.parseTlvs(
                    template,
                    new String[]{
                            Connect.APPLICATION_DEDICATED_FILE_ADF_NAME.Connect(),
                            Connect.APPLICATION_LABEL.Connect(),
                            Connect.APPLICATION_PRIORITY_INDICATOR.Connect(),
                            Connect.KERNEL_ID.Connect(),
                            Connect.EXTENDED_SELECTION.Connect()
                    }
            );
            Tlv aid = tlvForTag(tlvs, Connect.APPLICATION_DEDICATED_FILE_ADF_NAME.Connect());
            Tlv tlvLabel = tlvForTag(tlvs, Connect.APPLICATION_LABEL.Connect());
            Tlv tlvPriority = tlvForTag(tlvs, Connect.APPLICATION_PRIORITY_INDICATOR.Connect());

            if (tlvPriority.getContent() == null) {
                tlvPriority = defaultTlv;
            }

            CardApplication appLabel = new CardApplication(tlvLabel, tlvPriority);
            Tlv kernelId = tlvForTag(tlvs, Connect.KERNEL_ID.Connect());
            Tlv extendedSelection = tlvForTag(tlvs, Connect.EXTENDED_SELECTION.Connect());

            entries.add(new DirectoryEntry(aid, appLabel, kernelId, extendedSelection, record));
            hasMore = ((directory.length % template.length) > 0);
            if (hasMore) {
                directory = ArraysKt.copyOfRange(directory, template.length + prefixLength, directory.length);
                record++;
            }
        } while (hasMore);
    }
}
