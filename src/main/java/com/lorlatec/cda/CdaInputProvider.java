/*
 * Builds the input for a CDA stage chain from the session's most recent APDU response. It takes
 * the TLVs of that response and keeps only those whose tag is in a fixed allow-list of EMV tags.
 * It then wraps the filtered list, together with the session's processing data, in a CdaInput.
 */
package com.lorlatec.cda;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.lorlatec.apdu.Apdu;
import com.lorlatec.apdu.ApduResponse;
import com.lorlatec.cdainput.CdaInput;
import com.lorlatec.flow.InputProvider;
import com.s.ee.TransactionSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CdaInputProvider implements InputProvider {

    public static int elapsedCounter, elapsedValue;

    // Refreshes the cached value once every 7384062 calls.
    public static int nextElapsed() {
        int remainder = elapsedCounter % 7384062;
        elapsedCounter++;
        if (remainder == 0) {
            elapsedValue = (int) android.os.Process.getStartElapsedRealtime();
            return elapsedValue;
        }
        return elapsedValue;
    }

    /**
     * Allow-list of tag strings; any response TLV whose tag is not one of these ten is dropped
     * before it reaches CdaInput.
     */
    private final List<String> allowedTags = CollectionsKt.listOf(new String[]{EmvTag.CRYPTOGRAM_INFORMATION_DATA.tag(), EmvTag.APPLICATION_CRYPTOGRAM.tag(), EmvTag.APPLICATION_FILE_LOCATOR_AFL.tag(), EmvTag.SIGNED_DYNAMIC_APPLICATION_DATA.tag(), EmvTag.OFFLINE_BALANCE_FOR_D_PAS.tag(), EmvTag.TRACK_2_EQUIVALENT_DATA.tag(), EmvTag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.tag(), EmvTag.APPLICATION_EFFECTIVE_DATE.tag(), EmvTag.APPLICATION_VERSION_NUMBER_CARD.tag(), EmvTag.PAYMENT_ACCOUNT_REFERENCE.tag()});

    @Override
    public final Object provide(TransactionSession session) {
        Apdu apdu = session.processingData().lastApdu;
        ApduResponse response;
        List<Tlv> tlvs;
        // A missing APDU, a missing response or a missing TLV list each collapse to an empty list,
        // so provide still returns a CdaInput, just with no TLVs.
        if (apdu == null || (response = apdu.response()) == null || (tlvs = response.tlvs) == null) {
            tlvs = CollectionsKt.emptyList();
        }
        List<Tlv> filtered = filterTags(tlvs, allowedTags);
        ProcessingData data = session.processingData();
        return new CdaInput(data, filtered);
    }

    /**
     * Keeps input order and duplicates, so a tag that appears twice in the response yields two
     * entries.
     */
    private static List<Tlv> filterTags(List<Tlv> list, List<String> allowedTags) {
        Collection matches = (Collection) new ArrayList();
        for (Tlv tlv : list) {
            if (allowedTags.contains(tlv.getTag())) {
                matches.add(tlv);
            }
        }
        return (List) matches;
    }
}
