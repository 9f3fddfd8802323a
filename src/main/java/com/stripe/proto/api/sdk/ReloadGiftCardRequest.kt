/*
 * Holds the parameters of a gift card reload as an immutable proto3 message: an amount, a currency
 * string, a GiftCardBrand, an on-behalf-of string and a cancellation flag, plus any unknown fields
 * read from the wire. The companion ADAPTER converts between the message and protobuf bytes: it
 * measures, encodes (forwards and in reverse) and decodes, and skips every field that holds its
 * default value. Builder and copy are two ways to make changed instances, since the fields are
 * read-only. newBuilder and Builder.build pass the unknown fields along, so bytes this version
 * cannot read still survive a round trip.
 */
package com.stripe.proto.api.sdk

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
 * Represents a request to reload a gift card.
 */
class ReloadGiftCardRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @JvmField
    val amount: Long = 0L,
    /**
     * ISO currency code for the reload.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    @JvmField
    val currency: String = "",
    /**
     * The brand of the gift card.
     *
     * Default: GIFT_CARD_BRAND_INVALID
     */
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.GiftCardBrand#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    @JvmField
    val brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
    /**
     * The merchant on whose behalf the charge will be made.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "onBehalfOf",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    @JvmField
    val on_behalf_of: String = "",
    /**
     * If true, the customer can cancel the reload transaction.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "enableCustomerCancellation",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    @JvmField
    val enable_customer_cancellation: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReloadGiftCardRequest, ReloadGiftCardRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field into a fresh Builder, so changing the builder leaves this instance
     * untouched.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.brand = brand
        builder.on_behalf_of = on_behalf_of
        builder.enable_customer_cancellation = enable_customer_cancellation
        // Without this step, unknown fields kept from decoding would be lost when the builder is
        // built again.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two requests are equal only if their unknown field bytes also match, so a message decoded
     * from bytes with extra tags does not equal one built by hand with the same known values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReloadGiftCardRequest) return false
        // The unknown fields are compared first and returned early, before any known field is
        // checked.
        if (unknownFields != other.unknownFields) return false
        return amount == other.amount &&
                currency == other.currency &&
                brand == other.brand &&
                on_behalf_of == other.on_behalf_of &&
                enable_customer_cancellation == other.enable_customer_cancellation
    }

    /**
     * Folds the unknown fields and then each known field in declaration order with the multiplier
     * 37, matching the fields that equals compares.
     */
    override fun hashCode(): Int {
        // The hashCode field inherited from Message caches the result; 0 means not yet computed,
        // so a message whose real hash is 0 is computed again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + brand.hashCode()
            result = result * 37 + on_behalf_of.hashCode()
            result = result * 37 + enable_customer_cancellation.hashCode()
            // Caching is safe because every field is a val and cannot change after construction.
            hashCode = result
        }
        return result
    }

    /**
     * Lists the fields in declaration order; unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "amount=$amount"
        // Internal.sanitize escapes the string so that commas or braces in the value cannot break
        // the braces-and-commas layout of the output.
        result += "currency=${sanitize(currency)}"
        result += "brand=$brand"
        result += "on_behalf_of=${sanitize(on_behalf_of)}"
        result += "enable_customer_cancellation=$enable_customer_cancellation"
        return result.joinToString(prefix = "ReloadGiftCardRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(amount = 700) keeps the currency,
     * brand, on_behalf_of, flag and unknown fields unchanged.
     */
    fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        brand: GiftCardBrand = this.brand,
        on_behalf_of: String = this.on_behalf_of,
        enable_customer_cancellation: Boolean = this.enable_customer_cancellation,
        unknownFields: ByteString = this.unknownFields
    ) = ReloadGiftCardRequest(amount, currency, brand, on_behalf_of, enable_customer_cancellation,
            unknownFields)

    /**
     * Mutable fields start at the same proto3 defaults as the constructor, so build() on an
     * untouched builder gives a message that encodes to zero bytes.
     */
    class Builder : Message.Builder<ReloadGiftCardRequest, Builder>() {
        @JvmField
        var amount: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

        @JvmField
        var on_behalf_of: String = ""

        @JvmField
        var enable_customer_cancellation: Boolean = false

        /**
         * The amount to reload the credits by in the smallest denomination of the
         * accepted currency.
         */
        fun amount(amount: Long): Builder {
            this.amount = amount
            return this
        }

        /**
         * ISO currency code for the reload.
         */
        fun currency(currency: String): Builder {
            this.currency = currency
            return this
        }

        /**
         * The brand of the gift card.
         *
         * Default: GIFT_CARD_BRAND_INVALID
         */
        fun brand(brand: GiftCardBrand): Builder {
            this.brand = brand
            return this
        }

        /**
         * The merchant on whose behalf the charge will be made.
         */
        fun on_behalf_of(on_behalf_of: String): Builder {
            this.on_behalf_of = on_behalf_of
            return this
        }

        /**
         * If true, the customer can cancel the reload transaction.
         */
        fun enable_customer_cancellation(enable_customer_cancellation: Boolean): Builder {
            this.enable_customer_cancellation = enable_customer_cancellation
            return this
        }

        // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): ReloadGiftCardRequest {
            return ReloadGiftCardRequest(
                    amount = amount,
                    currency = currency,
                    brand = brand,
                    on_behalf_of = on_behalf_of,
                    enable_customer_cancellation = enable_customer_cancellation,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Encodes the message as length-delimited, because it is nested as a length-prefixed field
         * inside other messages.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ReloadGiftCardRequest> = object :
                ProtoAdapter<ReloadGiftCardRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                ReloadGiftCardRequest::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.ReloadGiftCardRequest",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
            // Must count exactly the fields that encode writes, because the writer relies on this
            // size. For amount 500, the INT64 field takes 1 tag byte plus 2 varint bytes, 3 in
            // all; a negative amount takes the usual 10-byte int64 varint, 11 in all.
            override fun encodedSize(value: ReloadGiftCardRequest): Int {
                var size = value.unknownFields.size
                // Proto3 leaves default values off the wire, so a zero amount adds nothing to the
                // size.
                if (value.amount != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                // The INVALID brand is treated as the default and omitted, exactly as encode does.
                if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
                        GiftCardBrand.ADAPTER.encodedSizeWithTag(3, value.brand)
                if (value.on_behalf_of != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(4, value.on_behalf_of)
                if (value.enable_customer_cancellation) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enable_customer_cancellation)
                return size
            }

            // Writes the fields in ascending tag order, then appends the unknown field bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: ReloadGiftCardRequest) {
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.currency)
                if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID)
                        GiftCardBrand.ADAPTER.encodeWithTag(writer, 3, value.brand)
                if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.on_behalf_of)
                if (value.enable_customer_cancellation) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.enable_customer_cancellation)
                // Unknown fields go last, so a decode and re-encode keeps their bytes, though not
                // their original position.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
            // opposite order to the forward encode. The finished bytes then match it exactly:
            // fields 1 to 5, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: ReloadGiftCardRequest) {
                // Written first because it must end up last in the output.
                writer.writeBytes(value.unknownFields)
                if (value.enable_customer_cancellation)
                        ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.enable_customer_cancellation)
                if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.on_behalf_of)
                if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID)
                        GiftCardBrand.ADAPTER.encodeWithTag(writer, 3, value.brand)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.currency)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
            }

            // Starts every local at its proto3 default, so a tag missing from the input leaves
            // that default in place. If a tag appears more than once, the last value wins.
            override fun decode(reader: ProtoReader): ReloadGiftCardRequest {
                var amount = 0L
                var currency = ""
                var brand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
                var on_behalf_of = ""
                var enable_customer_cancellation = false
                // forEachTag reads until the message ends and returns the unknown fields that were
                // gathered along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> amount = ProtoAdapter.INT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        // A brand number that this GiftCardBrand does not define throws
                        // EnumConstantNotFoundException instead of failing the whole decode.
                        3 -> try {
                            brand = GiftCardBrand.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unrecognised number is kept as a varint unknown field under tag
                            // 3 and the brand stays INVALID. As a result, a later encode still
                            // writes the original number, through the unknown field bytes.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
                        5 -> enable_customer_cancellation = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown tags handled by readUnknownField in the else branch also end up in
                // unknownFields here.
                return ReloadGiftCardRequest(
                        amount = amount,
                        currency = currency,
                        brand = brand,
                        on_behalf_of = on_behalf_of,
                        enable_customer_cancellation = enable_customer_cancellation,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed; every known field, including on_behalf_of, is
            // kept as it is.
            override fun redact(value: ReloadGiftCardRequest) = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Creates a request by applying [body] to a fresh builder.
         */
        fun build(body: Builder.() -> Unit): ReloadGiftCardRequest {
            // body runs against the fresh builder as its receiver, so calls such as amount(500)
            // set that builder's fields before build() is called.
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
