package com.s.repository;

/** The kernel's data objects as offline data authentication reads them. */
public final class TagRepository {
    private final TagStore cardTags;
    private final TagStore terminalTags;

    public TagRepository(TagStore cardTags, TagStore terminalTags) {
        this.cardTags = cardTags;
        this.terminalTags = terminalTags;
    }

    public TagStore getCardTags() {
        return cardTags;
    }

    public TagStore getTerminalTags() {
        return terminalTags;
    }
}
