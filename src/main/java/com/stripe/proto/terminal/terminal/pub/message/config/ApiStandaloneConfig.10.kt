package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

// This file shows part 10 of 14 of the ApiStandaloneConfig class: the nested PaymentSettings
// message, with its wire adapter, constructor, builder hook, equality, hashing and text form.
// Members used here but declared in other parts:
//   companion object of ApiStandaloneConfig, which initialises ADAPTER: ProtoAdapter<ApiStandaloneConfig>
//   class Builder : Message.Builder<ApiStandaloneConfig, ApiStandaloneConfig.Builder>
//   class PaymentMethodOptions : Message<PaymentMethodOptions, PaymentMethodOptions.Builder>
//   fun copy(payment_method_types, currency, statement_descriptor, statement_descriptor_suffix, on_behalf_of, transfer_data, capture_method, payment_method_options, transaction_history_merchant_id, unknownFields): PaymentSettings
//   class Builder : Message.Builder<PaymentSettings, PaymentSettings.Builder>
//   enum class CaptureMethod : WireEnum
//   class TransferData : Message<TransferData, TransferData.Builder>
@Suppress("RedundantVisibilityModifier")
public class ApiStandaloneConfig(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiStandaloneConfig,
    ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Proto3 message. Each field marked OMIT_IDENTITY is left out of the encoding when it holds
     * its default: an empty string, null, or CAPTURE_METHOD_INVALID. Equality, hashing and the
     * adapter all treat the nine known fields plus unknownFields as the full state.
     */
    public class PaymentSettings(
        payment_method_types: List<String> = emptyList(),
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        @JvmField
        public val currency: String = "",
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "statementDescriptor",
            schemaIndex = 2
        )
        @JvmField
        public val statement_descriptor: String = "",
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            redacted = true,
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "statementDescriptorSuffix",
            schemaIndex = 3
        )
        @JvmField
        public val statement_descriptor_suffix: String = "",
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "onBehalfOf",
            schemaIndex = 4
        )
        @JvmField
        public val on_behalf_of: String = "",
        @field:WireField(
            tag = 6,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}TransferData#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "transferData",
            schemaIndex = 5
        )
        @JvmField
        public val transfer_data: TransferData? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings${'$'}CaptureMethod#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "captureMethod",
            schemaIndex = 6
        )
        @JvmField
        public val capture_method: PaymentSettings.CaptureMethod =
                PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID,
        @field:WireField(
            tag = 8,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodOptions#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "paymentMethodOptions",
            schemaIndex = 7
        )
        @JvmField
        public val payment_method_options: PaymentMethodOptions? = null,
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "transactionHistoryMerchantId",
            schemaIndex = 8
        )
        @JvmField
        public val transaction_history_merchant_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
        // Declared in the body rather than the constructor so the stored list is the one returned
        // by immutableCopyOf, not the list the caller passed in.
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            jsonName = "paymentMethodTypes",
            schemaIndex = 0
        )
        @JvmField
        public val payment_method_types: List<String> =
                immutableCopyOf("payment_method_types", payment_method_types)

        // The builder starts from the current values and the same nested message references. The
        // unknown fields are carried over, so build() keeps them.
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.payment_method_types = payment_method_types
            builder.currency = currency
            builder.statement_descriptor = statement_descriptor
            builder.statement_descriptor_suffix = statement_descriptor_suffix
            builder.on_behalf_of = on_behalf_of
            builder.transfer_data = transfer_data
            builder.capture_method = capture_method
            builder.payment_method_options = payment_method_options
            builder.transaction_history_merchant_id = transaction_history_merchant_id
            builder.addUnknownFields(unknownFields)
            return builder
        }

        public override fun equals(other: Any?): Boolean {
            // Same instance; this skips the field-by-field comparison.
            if (other === this) return true
            if (other !is PaymentSettings) return false
            // Unknown fields take part in equality. Two messages with identical known fields but
            // different unread bytes are not equal.
            if (unknownFields != other.unknownFields) return false
            if (payment_method_types != other.payment_method_types) return false
            if (currency != other.currency) return false
            if (statement_descriptor != other.statement_descriptor) return false
            if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
            if (on_behalf_of != other.on_behalf_of) return false
            if (transfer_data != other.transfer_data) return false
            if (capture_method != other.capture_method) return false
            if (payment_method_options != other.payment_method_options) return false
            if (transaction_history_merchant_id != other.transaction_history_merchant_id) return false
            return true
        }

        public override fun hashCode(): Int {
            // super.hashCode caches the result, and 0 means not yet computed. A message whose real
            // hash is 0 is recomputed on every call, which is slower but gives the same value.
            // Each step is result * 37 + next, so fields a, b give (a * 37) + b.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + payment_method_types.hashCode()
                result = result * 37 + currency.hashCode()
                result = result * 37 + statement_descriptor.hashCode()
                result = result * 37 + statement_descriptor_suffix.hashCode()
                result = result * 37 + on_behalf_of.hashCode()
                result = result * 37 + (transfer_data?.hashCode() ?: 0)
                result = result * 37 + capture_method.hashCode()
                result = result * 37 + (payment_method_options?.hashCode() ?: 0)
                result = result * 37 + transaction_history_merchant_id.hashCode()
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // An empty list, a null transfer_data and a null payment_method_options are left out
            // of the text. Every other field is always shown, even at its default.
            if (payment_method_types.isNotEmpty()) result +=
                    """payment_method_types=${sanitize(payment_method_types)}"""
            result += """currency=${sanitize(currency)}"""
            // statement_descriptor is marked redacted, so its value never appears in the text
            // form. The placeholder is printed even when the string is empty.
            result += """statement_descriptor=██"""
            // Same redaction as statement_descriptor; only the placeholder is ever shown.
            result += """statement_descriptor_suffix=██"""
            result += """on_behalf_of=${sanitize(on_behalf_of)}"""
            if (transfer_data != null) result += """transfer_data=$transfer_data"""
            result += """capture_method=$capture_method"""
            if (payment_method_options != null) result +=
                    """payment_method_options=$payment_method_options"""
            result += """transaction_history_merchant_id=${sanitize(transaction_history_merchant_id)}"""
            return result.joinToString(prefix = "PaymentSettings{", separator = ", ", postfix = "}")
        }

        // Messages use the length-delimited wire type. The type URL and the .proto path identify
        // this message to Wire's type registry and schema tooling.
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<PaymentSettings> = object :
                    ProtoAdapter<PaymentSettings>(
                FieldEncoding.LENGTH_DELIMITED, 
                PaymentSettings::class, 
                "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.PaymentSettings", 
                Syntax.PROTO_3, 
                null, 
                "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
            ) {
                public override fun encodedSize(`value`: PaymentSettings): Int {
                    // This must count exactly what encode writes, under the same default checks.
                    // Otherwise the length prefix written for an enclosing message would not match
                    // the bytes that follow.
                    var size = value.unknownFields.size
                    size += STRING.asRepeated().encodedSizeWithTag(1, value.payment_method_types)
                    if (value.currency != "") size += STRING.encodedSizeWithTag(2, value.currency)
                    if (value.statement_descriptor != "") size +=
                            STRING.encodedSizeWithTag(3, value.statement_descriptor)
                    if (value.statement_descriptor_suffix != "") size +=
                            STRING.encodedSizeWithTag(4, value.statement_descriptor_suffix)
                    if (value.on_behalf_of != "") size += STRING.encodedSizeWithTag(5,
                            value.on_behalf_of)
                    if (value.transfer_data != null) size +=
                            TransferData.ADAPTER.encodedSizeWithTag(6, value.transfer_data)
                    // CAPTURE_METHOD_INVALID is the default value and is never written. After a
                    // round trip, an explicit INVALID cannot be told apart from an unset field.
                    if (value.capture_method !=
                            PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) size +=
                            PaymentSettings.CaptureMethod.ADAPTER.encodedSizeWithTag(7,
                            value.capture_method)
                    if (value.payment_method_options != null) size +=
                            PaymentMethodOptions.ADAPTER.encodedSizeWithTag(8,
                            value.payment_method_options)
                    if (value.transaction_history_merchant_id != "") size +=
                            STRING.encodedSizeWithTag(9, value.transaction_history_merchant_id)
                    return size
                }

                public override fun encode(writer: ProtoWriter, `value`: PaymentSettings): Unit {
                    // An empty list writes nothing. Each string is written as its own tag-1
                    // record, in list order.
                    STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
                    if (value.currency != "") STRING.encodeWithTag(writer, 2, value.currency)
                    if (value.statement_descriptor != "") STRING.encodeWithTag(writer, 3,
                            value.statement_descriptor)
                    if (value.statement_descriptor_suffix != "") STRING.encodeWithTag(writer, 4,
                            value.statement_descriptor_suffix)
                    if (value.on_behalf_of != "") STRING.encodeWithTag(writer, 5,
                            value.on_behalf_of)
                    if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6,
                            value.transfer_data)
                    if (value.capture_method !=
                            PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID)
                            PaymentSettings.CaptureMethod.ADAPTER.encodeWithTag(writer, 7,
                            value.capture_method)
                    if (value.payment_method_options != null)
                            PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8,
                            value.payment_method_options)
                    if (value.transaction_history_merchant_id != "") STRING.encodeWithTag(writer,
                            9, value.transaction_history_merchant_id)
                    // Unknown fields are copied through last, so tags this build cannot read
                    // survive decode and re-encode.
                    writer.writeBytes(value.unknownFields)
                }

                public override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings):
                        Unit {
                    // ReverseProtoWriter fills its buffer from the back, so the steps run in the
                    // opposite order to the forward encode. Writing unknownFields first here
                    // leaves them last in the output. The bytes match the forward writer: tags 1
                    // to 9, then unknown fields.
                    writer.writeBytes(value.unknownFields)
                    if (value.transaction_history_merchant_id != "")
                            STRING.encodeWithTag(writer, 9, value.transaction_history_merchant_id)
                    if (value.payment_method_options != null)
                            PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8,
                            value.payment_method_options)
                    if (value.capture_method !=
                            PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID)
                            PaymentSettings.CaptureMethod.ADAPTER.encodeWithTag(writer, 7,
                            value.capture_method)
                    if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6,
                            value.transfer_data)
                    if (value.on_behalf_of != "") STRING.encodeWithTag(writer, 5,
                            value.on_behalf_of)
                    if (value.statement_descriptor_suffix != "") STRING.encodeWithTag(writer, 4,
                            value.statement_descriptor_suffix)
                    if (value.statement_descriptor != "") STRING.encodeWithTag(writer, 3,
                            value.statement_descriptor)
                    if (value.currency != "") STRING.encodeWithTag(writer, 2, value.currency)
                    STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
                }

                public override fun decode(reader: ProtoReader): PaymentSettings {
                    // These starting values match the constructor defaults. A field missing from
                    // the input decodes to the same value the encoder chose to omit.
                    val payment_method_types = mutableListOf<String>()
                    var currency: String = ""
                    var statement_descriptor: String = ""
                    var statement_descriptor_suffix: String = ""
                    var on_behalf_of: String = ""
                    var transfer_data: TransferData? = null
                    var capture_method: PaymentSettings.CaptureMethod =
                            PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID
                    var payment_method_options: PaymentMethodOptions? = null
                    var transaction_history_merchant_id: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> payment_method_types.add(STRING.decode(reader))
                            // If a singular tag appears more than once, the last occurrence wins.
                            // Tag 1 instead appends every occurrence in order.
                            2 -> currency = STRING.decode(reader)
                            3 -> statement_descriptor = STRING.decode(reader)
                            4 -> statement_descriptor_suffix = STRING.decode(reader)
                            5 -> on_behalf_of = STRING.decode(reader)
                            // A later tag 6 replaces an earlier decoded TransferData rather than
                            // merging into it.
                            6 -> transfer_data = TransferData.ADAPTER.decode(reader)
                            // An enum number this build does not know is not dropped. It is saved
                            // as an unknown varint under tag 7, so re-encoding writes it back.
                            // capture_method keeps its previous value, which is the default unless
                            // an earlier tag 7 set it.
                            7 ->
                                try {
                                    capture_method = PaymentSettings.CaptureMethod.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                            // A later tag 8 replaces an earlier decoded PaymentMethodOptions in
                            // the same way.
                            8 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                            9 -> transaction_history_merchant_id = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The list built during decoding is handed to the constructor, which stores
                    // the immutableCopyOf result in its place.
                    return PaymentSettings(
                      payment_method_types = payment_method_types,
                      currency = currency,
                      statement_descriptor = statement_descriptor,
                      statement_descriptor_suffix = statement_descriptor_suffix,
                      on_behalf_of = on_behalf_of,
                      transfer_data = transfer_data,
                      capture_method = capture_method,
                      payment_method_options = payment_method_options,
                      transaction_history_merchant_id = transaction_history_merchant_id,
                      unknownFields = unknownFields
                    )
                }

                // Clears the redacted statement descriptors and the unknown fields, and redacts
                // the nested messages.
                public override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
                    statement_descriptor = "",
                    statement_descriptor_suffix = "",
                    transfer_data = value.transfer_data?.let { TransferData.ADAPTER.redact(it) },
                    payment_method_options =
                            value.payment_method_options?.let { PaymentMethodOptions.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
