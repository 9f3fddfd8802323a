package com.s.config;

import com.s.value.TagValue;

/** A tag of the parameter group: with the value given here, or (no value) the value the terminal configures. */
public final class ConfigTag implements ConfigEntry {
    public final int tag;
    public final TagValue value;

    public ConfigTag(int tag) {
        this(tag, null);
    }

    public ConfigTag(int tag, TagValue value) {
        this.tag = tag;
        this.value = value;
    }
}
