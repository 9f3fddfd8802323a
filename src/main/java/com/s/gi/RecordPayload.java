/*
 * Holds a Record and, in log(), formats its input and result through Payload.ofBytes, then calls
 * the record's failure().
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.s.ep.Payload;
import com.s.record.Record;

public final class RecordPayload extends Printable {
    public Record record;

    public RecordPayload(Record record) {
        this.record = record;
    }

    @Override
    public final void log() {
        if (this.record != null) {
            InternedKey target = logger;
            Record current = this.record;
            // An empty source falls back to formatting the input bytes.
            if (current.source.isEmpty()) {
                Payload.ofBytes(current.input).format();
            } else {
                String source = current.source;
            }
            Payload.ofBytes(this.record.input).format();
            Record latest = this.record;
            // A null result is formatted as an empty array.
            Payload.ofBytes(latest.result != null ? latest.result : new byte[0]).format();
            this.record.failure();
        }
    }
}
