/*
 * Singleton that builds one shared Gson from a static builder. The builder turns off HTML
 * escaping, turns on pretty printing and registers adapters for DataRecord, Tlv and byte arrays.
 * registerAdapter adds to the same builder, so it only affects the Gson if it is called before the
 * first getGson, which caches its result.
 */
package com.s.json;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.galvevik.data.DataRecord;

import java.lang.reflect.Type;

public final class GsonProvider {
    private static Gson cachedGson;
    public static final GsonProvider instance = new GsonProvider();
    private static final GsonBuilder gsonBuilder = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(DataRecord.class, new DataRecordAdapter())
            .registerTypeAdapter(Tlv.class, new TlvAdapter())
            .registerTypeAdapter(byte[].class, new ByteArrayAdapter())
            .setPrettyPrinting();

    private GsonProvider() {
    }

    public final <T> void registerAdapter(Type type, TypeAdapter<T> typeAdapter) {
        gsonBuilder.registerTypeAdapter(type, typeAdapter);
    }

    public final Gson getGson() {
        // After the first build the cached instance is returned, and builder changes made later
        // are not seen.
        Gson cached = cachedGson;
        if (cached != null) {
            return cached;
        }
        cached = gsonBuilder.create();
        cachedGson = cached;
        return cached;
    }
}
