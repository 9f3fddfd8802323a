package com.gardatia.tags;

import com.s.ep.Payload;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of data objects keyed by tag, in insertion order: the parameters of one AID, or the
 * tags of an outcome. Adding a tag that is present replaces it.
 */
public class AidProfile {
    private final Map<Integer, TreeNode> nodes = new LinkedHashMap<>();

    public void add(TreeNode node) {
        nodes.put(node.getTag(), node);
    }

    public void putTag(int tag, Payload value) {
        add(TagFactory.create(tag, value));
    }

    public TreeNode getTag(int tag) {
        return nodes.get(tag);
    }

    public TreeNode find(int tag) {
        return nodes.get(tag);
    }

    public boolean hasTag(int tag) {
        return nodes.containsKey(tag);
    }

    public List<TreeNode> getAll() {
        return new ArrayList<>(nodes.values());
    }

    @Override
    public String toString() {
        return nodes.values().toString();
    }
}
