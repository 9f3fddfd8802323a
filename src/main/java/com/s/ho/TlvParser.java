/*
 * Splits a byte Payload into tag-length-value records. parseFrom goes from an offset to the end of
 * the data, skipping zero bytes between records and reading each record's tag, length field and
 * value through TlvUtil. Each record becomes a TreeNode built by TagFactory under the given root,
 * and the whole list is returned or keyed by tag in parseToMap. parseTagLengthList reads
 * tag-and-one-length-byte pairs without values, and isPrivateClass tests the class bits of a tag's
 * first byte.
 */
package com.s.ho;

import com.s.ep.Payload;
import com.s.ep.TlvUtil;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TagLength;
import com.gardatia.tags.TreeNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TlvParser {

    public static Map<Integer, TreeNode> parseToMap(Payload payload, int initialOffset, TreeNode rootTag) throws Exception {
        // Insertion order follows payload order. A repeated tag replaces the earlier node but
        // keeps its first position in the map.
        Map<Integer, TreeNode> parsedList = new LinkedHashMap<Integer, TreeNode>();
        for (TreeNode tlvTag : parseFrom(payload, initialOffset, rootTag)) {
            parsedList.put(tlvTag.getTag(), tlvTag);
        }
        return parsedList;
    }

    public static List<TreeNode> parse(Payload payload, TreeNode rootTag) throws Exception {
        int initialOffset = 0;
        return parseFrom(payload, initialOffset, rootTag);
    }

    private static List<TreeNode> parseFrom(Payload payload, int initialOffset, TreeNode rootTag) throws Exception {
        List<TreeNode> parsedList = new ArrayList<TreeNode>();
        // Parsing goes on until the offset reaches the payload length, and every malformed record
        // raises an Exception rather than being skipped.
        while (initialOffset < payload.length()) {
            if ((payload != null) && (payload.length() > 0)) {
                if (initialOffset >= 0) {
                    if (initialOffset < payload.length()) {
                        // Zero bytes between records are skipped. If only zeros are left, offset
                        // equals the length and the list parsed so far is returned.
                        int offset = skipZeros(payload.bytes(), initialOffset);
                        if (offset < payload.length()) {
                            Payload tagPayload = TlvUtil.readTag(payload.bytes(), offset);
                            // At least one byte must follow the tag to start the length field.
                            if (payload.length() > tagPayload.length() + offset) {
                                int length = TlvUtil.lengthFieldSize(payload.byteAt(tagPayload.length() + offset));
                                long value_len = TlvUtil.readLength(payload.bytes(), tagPayload.length() + offset);
                                // A declared value length above 1342177271 is rejected before it
                                // is cast to int.
                                if (value_len <= 1342177271L) {
                                    // Tag, length field and value must all fit. For example, a
                                    // 2-byte tag at offset 0 with a 1-byte length field saying 5
                                    // needs at least 8 bytes.
                                    if (payload.length() >= tagPayload.length() + offset + length + value_len) {
                                        Payload lengthPayload = Payload.allocate((int) value_len);
                                        lengthPayload.put(0, payload.bytes(), tagPayload.length() + offset + length, (int) value_len);
                                        TreeNode _tlvTag = TagFactory.create(TlvUtil.tagToInt(tagPayload.bytes()), lengthPayload.bytes(), rootTag);
                                        parsedList.add(_tlvTag);
                                        // The next offset adds the tag size re-encoded from the
                                        // node's tag int, the length field size and the node's
                                        // value length.
                                        int _next = offset +
                                                (Payload.fromInt(_tlvTag.getTag()).length() + length + _tlvTag.getPayload().length());
                                        initialOffset = _next;
                                    } else {
                                        throw new Exception("Not enough data in value field");
                                    }
                                } else {
                                    throw new Exception("The length part represents too big number. Max is 1342177271");
                                }
                            } else {
                                throw new Exception("Not enough data in length field (no length field)");
                            }
                        } else {
                            return parsedList;
                        }
                    } else {
                        throw new Exception("Initial offset is beyond the array");
                    }
                } else {
                    throw new Exception("Initial offset cannot be negative");
                }
            } else {
                throw new Exception("Null or empty input data");
            }
        }
        return parsedList;
    }

    public static List<TagLength> parseTagLengthList(Payload payload) throws Exception {
        List<TagLength> objectsList = new ArrayList<TagLength>();
        int offset = 0;
        // Each entry is a tag followed by exactly one length byte with no value, so a 2-byte tag
        // at offset 0 moves the next entry to offset 3.
        while (offset < payload.length()) {
            Payload tagPayload = TlvUtil.readTag(payload.bytes(), offset);
            if (payload.length() > tagPayload.length() + offset) {
                byte object = payload.byteAt(tagPayload.length() + offset);
                objectsList.add(new TagLength(tagPayload, object));
                offset += tagPayload.length() + 1;
            } else {
                throw new Exception("Not enough data in length field (no length field)");
            }
        }
        return objectsList;
    }

    // Advances past zero padding bytes, stopping at the end of the array.
    private static int skipZeros(byte[] payload, int initialOffset) {
        // The byte at initialOffset is read without a bounds check, so the caller must pass an
        // offset inside the array. For [0,0,5] from 0 the result is 2, and for all zeros it is the
        // array length.
        int value = payload[initialOffset] & 0xFF;
        while (value == 0) {
            initialOffset++;
            if (initialOffset >= payload.length) {
                break;
            }
            value = payload[initialOffset] & 0xFF;
        }
        return initialOffset;
    }

    public static boolean isPrivateClass(byte[] data) {
        if ((data != null) && (data.length > 0)) {
            int first_byte = (int) data[0] & 0xFF;
            // True only when both top bits of the first byte are set: 0xDF & 0xC0 gives 0xC0, but
            // 0x9F gives 0x80. Null or empty input gives false.
            int value = first_byte & 0xC0;
            return (value == 0xC0);
        } else {
            return false;
        }
    }
}
