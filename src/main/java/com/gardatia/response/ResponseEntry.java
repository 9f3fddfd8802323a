package com.gardatia.response;

/**
 * A response kept in ApduResponse2.cache.
 */
public final class ResponseEntry {
    public final ApduResponse2 response;

    public ResponseEntry(ApduResponse2 response) {
        this.response = response;
    }
}
