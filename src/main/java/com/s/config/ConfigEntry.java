package com.s.config;

/** An entry of a kernel parameter group: a tag's value, a check that a tag is configured, or a group of entries. */
public interface ConfigEntry {
}
