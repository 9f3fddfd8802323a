package com.s.config;

import java.util.ArrayList;
import java.util.List;

/** A group of configuration entries, in order. */
public final class ConfigGroup implements ConfigEntry {
    public final List<ConfigEntry> entries = new ArrayList<>();
}
