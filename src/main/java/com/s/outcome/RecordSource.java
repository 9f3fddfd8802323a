package com.s.outcome;

/** Where a step finds the data objects of the session. */
public interface RecordSource {
    RecordStore getStore();
}
