/*
 * Defines the protobuf message types for a standalone configuration reply, together with the Wire
 * adapters that size, encode, decode and redact them. FetchStandaloneConfigResponse wraps one
 * optional JackRabbitStandaloneConfig, which holds scalar settings and the nested
 * BusinessSettings, PaymentSettings, ReaderSecurity and Timeouts messages. Each class is
 * immutable: changes go through copy() or through newBuilder() and a Builder that calls build().
 * Bytes flow through each ADAPTER: decode reads tags into locals and then calls the constructor,
 * while encode writes known fields and then appends the unknown bytes that were kept. redact
 * returns a copy with redacted or nested content cleared and with unknown bytes dropped.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

// Generated message holding the standalone configuration.
public class FetchStandaloneConfigResponse(
  standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Tag 1 is a nullable nested message, and null means the field is absent. The adapter's
   * encodedSizeWithTag and encodeWithTag write nothing for null, so an empty response encodes to
   * only its unknown bytes.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    jsonName = "standaloneConfig",
    schemaIndex = 0,
  )
  @JvmField
  public val standalone_config: JackRabbitStandaloneConfig? = standalone_config

  /**
   * Copies the known field and the retained unknown bytes into a fresh Builder, so that
   * newBuilder().build() gives an equal message that keeps any tags this schema does not know.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality. Two responses with equal configs but different
   * unrecognised tags are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchStandaloneConfigResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (standalone_config != other.standalone_config) return false
    return true
  }

  /**
   * The result is cached in the Message base field super.hashCode, where 0 means "not computed
   * yet". A message whose real hash is 0 is recomputed on every call, which is harmless because
   * the fields are immutable. Example: with unknown-bytes hash h and a null config, the result is
   * h * 37 + 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (standalone_config?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a response with no config prints
   * "FetchStandaloneConfigResponse{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (standalone_config != null) result += """standalone_config=$standalone_config"""
    return result.joinToString(prefix = "FetchStandaloneConfigResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(standalone_config = null) clears only
   * the config and keeps the unknown bytes.
   */
  public fun copy(standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
      unknownFields: ByteString = this.unknownFields): FetchStandaloneConfigResponse =
      FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * This is a mutable builder. The message's constructor, newBuilder() and build() are the only
   * routes between it and the immutable message.
   */
  public class Builder :
      Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    public var standalone_config: JackRabbitStandaloneConfig? = null

    public fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder {
      this.standalone_config = standalone_config
      return this
    }

    // buildUnknownFields() takes the bytes that were collected through addUnknownFields, so
    // unknown tags copied in by newBuilder survive a rebuild.
    public override fun build(): FetchStandaloneConfigResponse =
        FetchStandaloneConfigResponse(standalone_config, buildUnknownFields())
  }

  public companion object {
    /**
     * The adapter uses LENGTH_DELIMITED encoding, because an embedded message is written as a
     * length prefix followed by its bytes. The type URL and the proto source path identify the
     * schema, and PROTO_3 selects proto3 field semantics.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> = object :
        ProtoAdapter<FetchStandaloneConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchStandaloneConfigResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse", 
      PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // This must agree byte for byte with both encode overloads, because writers use it for
      // length prefixes. A null config adds 0. A present config adds its tag key, its length
      // prefix and its own encodedSize.
      public override fun encodedSize(`value`: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        size += JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // The forward writer emits fields in tag order and then appends the unknown bytes unchanged
      // after the known ones.
      public override fun encode(writer: ProtoWriter, `value`: FetchStandaloneConfigResponse): Unit {
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards. Writing the unknown bytes first
      // and the config second yields the same final byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: FetchStandaloneConfigResponse): Unit {
        writer.writeBytes(value.unknownFields)
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
      }

      // forEachTag loops over every tag and returns the bytes of the tags that went to
      // readUnknownField. If tag 1 appears twice, the second decoded value replaces the first.
      public override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Without a tag 1, standalone_config stays null rather than becoming an empty config.
        return FetchStandaloneConfigResponse(standalone_config, unknownFields)
      }

      // The nested config is passed to its own adapter's redact, a null config stays null, and
      // unknown bytes are always dropped because their content cannot be inspected.
      public override fun redact(`value`: FetchStandaloneConfigResponse):
          FetchStandaloneConfigResponse = value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY)
    }

    /**
     * This DSL entry point creates a Builder, runs the lambda on it and builds. Fields the lambda
     * does not set keep the Builder defaults.
     */
    public inline fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }

  /**
   * Every field has an OMIT_IDENTITY label. A field holding its default value (false, "", null or
   * an empty list) is not written, and decoding such input gives that default back.
   * device_types_with_printer is a plain parameter here and is declared as a property in the class
   * body, so that the argument passes through immutableCopyOf before it is stored.
   */
  public class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val enabled: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter =
          "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentSettings",
      schemaIndex = 1,
    )
    @JvmField
    public val payment_settings: PaymentSettings? = null,
    device_types_with_printer: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter =
          "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "readerSecurity",
      schemaIndex = 3,
    )
    @JvmField
    public val reader_security: ReaderSecurity? = null,
    @field:WireField(
      tag = 5,
      adapter =
          "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}Timeouts#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    @JvmField
    public val timeouts: Timeouts? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "splashScreenContentUri",
      schemaIndex = 5,
    )
    @JvmField
    public val splash_screen_content_uri: String = "",
    @field:WireField(
      tag = 7,
      adapter =
          "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}BusinessSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "businessSettings",
      schemaIndex = 6,
    )
    @JvmField
    public val business_settings: BusinessSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER,
      unknownFields) {
    // Tag 3 is REPEATED. Each string is written as its own tag-3 entry, and schemaIndex 2 keeps
    // its declared position between payment_settings and reader_security.
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "deviceTypesWithPrinter",
      schemaIndex = 2,
    )
    // The stored list is the result of immutableCopyOf, called with the field name, and not the
    // argument list itself.
    @JvmField
    public val device_types_with_printer: List<String> =
        immutableCopyOf("device_types_with_printer", device_types_with_printer)

    // All seven fields and the unknown bytes are copied across. The Builder receives the same list
    // value, and a later setter replaces it rather than editing it.
    public override fun newBuilder(): Builder {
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

    public companion object {
      /**
       * The adapter for the inner config. Its encodedSize, both encode overloads and decode must
       * all use the same tag numbers, from 1 to 7.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig> = object :
          ProtoAdapter<JackRabbitStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        JackRabbitStandaloneConfig::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig", 
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Identity values add nothing. For example, enabled = true adds 2 bytes (a one-byte key
        // plus a one-byte varint), and a splash URI "abc" adds 5 (key, length 3, then three
        // bytes). The repeated list adds one key and length per element, so ["a", "b"] adds 6.
        // Null nested messages add 0.
        public override fun encodedSize(`value`: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
          size += PaymentSettings.ADAPTER.encodedSizeWithTag(2,
              value.payment_settings)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
              value.device_types_with_printer)
          size += ReaderSecurity.ADAPTER.encodedSizeWithTag(4,
              value.reader_security)
          size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
          if (value.splash_screen_content_uri != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.splash_screen_content_uri)
          size += BusinessSettings.ADAPTER.encodedSizeWithTag(7,
              value.business_settings)
          return size
        }

        // Fields are written in ascending tag order and the unknown bytes go last. The false and
        // "" checks mirror encodedSize, so the two stay the same size.
        public override fun encode(writer: ProtoWriter, `value`: JackRabbitStandaloneConfig): Unit {
          if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
          PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
          Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          if (value.splash_screen_content_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.splash_screen_content_uri)
          BusinessSettings.ADAPTER.encodeWithTag(writer, 7, value.business_settings)
          writer.writeBytes(value.unknownFields)
        }

        // This is the forward order reversed: the unknown bytes first, then tags 7 down to 1. The
        // reverse writer turns that into the same bytes as the forward encode.
        public override fun encode(writer: ReverseProtoWriter,
            `value`: JackRabbitStandaloneConfig): Unit {
          writer.writeBytes(value.unknownFields)
          BusinessSettings.ADAPTER.encodeWithTag(writer, 7, value.business_settings)
          if (value.splash_screen_content_uri != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 6, value.splash_screen_content_uri)
          Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
              value.device_types_with_printer)
          PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
          if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }

        // Every local starts at the identity value that encode omits, so absent tags decode to the
        // same defaults the constructor uses.
        public override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var enabled: Boolean = false
          var payment_settings: PaymentSettings? = null
          val device_types_with_printer = mutableListOf<String>()
          var reader_security: ReaderSecurity? = null
          var timeouts: Timeouts? = null
          var splash_screen_content_uri: String = ""
          var business_settings: BusinessSettings? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> enabled = ProtoAdapter.BOOL.decode(reader)
              2 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
              // Each tag-3 entry appends one string, so repeated entries keep their wire order.
              // Scalar and message tags instead overwrite with the last value seen.
              3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
              4 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
              5 -> timeouts = Timeouts.ADAPTER.decode(reader)
              6 -> splash_screen_content_uri = ProtoAdapter.STRING.decode(reader)
              7 -> business_settings = BusinessSettings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable list goes to the constructor, which stores it only after passing it
          // through immutableCopyOf.
          return JackRabbitStandaloneConfig(enabled, payment_settings, device_types_with_printer,
              reader_security, timeouts, splash_screen_content_uri, business_settings,
              unknownFields)
        }

        // enabled and device_types_with_printer are kept as they are. splash_screen_content_uri is
        // blanked, each non-null nested message is passed to its own adapter's redact, and the
        // unknown bytes are dropped.
        public override fun redact(`value`: JackRabbitStandaloneConfig):
            JackRabbitStandaloneConfig = value.copy(
          payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
          reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
          timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
          splash_screen_content_uri = "",
          business_settings = value.business_settings?.let(BusinessSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY)
      }

      /**
       * This works like the outer build DSL: fields not set inside the lambda keep the Builder
       * defaults.
       */
      public inline fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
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

    // PaymentSettings has no known fields, so every tag read from the wire is kept as unknown
    // bytes. Those bytes alone decide equality, hashing and encoding.
    public class PaymentSettings(
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentSettings) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      /**
       * The hash is just the hash of the unknown bytes, cached as in the other messages.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * The output never shows the unknown bytes, so two unequal instances can print the same
       * text.
       */
      public override fun toString(): String = "PaymentSettings{}"

      public fun copy(unknownFields: ByteString = this.unknownFields): PaymentSettings =
          PaymentSettings(unknownFields)

      public class Builder : Message.Builder<PaymentSettings, Builder>() {
        public override fun build(): PaymentSettings = PaymentSettings(buildUnknownFields())
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PaymentSettings> = object : ProtoAdapter<PaymentSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentSettings::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // The size is exactly the length of the retained bytes, with no tag overhead of its own.
          public override fun encodedSize(`value`: PaymentSettings): Int {
            var size = value.unknownFields.size
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: PaymentSettings): Unit {
            writer.writeBytes(value.unknownFields)
          }

          public override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings): Unit {
            writer.writeBytes(value.unknownFields)
          }

          // Every tag goes to readUnknownField, so decoding and then encoding gives back the tags
          // that were read.
          public override fun decode(reader: ProtoReader): PaymentSettings {
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return PaymentSettings(unknownFields)
          }

          // Because all content is unknown bytes, a redacted PaymentSettings is always empty and
          // encodes to zero bytes.
          public override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
            unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        public inline fun build(body: Builder.() -> Unit): PaymentSettings {
          val builder = Builder()
          builder.body()
          return builder.build()
        }
      }
    }
  }
}
