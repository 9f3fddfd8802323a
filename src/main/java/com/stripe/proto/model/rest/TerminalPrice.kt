/*
 * Represents a price as an immutable proto3 message with eight known fields plus any unrecognised
 * wire bytes, and converts it to and from the protobuf binary format. The companion ADAPTER does
 * the conversion: decode reads tags into local defaults and then builds one instance, while the
 * two encode paths write only fields that differ from their defaults. Builder and copy create
 * modified instances without mutating an existing one. The nested product field is handled by
 * TerminalProduct.ADAPTER at every step, including size calculation and redaction.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Most fields use OMIT_IDENTITY, so "", false and 0L are never put on the wire and cannot be told
 * apart from absence after decoding. unit_amount has no such label and is nullable instead, so
 * null means absent while an explicit 0 survives a round trip.
 */
class TerminalPrice(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val active: Boolean = false,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val currency: String = "",
    @WireField(
        tag = 4,
        adapter = "com.stripe.proto.model.rest.TerminalProduct#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val product: TerminalProduct? = null,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "unitAmount",
        schemaIndex = 4,
    )
    val unit_amount: Long? = null,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val type: String = "",
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val created: Long = 0L,
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val livemode: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalPrice, TerminalPrice.Builder>(
    ADAPTER,
    unknownFields
) {
    // Copies every field and the unknown bytes into a fresh Builder, so calling build() straight
    // away gives an instance equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.active = active
        builder.currency = currency
        builder.product = product
        builder.unit_amount = unit_amount
        builder.type = type
        builder.created = created
        builder.livemode = livemode
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Unknown bytes take part in equality, so two prices with the same known fields but different
    // unrecognised tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TerminalPrice) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (active != other.active) return false
        if (currency != other.currency) return false
        if (product != other.product) return false
        if (unit_amount != other.unit_amount) return false
        if (type != other.type) return false
        if (created != other.created) return false
        if (livemode != other.livemode) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // hash that really comes out as 0 is recomputed on every call, which is harmless because the
    // message is immutable. Each field is folded in with the usual multiply-by-37 step, and null
    // fields contribute 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + active.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (unit_amount?.hashCode() ?: 0)
            result = result * 37 + type.hashCode()
            result = result * 37 + created.hashCode()
            result = result * 37 + livemode.hashCode()
            hashCode = result
        }
        return result
    }

    // Strings go through sanitize before output. Null product and unit_amount are left out
    // entirely, and unknown bytes are never shown, so two unequal messages can print the same
    // text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=${sanitize(id)}"
        result += "active=$active"
        result += "currency=${sanitize(currency)}"
        if (product != null) result += "product=$product"
        if (unit_amount != null) result += "unit_amount=$unit_amount"
        result += "type=${sanitize(type)}"
        result += "created=$created"
        result += "livemode=$livemode"
        return result.joinToString(
          prefix = "TerminalPrice{",
          separator = ", ",
          postfix = "}",
        )
    }

    // Any argument that is not passed keeps this instance's value, including the unknown bytes.
    fun copy(
        id: String = this.id,
        active: Boolean = this.active,
        currency: String = this.currency,
        product: TerminalProduct? = this.product,
        unit_amount: Long? = this.unit_amount,
        type: String = this.type,
        created: Long = this.created,
        livemode: Boolean = this.livemode,
        unknownFields: ByteString = this.unknownFields,
    ): TerminalPrice = TerminalPrice(
        id,
        active,
        currency,
        product,
        unit_amount,
        type,
        created,
        livemode,
        unknownFields,
    )

    // Mutable counterpart of the message; its defaults match the constructor defaults. @JvmField
    // exposes the fields directly to Java callers.
    class Builder : Message.Builder<TerminalPrice, Builder>() {
        @JvmField
        var id: String = ""

        @JvmField
        var active: Boolean = false

        @JvmField
        var currency: String = ""

        @JvmField
        var product: TerminalProduct? = null

        @JvmField
        var unit_amount: Long? = null

        @JvmField
        var type: String = ""

        @JvmField
        var created: Long = 0L

        @JvmField
        var livemode: Boolean = false

        // Each setter returns the same Builder so calls can be chained; every other setter below
        // follows this pattern.
        fun id(id: String): Builder {
            this.id = id
            return this
        }

        fun active(active: Boolean): Builder {
            this.active = active
            return this
        }

        fun currency(currency: String): Builder {
            this.currency = currency
            return this
        }

        fun product(product: TerminalProduct?): Builder {
            this.product = product
            return this
        }

        fun unit_amount(unit_amount: Long?): Builder {
            this.unit_amount = unit_amount
            return this
        }

        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun created(created: Long): Builder {
            this.created = created
            return this
        }

        fun livemode(livemode: Boolean): Builder {
            this.livemode = livemode
            return this
        }

        // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): TerminalPrice = TerminalPrice(
            id,
            active,
            currency,
            product,
            unit_amount,
            type,
            created,
            livemode,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested inside another. The
         * type URL and PROTO_3 syntax describe the schema this adapter follows.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TerminalPrice> =
            object : ProtoAdapter<TerminalPrice>(
                FieldEncoding.LENGTH_DELIMITED,
                TerminalPrice::class,
                "type.googleapis.com/com.stripe.proto.model.rest.TerminalPrice",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // The result must match, byte for byte, what encode writes, so the skip conditions
                // here mirror encode exactly. A null unit_amount adds nothing, because the
                // adapter's tag methods skip null. An explicit 0 is still counted: tag 5 with
                // varint wire type gives key byte 40, plus one byte for the varint 0, so 2 bytes.
                override fun encodedSize(value: TerminalPrice): Int {
                    var size = value.unknownFields.size
                    if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.active)
                    if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
                    if (value.product != null) size += TerminalProduct.ADAPTER.encodedSizeWithTag(4, value.product)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.unit_amount)
                    if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.type)
                    if (value.created != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.created)
                    if (value.livemode != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.livemode)
                    return size
                }

                // Writes fields in ascending tag order and appends the preserved unknown bytes
                // last.
                override fun encode(writer: ProtoWriter, value: TerminalPrice) {
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
                    if (value.product != null) TerminalProduct.ADAPTER.encodeWithTag(writer, 4,
                        value.product)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.unit_amount)
                    if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.type)
                    if (value.created != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created)
                    if (value.livemode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.livemode)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the front. Writing
                // unknown bytes first and tags from 8 down to 1 therefore produces the same byte
                // sequence as the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: TerminalPrice) {
                    writer.writeBytes(value.unknownFields)
                    if (value.livemode != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.livemode)
                    if (value.created != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created)
                    if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.type)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.unit_amount)
                    if (value.product != null) TerminalProduct.ADAPTER.encodeWithTag(writer, 4,
                        value.product)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.currency)
                    if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.active)
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                // Locals start at the defaults, so any tag missing from the input leaves its field
                // at "", false, 0L or null. forEachTag returns the bytes of every tag passed to
                // readUnknownField, and these become unknownFields.
                override fun decode(reader: ProtoReader): TerminalPrice {
                    var id: String = ""
                    var active: Boolean = false
                    var currency: String = ""
                    var product: TerminalProduct? = null
                    var unit_amount: Long? = null
                    var type: String = ""
                    var created: Long = 0L
                    var livemode: Boolean = false
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag appears more than once, each later value replaces the
                            // earlier one; for tag 4 the whole product is replaced.
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> active = ProtoAdapter.BOOL.decode(reader)
                            3 -> currency = ProtoAdapter.STRING.decode(reader)
                            4 -> product = TerminalProduct.ADAPTER.decode(reader)
                            5 -> unit_amount = ProtoAdapter.INT64.decode(reader)
                            6 -> type = ProtoAdapter.STRING.decode(reader)
                            7 -> created = ProtoAdapter.INT64.decode(reader)
                            8 -> livemode = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TerminalPrice(
                        id = id,
                        active = active,
                        currency = currency,
                        product = product,
                        unit_amount = unit_amount,
                        type = type,
                        created = created,
                        livemode = livemode,
                        unknownFields = unknownFields
                    )
                }

                // Drops all unknown bytes and redacts the nested product through its own adapter.
                // Every other field is copied unchanged.
                override fun redact(value: TerminalPrice): TerminalPrice = value.copy(
                    product = value.product?.let(TerminalProduct.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Fixed serial version so Java serialization of the message class stays compatible.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Builds a message from a receiver lambda on a fresh Builder, for example build { id =
         * "p"; unit_amount = 500L }. Fields the lambda does not set keep the Builder defaults.
         */
        fun build(body: Builder.() -> Unit): TerminalPrice {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
