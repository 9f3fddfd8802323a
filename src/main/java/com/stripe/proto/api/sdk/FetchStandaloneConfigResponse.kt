/*
 * Defines a protocol buffer response message that holds one optional nested
 * JackRabbitStandaloneConfig. Each type's companion ADAPTER converts between objects and the
 * proto3 wire format through the Wire runtime. Decoding runs the outer adapter, which hands the
 * bytes of tag 1 to the nested adapter; that adapter in turn hands tags 2, 4, 5 and 7 to the
 * adapters of further nested types. Encoding and size computation follow the same path downward.
 * Tags neither adapter knows are kept as raw unknownFields bytes and written back after the known
 * fields, so they survive a decode-encode round trip. Instances are immutable, so changes go
 * through copy or through a Builder obtained from newBuilder.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.Companion.STRING
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing.CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
import okio.ByteString

/**
 * Holds at most one config, and a null standalone_config means tag 1 was absent on the wire.
 * unknownFields must be passed through so that re-encoding keeps tags this code doesn't recognise.
 */
class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    jsonName = "standaloneConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Seeds a Builder with the current field and the raw unknown bytes, so build() on an unchanged
   * builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchStandaloneConfigResponse) return false
    // Unknown bytes take part in equality, so two responses with the same config but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (standalone_config != other.standalone_config) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is simply recomputed on each call. Example: with empty
    // unknown bytes the hash is ByteString.EMPTY.hashCode() * 37 plus the config's hash, or plus 0
    // when the config is null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (standalone_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a present config is listed, so an empty response prints
    // FetchStandaloneConfigResponse{}; unknown bytes are never shown.
    if (standalone_config != null) result += """standalone_config=$standalone_config"""
    return result.joinToString(prefix = """FetchStandaloneConfigResponse{""", separator = """, """,
        postfix = """}""")
  }

  /**
   * Each default keeps the current value, so copy(standalone_config = null) drops only the config
   * and keeps the unknown bytes.
   */
  fun copy(standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
      unknownFields: ByteString = this.unknownFields): FetchStandaloneConfigResponse =
      FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and the companion build function. Fields may be set
   * directly or through the chaining setter, and build() snapshots them into a new immutable
   * message.
   */
  class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    var standalone_config: JackRabbitStandaloneConfig? = null

    // Returns the same builder so that calls can be chained.
    fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder = apply {
      this.standalone_config = standalone_config
    }

    // The unknown bytes come from buildUnknownFields, which gathers whatever was added through
    // addUnknownFields, such as the bytes copied in newBuilder.
    override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config = standalone_config,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * A proto3 message whose scalar fields default to their identity values (false, empty string,
   * empty list) and whose nested message fields default to null. Every default is left off the
   * wire, so a decoded false or empty string cannot be told apart from an absent tag. schemaIndex
   * follows declaration order while tags run from 1 to 7, with tag 3 declared below as a body
   * property.
   */
  class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val enabled: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings#ADAPTER",
      jsonName = "paymentSettings",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val payment_settings: PaymentSettings? = null,
    device_types_with_printer: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
      jsonName = "readerSecurity",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val reader_security: ReaderSecurity? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}Timeouts#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val timeouts: Timeouts? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "splashScreenContentUri",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val splash_screen_content_uri: String = "",
    @field:WireField(
      tag = 7,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}BusinessSettings#ADAPTER",
      jsonName = "businessSettings",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val business_settings: BusinessSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER,
      unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "deviceTypesWithPrinter",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    // Kept out of the constructor property list so the incoming list can pass through
    // immutableCopyOf. The stored list is then detached from the caller's list, including the
    // mutable list that the decoder fills.
    val device_types_with_printer: List<String> =
        immutableCopyOf("device_types_with_printer", device_types_with_printer)

    // Copies every field, including the raw unknown bytes, so an unchanged builder rebuilds an
    // equal message.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.enabled = enabled
      builder.payment_settings = payment_settings
      builder.device_types_with_printer = device_types_with_printer
      builder.reader_security = reader_security
      builder.timeouts = timeouts
      builder.splash_screen_content_uri = splash_screen_content_uri
      builder.business_settings = business_settings
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Every field counts, the unknown bytes included. Lists compare element by element in order,
    // and nested messages use their own equals.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is JackRabbitStandaloneConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (enabled != other.enabled) return false
      if (payment_settings != other.payment_settings) return false
      if (device_types_with_printer != other.device_types_with_printer) return false
      if (reader_security != other.reader_security) return false
      if (timeouts != other.timeouts) return false
      if (splash_screen_content_uri != other.splash_screen_content_uri) return false
      if (business_settings != other.business_settings) return false
      return true
    }

    // Hashes are folded in declaration order with multiplier 37, and the result is cached as in
    // the outer message. Example: with unknown-bytes hash h, enabled = true adds Boolean hash
    // 1231, so the value after that step is h * 37 + 1231. Each later field multiplies by 37 again
    // and adds its own hash, with null nested messages adding 0.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + enabled.hashCode()
        result = result * 37 + (payment_settings?.hashCode() ?: 0)
        result = result * 37 + device_types_with_printer.hashCode()
        result = result * 37 + (reader_security?.hashCode() ?: 0)
        result = result * 37 + (timeouts?.hashCode() ?: 0)
        result = result * 37 + splash_screen_content_uri.hashCode()
        result = result * 37 + (business_settings?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // enabled and splash_screen_content_uri are always printed, even at their defaults. Nested
    // messages and the list are printed only when non-null or non-empty. The string values go
    // through sanitize before they are printed.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """enabled=$enabled"""
      if (payment_settings != null) result += """payment_settings=$payment_settings"""
      if (device_types_with_printer.isNotEmpty())
          result += """device_types_with_printer=${sanitize(device_types_with_printer)}"""
      if (reader_security != null) result += """reader_security=$reader_security"""
      if (timeouts != null) result += """timeouts=$timeouts"""
      result += """splash_screen_content_uri=${sanitize(splash_screen_content_uri)}"""
      if (business_settings != null) result += """business_settings=$business_settings"""
      return result.joinToString(prefix = "JackRabbitStandaloneConfig{", separator = ", ", postfix =
          "}")
    }

    // This builds a new instance through the primary constructor, so the list parameter again
    // passes through immutableCopyOf.
    public fun copy(
      enabled: Boolean = this.enabled,
      payment_settings: PaymentSettings? = this.payment_settings,
      device_types_with_printer: List<String> = this.device_types_with_printer,
      reader_security: ReaderSecurity? = this.reader_security,
      timeouts: Timeouts? = this.timeouts,
      splash_screen_content_uri: String = this.splash_screen_content_uri,
      business_settings: BusinessSettings? = this.business_settings,
      unknownFields: ByteString = this.unknownFields,
    ): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(enabled, payment_settings,
        device_types_with_printer, reader_security, timeouts, splash_screen_content_uri,
        business_settings, unknownFields)

    // The Builder's defaults equal the proto3 identity values that the encoder skips, so an unset
    // Builder builds a config that encodes to zero bytes.
    public class Builder :
        Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      @JvmField
      public var enabled: Boolean = false

      @JvmField
      public var payment_settings: PaymentSettings? = null

      @JvmField
      public var reader_security: ReaderSecurity? = null

      @JvmField
      public var timeouts: Timeouts? = null

      @JvmField
      public var splash_screen_content_uri: String = ""

      @JvmField
      public var business_settings: BusinessSettings? = null

      @JvmField
      public var device_types_with_printer: List<String> = emptyList()

      public fun enabled(enabled: Boolean): Builder {
        this.enabled = enabled
        return this
      }

      public fun payment_settings(payment_settings: PaymentSettings?): Builder {
        this.payment_settings = payment_settings
        return this
      }

      // This setter runs checkElementsNotNull on the list before storing it. Assigning the
      // @JvmField directly skips that check.
      public fun device_types_with_printer(device_types_with_printer: List<String>): Builder {
        checkElementsNotNull(device_types_with_printer)
        this.device_types_with_printer = device_types_with_printer
        return this
      }

      public fun reader_security(reader_security: ReaderSecurity?): Builder {
        this.reader_security = reader_security
        return this
      }

      public fun timeouts(timeouts: Timeouts?): Builder {
        this.timeouts = timeouts
        return this
      }

      public fun splash_screen_content_uri(splash_screen_content_uri: String): Builder {
        this.splash_screen_content_uri = splash_screen_content_uri
        return this
      }

      public fun business_settings(business_settings: BusinessSettings?): Builder {
        this.business_settings = business_settings
        return this
      }

      // Unknown bytes come from buildUnknownFields(), so anything added through addUnknownFields
      // is kept in the built message.
      public override fun build(): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(enabled,
          payment_settings, device_types_with_printer, reader_security, timeouts,
          splash_screen_content_uri, business_settings, buildUnknownFields())
    }

    // Both fields use tags 3 and 4 and are marked redacted = true. That marking drives the fixed
    // toString output and the blanking done in redact below.
    public class BusinessSettings(
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        jsonName = "statementDescriptor",
        schemaIndex = 0,
      )
      @JvmField
      public val statement_descriptor: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        jsonName = "statementDescriptorSuffix",
        schemaIndex = 1,
      )
      @JvmField
      public val statement_descriptor_suffix: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BusinessSettings, BusinessSettings.Builder>(ADAPTER, unknownFields) {
      /**
       * Both strings and the unknown bytes are copied, so a rebuild from the returned Builder
       * gives an equal message.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.statement_descriptor = statement_descriptor
        builder.statement_descriptor_suffix = statement_descriptor_suffix
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Equality uses the actual string values. Only toString hides them.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BusinessSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (statement_descriptor != other.statement_descriptor) return false
        if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
        return true
      }

      /**
       * Example: with unknown-bytes hash h, the result is (h * 37 + hash(statement_descriptor)) *
       * 37 + hash(suffix). It is cached unless that result is 0.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + statement_descriptor.hashCode()
          result = result * 37 + statement_descriptor_suffix.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Both fields are redacted, so only a placeholder is printed.
      public override fun toString(): String {
        // The output is the same fixed text whatever the fields hold, including when they are
        // empty.
        val result = mutableListOf<String>()
        result += "statement_descriptor=\u2588\u2588"
        result += "statement_descriptor_suffix=\u2588\u2588"
        return result.joinToString(prefix = "BusinessSettings{", separator = ", ", postfix = "}")
      }

      /**
       * copy keeps the real values, unlike redact, which blanks both.
       */
      public fun copy(
        statement_descriptor: String = this.statement_descriptor,
        statement_descriptor_suffix: String = this.statement_descriptor_suffix,
        unknownFields: ByteString = this.unknownFields,
      ): BusinessSettings = BusinessSettings(statement_descriptor, statement_descriptor_suffix,
          unknownFields)

      /**
       * The Builder defaults both strings to "", which is the identity value the encoder skips.
       */
      public class Builder : Message.Builder<BusinessSettings, Builder>() {
        @JvmField
        public var statement_descriptor: String = ""

        @JvmField
        public var statement_descriptor_suffix: String = ""

        public fun statement_descriptor(statement_descriptor: String): Builder {
          this.statement_descriptor = statement_descriptor
          return this
        }

        public fun statement_descriptor_suffix(statement_descriptor_suffix: String): Builder {
          this.statement_descriptor_suffix = statement_descriptor_suffix
          return this
        }

        // Both strings pass straight through. Only the unknown bytes are taken from
        // buildUnknownFields().
        public override fun build(): BusinessSettings = BusinessSettings(statement_descriptor,
            statement_descriptor_suffix, buildUnknownFields())
      }

      public companion object {
        /**
         * The adapter for BusinessSettings. Every override here handles tags 3 and 4 and nothing
         * else.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<BusinessSettings> = object :
            ProtoAdapter<BusinessSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          BusinessSettings::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.BusinessSettings", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // An empty string adds nothing. Otherwise a field adds a one-byte key, a length varint
          // and the UTF-8 bytes, so a descriptor "ABC" adds 5.
          public override fun encodedSize(`value`: BusinessSettings): Int {
            var size = value.unknownFields.size
            if (value.statement_descriptor != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.statement_descriptor)
            if (value.statement_descriptor_suffix != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.statement_descriptor_suffix)
            return size
          }

          // Tag 3 is written before tag 4, and then the unknown bytes are appended.
          public override fun encode(writer: ProtoWriter, `value`: BusinessSettings): Unit {
            if (value.statement_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.statement_descriptor)
            if (value.statement_descriptor_suffix != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.statement_descriptor_suffix)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer takes fields last to first.
          public override fun encode(writer: ReverseProtoWriter, `value`: BusinessSettings): Unit {
            // The unknown bytes go first here because the reverse writer places them last in the
            // finished output.
            writer.writeBytes(value.unknownFields)
            if (value.statement_descriptor_suffix != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.statement_descriptor_suffix)
            if (value.statement_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.statement_descriptor)
          }

          // Any other tag, including 1 or 2, is kept in the unknown bytes rather than dropped. A
          // repeated tag 3 or 4 keeps the last value read.
          public override fun decode(reader: ProtoReader): BusinessSettings {
            var statement_descriptor: String = ""
            var statement_descriptor_suffix: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                3 -> statement_descriptor = ProtoAdapter.STRING.decode(reader)
                4 -> statement_descriptor_suffix = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return BusinessSettings(statement_descriptor, statement_descriptor_suffix,
                unknownFields)
          }

          // Both strings become "", and since empty strings are not written, a redacted value
          // encodes to zero bytes.
          public override fun redact(`value`: BusinessSettings): BusinessSettings = value.copy(
            statement_descriptor = "",
            statement_descriptor_suffix = "",
            unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * This Builder DSL works the same way as the outer ones.
         */
        public inline fun build(body: Builder.() -> Unit): BusinessSettings {
          val builder = Builder()
          builder.body()
          return builder.build()
        }
      }
    }

    /**
     * Payment settings message. The WireField metadata names each field's tag, adapter and JSON
     * name; jsonName is left out where the camel-case form equals the proto name, as for currency.
     * The two statement descriptor fields are deprecated for Kotlin callers and flagged redacted
     * in their metadata, while the adapter below reads and writes them like any other string.
     */
    class PaymentSettings(
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "paymentMethodTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      val payment_method_types: List<String> = listOf(),
      @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val currency: String = "",
      @Deprecated(message = "statement_descriptor is deprecated")
      @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "statementDescriptor",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 2
      )
      val statement_descriptor: String = "",
      @Deprecated(message = "statement_descriptor_suffix is deprecated")
      @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "statementDescriptorSuffix",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 3
      )
      val statement_descriptor_suffix: String = "",
      @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "onBehalfOf",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
      )
      val on_behalf_of: String = "",
      @WireField(
        tag = 6,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$TransferData#ADAPTER",
        jsonName = "transferData",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
      )
      val transfer_data: TransferData? = null,
      @WireField(
        tag = 7,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CaptureMethod#ADAPTER",
        jsonName = "captureMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
      )
      val capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID,
      @WireField(
        tag = 8,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$PaymentMethodOptions#ADAPTER",
        jsonName = "paymentMethodOptions",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
      )
      val payment_method_options: PaymentMethodOptions? = null,
      @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "transactionHistoryMerchantId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
      )
      val transaction_history_merchant_id: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
      // Returns a new PaymentSettings with the named arguments replaced and every other field,
      // including the raw unknownFields bytes, taken from this instance. For example copy(currency
      // = "eur") keeps the other eight fields and any unknown tags as they were; the receiver
      // itself is not changed.
      fun copy(
        payment_method_types: List<String> = this.payment_method_types,
        currency: String = this.currency,
        statement_descriptor: String = this.statement_descriptor,
        statement_descriptor_suffix: String = this.statement_descriptor_suffix,
        on_behalf_of: String = this.on_behalf_of,
        transfer_data: TransferData? = this.transfer_data,
        capture_method: CaptureMethod = this.capture_method,
        payment_method_options: PaymentMethodOptions? = this.payment_method_options,
        transaction_history_merchant_id: String = this.transaction_history_merchant_id,
        unknownFields: ByteString = this.unknownFields
      ): PaymentSettings = PaymentSettings(payment_method_types, currency, statement_descriptor,
          statement_descriptor_suffix, on_behalf_of, transfer_data, capture_method,
          payment_method_options, transaction_history_merchant_id, unknownFields)

      /**
       * The builder receives the list and the raw unknown field bytes. build()
       * therefore reproduces an equal message unless a setter is called.
       */
      override fun newBuilder(): Builder {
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

      /**
       * unknownFields takes part in equality. Two messages with the same known fields but different
       * unrecognised bytes are therefore not equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentSettings) return false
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

      /**
       * The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose real
       * hash is 0 is recomputed on every call, which gives the same result at extra cost. Caching is
       * sound because all fields are vals.
       */
      override fun hashCode(): Int {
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

      /**
       * Strings pass through sanitize before printing, and the redacted descriptor fields are still
       * printed when set. Use redact() first when the output may be logged.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (payment_method_types.isNotEmpty()) result += """payment_method_types=${sanitize(payment_method_types)}"""
        if (currency != "") result += """currency=${sanitize(currency)}"""
        if (statement_descriptor != "") result += """statement_descriptor=${sanitize(statement_descriptor)}"""
        if (statement_descriptor_suffix != "") result += """statement_descriptor_suffix=${sanitize(statement_descriptor_suffix)}"""
        if (on_behalf_of != "") result += """on_behalf_of=${sanitize(on_behalf_of)}"""
        if (transfer_data != null) result += """transfer_data=$transfer_data"""
        // Fields holding their default are left out, so an all-default message prints as
        // "PaymentSettings{}".
        if (capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) result += """capture_method=$capture_method"""
        if (payment_method_options != null) result += """payment_method_options=$payment_method_options"""
        if (transaction_history_merchant_id != "") result += """transaction_history_merchant_id=${sanitize(transaction_history_merchant_id)}"""
        return result.joinToString(prefix = "PaymentSettings{", separator = ", ", postfix = "}")
      }

      // Capture method carried as a varint on PaymentSettings tag 7. Because 0 is the proto3
      // default, a PaymentSettings whose capture_method is CAPTURE_METHOD_INVALID writes no bytes
      // at all for tag 7.
      enum class CaptureMethod(
        override val value: Int
      ) : WireEnum {
        // Zero value: the default when tag 7 is absent, and the identity that the adapter skips
        // when encoding.
        CAPTURE_METHOD_INVALID(0),

        CAPTURE_METHOD_AUTOMATIC_ASYNC(1),

        CAPTURE_METHOD_AUTOMATIC(2),

        CAPTURE_METHOD_MANUAL(3);

        companion object {
          /**
           * EnumAdapter reads a varint and hands it to fromValue; a null result makes decode throw
           * EnumConstantNotFoundException, which the PaymentSettings decoder catches so the raw
           * number survives as an unknown field.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<CaptureMethod> = object : EnumAdapter<CaptureMethod>(
              CaptureMethod::class, Syntax.PROTO_3, CAPTURE_METHOD_INVALID) {
            override fun fromValue(value: Int): CaptureMethod? = CaptureMethod.fromValue(value)
          }

          /**
           * Maps a wire number to its constant. Any number outside 0 to 3, say 7, gives null
           * rather than a fallback constant, so direct callers must handle null.
           */
          @JvmStatic
          fun fromValue(value: Int): CaptureMethod? = when (value) {
            0 -> CAPTURE_METHOD_INVALID
            1 -> CAPTURE_METHOD_AUTOMATIC_ASYNC
            2 -> CAPTURE_METHOD_AUTOMATIC
            3 -> CAPTURE_METHOD_MANUAL
            else -> null
          }
        }
      }

      // Card-present options: three enum fields on tags 1 to 3 and an optional Routing message on
      // tag 4. Its adapter omits enum fields equal to their INVALID constant and a null routing,
      // and unknown tags round-trip through unknownFields.
      class CardPresent(
        @WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$CardPresentRequestIncrementalAuthorization#ADAPTER",
          jsonName = "requestIncrementalAuthorization",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0
        )
        val request_incremental_authorization: CardPresentRequestIncrementalAuthorization = CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
        @WireField(
          tag = 2,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$CardPresentRequestExtendedAuthorization#ADAPTER",
          jsonName = "requestExtendedAuthorization",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1
        )
        val request_extended_authorization: CardPresentRequestExtendedAuthorization = CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID,
        @WireField(
          tag = 3,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$CardPresentCaptureMethod#ADAPTER",
          jsonName = "captureMethod",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2
        )
        val capture_method: CardPresentCaptureMethod = CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID,
        @WireField(
          tag = 4,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$Routing#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 3
        )
        val routing: Routing? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {

        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        /**
         * Copies all four fields and the unknown bytes into a new Builder, so newBuilder().build()
         * equals this instance.
         */
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.request_incremental_authorization = request_incremental_authorization
          builder.request_extended_authorization = request_extended_authorization
          builder.capture_method = capture_method
          builder.routing = routing
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Compares unknownFields first, then each field by value. Enum fields compare by constant
         * identity.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is CardPresent) return false
          if (unknownFields != other.unknownFields) return false
          if (request_incremental_authorization != other.request_incremental_authorization) return false
          if (request_extended_authorization != other.request_extended_authorization) return false
          if (capture_method != other.capture_method) return false
          if (routing != other.routing) return false
          return true
        }

        /**
         * Fields are folded in declaration order with multiplier 37. For example, with unknown
         * hash u, the three enum hashes a, b, c and a null routing, the result is
         * (((u*37+a)*37+b)*37+c)*37+0. The result is cached unless it comes out as 0.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + request_incremental_authorization.hashCode()
            result = result * 37 + request_extended_authorization.hashCode()
            result = result * 37 + capture_method.hashCode()
            result = result * 37 + (routing?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * The enums are always printed, even at INVALID, but routing is printed only when it is
         * non-null. A default instance prints
         * CardPresent{request_incremental_authorization=CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
         * ...}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """request_incremental_authorization=$request_incremental_authorization"""
          result += """request_extended_authorization=$request_extended_authorization"""
          result += """capture_method=$capture_method"""
          if (routing != null) result += """routing=$routing"""
          return result.joinToString(prefix = "CardPresent{", separator = ", ", postfix = "}")
        }

        /**
         * Each omitted argument keeps the current value, so copy(routing = null) changes only
         * routing and keeps unknownFields.
         */
        public fun copy(
          request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
              this.request_incremental_authorization,
          request_extended_authorization: CardPresentRequestExtendedAuthorization =
              this.request_extended_authorization,
          capture_method: CardPresentCaptureMethod = this.capture_method,
          routing: Routing? = this.routing,
          unknownFields: ByteString = this.unknownFields,
        ): CardPresent = CardPresent(request_incremental_authorization,
            request_extended_authorization, capture_method, routing, unknownFields)

        @Suppress("DEPRECATION")
        public class Builder : Message.Builder<CardPresent, Builder>() {
          @JvmField
          public var request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
              CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID

          @JvmField
          public var request_extended_authorization: CardPresentRequestExtendedAuthorization =
              CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID

          @JvmField
          public var capture_method: CardPresentCaptureMethod =
              CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID

          @JvmField
          public var routing: Routing? = null

          // Each setter returns this so calls can be chained, e.g.
          // Builder().capture_method(m).routing(r).build().
          public fun request_incremental_authorization(request_incremental_authorization: CardPresentRequestIncrementalAuthorization):
              Builder {
            this.request_incremental_authorization = request_incremental_authorization
            return this
          }

          public fun request_extended_authorization(request_extended_authorization: CardPresentRequestExtendedAuthorization):
              Builder {
            this.request_extended_authorization = request_extended_authorization
            return this
          }

          public fun capture_method(capture_method: CardPresentCaptureMethod): Builder {
            this.capture_method = capture_method
            return this
          }

          public fun routing(routing: Routing?): Builder {
            this.routing = routing
            return this
          }

          // Unknown bytes come from buildUnknownFields, so anything added with addUnknownFields is
          // included.
          override fun build(): CardPresent = CardPresent(request_incremental_authorization,
              request_extended_authorization, capture_method, routing, buildUnknownFields())
        }

        /**
         * value is the number written on the wire. 0 is the proto3 default, which is why INVALID
         * is the identity used by the adapter and the constructor.
         */
        public enum class CardPresentCaptureMethod(
          override val `value`: Int,
        ) : WireEnum {
          CARD_PRESENT_CAPTURE_METHOD_INVALID(0),
          CARD_PRESENT_CAPTURE_METHOD_MANUAL(1),
          CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED(2),
          ;

          public companion object {
            /**
             * The third argument is the identity constant. The proto3 syntax tells the adapter
             * that this 0 value is the default.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<CardPresentCaptureMethod> = object :
                EnumAdapter<CardPresentCaptureMethod>(
                  CardPresentCaptureMethod::class, 
                  Syntax.PROTO_3, 
                  CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID
                ) {
              // Delegates to the companion lookup so that the adapter and callers map numbers the
              // same way.
              override fun fromValue(`value`: Int): CardPresentCaptureMethod? =
                  CardPresentCaptureMethod.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): CardPresentCaptureMethod? = when (value) {
              0 -> CARD_PRESENT_CAPTURE_METHOD_INVALID
              1 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL
              2 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED
              else -> null
            }
          }
        }

        /**
         * Same layout as the capture-method enum: 0 INVALID is the identity value, and 1 and 2 are
         * the two selectable options.
         */
        public enum class CardPresentRequestExtendedAuthorization(
          override val `value`: Int,
        ) : WireEnum {
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID(0),
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE(1),
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<CardPresentRequestExtendedAuthorization> = object :
                EnumAdapter<CardPresentRequestExtendedAuthorization>(
                  CardPresentRequestExtendedAuthorization::class, 
                  Syntax.PROTO_3, 
                  CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
                ) {
              override fun fromValue(`value`: Int): CardPresentRequestExtendedAuthorization? =
                  CardPresentRequestExtendedAuthorization.fromValue(value)
            }

            /**
             * Maps only 0..2. For example, fromValue(3) is null and fromValue(1) is
             * CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): CardPresentRequestExtendedAuthorization? =
                when (value) {
              0 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
              1 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE
              2 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER
              else -> null
            }
          }
        }

        /**
         * Wire numbers match the extended-authorization enum: 0 INVALID, 1 IF_AVAILABLE, 2 NEVER.
         */
        public enum class CardPresentRequestIncrementalAuthorization(
          override val `value`: Int,
        ) : WireEnum {
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID(0),
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_IF_AVAILABLE(1),
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NEVER(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<CardPresentRequestIncrementalAuthorization> = object :
                EnumAdapter<CardPresentRequestIncrementalAuthorization>(
                  CardPresentRequestIncrementalAuthorization::class, 
                  Syntax.PROTO_3, 
                  CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
                ) {
              override fun fromValue(`value`: Int): CardPresentRequestIncrementalAuthorization? =
                  CardPresentRequestIncrementalAuthorization.fromValue(value)
            }

            /**
             * Returns null outside 0..2. Callers must handle null rather than assume a constant.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): CardPresentRequestIncrementalAuthorization? =
                when (value) {
              0 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
              1 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_IF_AVAILABLE
              2 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NEVER
              else -> null
            }
          }
        }

        // Leaf message. requested_priority is non-null and defaults to the zero constant, which is
        // also the value left out on the wire, so "unset" and "explicitly INVALID" cannot be told
        // apart after a round trip.
        class Routing(
          @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}Routing${'$'}CardPresentRoutingRequestedPriority#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "requestedPriority",
            schemaIndex = 0,
          )
          @JvmField
          val requested_priority: CardPresentRoutingRequestedPriority = CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Routing, Routing.Builder>(ADAPTER, unknownFields) {
          public override fun newBuilder(): Builder = Builder().also {
            it.requested_priority = requested_priority
            it.addUnknownFields(unknownFields)
          }

          // Two Routing values are equal only if both the unknown bytes and the priority match.
          // The same priority decoded from inputs carrying different unrecognised tags therefore
          // compares unequal.
          public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Routing) return false
            if (unknownFields != other.unknownFields) return false
            if (requested_priority != other.requested_priority) return false
            return true
          }

          // Caches the hash in super.hashCode, where 0 means "not computed yet". The result is
          // unknownFields.hashCode() * 37 + requested_priority.hashCode(). If that sum happens to
          // be 0, it is recomputed on every call. A JVM enum's hashCode is identity-based, so the
          // value can differ between processes and must not be persisted.
          public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + requested_priority.hashCode()
              super.hashCode = result
            }
            return result
          }

          // Prints only the priority, never the unknown bytes, for example
          // Routing{requested_priority=CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC}.
          public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """requested_priority=$requested_priority"""
            return result.joinToString(prefix = "Routing{", separator = ", ", postfix = "}")
          }

          // Lets a caller change the priority while keeping the unknown bytes, or clear them by
          // passing ByteString.EMPTY.
          public fun copy(
            requested_priority: CardPresentRoutingRequestedPriority = this.requested_priority,
            unknownFields: ByteString = this.unknownFields,
          ): Routing = Routing(requested_priority, unknownFields)

          // Each constant carries the integer written on the wire through WireEnum.value. Decoding
          // goes through fromValue, not through ordinal.
          public enum class CardPresentRoutingRequestedPriority(
            public override val `value`: Int,
          ) : WireEnum {
            // Value 0 is the proto3 default. The adapters skip writing it, and decode starts from
            // it when tag 1 is missing.
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID(0),
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC(1),
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL(2),
            ;

            public companion object {
              /**
               * EnumAdapter is given the zero constant as its identity value under PROTO_3 and
               * maps integers to constants through the companion fromValue below.
               */
              @JvmField
              public val ADAPTER: ProtoAdapter<CardPresentRoutingRequestedPriority> = object :
                  EnumAdapter<CardPresentRoutingRequestedPriority>(
                  CardPresentRoutingRequestedPriority::class,
                  Syntax.PROTO_3,
                  CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                // Forwards to the shared lookup. A null result marks a number with no constant,
                // and the decode path turns that into EnumConstantNotFoundException, which
                // Routing's decode catches.
                public override fun fromValue(`value`: Int): CardPresentRoutingRequestedPriority? =
                    CardPresentRoutingRequestedPriority.fromValue(value)
              }

              /**
               * Maps the wire integer to a constant: 2 gives INTERNATIONAL, while 3 or any
               * negative number gives null, so callers must handle null for numbers this enum does
               * not list.
               */
              @JvmStatic
              public fun fromValue(`value`: Int): CardPresentRoutingRequestedPriority? = when (value) {
                0 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                1 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC
                2 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL
                else -> null
              }
            }
          }

          // Serializes Routing as a length-delimited message under the given type URL, and is used
          // by CardPresent's adapter for its tag 4.
          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Routing> = object : ProtoAdapter<Routing>(
                FieldEncoding.LENGTH_DELIMITED,
                Routing::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing",
                PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
                ) {
              // Counts the unknown bytes plus the key and varint of field 1 when the priority is
              // not zero. For DOMESTIC (1), the key is (1 << 3) | 0 = 8, one byte, and the value
              // is one byte, so 2 bytes are added. INVALID adds 0.
              public override fun encodedSize(`value`: Routing): Int {
                var size = value.unknownFields.size
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                  size += CardPresentRoutingRequestedPriority.ADAPTER.encodedSizeWithTag(1,
                      value.requested_priority)
                }
                return size
              }

              // Writes the known field before the unknown bytes. The skip test must stay the same
              // as in encodedSize, or the length prefix a parent writes from encodedSize would not
              // match the bytes actually written.
              public override fun encode(writer: ProtoWriter, `value`: Routing) {
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                  CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1,
                      value.requested_priority)
                }
                writer.writeBytes(value.unknownFields)
              }

              // A ReverseProtoWriter fills its buffer from the end toward the front, so the steps
              // run in the opposite order. The output still has field 1 first and the unknown
              // bytes after it, matching the forward encode.
              public override fun encode(writer: ReverseProtoWriter, `value`: Routing) {
                writer.writeBytes(value.unknownFields)
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                  CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1,
                      value.requested_priority)
                }
              }

              // Starts from the zero constant so a missing tag 1 decodes as INVALID. If tag 1
              // occurs more than once, each read overwrites the last and the final one wins.
              public override fun decode(reader: ProtoReader): Routing {
                var requested_priority: CardPresentRoutingRequestedPriority =
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An unlisted number such as 7 does not fail the decode. It is stored as a
                    // VARINT unknown field under tag 1, so it is written back on encode, and
                    // requested_priority keeps whatever value it had before.
                    1 -> try {
                      requested_priority = CardPresentRoutingRequestedPriority.ADAPTER.decode(reader)
                    }
                    catch (e: EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Routing(
                  requested_priority = requested_priority,
                  unknownFields = unknownFields
                )
              }

              // Keeps the priority and drops only the unknown bytes, because Routing has no nested
              // message to recurse into.
              public override fun redact(`value`: Routing): Routing = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L

            /**
             * Builder DSL entry point, for example Routing.build { requested_priority =
             * CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC }.
             */
            public inline fun build(body: Builder.() -> Unit): Routing = Builder().apply(body).build()
          }

          // Mutable staging object. Unknown bytes added through addUnknownFields (for example by
          // newBuilder) come back from buildUnknownFields when build() runs.
          public class Builder : Message.Builder<Routing, Builder>() {
            public var requested_priority: CardPresentRoutingRequestedPriority =
                CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID

            /**
             * Fluent setter that returns the same builder so calls can be chained before build().
             */
            public fun requested_priority(requested_priority: CardPresentRoutingRequestedPriority):
                Builder = apply {
              this.requested_priority = requested_priority
            }

            public override fun build(): Routing = Routing(
              requested_priority = requested_priority,
              unknownFields = buildUnknownFields()
            )
          }
        }

        companion object {
          /**
           * LENGTH_DELIMITED means that a CardPresent embedded in another message is written as
           * key, byte length, then body. That length comes from encodedSize, so encodedSize must
           * count exactly the bytes encode writes.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
            FieldEncoding.LENGTH_DELIMITED, 
            CardPresent::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent", 
            PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Computes the body size in bytes, excluding any enclosing key and length. It adds
            // each field only under the same condition encode uses. For example capture_method =
            // CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED (2) adds 2 bytes: one key byte for tag 3
            // and one varint byte for the value 2.
            override fun encodedSize(`value`: CardPresent): Int {
              // Unknown fields are stored already encoded, keys included, so their byte count is
              // added as it is.
              var size = value.unknownFields.size
              if (value.request_incremental_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) size +=
                  CardPresentRequestIncrementalAuthorization.ADAPTER.encodedSizeWithTag(1, value.request_incremental_authorization)
              if (value.request_extended_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) size +=
                  CardPresentRequestExtendedAuthorization.ADAPTER.encodedSizeWithTag(2, value.request_extended_authorization)
              if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) size +=
                  CardPresentCaptureMethod.ADAPTER.encodedSizeWithTag(3, value.capture_method)
              // A present routing adds its key, its length prefix and its own encoded size; null
              // adds nothing.
              if (value.routing != null) size += Routing.ADAPTER.encodedSizeWithTag(4, value.routing)
              return size
            }

            // Forward encoding writes fields in ascending tag order and appends unknown bytes
            // last. The set of fields written here must match encodedSize, or a parent's length
            // prefix would not match the body.
            override fun encode(writer: ProtoWriter, `value`: CardPresent) {
              if (value.request_incremental_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) {
                CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1,
                    value.request_incremental_authorization)
              }
              if (value.request_extended_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) {
                CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2,
                    value.request_extended_authorization)
              }
              if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) {
                CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
              }
              if (value.routing != null) Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              // Unknown bytes are copied verbatim, so a message carrying tags this code does not
              // declare keeps them when it is encoded again.
              writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the start, so the steps run
            // in the opposite order: unknown bytes first, then tags 4 down to 1. The finished
            // bytes come out in the forward encoder's order, tag 1 first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: CardPresent) {
              writer.writeBytes(value.unknownFields)
              if (value.routing != null) Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) {
                CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
              }
              if (value.request_extended_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) {
                CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2,
                    value.request_extended_authorization)
              }
              if (value.request_incremental_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) {
                CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1,
                    value.request_incremental_authorization)
              }
            }

            // Decodes a CardPresent body. Every field starts at its default and is replaced only
            // when its tag appears. A tag seen twice keeps the last value read, because each
            // branch assigns rather than merges, the routing message included.
            override fun decode(reader: ProtoReader): CardPresent {
              var request_incremental_authorization:
                  CardPresentRequestIncrementalAuthorization =
                  CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
              var request_extended_authorization:
                  CardPresentRequestExtendedAuthorization =
                  CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
              var capture_method: CardPresentCaptureMethod =
                  CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID
              var routing: Routing? = null
              // forEachTag visits every key in the body and returns the bytes gathered for tags
              // passed to readUnknownField or addUnknownField.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // An enum number with no constant, e.g. 9 on tag 1, makes the enum adapter
                  // throw. The catch stores 9 as an unknown varint under tag 1, so re-encoding
                  // still emits it, and the field keeps its earlier value, INVALID if nothing
                  // valid was read.
                  1 -> try {
                    request_incremental_authorization = CardPresentRequestIncrementalAuthorization.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    // VARINT is the encoding enums use on the wire, so the number is stored
                    // exactly as it arrived.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  2 -> try {
                    request_extended_authorization = CardPresentRequestExtendedAuthorization.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  3 -> try {
                    capture_method = CardPresentCaptureMethod.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  4 -> routing = Routing.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              // The gathered unknown bytes go into the new instance so encode can write them back
              // unchanged.
              return CardPresent(
                request_incremental_authorization = request_incremental_authorization,
                request_extended_authorization = request_extended_authorization,
                capture_method = capture_method,
                routing = routing,
                unknownFields = unknownFields
              )
            }

            // Returns a copy whose routing has passed through Routing's own redact and whose
            // unknown bytes are dropped. The three enum fields are kept as they are.
            override fun redact(`value`: CardPresent): CardPresent = value.copy(
              routing = value.routing?.let(Routing.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          /**
           * Fixed serialVersionUID for Java serialization of this message class.
           */
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * card_present is marked OMIT_IDENTITY, so a null value is not written at all and decodes
       * back to null.
       */
      class PaymentMethodOptions(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent#ADAPTER",
          jsonName = "cardPresent",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        @JvmField
        val card_present: CardPresent? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<PaymentMethodOptions, PaymentMethodOptions.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the current field and the unknown bytes into a fresh Builder, so
         * newBuilder().build() gives an equal message that still carries fields this code does not
         * know.
         */
        override fun newBuilder(): Builder = Builder().also {
          it.card_present = card_present
          it.addUnknownFields(unknownFields)
        }

        /**
         * unknownFields takes part in equality, so two messages with the same card_present but
         * different unrecognized bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is PaymentMethodOptions) return false
          if (unknownFields != other.unknownFields) return false
          if (card_present != other.card_present) return false
          return true
        }

        /**
         * The result is cached in super.hashCode, and 0 means not yet computed, so a hash that
         * really works out to 0 is computed again on every call; otherwise result =
         * unknownFields.hashCode() * 37 + card_present's hash, with 0 used for a null
         * card_present.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (card_present?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * Only fields that are present are listed, so an empty message prints as
         * PaymentMethodOptions{}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (card_present != null) result += "card_present=$card_present"
          return result.joinToString(prefix = "PaymentMethodOptions{", separator = ", ", postfix = "}")
        }

        /**
         * Each argument defaults to the current value, so copy(card_present = null) changes only
         * that field and keeps the unknown bytes.
         */
        fun copy(
          card_present: CardPresent? = this.card_present,
          unknownFields: ByteString = this.unknownFields,
        ): PaymentMethodOptions = PaymentMethodOptions(card_present, unknownFields)

        /**
         * Mutable, and holds no state beyond its fields and the unknown bytes the base Builder
         * collects; build() can be called again and produces a new message each time.
         */
        class Builder : Message.Builder<PaymentMethodOptions, Builder>() {
          @JvmField
          var card_present: CardPresent? = null

          fun card_present(card_present: CardPresent?): Builder {
            this.card_present = card_present
            return this
          }

          // buildUnknownFields returns whatever addUnknownFields collected, which is how
          // newBuilder keeps unrecognized tags across a rebuild.
          override fun build(): PaymentMethodOptions = PaymentMethodOptions(card_present, buildUnknownFields())
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<PaymentMethodOptions> = object : ProtoAdapter<PaymentMethodOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentMethodOptions::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.PaymentMethodOptions",
            Syntax.PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Must return exactly the number of bytes encode writes, because a parent writes this
            // length as a prefix before the nested bytes; a null card_present adds nothing, so the
            // size is just the unknown bytes.
            override fun encodedSize(value: PaymentMethodOptions): Int {
              var size = value.unknownFields.size
              if (value.card_present != null) {
                size += CardPresent.ADAPTER.encodedSizeWithTag(1, value.card_present)
              }
              return size
            }

            // Writes known fields in tag order and then appends the stored unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: PaymentMethodOptions) {
              if (value.card_present != null) {
                CardPresent.ADAPTER.encodeWithTag(writer, 1, value.card_present)
              }
              writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields last to first.
            override fun encode(writer: ReverseProtoWriter, value: PaymentMethodOptions) {
              // Unknown bytes go first here so that they end up last in the output, which gives
              // the same byte order as the forward encode.
              writer.writeBytes(value.unknownFields)
              if (value.card_present != null) {
                CardPresent.ADAPTER.encodeWithTag(writer, 1, value.card_present)
              }
            }

            // The local var starts at null, so if tag 1 never appears the decoded message has no
            // card_present.
            override fun decode(reader: ProtoReader): PaymentMethodOptions {
              var card_present: CardPresent? = null
              // forEachTag runs the lambda once per field and returns the bytes gathered by
              // readUnknownField for tags that are not listed.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // A repeated tag 1 replaces the value read before it, so the last occurrence
                  // wins.
                  1 -> card_present = CardPresent.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return PaymentMethodOptions(card_present, unknownFields)
            }

            // Redacts card_present through its own adapter and drops unknown bytes, since their
            // contents cannot be inspected.
            override fun redact(value: PaymentMethodOptions): PaymentMethodOptions = value.copy(
              card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * Runs the lambda on a new Builder and then builds it, e.g. build { card_present = x }
           * returns a message whose card_present is x.
           */
          fun build(body: Builder.() -> Unit): PaymentMethodOptions {
            val builder = Builder()
            builder.body()
            return builder.build()
          }
        }
      }

      // Mutable builder for PaymentSettings, with one public field per message field, each
      // starting at the constructor's default. Setters assign and return the builder so calls
      // chain; build copies the current values into a new message together with the unknown fields
      // collected by the base Builder.
      class Builder : Message.Builder<PaymentSettings, Builder>() {
        @JvmField
        var payment_method_options: PaymentMethodOptions? = null

        @JvmField
        var transfer_data: TransferData? = null

        @JvmField
        var payment_method_types: List<String> = emptyList()

        @JvmField
        var currency: String = ""

        @JvmField
        var statement_descriptor: String = ""

        @JvmField
        var statement_descriptor_suffix: String = ""

        @JvmField
        var on_behalf_of: String = ""

        @JvmField
        var capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID

        @JvmField
        var transaction_history_merchant_id: String = ""

        /**
         * Only this setter checks its argument: checkElementsNotNull throws if any element is
         * null, which guards Java callers whose lists can still hold nulls. Assigning the public
         * field directly skips the check.
         */
        fun payment_method_types(payment_method_types: List<String>): Builder {
          checkElementsNotNull(payment_method_types)
          this.payment_method_types = payment_method_types
          return this
        }

        fun currency(currency: String): Builder {
          this.currency = currency
          return this
        }

        @Deprecated(message = "statement_descriptor is deprecated")
        fun statement_descriptor(statement_descriptor: String): Builder {
          this.statement_descriptor = statement_descriptor
          return this
        }

        @Deprecated(message = "statement_descriptor_suffix is deprecated")
        fun statement_descriptor_suffix(statement_descriptor_suffix: String): Builder {
          this.statement_descriptor_suffix = statement_descriptor_suffix
          return this
        }

        fun on_behalf_of(on_behalf_of: String): Builder {
          this.on_behalf_of = on_behalf_of
          return this
        }

        fun transfer_data(transfer_data: TransferData?): Builder {
          this.transfer_data = transfer_data
          return this
        }

        fun capture_method(capture_method: CaptureMethod): Builder {
          this.capture_method = capture_method
          return this
        }

        fun payment_method_options(payment_method_options: PaymentMethodOptions?): Builder {
          this.payment_method_options = payment_method_options
          return this
        }

        fun transaction_history_merchant_id(transaction_history_merchant_id: String): Builder {
          this.transaction_history_merchant_id = transaction_history_merchant_id
          return this
        }

        /**
         * Can be called repeatedly: each call makes a new PaymentSettings from the field values as
         * they stand, and assigning builder fields afterwards does not change messages already
         * built.
         */
        override fun build(): PaymentSettings = PaymentSettings(
          payment_method_types, currency, statement_descriptor, statement_descriptor_suffix,
          on_behalf_of, transfer_data, capture_method, payment_method_options,
          transaction_history_merchant_id, buildUnknownFields()
        )
      }

      companion object {
        /**
         * Adapter for PaymentSettings, called by JackRabbitStandaloneConfig's adapter for tag 1
         * and by anyone encoding or decoding the settings directly.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentSettings> = object : ProtoAdapter<PaymentSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentSettings::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Body size is the unknown bytes plus every field encode will write. Worked example:
          // payment_method_types = ["card_present"] and currency = "usd", all else default, gives
          // 14 bytes for tag 1 (key 1, length 1, text 12) plus 5 for tag 2 (key 1, length 1, text
          // 3), 19 in total.
          override fun encodedSize(`value`: PaymentSettings): Int {
            var size = value.unknownFields.size
            // Repeated strings are written one record per element, each with its own key and
            // length; an empty list adds 0, so no emptiness check is needed.
            size += STRING.asRepeated().encodedSizeWithTag(1, value.payment_method_types)
            // The empty string is the proto3 default and is never written; the decoder turns its
            // absence back into "".
            if (value.currency != "") size += STRING.encodedSizeWithTag(2, value.currency)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor != "") size += STRING.encodedSizeWithTag(3,
                value.statement_descriptor)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor_suffix != "") size += STRING.encodedSizeWithTag(4,
                value.statement_descriptor_suffix)
            if (value.on_behalf_of != "") size += STRING.encodedSizeWithTag(5, value.on_behalf_of)
            if (value.transfer_data != null) size += TransferData.ADAPTER.encodedSizeWithTag(6,
                value.transfer_data)
            // capture_method is compared with the fully qualified identity constant; only a
            // non-zero method costs bytes.
            if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) size +=
                CaptureMethod.ADAPTER.encodedSizeWithTag(7, value.capture_method)
            @Suppress("DEPRECATION")
            if (value.payment_method_options != null) size +=
                PaymentMethodOptions.ADAPTER.encodedSizeWithTag(8, value.payment_method_options)
            if (value.transaction_history_merchant_id != "") size += STRING.encodedSizeWithTag(9,
                value.transaction_history_merchant_id)
            return size
          }

          // Forward encode: ascending tags, each under the same guard encodedSize uses, unknown
          // bytes last.
          override fun encode(writer: ProtoWriter, `value`: PaymentSettings) {
            // Emits one key-length-value record per element; an empty list emits nothing.
            STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
            if (value.currency != "") STRING.encodeWithTag(writer, 2, value.currency)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor != "") STRING.encodeWithTag(writer, 3,
                value.statement_descriptor)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor_suffix != "") STRING.encodeWithTag(writer, 4,
                value.statement_descriptor_suffix)
            if (value.on_behalf_of != "") STRING.encodeWithTag(writer, 5, value.on_behalf_of)
            if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6,
                value.transfer_data)
            if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) {
              CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
            }
            @Suppress("DEPRECATION")
            if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(
                writer, 8, value.payment_method_options)
            if (value.transaction_history_merchant_id != "") STRING.encodeWithTag(writer, 9,
                value.transaction_history_merchant_id)
            // Unknown bytes go after all known fields so the output matches the reverse encoder
            // byte for byte.
            writer.writeBytes(value.unknownFields)
          }

          // Reverse encode: unknown bytes first, then tags 9 down to 1, so the buffer, filled from
          // its end, reads in ascending tag order like the forward output.
          override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings) {
            writer.writeBytes(value.unknownFields)
            if (value.transaction_history_merchant_id != "") STRING.encodeWithTag(writer, 9,
                value.transaction_history_merchant_id)
            @Suppress("DEPRECATION")
            if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(
                writer, 8, value.payment_method_options)
            if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) {
              CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
            }
            if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6,
                value.transfer_data)
            if (value.on_behalf_of != "") STRING.encodeWithTag(writer, 5, value.on_behalf_of)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor_suffix != "") STRING.encodeWithTag(writer, 4,
                value.statement_descriptor_suffix)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor != "") STRING.encodeWithTag(writer, 3,
                value.statement_descriptor)
            if (value.currency != "") STRING.encodeWithTag(writer, 2, value.currency)
            // Written last here so that tag 1 lands first in the finished bytes.
            STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
          }

          // Decodes a PaymentSettings body. Singular fields keep the last value seen for their
          // tag; nested messages on tags 6 and 8 are decoded in full by their own adapters, and a
          // repeat replaces the earlier one.
          override fun decode(reader: ProtoReader): PaymentSettings {
            // Collects every tag 1 record in arrival order, so two records "a" then "b" decode to
            // the list ["a", "b"].
            var payment_method_types: MutableList<String> = mutableListOf()
            var currency: String = ""
            var statement_descriptor: String = ""
            var statement_descriptor_suffix: String = ""
            var on_behalf_of: String = ""
            var transfer_data: TransferData? = null
            var capture_method: CaptureMethod =
                CaptureMethod.CAPTURE_METHOD_INVALID
            var payment_method_options: PaymentMethodOptions? = null
            var transaction_history_merchant_id: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Appends rather than assigns: each tag 1 record is one list element.
                1 -> payment_method_types.add(STRING.decode(reader))
                2 -> currency = STRING.decode(reader)
                3 -> statement_descriptor = STRING.decode(reader)
                4 -> statement_descriptor_suffix = STRING.decode(reader)
                5 -> on_behalf_of = STRING.decode(reader)
                6 -> transfer_data = TransferData.ADAPTER.decode(reader)
                // An unrecognised capture method number, e.g. 8, is kept as an unknown varint
                // under tag 7 and capture_method stays at its previous value.
                7 -> try {
                  capture_method = CaptureMethod.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                8 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                9 -> transaction_history_merchant_id = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The mutable list and the gathered unknown bytes are handed to the constructor as
            // they are.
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

          // Nested TransferData and PaymentMethodOptions pass through their own redact, unknown
          // bytes are dropped, and every other field is carried over by copy's defaults.
          override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
            transfer_data = value.transfer_data?.let(TransferData.ADAPTER::redact),
            payment_method_options =
                value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serialVersionUID for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin DSL: PaymentSettings.build { currency = "usd" } creates a Builder, runs the block
         * on it and returns build(). The block assigns the builder's public fields directly, so
         * the null check in the payment_method_types setter is not run.
         */
        fun build(body: Builder.() -> Unit): PaymentSettings = Builder().apply(body).build()
      }
    }

    /**
     * All three fields are OMIT_IDENTITY, so the encoder leaves out an empty passcode and null
     * sub-messages; tag 3 has no jsonName given.
     */
    class ReaderSecurity(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "unlockRefundsPasscode",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 0,
      )
      @JvmField
      val unlock_refunds_passcode: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory#ADAPTER",
        jsonName = "transactionHistory",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      @JvmField
      val transaction_history: TransactionHistory? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      @JvmField
      val refunds: Refunds? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {
      /**
       * Carries all three fields and the unknown bytes over, so editing one field through the
       * Builder leaves the others as they were.
       */
      override fun newBuilder(): Builder = Builder().also {
        it.unlock_refunds_passcode = unlock_refunds_passcode
        it.transaction_history = transaction_history
        it.refunds = refunds
        it.addUnknownFields(unknownFields)
      }

      /**
       * Compares unknownFields first, then each field, and returns false at the first difference.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReaderSecurity) return false
        if (unknownFields != other.unknownFields) return false
        if (unlock_refunds_passcode != other.unlock_refunds_passcode) return false
        if (transaction_history != other.transaction_history) return false
        if (refunds != other.refunds) return false
        return true
      }

      /**
       * Folds the fields in declaration order with multiplier 37 over a start of
       * unknownFields.hashCode(), using the string hash for the passcode and 0 for null messages;
       * the value is cached in super.hashCode in the same way as in PaymentMethodOptions.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + unlock_refunds_passcode.hashCode()
          result = result * 37 + (transaction_history?.hashCode() ?: 0)
          result = result * 37 + (refunds?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // The passcode is redacted and always shown masked.
        result += "unlock_refunds_passcode=\u2588\u2588"
        // Nested messages print through their own toString and are listed only when they are
        // non-null.
        if (transaction_history != null) result += "transaction_history=$transaction_history"
        if (refunds != null) result += "refunds=$refunds"
        return result.joinToString(prefix = "ReaderSecurity{", separator = ", ", postfix = "}")
      }

      /**
       * redact relies on this copy to replace only the passcode, the two sub-messages and the
       * unknown bytes.
       */
      fun copy(
        unlock_refunds_passcode: String = this.unlock_refunds_passcode,
        transaction_history: TransactionHistory? = this.transaction_history,
        refunds: Refunds? = this.refunds,
        unknownFields: ByteString = this.unknownFields,
      ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)

      /**
       * The passcode starts as an empty string rather than null, matching the constructor default,
       * so build() on an untouched Builder gives a message equal to ReaderSecurity().
       */
      class Builder : Message.Builder<ReaderSecurity, Builder>() {
        @JvmField
        var unlock_refunds_passcode: String = ""

        @JvmField
        var transaction_history: TransactionHistory? = null

        @JvmField
        var refunds: Refunds? = null

        // Takes a non-null String, and the chained setters return this so calls can be linked.
        fun unlock_refunds_passcode(unlock_refunds_passcode: String): Builder {
          this.unlock_refunds_passcode = unlock_refunds_passcode
          return this
        }

        fun transaction_history(transaction_history: TransactionHistory?): Builder {
          this.transaction_history = transaction_history
          return this
        }

        fun refunds(refunds: Refunds?): Builder {
          this.refunds = refunds
          return this
        }

        // The unknown bytes come from addUnknownFields calls, such as the one newBuilder makes.
        override fun build(): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds,
            buildUnknownFields())
      }

      /**
       * Holds the adapter that encodes and decodes ReaderSecurity and the lambda-based build
       * helper.
       */
      companion object {
        /**
         * LENGTH_DELIMITED means a parent writes this message as a length prefix followed by the
         * bytes of its fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
          FieldEncoding.LENGTH_DELIMITED,
          ReaderSecurity::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity",
          Syntax.PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Each field is counted only under the same condition that encode uses to write it, so
          // the size and the written bytes stay in step.
          override fun encodedSize(value: ReaderSecurity): Int {
            var size = value.unknownFields.size
            // An empty passcode counts as the identity value and adds nothing, so empty and absent
            // both decode to "".
            if (value.unlock_refunds_passcode != "") {
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
            }
            if (value.transaction_history != null) {
              size += TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
            }
            if (value.refunds != null) {
              size += Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
            }
            return size
          }

          // Writes tags 1, 2 and 3 in order, each only when not at its default, and then the
          // unknown bytes.
          override fun encode(writer: ProtoWriter, value: ReaderSecurity) {
            if (value.unlock_refunds_passcode != "") {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
            }
            if (value.transaction_history != null) {
              TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            }
            if (value.refunds != null) {
              Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            }
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer takes the fields last to first.
          override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity) {
            // Writes in the opposite order to the forward encoder, unknown bytes first and tag 1
            // last, so the finished output is tag 1, 2, 3 and then unknown bytes, as with
            // ProtoWriter.
            writer.writeBytes(value.unknownFields)
            if (value.refunds != null) {
              Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            }
            if (value.transaction_history != null) {
              TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            }
            // Uses the same empty-string check as encodedSize and the forward encode, so all three
            // paths agree on whether tag 1 is present.
            if (value.unlock_refunds_passcode != "") {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
            }
          }

          // Locals start at the field defaults, so any tag missing from the input leaves that
          // default in place.
          override fun decode(reader: ProtoReader): ReaderSecurity {
            var unlock_refunds_passcode: String = ""
            var transaction_history: TransactionHistory? = null
            var refunds: Refunds? = null
            // Fields may arrive in any order; each known tag sets its local and the rest are kept
            // as unknown bytes.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                3 -> refunds = Refunds.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The returned message keeps the unknown bytes, so encoding it again writes them back.
            return ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)
          }

          // Clears the passcode and redacts the nested messages.
          override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
            unlock_refunds_passcode = "",
            transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
            refunds = value.refunds?.let(Refunds.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Example: build { transaction_history = h } gives a message with that history, an empty
         * passcode and null refunds.
         */
        fun build(body: Builder.() -> Unit): ReaderSecurity {
          val builder = Builder()
          builder.body()
          return builder.build()
        }
      }

      /**
       * Both enum fields default to their INVALID constant with value 0, and merchant_id defaults
       * to the empty string. OMIT_IDENTITY means these defaults are never put on the wire, so a
       * default value and an absent tag decode to the same object.
       */
      public class TransactionHistory(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity\$TransactionHistory\$TransactionHistoryAvailability#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        @JvmField
        public val availability: TransactionHistoryAvailability =
            TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity\$TransactionHistory\$TransactionHistoryScope#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        @JvmField
        public val scope: TransactionHistoryScope =
            TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          jsonName = "merchantId",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        @Deprecated(message = "merchant_id is deprecated")
        @JvmField
        public val merchant_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<TransactionHistory, TransactionHistory.Builder>(ADAPTER, unknownFields) {

        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.availability = availability
          builder.scope = scope
          builder.merchant_id = merchant_id
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // Unknown fields take part in equality, so two instances whose known fields match but
        // which came from different extra bytes are not equal.
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TransactionHistory) return false
          if (unknownFields != other.unknownFields) return false
          if (availability != other.availability) return false
          if (scope != other.scope) return false
          if (merchant_id != other.merchant_id) return false
          return true
        }

        public override fun hashCode(): Int {
          // Cached in the Message base class; 0 means not yet computed.
          var result = super.hashCode
          if (result == 0) {
            // Combines the fields in order with the multiplier 37, starting from the unknown-field
            // hash. If the combined value happens to be 0, it is not distinguishable from "not
            // computed" and is recomputed on every call.
            result = unknownFields.hashCode() * 37 + availability.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + merchant_id.hashCode()
            super.hashCode = result
          }
          return result
        }

        // Enum fields print by constant name and merchant_id passes through Wire's sanitize,
        // giving output such as
        // TransactionHistory{availability=TRANSACTION_HISTORY_AVAILABILITY_ENABLED, scope=...,
        // merchant_id=...}. Unknown fields are not printed.
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += "availability=$availability"
          result += "scope=$scope"
          result += "merchant_id=${sanitize(merchant_id)}"
          return result.joinToString(prefix = "TransactionHistory{", separator = ", ", postfix = "}")
        }

        public fun copy(
          availability: TransactionHistoryAvailability = this.availability,
          scope: TransactionHistoryScope = this.scope,
          merchant_id: String = this.merchant_id,
          unknownFields: ByteString = this.unknownFields
        ): TransactionHistory = TransactionHistory(availability, scope, merchant_id, unknownFields)

        // This builder's constructor is public, unlike the other builders here; the companion's
        // build { } helper depends on that.
        public class Builder : Message.Builder<TransactionHistory, Builder>() {
          @JvmField
          public var availability: TransactionHistoryAvailability =
              TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID

          @JvmField
          public var scope: TransactionHistoryScope =
              TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID

          @JvmField
          public var merchant_id: String = ""

          public fun availability(availability: TransactionHistoryAvailability): Builder {
            this.availability = availability
            return this
          }

          public fun scope(scope: TransactionHistoryScope): Builder {
            this.scope = scope
            return this
          }

          // The setter carries the same deprecation as the field, so callers that still set
          // merchant_id get a warning at compile time.
          @Deprecated(message = "merchant_id is deprecated")
          public fun merchant_id(merchant_id: String): Builder {
            this.merchant_id = merchant_id
            return this
          }

          public override fun build(): TransactionHistory = TransactionHistory(
            availability = availability,
            scope = scope,
            merchant_id = merchant_id,
            unknownFields = buildUnknownFields()
          )
        }

        // Each constant's value is the varint written on the wire; 0 is the proto3 default and is
        // treated as "not set".
        public enum class TransactionHistoryScope(
          public override val `value`: Int
        ) : WireEnum {
          TRANSACTION_HISTORY_SCOPE_INVALID(0),
          TRANSACTION_HISTORY_SCOPE_READER(1),
          TRANSACTION_HISTORY_SCOPE_LOCATION(2),
          TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON(3),
          TRANSACTION_HISTORY_SCOPE_ALL(4),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TransactionHistoryScope> =
                object : EnumAdapter<TransactionHistoryScope>(
              TransactionHistoryScope::class, 
              PROTO_3,
              TRANSACTION_HISTORY_SCOPE_INVALID
            ) {
              // The EnumAdapter calls this hook when decoding; a null result makes the adapter
              // throw EnumConstantNotFoundException, which the TransactionHistory decoder catches.
              protected override fun fromValue(`value`: Int): TransactionHistoryScope? =
                  TransactionHistoryScope.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): TransactionHistoryScope? = when (value) {
              0 -> TRANSACTION_HISTORY_SCOPE_INVALID
              1 -> TRANSACTION_HISTORY_SCOPE_READER
              2 -> TRANSACTION_HISTORY_SCOPE_LOCATION
              3 -> TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON
              4 -> TRANSACTION_HISTORY_SCOPE_ALL
              else -> null
            }
          }
        }

        // Same scheme as the scope enum: 0 is the unset default, and only 1 and 2 carry a state.
        public enum class TransactionHistoryAvailability(
          public override val `value`: Int
        ) : WireEnum {
          TRANSACTION_HISTORY_AVAILABILITY_INVALID(0),
          TRANSACTION_HISTORY_AVAILABILITY_ENABLED(1),
          TRANSACTION_HISTORY_AVAILABILITY_DISABLED(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TransactionHistoryAvailability> =
                object : EnumAdapter<TransactionHistoryAvailability>(
              TransactionHistoryAvailability::class, 
              PROTO_3,
              TRANSACTION_HISTORY_AVAILABILITY_INVALID
            ) {
              // Delegates to the companion's fromValue, so values outside 0..2 return null and the
              // decoder keeps the raw number as an unknown field.
              protected override fun fromValue(`value`: Int): TransactionHistoryAvailability? =
                  TransactionHistoryAvailability.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): TransactionHistoryAvailability? = when (value) {
              0 -> TRANSACTION_HISTORY_AVAILABILITY_INVALID
              1 -> TRANSACTION_HISTORY_AVAILABILITY_ENABLED
              2 -> TRANSACTION_HISTORY_AVAILABILITY_DISABLED
              else -> null
            }
          }
        }

        public companion object {
          /**
           * Unlike the adapters for ReaderSecurity and the outer messages, this one checks every
           * field against its proto3 default before sizing or writing it.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<TransactionHistory> = object :
              ProtoAdapter<TransactionHistory>(
            FieldEncoding.LENGTH_DELIMITED, 
            TransactionHistory::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.TransactionHistory", 
            PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // A field equal to its default adds nothing. For example, with availability ENABLED
            // (1), scope LOCATION (2), merchant_id "ab" and no unknown bytes, the size is 2 + 2 +
            // 4 = 8: a 1-byte key plus a 1-byte varint for each enum, and key, length and two
            // bytes for the string.
            public override fun encodedSize(value: TransactionHistory): Int {
              var size = value.unknownFields.size
              if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
                size += TransactionHistoryAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
              }
              if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) {
                size += TransactionHistoryScope.ADAPTER.encodedSizeWithTag(2, value.scope)
              }
              if (value.merchant_id != "") {
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_id)
              }
              return size
            }

            // The default checks here must match encodedSize exactly. A parent writes this
            // message's length prefix from encodedSize, so any mismatch would corrupt the
            // surrounding bytes.
            public override fun encode(writer: ProtoWriter, value: TransactionHistory): Unit {
              if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
                TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
              }
              if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) {
                TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
              }
              if (value.merchant_id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
              }
              writer.writeBytes(value.unknownFields)
            }

            // Same default checks as the forward encode, applied in reverse tag order (unknown
            // bytes, then 3, 2, 1) so the buffer ends up in ascending tag order.
            public override fun encode(writer: ReverseProtoWriter, value: TransactionHistory): Unit {
              writer.writeBytes(value.unknownFields)
              if (value.merchant_id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
              }
              if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) {
                TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
              }
              if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
                TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
              }
            }

            // Starting from the defaults means a missing tag leaves its field at INVALID or the
            // empty string, matching what the encoder skips.
            public override fun decode(reader: ProtoReader): TransactionHistory {
              var availability = TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID
              var scope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID
              var merchant_id = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // For an unrecognised number, such as availability 7, the field stays INVALID
                  // and the 7 is saved as an unknown varint under tag 1, so re-encoding writes it
                  // back unchanged.
                  1 -> try {
                    availability = TransactionHistoryAvailability.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  2 -> try {
                    scope = TransactionHistoryScope.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // A later tag 3 replaces an earlier one, and the same holds for the enum tags
                  // above.
                  3 -> merchant_id = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return TransactionHistory(
                availability = availability,
                scope = scope,
                merchant_id = merchant_id,
                unknownFields = unknownFields
              )
            }

            // There are no nested messages here, so redaction only drops the unknown bytes;
            // availability, scope and merchant_id are copied as they are.
            public override fun redact(value: TransactionHistory): TransactionHistory =
                value.copy(unknownFields = ByteString.EMPTY)
          }

          /**
           * Lets callers write TransactionHistory.build { scope = ... }. Fields the block does not
           * set keep the builder defaults, which are INVALID and the empty string.
           */
          public inline fun build(body: Builder.() -> Unit): TransactionHistory =
              Builder().apply(body).build()

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Refund settings: an availability enum at tag 1 that defaults to
       * REFUNDS_AVAILABILITY_INVALID and a passcode string at tag 2 marked redacted, both omitted
       * from the bytes when equal to their defaults.
       */
      public class Refunds(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds${'$'}RefundsAvailability#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        @JvmField
        public val availability: RefundsAvailability =
            RefundsAvailability.REFUNDS_AVAILABILITY_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
          redacted = true,
        )
        @JvmField
        public val passcode: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<Refunds, Refunds.Builder>(ADAPTER, unknownFields) {
        /**
         * Carries availability, passcode and unknown bytes over so an edited builder keeps fields
         * it does not touch.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.availability = availability
          builder.passcode = passcode
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Two Refunds are equal only when availability, passcode and the preserved unknown bytes
         * all match, so messages with the same known fields but different unknown data compare
         * unequal.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Refunds) return false
          if (unknownFields != other.unknownFields) return false
          if (availability != other.availability) return false
          if (passcode != other.passcode) return false
          return true
        }

        /**
         * Caches the hash in the base class field, using 0 as not yet computed; each field folds
         * in with multiplier 37, e.g. unknown hash h, availability hash a and passcode hash p give
         * (h*37 + a)*37 + p, and a result that happens to be 0 is recomputed on every call.
         */
        public override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + availability.hashCode()
            result = result * 37 + passcode.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * Builds the text as a list joined into "Refunds{availability=..., passcode=...}";
         * availability is printed by its enum name.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += "availability=$availability"
          // The passcode is masked so it never shows up in logs
          result += "passcode=\u2588\u2588"
          return result.joinToString(prefix = "Refunds{", separator = ", ", postfix = "}")
        }

        /**
         * Returning a new Refunds keeps instances immutable; redact uses this with passcode and
         * unknownFields overridden.
         */
        public fun copy(
          availability: RefundsAvailability = this.availability,
          passcode: String = this.passcode,
          unknownFields: ByteString = this.unknownFields,
        ): Refunds = Refunds(availability, passcode, unknownFields)

        /**
         * Mutable form of Refunds; availability starts at the INVALID constant so an unset builder
         * matches an empty decoded message.
         */
        public class Builder : Message.Builder<Refunds, Builder>() {
          @JvmField
          public var availability: RefundsAvailability =
              RefundsAvailability.REFUNDS_AVAILABILITY_INVALID

          @JvmField
          public var passcode: String = ""

          public fun availability(availability: RefundsAvailability): Builder {
            this.availability = availability
            return this
          }

          public fun passcode(passcode: String): Builder {
            this.passcode = passcode
            return this
          }

          // Produces an immutable Refunds from the builder state and the unknown bytes gathered so
          // far.
          public override fun build(): Refunds = Refunds(
            availability,
            passcode,
            buildUnknownFields(),
          )
        }

        /**
         * Wire enum whose value is the protobuf number; 0 is REFUNDS_AVAILABILITY_INVALID, the
         * proto3 default that decoding yields when tag 1 is missing.
         */
        public enum class RefundsAvailability(
          override val `value`: Int,
        ) : WireEnum {
          REFUNDS_AVAILABILITY_INVALID(0),
          REFUNDS_AVAILABILITY_ENABLED(1),
          REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE(2),
          REFUNDS_AVAILABILITY_DISABLED(3),
          ;

          public companion object {
            /**
             * Enum codec with REFUNDS_AVAILABILITY_INVALID as identity; it maps numbers through
             * fromValue, and a null result surfaces as the EnumConstantNotFoundException caught in
             * Refunds decode.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<RefundsAvailability> = object :
                EnumAdapter<RefundsAvailability>(
              RefundsAvailability::class, 
              PROTO_3, 
              REFUNDS_AVAILABILITY_INVALID
            ) {
              public override fun fromValue(`value`: Int): RefundsAvailability? =
                  RefundsAvailability.fromValue(value)
            }

            /**
             * Maps a wire number to a constant; any number other than 0 to 3 gives null instead of
             * throwing.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): RefundsAvailability? = when (value) {
              0 -> REFUNDS_AVAILABILITY_INVALID
              1 -> REFUNDS_AVAILABILITY_ENABLED
              2 -> REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE
              3 -> REFUNDS_AVAILABILITY_DISABLED
              else -> null
            }
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Refunds> = object : ProtoAdapter<Refunds>(
            FieldEncoding.LENGTH_DELIMITED, 
            Refunds::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.Refunds", 
            PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Fields equal to their defaults add nothing; e.g. ENABLED (1) adds a one-byte tag
            // plus a one-byte varint, 2 bytes, and a four-byte ASCII passcode adds tag, length and
            // body, 6 bytes, 8 in total with no unknown bytes.
            public override fun encodedSize(value: Refunds): Int {
              var size = value.unknownFields.size
              if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) size +=
                  RefundsAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
              if (value.passcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                  value.passcode)
              return size
            }

            // The default checks here mirror encodedSize exactly; if one skipped a field the other
            // wrote, the length prefix of an enclosing message would be wrong.
            public override fun encode(writer: ProtoWriter, value: Refunds) {
              if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) RefundsAvailability.ADAPTER.encodeWithTag(writer,
                  1, value.availability)
              if (value.passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
              writer.writeBytes(value.unknownFields)
            }

            // Same defaults-skipping as the forward encode, with steps reversed so the bytes read
            // availability, passcode, then unknown data.
            public override fun encode(writer: ReverseProtoWriter, value: Refunds) {
              writer.writeBytes(value.unknownFields)
              if (value.passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                  value.passcode)
              if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) RefundsAvailability.ADAPTER.encodeWithTag(writer,
                  1, value.availability)
            }

            // Locals start at the proto3 defaults, so an empty body decodes to INVALID
            // availability and an empty passcode.
            public override fun decode(reader: ProtoReader): Refunds {
              var availability: RefundsAvailability =
                  RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
              var passcode: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // A number the enum does not know, such as 7, is not dropped: it is stored as a
                  // varint unknown field under tag 1 and availability keeps its previous value, so
                  // re-encoding writes 7 back.
                  1 -> try {
                    availability = RefundsAvailability.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // A repeated tag 2 overwrites the earlier passcode; the last one read wins.
                  2 -> passcode = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return Refunds(
                availability = availability,
                passcode = passcode,
                unknownFields = unknownFields
              )
            }

            // Clears the passcode and the unknown bytes but keeps availability, so a redacted copy
            // still shows whether refunds are enabled.
            public override fun redact(value: Refunds): Refunds = value.copy(
              passcode = "",
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * Builder-lambda helper: the body runs with a fresh Builder as receiver, e.g.
           * Refunds.build { availability = ... }, and the result is build() on that builder.
           */
          public fun build(body: Builder.() -> Unit): Refunds {
            val builder = Builder()
            builder.body()
            return builder.build()
          }
        }
      }
    }

    /**
     * Both values default to 0 and a 0 is never written, so after a round trip a timeout
     * explicitly set to 0 cannot be told apart from one that was never set.
     */
    public class Timeouts(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "listTransactionsTimeoutMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val list_transactions_timeout_ms: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "createTerminalRefundTimeoutMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val create_terminal_refund_timeout_ms: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Timeouts, Timeouts.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the current values and unknown bytes into a fresh Builder, so calling build on an
       * unchanged builder gives an equal message.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.list_transactions_timeout_ms = list_transactions_timeout_ms
        builder.create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Unknown bytes are compared first. Two instances with the same timeouts but different
       * unrecognised fields are therefore not equal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timeouts) return false
        if (unknownFields != other.unknownFields) return false
        if (list_transactions_timeout_ms != other.list_transactions_timeout_ms) return false
        if (create_terminal_refund_timeout_ms != other.create_terminal_refund_timeout_ms) return false
        return true
      }

      /**
       * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
       * hash that really comes out as 0 is simply recomputed on each call, which gives the same
       * answer because the properties are read-only. For example, with list=5000 and create=0 the
       * result is (h*37 + 5000)*37 + 0, where h is the hash of the unknown bytes.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + list_transactions_timeout_ms.hashCode()
          result = result * 37 + create_terminal_refund_timeout_ms.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both timeouts are always printed, even when 0, whereas the enclosing classes skip null
       * members.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """list_transactions_timeout_ms=$list_transactions_timeout_ms"""
        result += """create_terminal_refund_timeout_ms=$create_terminal_refund_timeout_ms"""
        return result.joinToString(prefix = "Timeouts{", separator = ", ", postfix = "}")
      }

      /**
       * Any argument left out keeps this instance's value, including unknownFields. redact relies
       * on this so that it replaces only the unknown bytes.
       */
      public fun copy(
        list_transactions_timeout_ms: Long = this.list_transactions_timeout_ms,
        create_terminal_refund_timeout_ms: Long = this.create_terminal_refund_timeout_ms,
        unknownFields: ByteString = this.unknownFields,
      ): Timeouts = Timeouts(list_transactions_timeout_ms, create_terminal_refund_timeout_ms,
          unknownFields)

      /**
       * Unset fields stay at 0L, the same default that decode uses for absent tags.
       */
      public class Builder : Message.Builder<Timeouts, Builder>() {
        public var list_transactions_timeout_ms: Long = 0L

        public var create_terminal_refund_timeout_ms: Long = 0L

        // Returns the builder so that calls can be chained; the property can also be assigned
        // directly.
        public fun list_transactions_timeout_ms(list_transactions_timeout_ms: Long): Builder = apply {
          this.list_transactions_timeout_ms = list_transactions_timeout_ms
        }

        public fun create_terminal_refund_timeout_ms(create_terminal_refund_timeout_ms: Long):
            Builder = apply {
          this.create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms
        }

        // buildUnknownFields returns the bytes added through addUnknownFields, so unknown data
        // from a decoded message survives newBuilder followed by build.
        public override fun build(): Timeouts = Timeouts(
          list_transactions_timeout_ms = list_transactions_timeout_ms,
          create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms,
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        /**
         * LENGTH_DELIMITED because a message nested in another one is written as a length-prefixed
         * block. None of the methods below read the type URL or the schema path.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Timeouts> = object : ProtoAdapter<Timeouts>(
          FieldEncoding.LENGTH_DELIMITED,
          Timeouts::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.Timeouts",
          PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Must agree byte for byte with encode, because a writer uses it for the enclosing
          // length prefix; it therefore skips exactly the fields that encode skips. For example,
          // list=3000 and create=0 gives one tag byte plus a two-byte varint, so 3 bytes, plus
          // unknownFields.size. Any negative value takes a ten-byte varint.
          public override fun encodedSize(value: Timeouts): Int {
            var size = value.unknownFields.size
            if (value.list_transactions_timeout_ms != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(1, value.list_transactions_timeout_ms)
            if (value.create_terminal_refund_timeout_ms != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.create_terminal_refund_timeout_ms)
            return size
          }

          // Known fields are written in ascending tag order, then the unknown bytes are appended
          // verbatim.
          public override fun encode(writer: ProtoWriter, `value`: Timeouts): Unit {
            if (value.list_transactions_timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                value.list_transactions_timeout_ms)
            if (value.create_terminal_refund_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_terminal_refund_timeout_ms)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer gets the fields in reverse order.
          public override fun encode(writer: ReverseProtoWriter, `value`: Timeouts): Unit {
            // The unknown bytes are written first here so that, once the output is reversed, they
            // end up after the known fields, just as in the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.create_terminal_refund_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_terminal_refund_timeout_ms)
            if (value.list_transactions_timeout_ms != 0L)
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.list_transactions_timeout_ms)
          }

          // forEachTag reads tags until the message ends and returns the bytes gathered by
          // readUnknownField. Locals start at 0L, so absent tags give the default, and when a tag
          // repeats the last value read wins.
          public override fun decode(reader: ProtoReader): Timeouts {
            var list_transactions_timeout_ms: Long = 0L
            var create_terminal_refund_timeout_ms: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> list_transactions_timeout_ms = ProtoAdapter.INT64.decode(reader)
                2 -> create_terminal_refund_timeout_ms = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Timeouts(
              list_transactions_timeout_ms = list_transactions_timeout_ms,
              create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms,
              unknownFields = unknownFields
            )
          }

          // No field here is marked for redaction, so only the unknown bytes are dropped and both
          // timeout values are kept.
          public override fun redact(`value`: Timeouts): Timeouts = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed version id for Java serialization of this message type.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Builder DSL shortcut. For example, Timeouts.build { list_transactions_timeout_ms = 1000
         * } gives a message whose other timeout is 0.
         */
        @JvmStatic
        public inline fun build(body: Builder.() -> Unit): Timeouts = Builder().apply(body).build()
      }
    }

    /**
     * Single-string message with the same structure as Timeouts. An empty destination counts as
     * absent and is never written.
     */
    public class TransferData(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val destination: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TransferData, TransferData.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies destination and the unknown bytes, so rebuilding without changes gives an equal
       * message.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.destination = destination
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TransferData) return false
        if (unknownFields != other.unknownFields) return false
        if (destination != other.destination) return false
        return true
      }

      /**
       * Uses the same lazy caching as Timeouts. An empty destination adds 0, because the hash of
       * "" is 0.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + destination.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        // destination goes through Wire's sanitize helper rather than being inserted raw, unlike
        // the numeric fields of Timeouts.
        result += """destination=${sanitize(destination)}"""
        return result.joinToString(prefix = "TransferData{", separator = ", ", postfix = "}")
      }

      public fun copy(destination: String = this.destination, unknownFields: ByteString =
          this.unknownFields): TransferData = TransferData(destination, unknownFields)

      public class Builder : Message.Builder<TransferData, Builder>() {
        public var destination: String = ""

        public fun destination(destination: String): Builder = apply {
          this.destination = destination
        }

        public override fun build(): TransferData {
          return TransferData(
            destination = destination,
            unknownFields = buildUnknownFields()
          )
        }
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TransferData> = object : ProtoAdapter<TransferData>(
          FieldEncoding.LENGTH_DELIMITED,
          TransferData::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.TransferData",
          PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Must skip the same cases as encode. For example, destination "abc" costs one tag byte,
          // one length byte and three data bytes, 5 in total. A string of 128 or more UTF-8 bytes
          // needs a two-byte length.
          public override fun encodedSize(value: TransferData): Int {
            var size = value.unknownFields.size
            if (value.destination != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.destination)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: TransferData): Unit {
            if (value.destination != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.destination)
            writer.writeBytes(value.unknownFields)
          }

          // The unknown bytes come first so that they follow the destination once the output is
          // reversed.
          public override fun encode(writer: ReverseProtoWriter, `value`: TransferData): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.destination != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.destination)
          }

          // An absent tag 1 leaves destination as "", and a repeated tag 1 keeps the last string
          // read. Any other tag is preserved in unknownFields.
          public override fun decode(reader: ProtoReader): TransferData {
            var destination: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> destination = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TransferData(
              destination = destination,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are cleared, and destination is kept.
          public override fun redact(`value`: TransferData): TransferData = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        @JvmStatic
        public inline fun build(body: Builder.() -> Unit): TransferData = Builder().apply(body).build()
      }
    }

    /**
     * Integration mode carried on JackRabbitStandaloneConfig tag 2, with wire values 0 to 5.
     */
    enum class StandaloneIntegrationMode(
      override val value: Int
    ) : WireEnum {
      /**
       * Zero value: the default, the decode result for an absent tag, and never written by the
       * encoder.
       */
      STANDALONE_INTEGRATION_MODE_INVALID(0),

      STANDALONE_INTEGRATION_MODE_MANUAL(1),

      STANDALONE_INTEGRATION_MODE_ELEMENTS(2),

      STANDALONE_INTEGRATION_MODE_PAYMENT_METHOD(3),

      STANDALONE_INTEGRATION_MODE_TRANSFER(4),

      STANDALONE_INTEGRATION_MODE_TERMINAL_SDK(5), ;

      companion object {
        /**
         * EnumAdapter with INVALID as identity; a null from fromValue makes decode throw, which
         * the config decoder catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<StandaloneIntegrationMode> =
            object : EnumAdapter<StandaloneIntegrationMode>(
            StandaloneIntegrationMode::class, Syntax.PROTO_3, STANDALONE_INTEGRATION_MODE_INVALID) {
          override fun fromValue(value: Int): StandaloneIntegrationMode? =
              StandaloneIntegrationMode.fromValue(value)
        }

        /**
         * Numbers 0 to 5 map to constants; 6 or any other number gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): StandaloneIntegrationMode? = when (value) {
          0 -> STANDALONE_INTEGRATION_MODE_INVALID
          1 -> STANDALONE_INTEGRATION_MODE_MANUAL
          2 -> STANDALONE_INTEGRATION_MODE_ELEMENTS
          3 -> STANDALONE_INTEGRATION_MODE_PAYMENT_METHOD
          4 -> STANDALONE_INTEGRATION_MODE_TRANSFER
          5 -> STANDALONE_INTEGRATION_MODE_TERMINAL_SDK
          else -> null
        }
      }
    }


    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * A shared codec that holds no state of its own. It uses LENGTH_DELIMITED because this
       * message is written as a length-prefixed byte block when nested under the response's tag 1.
       * The null argument is the identity value, since messages have none.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig> = object :
          ProtoAdapter<JackRabbitStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        JackRabbitStandaloneConfig::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Must agree byte for byte with encode, because writers use this size as the length prefix
        // when the message is nested. Example: enabled = true alone gives 1 key byte plus 1 value
        // byte, which is 2. Adding splash_screen_content_uri = "abc" adds 1 key byte, 1 length
        // byte and 3 content bytes, for 7 in all.
        override fun encodedSize(value: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
          if (value.payment_settings != null) size +=
              PaymentSettings.ADAPTER.encodedSizeWithTag(2, value.payment_settings)
          // No guard is needed here: the repeated adapter yields 0 for an empty list, and
          // otherwise counts one tagged, length-prefixed entry per element.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
              value.device_types_with_printer)
          if (value.reader_security != null) size +=
              ReaderSecurity.ADAPTER.encodedSizeWithTag(4, value.reader_security)
          if (value.timeouts != null) size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
          if (value.splash_screen_content_uri != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.splash_screen_content_uri)
          if (value.business_settings != null) size +=
              BusinessSettings.ADAPTER.encodedSizeWithTag(7, value.business_settings)
          return size
        }

        // Writes known tags in ascending order and appends the unknown bytes last. Each guard
        // mirrors encodedSize, so the written length matches the computed one.
        override fun encode(writer: ProtoWriter, value: JackRabbitStandaloneConfig): Unit {
          if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2,
              value.payment_settings)
          // Each string becomes its own tag 3 entry, in list order, and an empty list writes
          // nothing.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
          if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4,
              value.reader_security)
          if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          if (value.splash_screen_content_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.splash_screen_content_uri)
          if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 7,
              value.business_settings)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: JackRabbitStandaloneConfig): Unit {
          // The reverse writer fills its buffer from the end, so the unknown bytes are written
          // first and the fields follow from tag 7 down to tag 1. This gives the same final byte
          // order as the forward encode.
          writer.writeBytes(value.unknownFields)
          if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 7,
              value.business_settings)
          if (value.splash_screen_content_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.splash_screen_content_uri)
          if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4,
              value.reader_security)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2,
              value.payment_settings)
          if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }

        override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var enabled: Boolean = false
          var payment_settings: PaymentSettings? = null
          val device_types_with_printer = mutableListOf<String>()
          var reader_security: ReaderSecurity? = null
          var timeouts: Timeouts? = null
          var splash_screen_content_uri: String = ""
          var business_settings: BusinessSettings? = null
          // forEachTag calls the lambda once per tag read and returns the bytes that
          // readUnknownField saved for unrecognised tags. When a singular tag appears twice, the
          // later value overwrites the earlier one, and nested messages are replaced rather than
          // merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> enabled = ProtoAdapter.BOOL.decode(reader)
              2 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
              // Each tag 3 entry appends one string, so the entries keep their wire order.
              3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
              4 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
              5 -> timeouts = Timeouts.ADAPTER.decode(reader)
              6 -> splash_screen_content_uri = ProtoAdapter.STRING.decode(reader)
              7 -> business_settings = BusinessSettings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            enabled = enabled,
            payment_settings = payment_settings,
            device_types_with_printer = device_types_with_printer,
            reader_security = reader_security,
            timeouts = timeouts,
            splash_screen_content_uri = splash_screen_content_uri,
            business_settings = business_settings,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which nested messages are passed to their own adapters' redact and the
        // unknown bytes are dropped. enabled, device_types_with_printer and
        // splash_screen_content_uri keep their values.
        override fun redact(value: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
          reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
          timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
          business_settings = value.business_settings?.let(BusinessSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Creates a fresh builder, lets body configure it and then builds it, for example
       * JackRabbitStandaloneConfig.build { enabled = true }.
       */
      fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig =
          Builder().apply(body).build()
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The outer codec, whose only known field is tag 1; that field is delegated in full to
     * JackRabbitStandaloneConfig.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> = object :
        ProtoAdapter<FetchStandaloneConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchStandaloneConfigResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Example: a config holding only enabled = true takes 2 bytes, so the response takes 1 key
      // byte plus 1 length byte plus 2, which is 4 bytes, plus any unknown bytes.
      override fun encodedSize(value: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.standalone_config != null) size +=
            JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // A null config writes nothing for tag 1, so an empty response encodes to just its unknown
      // bytes, which may be zero bytes.
      override fun encode(writer: ProtoWriter, value: FetchStandaloneConfigResponse): Unit {
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FetchStandaloneConfigResponse): Unit {
        // The unknown bytes go first into the reverse buffer, so in the output they end up after
        // tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
      }

      override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the config decoded from the first instead of merging with
            // it.
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested config through its adapter and clears the unknown bytes; a null config
      // stays null.
      override fun redact(value: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact)
            ,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Example: FetchStandaloneConfigResponse.build { standalone_config(cfg) } yields a response
     * that holds cfg and has no unknown bytes.
     */
    fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse =
        Builder().apply(body).build()
  }
}
