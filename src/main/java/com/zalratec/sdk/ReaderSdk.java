package com.zalratec.sdk;

import com.zalratec.data.TagDatabase;

/** The reader as a check sees it: the transaction's data. */
public interface ReaderSdk {
    TagDatabase getTagDatabase();
}
