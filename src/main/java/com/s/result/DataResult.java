package com.s.result;

import com.s.ep.Payload;

/** An answer that carries data (a hash, recovered data, a certificate). */
public final class DataResult {
    public final Payload data;

    public DataResult(Payload data) {
        this.data = data;
    }
}
