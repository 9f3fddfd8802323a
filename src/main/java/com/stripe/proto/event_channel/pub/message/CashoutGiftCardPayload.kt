/*
 * Defines an immutable proto3 message with three fields (a gift card brand enum, an on-behalf-of
 * string and an optional wrapped boolean), plus preserved unknown bytes, together with the Wire
 * adapter that serialises it. Instances are made through the constructor, copy, the Builder or the
 * companion build lambda, and newBuilder turns an instance back into a Builder. The adapter skips
 * the brand and the string when they hold their defaults, but writes the boolean whenever it is
 * non-null, so a present false stays distinct from an absent value. Decoding starts from those
 * defaults, overwrites only the fields it finds on the wire, and gathers every other tag as
 * unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The field defaults are the same identity values the adapter skips, so decoding an empty input
 * gives a message equal to one built with no arguments.
 */
class CashoutGiftCardPayload(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.event_channel.pub.message.GiftCardBrand#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "giftCardBrand",
        schemaIndex = 0
    )
    @JvmField
    val gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "onBehalfOf",
        schemaIndex = 1
    )
    @JvmField
    val on_behalf_of: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
        jsonName = "enableCustomerCancellation",
        schemaIndex = 2
    )
    @JvmField
    val enable_customer_cancellation: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CashoutGiftCardPayload, CashoutGiftCardPayload.Builder>(
        ADAPTER,
        unknownFields
    ) {
    /**
     * Copies every field and the unknown bytes, so calling build() on an unchanged builder yields
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.gift_card_brand = gift_card_brand
        builder.on_behalf_of = on_behalf_of
        builder.enable_customer_cancellation = enable_customer_cancellation
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CashoutGiftCardPayload) {
            return false
        }
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (gift_card_brand != other.gift_card_brand) {
            return false
        }
        if (on_behalf_of != other.on_behalf_of) {
            return false
        }
        if (enable_customer_cancellation != other.enable_customer_cancellation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gift_card_brand.hashCode()
            result = result * 37 + on_behalf_of.hashCode()
            // A null boolean adds 0, while true and false add their own non-zero Boolean hashes,
            // so absent and false hash differently.
            result = result * 37 + (enable_customer_cancellation?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result =
            mutableListOf<String>()
        result.add("gift_card_brand=$gift_card_brand")
        result.add("on_behalf_of=${sanitize(on_behalf_of)}")
        // A null boolean is left out of the text, but the brand and the string are always printed,
        // even when they hold their defaults.
        if (enable_customer_cancellation != null) {
            result.add("enable_customer_cancellation=$enable_customer_cancellation")
        }
        return result.joinToString(prefix = "CashoutGiftCardPayload{", separator = ", ", postfix = "}")
    }

    /**
     * Unknown bytes carry over unless a new value is passed, so a copy re-encodes any unrecognised
     * data that the source message held.
     */
    fun copy(
        gift_card_brand: GiftCardBrand = this.gift_card_brand,
        on_behalf_of: String = this.on_behalf_of,
        enable_customer_cancellation: Boolean? = this.enable_customer_cancellation,
        unknownFields: ByteString = this.unknownFields,
    ): CashoutGiftCardPayload =
        CashoutGiftCardPayload(
            gift_card_brand,
            on_behalf_of,
            enable_customer_cancellation,
            unknownFields
        )

    /**
     * The mutable counterpart of the message, with the same defaults; each setter returns the
     * builder so calls can be chained.
     */
    class Builder : Message.Builder<CashoutGiftCardPayload, Builder>() {
        @JvmField
        var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

        @JvmField
        var on_behalf_of: String = ""

        @JvmField
        var enable_customer_cancellation: Boolean? = null

        fun gift_card_brand(gift_card_brand: GiftCardBrand) = apply { this.gift_card_brand = gift_card_brand }

        fun on_behalf_of(on_behalf_of: String) = apply { this.on_behalf_of = on_behalf_of }

        // Passing null clears the value, so the adapter will leave tag 3 out of the encoding.
        fun enable_customer_cancellation(enable_customer_cancellation: Boolean?) =
            apply {
                this.enable_customer_cancellation = enable_customer_cancellation
            }

        // buildUnknownFields returns whatever bytes were added through addUnknownFields, for
        // example those added by newBuilder.
        override fun build(): CashoutGiftCardPayload =
            CashoutGiftCardPayload(
                gift_card_brand,
                on_behalf_of,
                enable_customer_cancellation,
                buildUnknownFields()
            )
    }

    companion object {
        /**
         * A length-delimited proto3 adapter registered under its type URL; it handles size,
         * forward and reverse encoding, decoding and redaction.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CashoutGiftCardPayload> =
            object : ProtoAdapter<CashoutGiftCardPayload>(
                FieldEncoding.LENGTH_DELIMITED,
                CashoutGiftCardPayload::class,
                "type.googleapis.com/com.stripe.event_channel.pub.message.CashoutGiftCardPayload",
                Syntax.PROTO_3,
                null,
                "uppsala/src/main/proto/com/stripe/event_channel/pub/message/commands.proto"
            ) {
                // Must apply exactly the same skip rules as encode, or the length prefix written
                // before an embedded message would not match its bytes. Example: default brand,
                // on_behalf_of "acct", null boolean and no unknown bytes gives one key byte, one
                // length byte and four data bytes, so 6.
                override fun encodedSize(value: CashoutGiftCardPayload): Int {
                    var size = value.unknownFields.size
                    if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) {
                        size +=
                            GiftCardBrand.ADAPTER.encodedSizeWithTag(
                                1,
                                value.gift_card_brand
                            )
                    }
                    if (value.on_behalf_of != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.on_behalf_of)
                    }
                    // Null is the only case that is skipped; a wrapped false still takes space
                    // because the BOOL_VALUE adapter is asked for its size.
                    if (value.enable_customer_cancellation != null) {
                        size +=
                            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(
                                3,
                                value.enable_customer_cancellation
                            )
                    }
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: CashoutGiftCardPayload
                ) {
                    if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) {
                        GiftCardBrand.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.gift_card_brand
                        )
                    }
                    if (value.on_behalf_of != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.on_behalf_of)
                    }
                    if (value.enable_customer_cancellation != null) {
                        ProtoAdapter.BOOL_VALUE.encodeWithTag(
                            writer,
                            3,
                            value.enable_customer_cancellation
                        )
                    }
                    // Unknown bytes are written after the known fields, so a decoded message that
                    // is encoded again keeps data this schema does not recognise.
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills the buffer from the end, so fields are written in the
                // opposite order (unknown bytes, then tag 3, 2, 1) to give the same layout as the
                // forward encode.
                override fun encode(
                    writer: ReverseProtoWriter,
                    value: CashoutGiftCardPayload
                ) {
                    writer.writeBytes(value.unknownFields)
                    if (value.enable_customer_cancellation != null) {
                        ProtoAdapter.BOOL_VALUE.encodeWithTag(
                            writer,
                            3,
                            value.enable_customer_cancellation
                        )
                    }
                    if (value.on_behalf_of != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.on_behalf_of)
                    }
                    if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) {
                        GiftCardBrand.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.gift_card_brand
                        )
                    }
                }

                override fun decode(reader: ProtoReader): CashoutGiftCardPayload {
                    // Locals start at the proto3 defaults, so any field missing from the input
                    // keeps its default in the result.
                    var gift_card_brand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
                    var on_behalf_of = ""
                    var enable_customer_cancellation: Boolean? = null
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                // When a tag appears more than once, each occurrence overwrites
                                // the local, so the last value read wins.
                                1 ->
                                    try {
                                        // If the number is not a known constant, the assignment
                                        // never happens, so the brand keeps its earlier value (the
                                        // default, or a brand read before) while the raw number
                                        // goes into the unknown bytes.
                                        gift_card_brand = GiftCardBrand.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        // Unrecognised enum values are kept as unknown varint fields
                                        reader.addUnknownField(
                                            tag,
                                            FieldEncoding.VARINT,
                                            e.value.toLong()
                                        )
                                    }

                                2 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
                                3 ->
                                    enable_customer_cancellation =
                                        ProtoAdapter.BOOL_VALUE.decode(reader)

                                else -> reader.readUnknownField(tag)
                            }
                        }
                    // The unknown bytes returned by forEachTag include both the tags that fell to
                    // readUnknownField and any unrecognised enum values added above.
                    return CashoutGiftCardPayload(
                        gift_card_brand = gift_card_brand,
                        on_behalf_of = on_behalf_of,
                        enable_customer_cancellation = enable_customer_cancellation,
                        unknownFields = unknownFields
                    )
                }

                // Only the boolean is passed through BOOL_VALUE's redact, and the unknown bytes
                // are dropped; the brand and on_behalf_of are returned unchanged.
                override fun redact(value: CashoutGiftCardPayload): CashoutGiftCardPayload =
                    value.copy(
                        enable_customer_cancellation =
                            value.enable_customer_cancellation?.let {
                                ProtoAdapter.BOOL_VALUE.redact(
                                    it
                                )
                            },
                        unknownFields = ByteString.EMPTY
                    )
            }

        private const val serialVersionUID: Long = 0L

        /**
         * Runs the lambda on a fresh Builder with the default values and then builds from it, so
         * any field the lambda does not set keeps its default.
         */
        fun build(body: Builder.() -> Unit): CashoutGiftCardPayload {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
