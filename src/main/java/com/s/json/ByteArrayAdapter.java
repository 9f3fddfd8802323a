/*
 * Gson adapter that writes byte arrays as the value returned by ByteEncoder.encode, or JSON null
 * for a null array. Reading returns an empty array without touching the reader. read and write
 * only forward to the public readBytes and writeBytes.
 */
package com.s.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.encoding.ByteEncoder;

import java.io.IOException;

public final class ByteArrayAdapter extends TypeAdapter<byte[]> {
    @Override
    public final byte[] read(JsonReader jsonReader) {
        JsonReader reader = jsonReader;
        return readBytes(reader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, byte[] value) throws IOException {
        JsonWriter out = jsonWriter;
        writeBytes(out, value);
    }

    public final byte[] readBytes(JsonReader reader) {
        return new byte[0];
    }

    public final void writeBytes(JsonWriter out, byte[] value) throws IOException {
        // With a null writer, writeBytes does nothing instead of throwing.
        if (out != null) {
            JsonWriter jsonWriter = out;
            byte[] bArr = value;
            jsonWriter.value(bArr != null ? ByteEncoder.encode(bArr) : null);
        }
    }
}
