/*
 * Chain handler that decides which application identifier bytes to select for one
 * ApplicationSelectionInfo. It starts from the card's AID TLV content and may swap in the kernel
 * id or the configured identifier instead. It may also strip or drop those bytes, depending on
 * their length and first byte. An empty result ends the chain through finish(); any other result
 * is hex-formatted by ByteFormatter into selectedAid and passed on with proceed().
 */
package com.lorlatec.aid;

import com.lorlatec.application.ApplicationSelectionInfo;
import com.lorlatec.bytes.ByteFormatter;
import com.lorlatec.bytes.ByteParser;
import com.lorlatec.chain.Chain;
import com.lorlatec.chain.ChainHandler;

import kotlin.collections.ArraysKt;

public final class ApplicationIdentifierHandler implements ChainHandler {
    /**
     * Content longer than maxLength or exactly secondLength bytes is replaced by the configured
     * identifier, and content with the top bit set that is shorter than minLength is dropped.
     */
    private final int maxLength = 8;
    private final byte mask = (byte) 0x80;
    private final byte inverseMask = (byte) 0x7F;
    private final int minLength = 3;
    private final int secondLength = 2;
    /**
     * Nothing in this class assigns this field, so the comparisons below use the byte default 0.
     */
    private byte expectedFirstByte;

    @Override
    public void handle(Chain chain, Object input) {
        ApplicationSelectionInfo arg = (ApplicationSelectionInfo)input;

        byte[] tag4F = arg.cardData.aidTlv.getContent();
        if (tag4F == null) {
            tag4F = new byte[0];
        }

        Byte b = ArraysKt.firstOrNull((tag4F));

        byte firstByte = b != null ? b: 0;

        boolean tag4FMissing = false;
        // The kernel id stands in only when the card gave no AID content and a kernel id is
        // configured. An empty kernel id falls through to the length checks with an empty array.
        if ((arg.cardData.aidTlv.getContent()) == null && ((boolean)(arg.configuration.getKernelId().length() > 0) ? true: false) == true) {
                        tag4FMissing = true;
        }

        if (tag4FMissing) {
            tag4F = ByteParser.parse(arg.configuration.getKernelId());

            (new Object[2])[0] = tag4F;
            (new Object[2])[1] = arg.configuration.getApplicationIdentifier();
        } else {

            // For example, an empty, 2-byte or 9-byte AID is replaced by the configured identifier
            // parsed through ApplicationId.
            boolean condition = tag4F.length == 0 || tag4F.length == this.secondLength || tag4F.length > this.maxLength;

            if (condition == true || ArraysKt.first(tag4F) == this.expectedFirstByte) {
                String applicationIdentifier = arg.configuration.getApplicationIdentifier();
                byte[] aidBytes = ApplicationId.Companion.parse(applicationIdentifier).bytes;
                (new Object[3])[0] = aidBytes;
                (new Object[3])[1] = applicationIdentifier;
                (new Object[3])[2] = tag4F;
                tag4F = aidBytes;
            } else {
                boolean mask1 = matchesMask(firstByte);
                Object applicationLabel;

                if (!mask1) {
                    applicationLabel = arg.label();
                    (new Object[1])[0] = tag4F;

                    if ((byte)(ArraysKt.first(tag4F) & inverseMask) == this.expectedFirstByte) {
                        tag4F = ApplicationId.Companion.parse((String) applicationLabel).bytes;
                    }
                } else if (matchesMask(firstByte)) {

                        // With the top bit set, the content is kept only if its low seven bits
                        // differ from expectedFirstByte and it has at least minLength bytes. So a
                        // 1-byte value starting 0x84 ends up empty, while a 5-byte one is kept.
                        if ((byte)(ArraysKt.first(tag4F) & inverseMask) == this.expectedFirstByte) {
                            applicationLabel = new byte[0];
                        } else {
                            applicationLabel = tag4F;
                        }

                    // Assign a value to tag4FStripped
                        byte[] tag4FStripped = (byte[])applicationLabel;
                        (new Object[1])[0] = tag4FStripped;
                        if (tag4F.length >= this.minLength) {
                            tag4F = tag4FStripped;
                        } else {
                            (new Object[1])[0] = tag4F;
                            tag4F = new byte[0];
                        }

                } else {
                    tag4F = (new byte[0]);
                }
                        (new Object[1])[0] = tag4F ;

            }
        }

        boolean condition_ = ( tag4F).length == 0;

        // An empty result finishes the chain without setting selectedAid.
        if (condition_ == true) {
            chain.finish();
        } else {
            arg.selectedAid = (ByteFormatter.format(tag4F));
            chain.proceed((Object)arg);
        }

    }

    private final boolean matchesMask(byte b) {
        // True when the top bit (0x80) of the byte is set.
        return (byte)(b & this.mask) == this.mask;
    }
}
