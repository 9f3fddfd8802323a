package com.s.config;

/** The end of a parameter group. */
public final class ClosingEntry implements ConfigEntry {
}
