package com.s.storage;

/** A store of named string values. */
public interface PreferenceStorage {
    /** Stores value under key. */
    void putValue(String value, String key);

    /** The value stored under name, or null. */
    String getValue(String name);
}
