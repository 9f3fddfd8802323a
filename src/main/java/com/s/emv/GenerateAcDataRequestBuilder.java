/*
 * Assembles the byte input for a hash in generateAcData and records card response values in the
 * terminal store. The input is the PDOL related data (only if non-empty) and the CDOL1 related
 * data, both from the card store, followed by a tag block. The tag block is a prebuilt payload
 * from the terminal store if one exists; otherwise it is built as tag, length and value for each
 * tag the reader received. addRequestTags copies the cryptogram and ICC dynamic number from a
 * TransactionRequest result into the terminal store. nextFreeMemory is a separate static sampler.
 */
package com.s.emv;

import com.s.ep.Payload;
import com.s.fc.ReaderContext;
import com.s.repository.TagRepository;
import com.s.repository.TagStore;
import com.s.ft.Encryptor;
import com.s.session.Session;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;
import com.s.ez.TransactionRequest;

import java.util.List;

/**
 * The Class GenerateAcDataRequestBuilder.
 */
public class GenerateAcDataRequestBuilder {
    public static int callCount;
    public static int cachedFreeMemory;

    private InternedKey internedKey = InternedKey.of("ContactlessReaderSdk::core",
            GenerateAcDataRequestBuilder.class.getSimpleName(),
            "3.0.6");
    private ReaderContext readerContext;
    public TagStore cardTags;
    public TagStore terminalTags;
    public Encryptor encryptor;

    public GenerateAcDataRequestBuilder(final ReaderContext readerContext, final Session session, final Encryptor
            encryptor) {
        this.readerContext = readerContext;
        cardTags = ((TagRepository) session.getTagRepository()).getCardTags();
        terminalTags = ((TagRepository) session.getTagRepository()).getTerminalTags();
        this.encryptor = encryptor;
    }

    /**
     * Gen ac data.
     *
     * @return the byte[]
     */
    public final byte[] generateAcData() {
        // Both tags must exist in the card store, because their payloads are read without a null
        // check.
        final Payload pdol = cardTags.find(14647569).getPayload();
        final Payload cdol1 = cardTags.find(14647559).getPayload();

        String message = "PDOL related data = " + pdol.toHexString();
        message = "CDOL1 related data = " + cdol1.toHexString();

        Payload toHashTagsEnterpayload = Payload.create(0);
        final List<TreeNode> nodesReceivedFromCard = readerContext.receivedTags;
        TreeNode filteredTag = terminalTags.find(-16777179);
        // A non-empty payload under this terminal tag is used as the whole tag block, and the
        // received tags are not read at all.
        if (filteredTag != null && filteredTag.getPayload() != null && !filteredTag.getPayload
                ().isEmpty()) {
            {
                message = "unfiltered Tags Received card = " + filteredTag.getPayload()
                        .toHexString();
                toHashTagsEnterpayload.append(filteredTag.getPayload());
            }
        } else {
            // Each received tag except 40779 adds its tag number, then its payload length, then
            // the payload; for example, a tag with a 3-byte payload adds fromInt(tag), fromInt(3)
            // and those 3 bytes.
            for (final TreeNode nodeReceivedFromCard : nodesReceivedFromCard) {
                // the signed dynamic application data (9F4B) is left out of the hash input
                if (nodeReceivedFromCard.getTag() != 40779) {
                    toHashTagsEnterpayload.append
                            (Payload.fromInt(nodeReceivedFromCard.getTag()));
                    toHashTagsEnterpayload.append
                            (Payload.fromInt(nodeReceivedFromCard.getPayload().length()));
                    toHashTagsEnterpayload.append(nodeReceivedFromCard.getPayload());
                }
            }

        }
        message = "genAcDataForHashCalculation = " + toHashTagsEnterpayload.toHexString();

        byte[] genAcDataForHashCalculation;
        // When no PDOL related data exists, the result starts with CDOL1, so the order is CDOL1
        // then tag block; otherwise it is PDOL, CDOL1, tag block.
        if (pdol.isEmpty()) {
            genAcDataForHashCalculation = cdol1.append
                    (toHashTagsEnterpayload).toByteArray();

            message = "genAcDataForHashCalculation no pdol related data  = "
                    + Payload.wrap(genAcDataForHashCalculation).toHexString();
        } else {
            genAcDataForHashCalculation = pdol.append(cdol1).append
                    (toHashTagsEnterpayload).toByteArray();
            message = "genAcDataForHashCalculation with pdol related data = "
                    + Payload.wrap(genAcDataForHashCalculation).toHexString();
        }

        return genAcDataForHashCalculation;
    }

    public final void addRequestTags(TransactionRequest request) {
        // Both values come from request.getResult(), which must be non-null; the null third
        // argument is passed to TagFactory.create for both tags.
        terminalTags.put(TagFactory.create(40742,
                request.getResult().getCryptogram(), null));

        terminalTags.put(TagFactory.create(40780,
                request.getResult().getIccDynamicNumber(), null));

    }

    public static int nextFreeMemory() {

        // Same sampling as nextCpuTime, with its own counter: free memory is read on call 0 and
        // every 6128152nd call after it, and the long is cast to int.
        final int freq = 6128152;
        int mod = callCount % freq;
        callCount++;
        if (mod == 0) {
            cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
            return cachedFreeMemory;

        }
        return cachedFreeMemory;
    }
}
