package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the node for a tag: the origin comes from the tag dictionary (TagTable), the class from
 * {@link #nodeFor}, where tags with their own rules get their subclass of TreeNode.
 */
public final class TagFactory {
    /** Time Out Value (DF8127): 500 ms unless configured. */
    private static final int TIME_OUT_VALUE = 0xDF8127;

    private TagFactory() {
    }

    public static TreeNode create(int tag, Payload value) {
        EmvTag entry = TagTable.getTag(tag);
        NodeInfo.Origin origin = entry == null ? NodeInfo.Origin.UNKNOWN
                : entry.getSource() == EmvTag.Source.CARD ? NodeInfo.Origin.CARD : NodeInfo.Origin.TERMINAL;
        return nodeFor(new NodeInfo(tag, PaddingMethod.RIGHT, origin), value == null ? Payload.allocate(0) : value);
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
            default:
                return new TreeNode(info, value);
        }
    }
}
