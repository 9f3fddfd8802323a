package com.zalratec.bodies;

import com.s.ep.Payload;

/** The body of a data exchange answer: the data (null when the host has none). */
public final class DataBody {
    public final Payload data;

    public DataBody(Payload data) {
        this.data = data;
    }
}
