/*
 * Gson adapter that writes a FlagSet as a one-field object whose key is the empty string and whose
 * value is the set's hex string. Reading returns a new FlagSet without touching the reader. getUid
 * keeps a process uid in static fields.
 */
package com.s.dw;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.flags.FlagSet;

import java.io.IOException;

public final class FlagSetAdapter extends TypeAdapter<FlagSet> {
    public static int callCount;
    public static int uid;

    @Override
    public final FlagSet read(JsonReader jsonReader) {
        return new FlagSet();
    }

    @Override
    public final void write(JsonWriter jsonWriter, FlagSet item) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("");
        String hex;
        // A null FlagSet or a null hex string is written as an empty string.
        if (item == null || (hex = item.toHexString()) == null) {
            hex = "";
        }
        jsonWriter.value(hex);
        jsonWriter.endObject();
    }

    // Re-reads the process uid only once every 5730513 calls
    public static int getUid() {
        // callCount starts at 0, so the first call always reads myUid. Calls up to the next
        // multiple return the stored uid.
        int counter = callCount % 5730513;
        callCount++;
        if (counter == 0) {
            uid = android.os.Process.myUid();
        }
        return uid;
    }
}
