package com.zalratec.context;

import com.s.store.TagStore;

/** The data objects a data exchange draws from: the terminal's, the card's, and the defaults. */
public final class TagContext {
    private final TagStore terminalTags = new TagStore();
    private final TagStore cardTags = new TagStore();
    private final TagStore defaultTags = new TagStore();

    public TagStore terminalTags() { return terminalTags; }

    public TagStore cardTags() { return cardTags; }

    public TagStore defaultTags() { return defaultTags; }
}
