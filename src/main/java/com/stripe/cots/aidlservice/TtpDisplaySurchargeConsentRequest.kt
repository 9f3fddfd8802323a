/*
 * Defines an immutable protobuf message for a request that carries a surcharge amount, a subtotal,
 * a currency string, an optional notice text and an optional nested UX configuration, together
 * with its builder and binary adapter. Values are made directly, through copy, through the Builder
 * or through the companion build block, and the companion ADAPTER converts them to and from proto3
 * bytes. Encoding skips fields that hold their default value, and decoding restores those defaults
 * for absent tags. Tags the adapter does not recognise are kept as unknownFields and written back
 * on encode, so a message passes through this code without losing data.
 */
package com.stripe.cots.aidlservice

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
 * amountSurcharge and amountSubtotal hold unsigned 64-bit wire values in a signed Long, so a value
 * above Long.MAX_VALUE reads as negative here. surchargeNotice is the only field without
 * OMIT_IDENTITY: it is nullable, so absent (null) stays distinct from an empty string, and an
 * empty string is still written.
 */
class TtpDisplaySurchargeConsentRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    @JvmField
    val amountSurcharge: Long = 0L,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    @JvmField
    val currency: String = "",

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
    @JvmField
    val surchargeNotice: String? = null,

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    @JvmField
    val amountSubtotal: Long = 0L,

    @field:WireField(tag = 5, adapter = "com.stripe.cots.aidlservice.TtpUxConfig#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    @JvmField
    val uxConfig: TtpUxConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TtpDisplaySurchargeConsentRequest, TtpDisplaySurchargeConsentRequest.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field and the unknown bytes, so newBuilder().build() yields a message equal to
     * this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.amountSurcharge = amountSurcharge
        builder.currency = currency
        builder.surchargeNotice = surchargeNotice
        builder.amountSubtotal = amountSubtotal
        builder.uxConfig = uxConfig
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes take part in equality, so two messages with the same known fields but
     * different extra tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TtpDisplaySurchargeConsentRequest) return false
        if (unknownFields != other.unknownFields) return false
        return amountSurcharge == other.amountSurcharge &&
                currency == other.currency &&
                surchargeNotice == other.surchargeNotice &&
                amountSubtotal == other.amountSubtotal &&
                uxConfig == other.uxConfig
    }

    /**
     * The result is cached in the inherited hashCode slot, with 0 meaning not yet computed, so a
     * message whose hash works out to 0 is recomputed on each call. Null fields contribute 0
     * through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amountSurcharge.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + surchargeNotice.hashCode()
            result = result * 37 + amountSubtotal.hashCode()
            result = result * 37 + uxConfig.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize, and null optional fields are left out rather than printed as
     * null. The two amounts are always shown, even when 0, and unknownFields never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "amountSurcharge=${amountSurcharge}"
        result += "currency=${sanitize(currency)}"
        if (surchargeNotice != null) {
            result += "surchargeNotice=${sanitize(surchargeNotice)}"
        }
        result += "amountSubtotal=${amountSubtotal}"
        if (uxConfig != null) {
            result += "uxConfig=$uxConfig"
        }
        return result.joinToString(prefix = "TtpDisplaySurchargeConsentRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Unlike a data class copy, this carries unknownFields across by default, so an edited copy
     * keeps unrecognised tags.
     */
    fun copy(
        amountSurcharge: Long = this.amountSurcharge,
        currency: String = this.currency,
        surchargeNotice: String? = this.surchargeNotice,
        amountSubtotal: Long = this.amountSubtotal,
        uxConfig: TtpUxConfig? = this.uxConfig,
        unknownFields: ByteString = this.unknownFields
    ) = TtpDisplaySurchargeConsentRequest(amountSurcharge, currency, surchargeNotice, amountSubtotal, uxConfig, unknownFields)

    /**
     * Its defaults match the constructor defaults, so an untouched builder builds the same value
     * as TtpDisplaySurchargeConsentRequest().
     */
    class Builder : Message.Builder<TtpDisplaySurchargeConsentRequest, Builder>() {
        @JvmField
        var amountSurcharge: Long = 0L

        @JvmField
        var currency: String = ""

        @JvmField
        var surchargeNotice: String? = null

        @JvmField
        var amountSubtotal: Long = 0L

        @JvmField
        var uxConfig: TtpUxConfig? = null

        // Each setter returns the builder through apply, so calls can be chained.
        fun amountSurcharge(amountSurcharge: Long) = apply { this.amountSurcharge = amountSurcharge }

        fun currency(currency: String) = apply { this.currency = currency }

        fun surchargeNotice(surchargeNotice: String?) = apply { this.surchargeNotice = surchargeNotice }

        fun amountSubtotal(amountSubtotal: Long) = apply { this.amountSubtotal = amountSubtotal }

        fun uxConfig(uxConfig: TtpUxConfig?) = apply { this.uxConfig = uxConfig }

        // buildUnknownFields gathers the bytes added through addUnknownFields, such as those that
        // newBuilder copies in.
        override fun build(): TtpDisplaySurchargeConsentRequest {
            return TtpDisplaySurchargeConsentRequest(
                amountSurcharge = amountSurcharge,
                currency = currency,
                surchargeNotice = surchargeNotice,
                amountSubtotal = amountSubtotal,
                uxConfig = uxConfig,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {

        /**
         * Uses LENGTH_DELIMITED because the message is embedded in a parent as a length-prefixed
         * run of bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TtpDisplaySurchargeConsentRequest> = object : ProtoAdapter<TtpDisplaySurchargeConsentRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            TtpDisplaySurchargeConsentRequest::class,
            "type.googleapis.com/com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentRequest",
            Syntax.PROTO_3,
            null,
            "com/stripe/cots/aidlservice/ttp_aidl_service.proto"
        ) {
            // This must count exactly the bytes that encode writes, because the size is used as
            // the length prefix when the message is nested. For example, amountSurcharge 150 takes
            // one tag byte plus two varint bytes (3), and currency "USD" takes a tag byte, a
            // length byte and three bytes (5), so with nothing else set the size is 8.
            override fun encodedSize(value: TtpDisplaySurchargeConsentRequest): Int {
                var size = value.unknownFields.size
                if (value.amountSurcharge != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.amountSurcharge)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
                // There is no check here, because the string adapter counts 0 for a null notice.
                // An empty string still costs two bytes: the tag and a zero length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.surchargeNotice)
                if (value.amountSubtotal != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.amountSubtotal)
                if (value.uxConfig != null) size += TtpUxConfig.ADAPTER.encodedSizeWithTag(5, value.uxConfig)
                return size
            }

            // Fields are written in tag order, followed by the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: TtpDisplaySurchargeConsentRequest) {
                if (value.amountSurcharge != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amountSurcharge)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surchargeNotice)
                if (value.amountSubtotal != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.amountSubtotal)
                if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: fields are emitted last-to-first.
            override fun encode(writer: ReverseProtoWriter, value: TtpDisplaySurchargeConsentRequest) {
                // This writer fills its buffer from the end, so writing unknownFields first and
                // tag 1 last produces the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.uxConfig != null) TtpUxConfig.ADAPTER.encodeWithTag(writer, 5, value.uxConfig)
                if (value.amountSubtotal != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.amountSubtotal)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surchargeNotice)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
                if (value.amountSurcharge != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.amountSurcharge)
            }

            override fun decode(reader: ProtoReader): TtpDisplaySurchargeConsentRequest {
                // The locals start at the proto3 defaults, so a tag missing from the input leaves
                // its field at 0, "" or null.
                var amountSurcharge = 0L
                var currency = ""
                var surchargeNotice: String? = null
                var amountSubtotal = 0L
                var uxConfig: TtpUxConfig? = null
                // forEachTag visits each tag in turn and returns the bytes that readUnknownField
                // recorded for unrecognised tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value replaces the earlier
                        // one, and this includes the nested uxConfig.
                        1 -> amountSurcharge = ProtoAdapter.UINT64.decode(reader)
                        2 -> currency = ProtoAdapter.STRING.decode(reader)
                        3 -> surchargeNotice = ProtoAdapter.STRING.decode(reader)
                        4 -> amountSubtotal = ProtoAdapter.UINT64.decode(reader)
                        5 -> uxConfig = TtpUxConfig.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TtpDisplaySurchargeConsentRequest(
                    amountSurcharge = amountSurcharge,
                    currency = currency,
                    surchargeNotice = surchargeNotice,
                    amountSubtotal = amountSubtotal,
                    uxConfig = uxConfig,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and passes uxConfig through its own redact. The amounts,
            // currency and notice carry no redaction marking, so they are kept as they are.
            override fun redact(value: TtpDisplaySurchargeConsentRequest): TtpDisplaySurchargeConsentRequest {
                return value.copy(
                    uxConfig = value.uxConfig?.let(TtpUxConfig.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * A fixed version id for Java serialization of the message.
         */
        private const val serialVersionUID = 0L

        /**
         * Runs the block against a fresh Builder and then builds it, as in build { amountSurcharge
         * = 150; currency = "USD" }.
         */
        fun build(body: Builder.() -> Unit): TtpDisplaySurchargeConsentRequest {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
