/*
 * Decodes an Application File Locator TLV into fixed-size AflEntry records, stores them on the
 * session's AflData, and closes the card read with a card-removal prompt. provide returns the TLV
 * cached on the AflData, or a new AFL-tagged TLV with null content. process splits the content
 * into entries using the AflLayout offsets, masks and shifts, then hands over to super.process.
 * finish prepares completion, shows the card-read-OK message, and completes the session, in that
 * order.
 */
package com.lorlatec.afl;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.lorlatec.aflmodel.AflData;
import com.lorlatec.aflmodel.AflEntry;
import com.lorlatec.tlvsource.TlvRangeSource;
import com.s.dx.ByteCodec;
import com.s.ee.TransactionSession;
import com.lorlatec.ui.UiContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class ApplicationFileLocatorCheck extends TlvRangeSource<AflData> {
    public ApplicationFileLocatorCheck() {
        super(null, null, 3);
    }

    @Override
    public final void finish(Tlv tlv, TransactionSession<AflData> data) {
        data.prepareCompletion();
        data.getUiHandler().show((UiContext) data, new UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD,
                UiRequest.Status.CARD_READ_SUCCESSFULLY, null, null, null, null, null, 124, null));
        data.complete();
    }

    @Override
    public final void process(Tlv tlv, TransactionSession<AflData> data) {
        // parse ApplicationFile record data
        AflData appData = data.getData();
        AflLayout emvTlv = appData.layout;
        List<AflEntry> recordList;
        byte[] bArr = tlv.getContent();
        if (bArr != null) {
            // The initial capacity is one slot per whole entry, e.g. 12 bytes with entrySize 4
            // gives 3; an entrySize of 0 throws ArithmeticException here.
            ArrayList arrayList = new ArrayList(bArr.length / emvTlv.entrySize);
            // The progression walks entry start indices, e.g. length 12 and entrySize 4 give 0, 4,
            // 8; Kotlin's step throws IllegalArgumentException for a non-positive step.
            IntProgression step = RangesKt.step((IntProgression) ArraysKt.getIndices(bArr), emvTlv.entrySize);
            int first = step.getFirst();
            int last = step.getLast();
            int step2 = step.getStep();
            // An empty array has indices 0..-1, so no iteration happens and entries becomes an
            // empty list.
            if ((step2 >= 0 && first <= last) || (step2 < 0 && last <= first)) {
                while (true) {
                    // The first byte of an entry packs two values: len takes the bits above
                    // firstByteShift, and valueStartIndex takes the masked low bits OR'd with
                    // firstByteBits, e.g. shift 3 and mask 7 turn 0x0D into len 1 and 5 |
                    // firstByteBits.
                    int len = ByteCodec.toInt(bArr[first]) >> emvTlv.firstByteShift;
                    int valueStartIndex = (ByteCodec.toInt(bArr[first]) & emvTlv.firstByteMask) | emvTlv.firstByteBits;
                    // If the content ends in a partial entry, these offset reads can pass the
                    // array end and throw ArrayIndexOutOfBoundsException.
                    int bytePos1 = ByteCodec.toInt(bArr[emvTlv.secondByteOffset + first]);
                    int bytePos2 = ByteCodec.toInt(bArr[emvTlv.thirdByteOffset + first]);
                    int bytePos3 = ByteCodec.toInt(bArr[emvTlv.fourthByteOffset + first]);

                    // The constructor order differs from the read order: len is passed fourth.
                    arrayList.add(new AflEntry(valueStartIndex, bytePos1, bytePos2, len, bytePos3));
                    // The progression's last value is always an exact start index, so equality
                    // ends the loop after the final entry.
                    if (first == last) {
                        break;
                    } else {
                        first += step2;
                    }
                }
            }
            recordList = arrayList;
        } else {
            // Null content still yields a non-null, empty list.
            recordList = CollectionsKt.emptyList();
        }
        appData.entries = recordList;
        super.process(tlv, data);
    }

    @Override
    public final Tlv provide(TransactionSession<AflData> data) {
        Tlv tmp = data.getData().aflTlv;
        // Without a cached AFL TLV, a tag-only placeholder is returned instead of null.
        if (tmp == null) {
            return new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.StepTag.APPLICATION_FILE_LOCATOR_AFL.tag(), null,
                    0, 0, 14, null);
        }
        return tmp;
    }

    @Override
    public final String getCheckName() {

        return "ApplicationFileLocatorCheck";
    }
}
