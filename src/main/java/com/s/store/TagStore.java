package com.s.store;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;

import java.util.List;

/**
 * The data objects of one party (the card, the terminal, the kernel), keyed by tag. It is the
 * one store behind the store types the kernel's steps and checks name; adding a tag that is
 * present replaces it.
 */
public class TagStore extends AidProfile implements com.zalratec.data.TagStore, com.zaldanix.data.TagStore,
        com.s.session.TagStore, com.s.repository.TagStore, com.s.data.DataManager, com.s.outcome.RecordStore,
        com.zalratec.kernel.TagStore, com.zaldanix.control.TagStore {

    /** The node of the tag, or null. */
    @Override
    public TreeNode get(int tag) {
        return getTag(tag);
    }

    @Override
    public TreeNode find(int tag) {
        return getTag(tag);
    }

    public TreeNode lookup(Integer tag) {
        return getTag(tag);
    }

    @Override
    public void put(TreeNode node) {
        add(node);
    }

    @Override
    public void push(TreeNode node) {
        add(node);
    }

    public void put(int tag, com.s.ep.Payload value) {
        putTag(tag, value);
    }

    @Override
    public void putTag(TreeNode node) {
        add(node);
    }

    public void replace(TreeNode node) {
        add(node);
    }

    public void addAll(List<? extends TreeNode> nodes) {
        for (TreeNode node : nodes) {
            add(node);
        }
    }

    @Override
    public void putAll(AidProfile profile) {
        addAll(profile.getAll());
    }

    /** A copy of the data objects as they are now. */
    public AidProfile snapshot() {
        AidProfile copy = new AidProfile();
        getAll().forEach(copy::add);
        return copy;
    }

    /** Adds the given tags with an empty value, keeping those already present. */
    public void load(int[] tags) {
        for (int tag : tags) {
            if (!hasTag(tag)) {
                add(TagFactory.empty(tag));
            }
        }
    }
}
