/*
 * Holds the request for activating a gift card: an amount, a currency, a brand, an on_behalf_of
 * string and a customer-cancellation flag, plus any unrecognised bytes in unknownFields. Instances
 * can't be changed; to alter one, call newBuilder, copy or the companion build block. The
 * companion ADAPTER converts between instances and the protobuf wire format using proto3 rules, so
 * a field equal to its default is never written. That means an absent field and a default field
 * read back the same. When decoding, tags it doesn't know are kept in unknownFields, so
 * re-encoding gives them back unchanged.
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
 * Each default below matches both what decode leaves when a tag is absent and the value the
 * encoders skip, so these must change together.
 */
public class ActivateGiftCardRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val amount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val currency: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.GiftCardBrand#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "onBehalfOf",
    )
    public val on_behalf_of: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "enableCustomerCancellation",
    )
    public val enable_customer_cancellation: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivateGiftCardRequest, ActivateGiftCardRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so building the returned builder without changes
     * gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amount = amount
        builder.currency = currency
        builder.brand = brand
        builder.on_behalf_of = on_behalf_of
        builder.enable_customer_cancellation = enable_customer_cancellation
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same visible fields but
     * different unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivateGiftCardRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (brand != other.brand) return false
        if (on_behalf_of != other.on_behalf_of) return false
        if (enable_customer_cancellation != other.enable_customer_cancellation) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose hash really is 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // field order affects the result.
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + brand.hashCode()
            result = result * 37 + on_behalf_of.hashCode()
            result = result * 37 + enable_customer_cancellation.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before printing, and unknownFields is left out of the
     * text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "amount=$amount"
        result += "currency=${sanitize(currency)}"
        result += "brand=$brand"
        result += "on_behalf_of=${sanitize(on_behalf_of)}"
        result += "enable_customer_cancellation=$enable_customer_cancellation"
        return result.joinToString(prefix = "ActivateGiftCardRequest{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields is kept unless overridden, which is what lets redact clear only those bytes.
     */
    public fun copy(
        amount: Long = this.amount,
        currency: String = this.currency,
        brand: GiftCardBrand = this.brand,
        on_behalf_of: String = this.on_behalf_of,
        enable_customer_cancellation: Boolean = this.enable_customer_cancellation,
        unknownFields: ByteString = this.unknownFields,
    ): ActivateGiftCardRequest = ActivateGiftCardRequest(amount, currency, brand, on_behalf_of,
        enable_customer_cancellation, unknownFields)

    /**
     * A mutable counterpart whose fields start at the same defaults as the message; each setter
     * returns the builder so calls can be chained.
     */
    public class Builder : Message.Builder<ActivateGiftCardRequest, Builder>() {
        @JvmField
        public var amount: Long = 0L

        @JvmField
        public var currency: String = ""

        @JvmField
        public var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

        @JvmField
        public var on_behalf_of: String = ""

        @JvmField
        public var enable_customer_cancellation: Boolean = false

        public fun amount(amount: Long): Builder {
            this.amount = amount
            return this
        }

        public fun currency(currency: String): Builder {
            this.currency = currency
            return this
        }

        public fun brand(brand: GiftCardBrand): Builder {
            this.brand = brand
            return this
        }

        public fun on_behalf_of(on_behalf_of: String): Builder {
            this.on_behalf_of = on_behalf_of
            return this
        }

        public fun enable_customer_cancellation(enable_customer_cancellation: Boolean): Builder {
            this.enable_customer_cancellation = enable_customer_cancellation
            return this
        }

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build(): ActivateGiftCardRequest {
            return ActivateGiftCardRequest(
                amount = amount,
                currency = currency,
                brand = brand,
                on_behalf_of = on_behalf_of,
                enable_customer_cancellation = enable_customer_cancellation,
                unknownFields = buildUnknownFields()
            )
        }
    }

    public companion object {
        /**
         * Registered as LENGTH_DELIMITED because an embedded message travels as a length-prefixed
         * byte block.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ActivateGiftCardRequest> = object :
                ProtoAdapter<ActivateGiftCardRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ActivateGiftCardRequest::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.ActivateGiftCardRequest", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
            // Must skip exactly the fields that encode skips, or the length written ahead of an
            // embedded message will be wrong. For example, amount = 500 with all other fields at
            // default gives one key byte plus a two-byte varint, so 3.
            override fun encodedSize(`value`: ActivateGiftCardRequest): Int {
                var size = value.unknownFields.size
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.currency)
                if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size += GiftCardBrand.ADAPTER.encodedSizeWithTag(3,
                        value.brand)
                if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.on_behalf_of)
                if (value.enable_customer_cancellation != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enable_customer_cancellation)
                return size
            }

            // Writes tags in ascending order and then appends the raw unknown bytes, so data kept
            // from decode goes back out after the known fields.
            override fun encode(writer: ProtoWriter, `value`: ActivateGiftCardRequest) {
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer,
                        3, value.brand)
                if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.on_behalf_of)
                if (value.enable_customer_cancellation != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        5, value.enable_customer_cancellation)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first.
            override fun encode(writer: ReverseProtoWriter, `value`: ActivateGiftCardRequest) {
                // Writing the unknown bytes first puts them at the end of the final output, the
                // same as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.enable_customer_cancellation != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        5, value.enable_customer_cancellation)
                if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.on_behalf_of)
                if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer,
                        3, value.brand)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
            }

            // Each local starts at its default, so a tag missing from the input leaves the default
            // in place; if a tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): ActivateGiftCardRequest {
                var amount: Long = 0L
                var currency: String = ""
                var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
                var on_behalf_of: String = ""
                var enable_customer_cancellation: Boolean = false
                // forEachTag calls the block once for each tag in the message and returns the
                // unknown bytes collected along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> amount = ProtoAdapter.INT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        // A brand number the enum doesn't define does not fail the decode. It is
                        // stored as an unknown varint under tag 3, brand keeps its earlier value,
                        // and re-encoding emits the number again from unknownFields.
                        3 -> try {
                            brand = GiftCardBrand.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
                        // BOOL decodes the varint as a flag, so a value of 1 read here sets
                        // enable_customer_cancellation to true.
                        5 -> enable_customer_cancellation = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActivateGiftCardRequest(
                  amount = amount,
                  currency = currency,
                  brand = brand,
                  on_behalf_of = on_behalf_of,
                  enable_customer_cancellation = enable_customer_cancellation,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; every declared field, on_behalf_of included, is kept
            // as it is.
            override fun redact(`value`: ActivateGiftCardRequest): ActivateGiftCardRequest =
                    value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed value for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Lets callers fill a fresh Builder inside a lambda, e.g. build { amount = 500 }, which
         * yields a message with amount 500 and every other field at its default.
         */
        public fun build(body: Builder.() -> Unit): ActivateGiftCardRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
