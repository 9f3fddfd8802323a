/*
 * Gson adapter that writes a CardholderVerificationMethod as its value string and reads it back by
 * matching that string. A null on write becomes N_A, and a string that matches no constant reads
 * as N_A rather than failing.
 */
package com.galvevik.adapter

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class CardholderVerificationMethodAdapter : TypeAdapter<CardholderVerificationMethod?>() {
    @kotlin.jvm.Throws(IOException::class)
    override fun write(out: JsonWriter, value: CardholderVerificationMethod?) {
        var value = value
        if (value == null) {
            value = CardholderVerificationMethod.N_A
        }
        out.value(value.value)
    }

    @kotlin.jvm.Throws(IOException::class)
    override fun read(reader: JsonReader?): CardholderVerificationMethod? {
        // The non-null assertion throws if no reader is passed, and nextString throws when the
        // next token is not a string or number, including a JSON null.
        val `in` = reader!!.nextString()
        // Linear scan over every constant: the first exact match wins, and anything unmatched
        // falls through to N_A.
        for (value in CardholderVerificationMethod.values()) {
            if (value.value == `in`) {
                return value
            }
        }
        return CardholderVerificationMethod.N_A
    }
}
