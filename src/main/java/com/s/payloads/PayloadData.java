package com.s.payloads;

import com.s.ep.Payload;

/** Bytes handed from one state to the next. */
public final class PayloadData {
    public final Payload payload;

    public PayloadData(Payload payload) {
        this.payload = payload;
    }
}
