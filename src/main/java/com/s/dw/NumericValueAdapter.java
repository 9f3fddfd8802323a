/*
 * Gson adapter that writes a NumericValue as a bare JSON value taken from its toString, or JSON
 * null for a null value. Reading returns a new NumericValue.
 */
package com.s.dw;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.model.NumericValue;

import java.io.IOException;

public final class NumericValueAdapter extends TypeAdapter<NumericValue> {
    @Override
    public final NumericValue read(JsonReader jsonReader) {
        return new NumericValue();
    }

    @Override
    public final void write(JsonWriter jsonWriter, NumericValue value) throws IOException {
        JsonWriter jsonWriter2 = jsonWriter;
        // With a null writer, write does nothing instead of throwing.
        if (jsonWriter2 != null) {
            jsonWriter2.value(value != null ? value.toString() : null);
        }
    }
}
