package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The base class gets ByteString.EMPTY here, so an instance of this class holds no unknown fields
 * of its own.
 */
public class ApiStandaloneConfig(
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, ByteString.EMPTY) {
  /**
   * In proto3, an empty string or a null message means "not set". Fields marked redacted = true
   * are the ones a redacting adapter clears.
   */
  public class PaymentSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "paymentMethodTypes",
      schemaIndex = 0,
    )
    @JvmField
    public val payment_method_types: List<String> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    public val currency: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "statementDescriptor",
      schemaIndex = 2,
      redacted = true,
    )
    @JvmField
    public val statement_descriptor: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "statementDescriptorSuffix",
      schemaIndex = 3,
      redacted = true,
    )
    @JvmField
    public val statement_descriptor_suffix: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "onBehalfOf",
      schemaIndex = 4,
    )
    @JvmField
    public val on_behalf_of: String = "",
    @field:WireField(
      tag = 6,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}" +
          "TransferData#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "transferData",
      schemaIndex = 5,
    )
    @JvmField
    public val transfer_data: TransferData? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}" +
          "PaymentSettings${'$'}CaptureMethod#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "captureMethod",
      schemaIndex = 6,
    )
    @JvmField
    public val capture_method: CaptureMethod? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}" +
          "PaymentMethodOptions#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentMethodOptions",
      schemaIndex = 7,
    )
    @JvmField
    public val payment_method_options: PaymentMethodOptions? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "transactionHistoryMerchantId",
      schemaIndex = 8,
    )
    @JvmField
    public val transaction_history_merchant_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PaymentSettings>

      private const val serialVersionUID: Long = 0L

      /**
       * The body runs against a fresh Builder, and the result is built once it returns.
       */
      public inline fun build(body: Builder.() -> Unit): PaymentSettings {
        val builder = Builder()
        return builder.apply(body).build()
      }
    }
  }

  public class PaymentMethodOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}" +
          "CardPresent#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "cardPresent",
      schemaIndex = 0,
    )
    @JvmField
    public val card_present: CardPresent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PaymentMethodOptions, PaymentMethodOptions.Builder>(ADAPTER, unknownFields) {
    /**
     * Retained unknown fields pass to the builder, so newBuilder().build() keeps them.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.card_present = card_present
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentMethodOptions) return false
      // Unknown fields count toward equality. Two values with equal card_present but different
      // retained bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (card_present != other.card_present) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose hash
      // really is 0 is recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (card_present?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields are left out, so a message with nothing set prints as PaymentMethodOptions{}.
      if (card_present != null) result += """card_present=$card_present"""
      return result.joinToString(prefix = "PaymentMethodOptions{", separator = ", ", postfix =
          "}")
    }

    /**
     * The copy keeps unknownFields unless a new value is passed.
     */
    public fun copy(card_present: CardPresent? = this.card_present, unknownFields: ByteString =
        this.unknownFields): PaymentMethodOptions = PaymentMethodOptions(card_present,
        unknownFields)

    public class Builder : Message.Builder<PaymentMethodOptions, Builder>() {
      @JvmField
      public var card_present: CardPresent? = null

      public fun card_present(card_present: CardPresent?): Builder {
        this.card_present = card_present
        return this
      }

      // buildUnknownFields returns whatever addUnknownFields collected; it is empty if nothing was
      // added.
      public override fun build(): PaymentMethodOptions = PaymentMethodOptions(
        card_present = card_present,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PaymentMethodOptions> = object :
          ProtoAdapter<PaymentMethodOptions>(
        FieldEncoding.LENGTH_DELIMITED,
        PaymentMethodOptions::class,
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.PaymentMethodOptions",
        Syntax.PROTO_3,
        null,
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        public override fun encodedSize(`value`: PaymentMethodOptions): Int {
          // This total must equal the number of bytes the encode methods write. That includes
          // unknownFields, which are copied verbatim.
          var size = value.unknownFields.size
          // A null card_present costs 0 bytes; the tag is not written at all.
          if (value.card_present != null) size += CardPresent.ADAPTER.encodedSizeWithTag(1,
              value.card_present)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PaymentMethodOptions) {
          if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 1,
              value.card_present)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills the buffer from the end, so the calls run in reverse. Writing
        // unknownFields first puts them after tag 1 in the output, the same byte order as the
        // forward encode above.
        public override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 1,
              value.card_present)
        }

        public override fun decode(reader: ProtoReader): PaymentMethodOptions {
          var card_present: CardPresent? = null
          // Tags other than 1 are read and gathered into unknownFields, so they are kept when the
          // message is re-encoded. If tag 1 appears twice, the later value replaces the earlier
          // one; the two are not merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> card_present = CardPresent.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PaymentMethodOptions(
            card_present = card_present,
            unknownFields = unknownFields
          )
        }

        // Redaction drops every retained unknown byte and redacts the nested card_present
        // recursively. A null card_present stays null.
        public override fun redact(`value`: PaymentMethodOptions): PaymentMethodOptions =
            value.copy(
          card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      public inline fun build(body: Builder.() -> Unit): PaymentMethodOptions {
        val builder = Builder()
        return builder.apply(body).build()
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig>

    public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig {
      val builder = Builder()
      return builder.apply(body).build()
    }
  }
}
