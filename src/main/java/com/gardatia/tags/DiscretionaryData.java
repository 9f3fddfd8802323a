package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.error.ErrorIndication;
import com.s.tags.NodeInfo;
import com.s.tags.ProcessingStatus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Discretionary Data (FF8106): a template of the data objects that go with an outcome, such as
 * the Error Indication. Its value is the BER-TLV of the nodes put in it.
 */
public class DiscretionaryData extends TreeNode {
    private final Map<Integer, TreeNode> nodes = new LinkedHashMap<>();

    public DiscretionaryData(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** Adds or replaces a node. */
    public void put(TreeNode node) {
        nodes.put(node.getTag(), node);
    }

    /** The template's value, written from its nodes as they are now. */
    @Override
    public Payload getPayload() {
        Payload value = super.getPayload();
        value.clear();
        for (TreeNode each : nodes.values()) {
            value.append(each.toByteArray());
        }
        return value;
    }

    /** A template of its own, holding copies of the nodes. */
    @Override
    public TreeNode copy() {
        DiscretionaryData copy = (DiscretionaryData) TagFactory.create(getTag());
        for (TreeNode each : nodes.values()) {
            copy.put(each.copy());
        }
        return copy;
    }

    public void clear() {
        nodes.clear();
        getPayload().clear();
    }

    public TreeNode get(int tag) {
        return nodes.get(tag);
    }

    /** The error levels of the Error Indication in the template (no error when there is none). */
    public ProcessingStatus getProcessingStatus() {
        TreeNode node = nodes.get(0xDF8115);
        return node instanceof ErrorIndication ? new ProcessingStatus((ErrorIndication) node)
                : new ProcessingStatus((ErrorIndication) TagFactory.create(0xDF8115));
    }
}
