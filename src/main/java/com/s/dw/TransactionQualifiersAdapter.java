/*
 * Gson adapter that wraps the qualifiers' hex string in an object under
 * terminalTransactionQualifiers. A null object or a null hex string is written as an empty string.
 * Reading returns qualifiers built from an empty list and leaves the reader untouched.
 */
package com.s.dw;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.collections.CollectionsKt;

/**
 * Formats TerminalTransactionQualifiers as a hex string
 */
public final class TransactionQualifiersAdapter extends TypeAdapter<TerminalTransactionQualifiers> {
    @Override
    public final TerminalTransactionQualifiers read(JsonReader jsonReader) {
        return new TerminalTransactionQualifiers(CollectionsKt.emptyList());
    }

    @Override
    public final void write(JsonWriter jsonWriter, TerminalTransactionQualifiers ttq) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("terminalTransactionQualifiers");
        String hex;
        // Assigning hex inside the condition means toHexString is called once, and only when ttq
        // is non-null.
        if (ttq == null || (hex = ttq.toHexString()) == null) {
            hex = "";
        }
        jsonWriter.value(hex);
        jsonWriter.endObject();
    }
}
