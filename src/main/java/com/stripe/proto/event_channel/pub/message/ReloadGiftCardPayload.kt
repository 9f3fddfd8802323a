/*
 * Defines an immutable proto3 message for a gift card reload: an amount, a currency string, a
 * GiftCardBrand, an on_behalf_of string and an optional boolean wrapped as BOOL_VALUE. Values are
 * made through the constructor, copy, or the mutable Builder, and newBuilder hands an existing
 * value back to a Builder. The companion ADAPTER turns values into wire bytes and back, and skips
 * every field that holds its default. Tags this schema does not know are kept as unknownFields
 * through decode, newBuilder, copy, equality and encode, and are dropped only by redact.
 */
package com.stripe.proto.event_channel.pub.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Each field with OMIT_IDENTITY is left off the wire while it equals its default (0L, "", or
 * GIFT_CARD_BRAND_INVALID). enable_customer_cancellation instead uses a nullable wrapper, so null
 * (absent) stays distinct from an explicit false.
 */
class ReloadGiftCardPayload(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val currency: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.event_channel.pub.message.GiftCardBrand#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "giftCardBrand",
        schemaIndex = 2
    )
    val gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "onBehalfOf",
        schemaIndex = 3
    )
    val on_behalf_of: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        jsonName = "enableCustomerCancellation",
        schemaIndex = 4
    )
    val enable_customer_cancellation: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReloadGiftCardPayload, ReloadGiftCardPayload.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the unknown fields along with the five declared fields, so newBuilder().build() gives
     * a value equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.gift_card_brand = gift_card_brand
        builder.on_behalf_of = on_behalf_of
        builder.enable_customer_cancellation = enable_customer_cancellation
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields take part in the comparison, so two payloads whose declared fields match but
     * that arrived with different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReloadGiftCardPayload) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (gift_card_brand != other.gift_card_brand) return false
        if (on_behalf_of != other.on_behalf_of) return false
        if (enable_customer_cancellation != other.enable_customer_cancellation) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means "not yet computed"; a
     * combined hash that happens to be 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + gift_card_brand.hashCode()
            result = result * 37 + on_behalf_of.hashCode()
            // A null wrapper contributes 0, which keeps it apart from false (1237) and true (1231)
            // under the standard Boolean hash.
            result = result * 37 + (enable_customer_cancellation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "amount=${amount}"
        // Both string fields are passed through sanitize, while amount and the enum are printed as
        // they are.
        result += "currency=${sanitize(currency)}"
        result += "gift_card_brand=${gift_card_brand}"
        result += "on_behalf_of=${sanitize(on_behalf_of)}"
        // An absent wrapper is left out of the text entirely rather than printed as null.
        if (enable_customer_cancellation != null) {
            result += "enable_customer_cancellation=${enable_customer_cancellation}"
        }
        return result.joinToString(prefix = "ReloadGiftCardPayload{", separator = ", ", postfix = "}")
    }

    /**
     * By default this carries over unknownFields, so a copy still re-emits unrecognised tags when
     * it is encoded.
     */
    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        gift_card_brand: GiftCardBrand = this.gift_card_brand,
        on_behalf_of: String = this.on_behalf_of,
        enable_customer_cancellation: Boolean? = this.enable_customer_cancellation,
        unknownFields: ByteString = this.unknownFields
    ) = ReloadGiftCardPayload(amount, currency, gift_card_brand, on_behalf_of, enable_customer_cancellation, unknownFields)

    /**
     * The Builder's defaults match the constructor defaults, so an untouched Builder builds a
     * payload that encodes to zero bytes.
     */
    class Builder : Message.Builder<ReloadGiftCardPayload, Builder>() {
        @JvmField
        var amount: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

        @JvmField
        var on_behalf_of: String = ""

        @JvmField
        var enable_customer_cancellation: Boolean? = null

        fun amount(amount: Long) = apply { this.amount = amount }

        fun currency(currency: String) = apply { this.currency = currency }

        fun gift_card_brand(gift_card_brand: GiftCardBrand) = apply { this.gift_card_brand = gift_card_brand }

        fun on_behalf_of(on_behalf_of: String) = apply { this.on_behalf_of = on_behalf_of }

        fun enable_customer_cancellation(enable_customer_cancellation: Boolean?) = apply {
            this.enable_customer_cancellation =
                    enable_customer_cancellation
        }

        // buildUnknownFields supplies whatever was added through addUnknownFields, such as the
        // bytes copied in by newBuilder.
        override fun build(): ReloadGiftCardPayload = ReloadGiftCardPayload(
            amount,
            currency,
            gift_card_brand,
            on_behalf_of,
            enable_customer_cancellation,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Uses LENGTH_DELIMITED because the payload is always a nested message; the type URL and
         * PROTO_3 syntax identify the schema to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ReloadGiftCardPayload> = object : ProtoAdapter<ReloadGiftCardPayload>(
            FieldEncoding.LENGTH_DELIMITED,
            ReloadGiftCardPayload::class,
            "type.googleapis.com/com.stripe.event_channel.pub.message.ReloadGiftCardPayload",
            Syntax.PROTO_3,
            null,
            "uppsala/src/main/proto/com/stripe/event_channel/pub/message/commands.proto"
        ) {
            // The conditions here must match both encode methods exactly, or a size prefix
            // computed from this will not match the bytes written.
            override fun encodedSize(value: ReloadGiftCardPayload): Int {
                var size = value.unknownFields.size
                // An amount of 5 costs 2 bytes (1 tag byte plus 1 varint byte), while any negative
                // amount takes a 10-byte varint, so -1 costs 11 bytes.
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size += GiftCardBrand.ADAPTER.encodedSizeWithTag(3, value.gift_card_brand)
                if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.on_behalf_of)
                if (value.enable_customer_cancellation != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(5, value.enable_customer_cancellation)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes are appended after
            // them.
            override fun encode(writer: ProtoWriter, value: ReloadGiftCardPayload) {
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 3, value.gift_card_brand)
                if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.on_behalf_of)
                if (value.enable_customer_cancellation != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5, value.enable_customer_cancellation)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backwards, so the steps run in the
            // opposite order. The result puts the unknown bytes last, just as the forward encode
            // does.
            override fun encode(writer: ReverseProtoWriter, value: ReloadGiftCardPayload) {
                writer.writeBytes(value.unknownFields)
                if (value.enable_customer_cancellation != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 5, value.enable_customer_cancellation)
                if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.on_behalf_of)
                if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 3, value.gift_card_brand)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
            }

            // Each local starts at its default, so any field missing from the input decodes to the
            // same value the constructor would use.
            override fun decode(reader: ProtoReader): ReloadGiftCardPayload {
                var amount: Long = 0L
                var currency: String = ""
                var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
                var on_behalf_of: String = ""
                var enable_customer_cancellation: Boolean? = null
                val token = reader.beginMessage()
                // nextTag returns -1 at the end of this message. A tag that appears more than once
                // is simply reassigned, so its last occurrence wins.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> amount = ProtoAdapter.INT64.decode(reader)
                    2 -> currency = ProtoAdapter.STRING.decode(reader)
                    // An enum number that GiftCardBrand does not know does not fail the decode. It
                    // is kept as a VARINT unknown field under tag 3, and gift_card_brand keeps its
                    // earlier value, which is INVALID unless an earlier tag 3 set it.
                    3 -> try { gift_card_brand = GiftCardBrand.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    4 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
                    // The value is read as a wrapper message, so a present but false value still
                    // decodes to false rather than null.
                    5 -> enable_customer_cancellation = ProtoAdapter.BOOL_VALUE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                // endMessageAndGetUnknownFields returns the bytes gathered by readUnknownField and
                // addUnknownField during the loop.
                return ReloadGiftCardPayload(
                    amount = amount,
                    currency = currency,
                    gift_card_brand = gift_card_brand,
                    on_behalf_of = on_behalf_of,
                    enable_customer_cancellation = enable_customer_cancellation,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the wrapper field is passed through BOOL_VALUE's redact, and unknown bytes are
            // cleared. The amount, both strings and the brand come through unchanged.
            override fun redact(value: ReloadGiftCardPayload): ReloadGiftCardPayload = value.copy(
                enable_customer_cancellation = value.enable_customer_cancellation?.let(ProtoAdapter.BOOL_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
        /**
         * Runs the block on a fresh Builder and then builds, so any field the block does not set
         * keeps its default.
         */
        fun build(body: Builder.() -> Unit): ReloadGiftCardPayload = Builder().apply(body).build()
    }
}
