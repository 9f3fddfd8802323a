package com.s.tags;

import com.gardatia.tags.PaddingMethod;

/**
 * What is known of a tag: its number, how its value is padded, and where it came from (a tag
 * missing from the dictionary is UNKNOWN).
 */
public final class NodeInfo {
    public enum Origin {
        UNKNOWN,
        CARD,
        TERMINAL
    }

    private final int tag;
    private final PaddingMethod format;
    private final Origin origin;

    public NodeInfo(int tag, PaddingMethod format, Origin origin) {
        this.tag = tag;
        this.format = format;
        this.origin = origin;
    }

    public int getTag() {
        return tag;
    }

    public PaddingMethod getFormat() {
        return format;
    }

    public Origin getOrigin() {
        return origin;
    }
}
