package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Proto3 message. Fields marked OMIT_IDENTITY are not written when they hold false, "" or null.
 * Nullable message fields use null for "absent", and repeated fields default to an empty list.
 */
class ApiStandaloneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @field:JvmField
  @Deprecated(message = "enabled is deprecated")
  val enabled: Boolean,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentSettings",
    schemaIndex = 1,
  )
  @JvmField
  val payment_settings: ApiStandaloneConfig.PaymentSettings? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "deviceTypesWithPrinter",
    schemaIndex = 2,
  )
  @JvmField
  val device_types_with_printer: List<String> = listOf(),
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "readerSecurity",
    schemaIndex = 3,
  )
  @JvmField
  val reader_security: ApiStandaloneConfig.ReaderSecurity? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}Timeouts#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val timeouts: ApiStandaloneConfig.Timeouts? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}EnabledSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enabledSettings",
    schemaIndex = 5,
  )
  @JvmField
  val enabled_settings: ApiStandaloneConfig.EnabledSettings? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessSettings",
    schemaIndex = 6,
  )
  @JvmField
  val business_settings: ApiStandaloneConfig.BusinessSettings? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodLimit#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "paymentMethodLimits",
    schemaIndex = 7,
  )
  @JvmField
  val payment_method_limits: List<ApiStandaloneConfig.PaymentMethodLimit> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  // Mutable counterpart of the message. Setters return this so calls can be chained, and build()
  // creates a new immutable instance each time it is called.
  public class Builder : Message.Builder<ApiStandaloneConfig, Builder>() {
    @JvmField
    public var enabled: Boolean = false

    @JvmField
    public var payment_settings: ApiStandaloneConfig.PaymentSettings? = null

    @JvmField
    public var device_types_with_printer: List<String> = emptyList()

    @JvmField
    public var reader_security: ApiStandaloneConfig.ReaderSecurity? = null

    @JvmField
    public var timeouts: ApiStandaloneConfig.Timeouts? = null

    @JvmField
    public var enabled_settings: ApiStandaloneConfig.EnabledSettings? = null

    @JvmField
    public var business_settings: ApiStandaloneConfig.BusinessSettings? = null

    @JvmField
    public var payment_method_limits: List<ApiStandaloneConfig.PaymentMethodLimit> = emptyList()

    @Deprecated(message = "enabled is deprecated")
    public fun enabled(enabled: Boolean): Builder {
      this.enabled = enabled
      return this
    }

    public fun payment_settings(payment_settings: ApiStandaloneConfig.PaymentSettings?): Builder {
      this.payment_settings = payment_settings
      return this
    }

    public fun device_types_with_printer(device_types_with_printer: List<String>): Builder {
      // Rejects a list that contains null elements, which Java callers can pass despite the Kotlin
      // type. The failure happens here rather than later in encode.
      checkElementsNotNull(device_types_with_printer)
      this.device_types_with_printer = device_types_with_printer
      return this
    }

    public fun reader_security(reader_security: ApiStandaloneConfig.ReaderSecurity?): Builder {
      this.reader_security = reader_security
      return this
    }

    public fun timeouts(timeouts: ApiStandaloneConfig.Timeouts?): Builder {
      this.timeouts = timeouts
      return this
    }

    public fun enabled_settings(enabled_settings: ApiStandaloneConfig.EnabledSettings?): Builder {
      this.enabled_settings = enabled_settings
      return this
    }

    public fun business_settings(business_settings: ApiStandaloneConfig.BusinessSettings?):
        Builder {
      this.business_settings = business_settings
      return this
    }

    public fun payment_method_limits(payment_method_limits: List<ApiStandaloneConfig.PaymentMethodLimit>):
        Builder {
      checkElementsNotNull(payment_method_limits)
      this.payment_method_limits = payment_method_limits
      return this
    }

    /**
     * Unknown fields gathered on this builder are carried into the built message.
     */
    public override fun build(): ApiStandaloneConfig = ApiStandaloneConfig(enabled, payment_settings,
        device_types_with_printer, reader_security, timeouts, enabled_settings, business_settings,
        payment_method_limits, buildUnknownFields())
  }

  // statement_descriptor and statement_descriptor_suffix are marked redacted. They are hidden in
  // toString and cleared by the adapter's redact.
  class BusinessSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "statementDescriptor",
      schemaIndex = 0,
      redacted = true,
    )
    @JvmField
    val statement_descriptor: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "statementDescriptorSuffix",
      schemaIndex = 1,
      redacted = true,
    )
    @JvmField
    val statement_descriptor_suffix: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "noteSettings",
      schemaIndex = 2,
    )
    @JvmField
    val note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BusinessSettings, BusinessSettings.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including unknown fields. An unmodified builder therefore rebuilds an
     * equal message.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.statement_descriptor = statement_descriptor
      builder.statement_descriptor_suffix = statement_descriptor_suffix
      builder.note_settings = note_settings
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * unknownFields take part in equality. Two messages with the same known fields but different
     * unrecognized bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BusinessSettings) return false
      if (unknownFields != other.unknownFields) return false
      if (statement_descriptor != other.statement_descriptor) return false
      if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
      if (note_settings != other.note_settings) return false
      return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
     * message whose real hash is 0 is recomputed on every call. The cache is valid because all
     * fields are vals.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + statement_descriptor.hashCode()
        result = result * 37 + statement_descriptor_suffix.hashCode()
        result = result * 37 + (note_settings?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Redacted fields always print as ██, even when empty, so their presence or length never shows
     * up in logs. note_settings is printed only when present.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """statement_descriptor=██"""
      result += """statement_descriptor_suffix=██"""
      if (note_settings != null) result += """note_settings=$note_settings"""
      return result.joinToString(", ", "BusinessSettings{", "}")
    }

    /**
     * Omitted arguments keep their current values, and unknownFields are kept too unless passed
     * explicitly.
     */
    public fun copy(
      statement_descriptor: String = this.statement_descriptor,
      statement_descriptor_suffix: String = this.statement_descriptor_suffix,
      note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings? = this.note_settings,
      unknownFields: ByteString = this.unknownFields,
    ): BusinessSettings = BusinessSettings(statement_descriptor, statement_descriptor_suffix,
        note_settings, unknownFields)

    public class Builder : Message.Builder<BusinessSettings, Builder>() {
      @JvmField
      public var statement_descriptor: String = ""

      @JvmField
      public var statement_descriptor_suffix: String = ""

      @JvmField
      public var note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings? = null

      public fun statement_descriptor(statement_descriptor: String): Builder {
        this.statement_descriptor = statement_descriptor
        return this
      }

      public fun statement_descriptor_suffix(statement_descriptor_suffix: String): Builder {
        this.statement_descriptor_suffix = statement_descriptor_suffix
        return this
      }

      public fun note_settings(note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings?):
          Builder {
        this.note_settings = note_settings
        return this
      }

      public override fun build(): BusinessSettings = BusinessSettings(statement_descriptor,
          statement_descriptor_suffix, note_settings, buildUnknownFields())
    }

    public companion object {
      /**
       * The type URL identifies this message when it is packed into a google.protobuf.Any.
       */
      @JvmField
      @Suppress("DEPRECATION")
      public val ADAPTER: ProtoAdapter<ApiStandaloneConfig.BusinessSettings> = object :
          ProtoAdapter<ApiStandaloneConfig.BusinessSettings>(
        FieldEncoding.LENGTH_DELIMITED, 
        ApiStandaloneConfig.BusinessSettings::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings",
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        public override fun encodedSize(value: ApiStandaloneConfig.BusinessSettings): Int {
          var size = value.unknownFields.size
          if (value.statement_descriptor != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.statement_descriptor)
          }
          if (value.statement_descriptor_suffix != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.statement_descriptor_suffix)
          }
          if (value.note_settings != null) {
            size += ApiStandaloneConfig.BusinessSettings.NoteSettings.ADAPTER.encodedSizeWithTag(3,
                value.note_settings)
          }
          return size
        }

        // Tags are written in ascending order, and default values are skipped exactly as
        // encodedSize skips them.
        public override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig.BusinessSettings) {
          if (value.statement_descriptor != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.statement_descriptor)
          }
          if (value.statement_descriptor_suffix != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statement_descriptor_suffix)
          }
          if (value.note_settings != null) {
            ApiStandaloneConfig.BusinessSettings.NoteSettings.ADAPTER.encodeWithTag(writer, 3,
                value.note_settings)
          }
          // Unknown fields are appended after all known tags. This is the same position the
          // reverse encoder produces.
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter,
            value: ApiStandaloneConfig.BusinessSettings) {
          // Unknown fields go first and tag 1 goes last because this writer builds the output back
          // to front. The result has the same byte order as the ProtoWriter overload above.
          writer.writeBytes(value.unknownFields)
          if (value.note_settings != null) {
            ApiStandaloneConfig.BusinessSettings.NoteSettings.ADAPTER.encodeWithTag(writer, 3,
                value.note_settings)
          }
          if (value.statement_descriptor_suffix != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.statement_descriptor_suffix)
          }
          if (value.statement_descriptor != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.statement_descriptor)
          }
        }

        public override fun decode(reader: ProtoReader): ApiStandaloneConfig.BusinessSettings {
          var statement_descriptor: String = ""
          var statement_descriptor_suffix: String = ""
          var note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> statement_descriptor = ProtoAdapter.STRING.decode(reader)
              2 -> statement_descriptor_suffix = ProtoAdapter.STRING.decode(reader)
              3 -> note_settings = ApiStandaloneConfig.BusinessSettings.NoteSettings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ApiStandaloneConfig.BusinessSettings(
            statement_descriptor = statement_descriptor,
            statement_descriptor_suffix = statement_descriptor_suffix,
            note_settings = note_settings,
            unknownFields = unknownFields
          )
        }

        // Both statement descriptor fields are marked redacted and are blanked to "". Since they
        // are OMIT_IDENTITY, a redacted copy encodes without tags 1 and 2. Nested note settings go
        // through their own adapter.
        public override fun redact(value: ApiStandaloneConfig.BusinessSettings):
            ApiStandaloneConfig.BusinessSettings = value.copy(
          statement_descriptor = "",
          statement_descriptor_suffix = "",
          note_settings = value.note_settings?.let(ApiStandaloneConfig.BusinessSettings.NoteSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmStatic
      public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig.BusinessSettings =
          Builder().apply(body).build()

      private const val serialVersionUID: Long = 0L
    }

    /**
     * placeholder_text is marked redacted, so its value is hidden in the same way as the statement
     * descriptors.
     */
    public class NoteSettings(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      @JvmField
      val key: String,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "placeholderText",
        schemaIndex = 1,
        redacted = true,
      )
      @JvmField
      val placeholder_text: String,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      @JvmField
      val required: Boolean,
      @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "validationRules",
        schemaIndex = 3,
      )
      @JvmField
      val validation_rules: List<ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule>,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<NoteSettings, NoteSettings.Builder>(ADAPTER, unknownFields) {
      public companion object {
        @JvmStatic
        @JvmName("build")
        public inline fun build(body: NoteSettings.Builder.() -> Unit): NoteSettings =
            NoteSettings.Builder().apply(body).build()

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  public companion object {
    /**
     * The deprecation warning is suppressed because the adapter must still read and write the
     * deprecated enabled field to keep it on the wire.
     */
    @JvmField
    @Suppress("DEPRECATION")
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object :
        ProtoAdapter<ApiStandaloneConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiStandaloneConfig::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
    ) {
      // This must skip exactly the values that encode skips. The writer trusts this size for
      // length prefixes, so a mismatch corrupts the surrounding message. Unknown fields are
      // counted at their raw byte length.
      public override fun encodedSize(value: ApiStandaloneConfig): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY, false is not written. decode starts from false, so an absent tag 1
        // round-trips to the same value. The same holds for "" in strings and null in messages.
        if (value.enabled != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
        }
        if (value.payment_settings != null) {
          size += ApiStandaloneConfig.PaymentSettings.ADAPTER.encodedSizeWithTag(2,
              value.payment_settings)
        }
        // Repeated strings cannot be packed, so each element becomes its own tag-3 record. An
        // empty list adds 0 bytes. For example, ["a", "bc"] costs (1+1+1) + (1+1+2) = 7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.device_types_with_printer)
        if (value.reader_security != null) {
          size += ApiStandaloneConfig.ReaderSecurity.ADAPTER.encodedSizeWithTag(4,
              value.reader_security)
        }
        if (value.timeouts != null) {
          size += ApiStandaloneConfig.Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
        }
        if (value.enabled_settings != null) {
          size += ApiStandaloneConfig.EnabledSettings.ADAPTER.encodedSizeWithTag(6,
              value.enabled_settings)
        }
        if (value.business_settings != null) {
          size += ApiStandaloneConfig.BusinessSettings.ADAPTER.encodedSizeWithTag(8,
              value.business_settings)
        }
        size += ApiStandaloneConfig.PaymentMethodLimit.ADAPTER.asRepeated().encodedSizeWithTag(9,
            value.payment_method_limits)
        return size
      }

      // Tags go out in ascending order. The repeated adapters write nothing for an empty list.
      public override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig): Unit {
        if (value.enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }
        if (value.payment_settings != null) {
          ApiStandaloneConfig.PaymentSettings.ADAPTER.encodeWithTag(writer, 2,
              value.payment_settings)
        }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
        if (value.reader_security != null) {
          ApiStandaloneConfig.ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
        }
        if (value.timeouts != null) {
          ApiStandaloneConfig.Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        }
        if (value.enabled_settings != null) {
          ApiStandaloneConfig.EnabledSettings.ADAPTER.encodeWithTag(writer, 6, value.enabled_settings)
        }
        if (value.business_settings != null) {
          ApiStandaloneConfig.BusinessSettings.ADAPTER.encodeWithTag(writer, 8,
              value.business_settings)
        }
        ApiStandaloneConfig.PaymentMethodLimit.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.payment_method_limits)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so fields are written in
      // descending tag order with unknown fields first. The finished bytes then match the forward
      // encoder: tags 1 to 9 ascending, followed by unknown fields. Reordering these blocks
      // changes the wire output.
      public override fun encode(writer: ReverseProtoWriter, value: ApiStandaloneConfig): Unit {
        writer.writeBytes(value.unknownFields)
        ApiStandaloneConfig.PaymentMethodLimit.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.payment_method_limits)
        if (value.business_settings != null) {
          ApiStandaloneConfig.BusinessSettings.ADAPTER.encodeWithTag(writer, 8,
              value.business_settings)
        }
        if (value.enabled_settings != null) {
          ApiStandaloneConfig.EnabledSettings.ADAPTER.encodeWithTag(writer, 6,
              value.enabled_settings)
        }
        if (value.timeouts != null) {
          ApiStandaloneConfig.Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        }
        if (value.reader_security != null) {
          ApiStandaloneConfig.ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
        }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
        if (value.payment_settings != null) {
          ApiStandaloneConfig.PaymentSettings.ADAPTER.encodeWithTag(writer, 2,
              value.payment_settings)
        }
        if (value.enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }
      }

      // Each singular field starts at its proto3 default. An absent tag therefore yields the same
      // value that the encoder omitted.
      public override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var enabled: Boolean = false
        var payment_settings: ApiStandaloneConfig.PaymentSettings? = null
        val device_types_with_printer = mutableListOf<String>()
        var reader_security: ApiStandaloneConfig.ReaderSecurity? = null
        var timeouts: ApiStandaloneConfig.Timeouts? = null
        var enabled_settings: ApiStandaloneConfig.EnabledSettings? = null
        var business_settings: ApiStandaloneConfig.BusinessSettings? = null
        val payment_method_limits = mutableListOf<ApiStandaloneConfig.PaymentMethodLimit>()
        // Any tag without a case is kept as raw bytes in unknownFields, so re-encoding preserves
        // it. Tag 7 has no field in this message and is handled the same way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
            // If a singular tag appears more than once, each occurrence replaces the previous
            // value, so the last one wins. For nested messages this means no field-by-field merge
            // happens here.
            2 -> payment_settings = ApiStandaloneConfig.PaymentSettings.ADAPTER.decode(reader)
            // Repeated tags accumulate in wire order, so the list keeps the order in which
            // elements arrived, even if they are interleaved with other tags.
            3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
            4 -> reader_security = ApiStandaloneConfig.ReaderSecurity.ADAPTER.decode(reader)
            5 -> timeouts = ApiStandaloneConfig.Timeouts.ADAPTER.decode(reader)
            6 -> enabled_settings = ApiStandaloneConfig.EnabledSettings.ADAPTER.decode(reader)
            8 -> business_settings = ApiStandaloneConfig.BusinessSettings.ADAPTER.decode(reader)
            9 -> payment_method_limits.add(ApiStandaloneConfig.PaymentMethodLimit.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiStandaloneConfig(
          enabled = enabled,
          payment_settings = payment_settings,
          device_types_with_printer = device_types_with_printer,
          reader_security = reader_security,
          timeouts = timeouts,
          enabled_settings = enabled_settings,
          business_settings = business_settings,
          payment_method_limits = payment_method_limits,
          unknownFields = unknownFields
        )
      }

      // Only nested messages and unknown fields are redacted here. enabled and
      // device_types_with_printer are not marked redacted, so they keep their values. Unknown
      // fields are always dropped, because their contents cannot be checked for sensitive data.
      public override fun redact(value: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        payment_settings = value.payment_settings?.let(ApiStandaloneConfig.PaymentSettings.ADAPTER::redact),
        reader_security = value.reader_security?.let(ApiStandaloneConfig.ReaderSecurity.ADAPTER::redact),
        timeouts = value.timeouts?.let(ApiStandaloneConfig.Timeouts.ADAPTER::redact),
        enabled_settings = value.enabled_settings?.let(ApiStandaloneConfig.EnabledSettings.ADAPTER::redact),
        business_settings = value.business_settings?.let(ApiStandaloneConfig.BusinessSettings.ADAPTER::redact),
        payment_method_limits = value.payment_method_limits.redactElements(ApiStandaloneConfig.PaymentMethodLimit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builder-lambda form. For example, build { timeouts(t) } leaves every other field at its
     * default.
     */
    @JvmStatic
    public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig = Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
