/*
 * Gson adapter that writes TerminalCapabilitiesQualifiers as an object with one
 * terminalCapabilities field holding its hex string. Reading ignores the JSON and returns
 * qualifiers built from an empty list.
 */
package com.s.dw;

import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.collections.CollectionsKt;

public final class CapabilitiesAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        return new TerminalCapabilitiesQualifiers(CollectionsKt.emptyList());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        TerminalCapabilitiesQualifiers tcq = (TerminalCapabilitiesQualifiers) obj;
        jsonWriter.beginObject();
        jsonWriter.name("terminalCapabilities");
        String hex;
        // A null object or a null hex string both become an empty string, so the field is always
        // written.
        if (tcq == null || (hex = tcq.toHexString()) == null) {
            hex = "";
        }
        jsonWriter.value(hex);
        jsonWriter.endObject();
    }
}
