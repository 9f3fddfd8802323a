package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Makes the node for a tag: the origin comes from the tag dictionary (TagTable), the class from
 * {@link #nodeFor}, where tags with their own rules get their subclass of TreeNode.
 */
public final class TagFactory {
    /** Time Out Value (DF8127): 500 ms unless configured. */
    private static final int TIME_OUT_VALUE = 0xDF8127;
    /** The terminal's data objects of format n (numeric), padded with zeros on the left. */
    private static final List<Integer> NUMERIC = Arrays.asList(0x5F2A, 0x5F36, 0x9A, 0x9C, 0x9F02, 0x9F03, 0x9F15,
            0x9F1A, 0x9F21, 0x9F35, 0x9F39, 0x9F3C, 0x9F3D, 0x9F41);

    private TagFactory() {
    }

    public static TreeNode create(int tag, Payload value) {
        EmvTag entry = TagTable.getTag(tag);
        NodeInfo.Origin origin = entry == null ? NodeInfo.Origin.UNKNOWN
                : entry.getSource() == EmvTag.Source.CARD ? NodeInfo.Origin.CARD : NodeInfo.Origin.TERMINAL;
        return nodeFor(new NodeInfo(tag, NUMERIC.contains(tag) ? PaddingMethod.LEFT : PaddingMethod.RIGHT, origin), value == null ? Payload.allocate(0) : value);
    }

    public static TreeNode create(int tag) {
        return create(tag, Payload.allocate(0));
    }

    public static TreeNode create(int tag, byte[] value) {
        return create(tag, Payload.wrap(value));
    }

    /** A node found inside the template node (null at top level); it is built the same way. */
    public static TreeNode create(int tag, byte[] value, TreeNode template) {
        return create(tag, value);
    }

    public static TreeNode ofPayload(int tag, Payload value) {
        return create(tag, value);
    }

    public static TreeNode ofBytes(int tag, byte[] value) {
        return create(tag, value);
    }

    public static TreeNode empty(int tag) {
        return create(tag);
    }

    /** The node holding the whole of a response, e.g. the PPSE answer. */
    public static TreeNode parse(int tag, byte[] value) {
        return create(tag, value);
    }

    /** The node with the value the kernel takes when none is configured. */
    public static TreeNode createDefault(int tag) {
        return create(tag, tag == TIME_OUT_VALUE ? Payload.ofInt(500) : Payload.allocate(0));
    }

    /** The tags that only the card may send. */
    public static List<Integer> cardSourceTags() {
        return TagTable.tagsFrom(EmvTag.Source.CARD);
    }

    private static TreeNode nodeFor(NodeInfo info, Payload value) {
        switch (info.getTag()) {
            case 0x5A: return new com.s.tlv.ValueNode(info, value);
            case 0x61: return new ParameterKey(info, value);
            case 0x82: return new com.s.tags.AipRecord(info, value);
            case 0x8E: return new com.s.tags.CvmList(info, value);
            case 0x95: return new SdaCallback(info, value);
            case 0x9C: return new com.s.tags.PinStatus(info, value);
            case 0x9F02: return new com.zalratec.tags.AmountAuthorized(info, value);
            case 0x9F03: return new com.zalratec.tags.AmountOther(info, value);
            case 0x9F07: return new com.zalratec.tags.UsageControl(info, value);
            case 0x9F27: return new com.s.tags.CryptogramInformation(info, value);
            case 0x9F33: return new com.s.tags.PairNode(info, value);
            case 0x9F34: return new com.s.tags.CvmResults(info, value);
            case 0x9F35: return new com.zalratec.tags.TerminalType(info, value);
            case 0x9F40: return new MemoryProbe(info, value);
            case 0x9F4A: return new com.s.tags.SdaTagList(info, value);
            case 0x9F5D: return new com.s.tags.ApplicationCapabilities(info, value);
            case 0x9F6E: return new com.s.tags.DeviceTypeTag(info, value);
            case 0xDF4B: return new com.s.tags.InteractionIndicator(info, value);
            case 0xDF8114: return new com.s.tags.ReferenceControlParameter(info, value);
            case 0xDF8115: return new com.s.error.ErrorIndication(info, value);
            case 0xDF8116: return new UiRequestData(info, value);
            case 0xDF811B: return new FlagRecord(info, value);
            case 0xDF8127: return new com.zalratec.tags.DataNode(info, value);
            case 0xDF8129: return new OutcomeParameters2(info, value);
            case 0xDF8131: return new EncodedTable(info, value);
            case 0xFF8106: return new DiscretionaryData(info, value);
            case 0xFF00000C: return new com.s.tags.AcTypeTag(info, value);
            case 0xFF00000D: return new com.zalratec.tags.RecordState(info, value);
            case 0xFF00000E: return new com.zalratec.tags.TagIdListNode(info, value);
            case 0xFF000013: return new TerminalCapabilities(info, value);
            case 0xFF000015: return new com.zalratec.tags.SdaDataTag(info, value);
            default:
                return new TreeNode(info, value);
        }
    }
}
