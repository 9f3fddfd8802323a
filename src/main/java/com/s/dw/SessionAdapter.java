/*
 * Gson adapter that writes a ByteSession as an object with one empty-named field holding its hex
 * string. A null session or a null hex string gives an empty string. Reading returns a fresh
 * ByteSession without touching the reader.
 */
package com.s.dw;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.session.ByteSession;

import java.io.IOException;

public final class SessionAdapter extends TypeAdapter<ByteSession> {
    @Override
    public final ByteSession read(JsonReader jsonReader) {
        return new ByteSession();
    }

    @Override
    public final void write(JsonWriter jsonWriter, ByteSession session) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("");
        String hex;
        if (session == null || (hex = session.toHexString()) == null) {
            hex = "";
        }
        jsonWriter.value(hex);
        jsonWriter.endObject();
    }
}
