/*
 * Defines immutable proto3 message classes on the Wire runtime for a standalone configuration. The
 * root ApiStandaloneConfig nests payment settings, reader security, timeouts, enablement, business
 * settings and per-payment-method limits, and these nest further messages and enums. Each message
 * class holds its values in constructor-fed properties, offers a Builder and copy for changes, and
 * caches hashCode in the inherited Message field. Each message's companion ADAPTER sizes, encodes
 * forwards and in reverse, decodes and redacts. Decode routes tags to locals and keeps
 * unrecognised tags and enum numbers in unknownFields, so they survive re-encoding; redact
 * recurses through the nested adapters.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException

/**
 * API standalone config
 */
public class ApiStandaloneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  @Deprecated(message = "enabled is deprecated")
  public val enabled: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentSettings",
    schemaIndex = 1,
  )
  @JvmField
  public val payment_settings: PaymentSettings? = null,
  device_types_with_printer: List<String> = emptyList(),
  reader_security: ReaderSecurity? = null,
  timeouts: Timeouts? = null,
  enabled_settings: EnabledSettings? = null,
  business_settings: BusinessSettings? = null,
  payment_method_limits: List<PaymentMethodLimit> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is declared as a body property initialised from the constructor parameter of the same
   * name. The tag in this annotation has to match the literal 4 that the companion ADAPTER uses in
   * its size, encode and decode paths; changing one without the others would make
   * reflection-driven and hand-written encodings disagree.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "readerSecurity",
    schemaIndex = 3,
  )
  /**
   * Null means the input carried no tag 4. encodedSize and both encode paths test for null and
   * then write nothing, so a null value and an absent tag are indistinguishable on the wire.
   */
  @JvmField
  public val reader_security: ReaderSecurity? = reader_security

  /**
   * Tag 5, with no jsonName attribute, unlike its neighbours. As with the other message-typed
   * fields, decode leaves this null when the tag never appears.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}Timeouts#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val timeouts: Timeouts? = timeouts

  /**
   * Tag 6. The fields in this class are declared out of tag order (4, 5, 6, 8, then 3 and 9).
   * schemaIndex records the schema position, and the forward encoder writes in ascending tag order
   * whatever the declaration order is.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}EnabledSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enabledSettings",
    schemaIndex = 5,
  )
  @JvmField
  public val enabled_settings: EnabledSettings? = enabled_settings

  /**
   * Tag 8. No field of this class uses tag 7, so a tag-7 entry in the input falls to the else
   * branch of decode and is carried along in unknownFields.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessSettings",
    schemaIndex = 6,
  )
  @JvmField
  public val business_settings: BusinessSettings? = business_settings

  /**
   * Repeated string list under tag 3. immutableCopyOf stores an immutable copy, so neither the
   * mutable list that decode fills nor a list the caller keeps changing can alter this message
   * afterwards.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "deviceTypesWithPrinter",
    schemaIndex = 2,
  )
  @JvmField
  public val device_types_with_printer: List<String> =
      immutableCopyOf("device_types_with_printer", device_types_with_printer)

  /**
   * Repeated PaymentMethodLimit list under tag 9, copied the same way. Each element travels as its
   * own length-delimited tag-9 entry, and decode appends the elements in arrival order, so list
   * order is preserved across a round trip.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodLimit#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "paymentMethodLimits",
    schemaIndex = 7,
  )
  @JvmField
  public val payment_method_limits: List<PaymentMethodLimit> =
      immutableCopyOf("payment_method_limits", payment_method_limits)

  /**
   * Seeds a fresh Builder with every field and with the unknown bytes, so build() on an untouched
   * result gives an equal message. The lists are handed over by reference, which is harmless
   * because they are immutable copies.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.enabled = enabled
    builder.payment_settings = payment_settings
    builder.device_types_with_printer = device_types_with_printer
    builder.reader_security = reader_security
    builder.timeouts = timeouts
    builder.enabled_settings = enabled_settings
    builder.business_settings = business_settings
    builder.payment_method_limits = payment_method_limits
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields before the known fields. Two configs that decode to the same known
   * values but differ in an unrecognised tag are therefore unequal. Nested messages compare
   * through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiStandaloneConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (enabled != other.enabled) return false
    if (payment_settings != other.payment_settings) return false
    if (device_types_with_printer != other.device_types_with_printer) return false
    if (reader_security != other.reader_security) return false
    if (timeouts != other.timeouts) return false
    if (enabled_settings != other.enabled_settings) return false
    if (business_settings != other.business_settings) return false
    if (payment_method_limits != other.payment_method_limits) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, with 0 marking it unset, so a combination that
   * happens to come out as 0 is recomputed on every call but still returns 0. Each field is folded
   * in as result * 37 + h, and nulls add 0. With unknown-fields hash u and enabled true (Boolean
   * hash 1231), the first two steps give u * 37 + 1231.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + enabled.hashCode()
      result = result * 37 + (payment_settings?.hashCode() ?: 0)
      result = result * 37 + device_types_with_printer.hashCode()
      result = result * 37 + (reader_security?.hashCode() ?: 0)
      result = result * 37 + (timeouts?.hashCode() ?: 0)
      result = result * 37 + (enabled_settings?.hashCode() ?: 0)
      result = result * 37 + (business_settings?.hashCode() ?: 0)
      result = result * 37 + payment_method_limits.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always prints enabled; every other field is printed only when it is non-null or non-empty. The
   * string list goes through Wire's sanitize. For enabled = true with nothing else set, the result
   * is ApiStandaloneConfig{enabled=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "enabled=$enabled"
    if (payment_settings != null) result += "payment_settings=$payment_settings"
    if (device_types_with_printer.isNotEmpty()) result += "device_types_with_printer=${sanitize(device_types_with_printer)}"
    if (reader_security != null) result += "reader_security=$reader_security"
    if (timeouts != null) result += "timeouts=$timeouts"
    if (enabled_settings != null) result += "enabled_settings=$enabled_settings"
    if (business_settings != null) result += "business_settings=$business_settings"
    if (payment_method_limits.isNotEmpty()) result += "payment_method_limits=$payment_method_limits"
    return result.joinToString(prefix = "ApiStandaloneConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, and the result goes through the primary
   * constructor. The repeated fields therefore pass through immutableCopyOf again, and unknown
   * fields carry over unless they are replaced.
   */
  public fun copy(
    enabled: Boolean = this.enabled,
    payment_settings: PaymentSettings? = this.payment_settings,
    device_types_with_printer: List<String> = this.device_types_with_printer,
    reader_security: ReaderSecurity? = this.reader_security,
    timeouts: Timeouts? = this.timeouts,
    enabled_settings: EnabledSettings? = this.enabled_settings,
    business_settings: BusinessSettings? = this.business_settings,
    payment_method_limits: List<PaymentMethodLimit> = this.payment_method_limits,
    unknownFields: ByteString = this.unknownFields,
  ): ApiStandaloneConfig = ApiStandaloneConfig(enabled, payment_settings, device_types_with_printer,
      reader_security, timeouts, enabled_settings, business_settings, payment_method_limits,
      unknownFields)

  /**
   * Mutable staging area for an ApiStandaloneConfig, with one public field and one chaining setter
   * per message field. The field defaults equal the message defaults, so an untouched Builder
   * builds an empty config. build() combines the current state with any bytes added through
   * addUnknownFields.
   */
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

    // Deprecated like the message field it feeds. It still sets tag 1, which the adapter writes
    // only when the value is true.
    @Deprecated(message = "enabled is deprecated")
    public fun enabled(enabled: Boolean): Builder {
      this.enabled = enabled
      return this
    }

    // Setters return this so calls can be chained, for example
    // Builder().payment_settings(p).timeouts(t).build().
    public fun payment_settings(payment_settings: ApiStandaloneConfig.PaymentSettings?): Builder {
      this.payment_settings = payment_settings
      return this
    }

    // checkElementsNotNull rejects a list that contains null before storing it. This matters to
    // Java callers, because the Kotlin parameter type already excludes null elements.
    public fun device_types_with_printer(device_types_with_printer: List<String>): Builder {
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

    // Applies the same element check to the limit messages before the list is stored.
    public fun payment_method_limits(payment_method_limits: List<ApiStandaloneConfig.PaymentMethodLimit>):
        Builder {
      checkElementsNotNull(payment_method_limits)
      this.payment_method_limits = payment_method_limits
      return this
    }

    // buildUnknownFields supplies the unknown bytes added to this Builder, for example those
    // newBuilder copied from an existing message, so a rebuild keeps them.
    public override fun build(): ApiStandaloneConfig = ApiStandaloneConfig(enabled, payment_settings,
        device_types_with_printer, reader_security, timeouts, enabled_settings, business_settings,
        payment_method_limits, buildUnknownFields())
  }

  /**
   * Holds two redacted statement-descriptor strings and optional note settings. The root reaches
   * this message through tag 8, and AccessoryConfig reaches it through tag 1. An empty string is
   * the proto3 default for both strings; it is not written, so it cannot be told apart from
   * absence after a round trip.
   */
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
     * Copies the three fields and the unknown bytes into a fresh Builder, so edits made there
     * leave this instance untouched.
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
     * The descriptors are compared by full value. Redaction affects only toString and the
     * adapter's redact, never equality.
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
     * Cached in the inherited field, with 0 meaning not yet computed. The nullable note settings
     * contribute 0 when absent, and the two strings contribute their String hashes.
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
     * Both descriptors are always listed, but only as a fixed placeholder and never with their
     * values, even when empty. Note settings appear only when present, through
     * NoteSettings.toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """statement_descriptor=██"""
      result += """statement_descriptor_suffix=██"""
      if (note_settings != null) result += """note_settings=$note_settings"""
      return result.joinToString(", ", "BusinessSettings{", "}")
    }

    /**
     * Rebuilds through the constructor. redact uses this with unknownFields = ByteString.EMPTY to
     * drop the unknown bytes while keeping the other arguments it does not override.
     */
    public fun copy(
      statement_descriptor: String = this.statement_descriptor,
      statement_descriptor_suffix: String = this.statement_descriptor_suffix,
      note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings? = this.note_settings,
      unknownFields: ByteString = this.unknownFields,
    ): BusinessSettings = BusinessSettings(statement_descriptor, statement_descriptor_suffix,
        note_settings, unknownFields)

    /**
     * Builder for BusinessSettings. Its defaults match the message defaults, so build() on a fresh
     * instance yields two empty strings and no note settings.
     */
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

      // The positional arguments follow constructor order: descriptor, suffix, note settings, then
      // the collected unknown bytes.
      public override fun build(): BusinessSettings = BusinessSettings(statement_descriptor,
          statement_descriptor_suffix, note_settings, buildUnknownFields())
    }

    /**
     * The ADAPTER here is the same object passed to Message in the class header, so every encode
     * of a BusinessSettings, whether directly or nested in another message, goes through it.
     */
    public companion object {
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
        // Starts from the unknown-byte count and adds a tag, length and payload size for each
        // non-default field. The conditions must mirror encode exactly; the parent writes this
        // number as the length prefix, and a mismatch would misalign every later field.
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

        // Writes tags 1, 2 and 3 in ascending order, skipping empty strings and a null note, and
        // then appends the unknown bytes unchanged.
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
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back. Writing the unknown bytes first and
        // the tags in descending order therefore produces the same byte sequence as the forward
        // encode.
        public override fun encode(writer: ReverseProtoWriter,
            value: ApiStandaloneConfig.BusinessSettings) {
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

        // Starts each local at its proto3 default and lets forEachTag drive the loop. forEachTag
        // returns the bytes of every unrecognised tag, and those become unknownFields. A repeated
        // tag 1 or 2 keeps the later string, and a repeated tag 3 keeps the later NoteSettings
        // rather than merging the two.
        public override fun decode(reader: ProtoReader): ApiStandaloneConfig.BusinessSettings {
          var statement_descriptor: String = ""
          var statement_descriptor_suffix: String = ""
          var note_settings: ApiStandaloneConfig.BusinessSettings.NoteSettings? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> statement_descriptor = ProtoAdapter.STRING.decode(reader)
              2 -> statement_descriptor_suffix = ProtoAdapter.STRING.decode(reader)
              // The nested adapter reads only the length-delimited span of this field and then
              // hands control back to the loop.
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

        // Clears both descriptors and the unknown bytes, and passes the note settings through
        // their own redact. A null note stays null because of the safe call.
        public override fun redact(value: ApiStandaloneConfig.BusinessSettings):
            ApiStandaloneConfig.BusinessSettings = value.copy(
          statement_descriptor = "",
          statement_descriptor_suffix = "",
          note_settings = value.note_settings?.let(ApiStandaloneConfig.BusinessSettings.NoteSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Lets callers write BusinessSettings.build { statement_descriptor_suffix = "x" }. The
       * lambda runs with a new Builder as its receiver, and build() runs after it.
       */
      @JvmStatic
      public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig.BusinessSettings =
          Builder().apply(body).build()

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Holds a key, an optional redacted placeholder text, a required flag and a list of validation
     * rules. Unlike the other strings in this message, placeholder_text is nullable and has no
     * OMIT_IDENTITY label. Null means tag 2 was absent, and any non-null value is handed to the
     * string adapter without an emptiness test.
     */
    public class NoteSettings(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val key: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "placeholderText",
        redacted = true,
        schemaIndex = 1,
      )
      public val placeholder_text: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val required: Boolean = false,
      validation_rules: List<ValidationRule> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<NoteSettings, NoteSettings.Builder>(ADAPTER, unknownFields) {
      /**
       * Repeated rules under tag 4. The constructor argument is copied through immutableCopyOf, so
       * the mutable list built by decode is not exposed.
       */
      @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule#ADAPTER",
        jsonName = "validationRules",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
      )
      public val validation_rules: List<ValidationRule> =
          immutableCopyOf("validation_rules", validation_rules)

      /**
       * Copies all four fields and the unknown bytes, so build() on the result reproduces an equal
       * NoteSettings.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.placeholder_text = placeholder_text
        builder.required = required
        builder.validation_rules = validation_rules
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * The nullable placeholder compares with Kotlin's null-aware !=, so null and a non-null
       * string differ. The rules compare element by element through ValidationRule.equals.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoteSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (placeholder_text != other.placeholder_text) return false
        if (required != other.required) return false
        if (validation_rules != other.validation_rules) return false
        return true
      }

      /**
       * Same caching scheme as the other messages. A null placeholder adds 0, and the required
       * flag adds 1231 or 1237 through Boolean.hashCode.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + key.hashCode()
          result = result * 37 + (placeholder_text?.hashCode() ?: 0)
          result = result * 37 + required.hashCode()
          result = result * 37 + validation_rules.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * The key is always printed through sanitize, even when empty. The placeholder shows only a
       * fixed marker and appears only when non-null. Rules are printed only when the list is
       * non-empty.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """key=${sanitize(key)}"""
        if (placeholder_text != null) result += """placeholder_text=██"""
        result += """required=$required"""
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        return result.joinToString(prefix = "NoteSettings{", separator = ", ", postfix = "}")
      }

      /**
       * Goes through the constructor, so the rule list is copied again and any new rules are
       * subject to the same immutable copy.
       */
      public fun copy(
        key: String = this.key,
        placeholder_text: String? = this.placeholder_text,
        required: Boolean = this.required,
        validation_rules: List<ValidationRule> = this.validation_rules,
        unknownFields: ByteString = this.unknownFields,
      ): NoteSettings = NoteSettings(key, placeholder_text, required, validation_rules,
          unknownFields)

      /**
       * Builder for NoteSettings, with fields mirroring the message. placeholder_text starts as
       * null here as well, so an unset builder produces an absent tag 2.
       */
      public class Builder : Message.Builder<NoteSettings, Builder>() {
        @JvmField
        public var key: String = ""

        @JvmField
        public var placeholder_text: String? = null

        @JvmField
        public var required: Boolean = false

        @JvmField
        public var validation_rules: List<ValidationRule> = emptyList()

        public fun key(key: String): Builder {
          this.key = key
          return this
        }

        public fun placeholder_text(placeholder_text: String?): Builder {
          this.placeholder_text = placeholder_text
          return this
        }

        public fun required(required: Boolean): Builder {
          this.required = required
          return this
        }

        // Rejects a list holding null before storing it. The constructor then takes its own
        // immutable copy on build().
        public fun validation_rules(validation_rules: List<ValidationRule>): Builder {
          checkElementsNotNull(validation_rules)
          this.validation_rules = validation_rules
          return this
        }

        // Uses named arguments, so reordering the constructor parameters would not silently swap
        // values here.
        public override fun build(): NoteSettings = NoteSettings(
          key = key,
          placeholder_text = placeholder_text,
          required = required,
          validation_rules = validation_rules,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Besides the adapter, this companion provides an inline build helper; unlike
       * BusinessSettings, it declares no serialVersionUID.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NoteSettings> =
            object : ProtoAdapter<NoteSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          NoteSettings::class,
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings",
          Syntax.PROTO_3,
          null,
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          // key and required are skipped at their defaults. placeholder_text and the rule list go
          // to their adapters unconditionally, because Wire's encodedSizeWithTag counts a null
          // value or an empty list as zero bytes. The encode paths below rely on the same
          // behaviour, which keeps the two in agreement.
          public override fun encodedSize(`value`: NoteSettings): Int {
            var `size` = value.unknownFields.size
            if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder_text)
            if (value.required) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.required)
            size += ValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(4, value.validation_rules)
            return size
          }

          // Writes tags 1 to 4 in ascending order. The repeated adapter emits one length-delimited
          // tag-4 entry per rule, and the unknown bytes are appended last.
          public override fun encode(writer: ProtoWriter, `value`: NoteSettings) {
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder_text)
            if (value.required) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.required)
            ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validation_rules)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror of the forward encode for a back-to-front writer: unknown bytes first, then
          // tags 4 down to 1.
          public override fun encode(writer: ReverseProtoWriter, `value`: NoteSettings) {
            writer.writeBytes(value.unknownFields)
            ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validation_rules)
            if (value.required) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.required)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder_text)
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          }

          // Rules are appended to a mutable list in arrival order, so several tag-4 entries build
          // up the list instead of replacing one another. Scalar tags keep their last value.
          public override fun decode(reader: ProtoReader): NoteSettings {
            var key: String = ""
            var placeholder_text: String? = null
            var required: Boolean = false
            val validation_rules = mutableListOf<ValidationRule>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> key = ProtoAdapter.STRING.decode(reader)
                2 -> placeholder_text = ProtoAdapter.STRING.decode(reader)
                3 -> required = ProtoAdapter.BOOL.decode(reader)
                4 -> validation_rules.add(ValidationRule.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return NoteSettings(
              key = key,
              placeholder_text = placeholder_text,
              required = required,
              validation_rules = validation_rules,
              unknownFields = unknownFields
            )
          }

          // Nulls the placeholder rather than emptying it, redacts each rule through
          // redactElements and drops the unknown bytes. key and required are kept.
          public override fun redact(`value`: NoteSettings): NoteSettings = value.copy(
            placeholder_text = null,
            validation_rules = value.validation_rules.redactElements(ValidationRule.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmSynthetic
        public inline fun build(body: Builder.() -> Unit): NoteSettings = Builder().apply(body).build()
      }


      /**
       * Oneof group named type: a rule carries a length bound, a substring or a regex, each under
       * its own tag (1, 2 and 3). substring and regex are marked redacted; length is a nested
       * message with no redacted fields of its own.
       */
      class ValidationRule(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule${'$'}Length#ADAPTER",
          oneofName = "type",
          schemaIndex = 0
        )
        @JvmField
        val length: Length? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          redacted = true,
          oneofName = "type",
          schemaIndex = 1
        )
        @JvmField
        val substring: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          redacted = true,
          oneofName = "type",
          schemaIndex = 2
        )
        @JvmField
        val regex: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<ValidationRule, ValidationRule.Builder>(ADAPTER, unknownFields) {
        /**
         * Enforces the oneof: countNonNull must be at most 1, so a rule with no member is allowed
         * but one with two is not. Any path that sets two members fails here with
         * IllegalArgumentException, including decoding bytes that carry two of the tags.
         */
        init {
          require(countNonNull(length, substring, regex) <= 1) {
            "At most one of length, substring, regex may be non-null"
          }
        }

        /**
         * Copies all three members into the Builder. Because only one can be non-null, the Builder
         * ends up in a state its setters could also produce.
         */
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.length = length
          builder.substring = substring
          builder.regex = regex
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Compares each oneof member, so rules with the same text under substring and under regex
         * are unequal.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ValidationRule) return false
          if (unknownFields != other.unknownFields) return false
          if (length != other.length) return false
          if (substring != other.substring) return false
          if (regex != other.regex) return false
          return true
        }

        /**
         * Calls hashCode() on nullable members through Kotlin's Any?.hashCode() extension, which
         * returns 0 for null. The two absent members therefore add nothing but the multiplication
         * by 37.
         */
        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + length.hashCode()
            result = result * 37 + substring.hashCode()
            result = result * 37 + regex.hashCode()
            hashCode = result
          }
          return result
        }

        /**
         * Lists only the member that is set; substring and regex show a fixed marker instead of
         * their text. A rule with nothing set prints ValidationRule{}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (length != null) result += """length=$length"""
          if (substring != null) result += """substring=██"""
          if (regex != null) result += """regex=██"""
          return result.joinToString(prefix = "ValidationRule{", separator = ", ", postfix = "}")
        }

        /**
         * Re-runs the init check. copy(regex = "x") on a rule whose length is set fails, because
         * length keeps its old value by default; passing length = null as well is required.
         */
        fun copy(
          length: Length? = this.length,
          substring: String? = this.substring,
          regex: String? = this.regex,
          unknownFields: ByteString = this.unknownFields
        ): ValidationRule = ValidationRule(length, substring, regex, unknownFields)

        /**
         * The setters clear the other two members, so the builder holds at most one member after
         * any setter call. Direct assignment to the public fields bypasses this, and build() then
         * leaves the check to init.
         */
        class Builder : Message.Builder<ValidationRule, Builder>() {
          @JvmField
          var length: Length? = null

          @JvmField
          var substring: String? = null

          @JvmField
          var regex: String? = null

          // Setting length drops substring and regex. For example, Builder().regex("a").length(l)
          // builds a rule with only length.
          fun length(length: Length?): Builder {
            this.length = length
            this.substring = null
            this.regex = null
            return this
          }

          // Clears length and regex before storing substring, keeping the single-member rule.
          fun substring(substring: String?): Builder {
            this.length = null
            this.substring = substring
            this.regex = null
            return this
          }

          // Clears length and substring before storing regex.
          fun regex(regex: String?): Builder {
            this.length = null
            this.substring = null
            this.regex = regex
            return this
          }

          // The positional order is length, substring, regex, then the collected unknown bytes,
          // matching the constructor.
          override fun build(): ValidationRule = ValidationRule(length, substring, regex,
              buildUnknownFields())
        }

        /**
         * Holds the adapter, the serialVersionUID and an inline build helper for ValidationRule.
         */
        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ValidationRule> = object :
              ProtoAdapter<ValidationRule>(
            FieldEncoding.LENGTH_DELIMITED, 
            ValidationRule::class, 
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule", 
            PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
          ) {
            // Sums all three members without condition. Wire sizes a null member as zero, so at
            // most one term is non-zero in a valid rule. Unlike proto3 scalars, a set member is
            // counted even when its value is empty, as oneof members are.
            override fun encodedSize(value: ValidationRule): Int = Length.ADAPTER.encodedSizeWithTag(1, value.length) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.substring) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.regex) + value.unknownFields.size

            // Passes each member to its adapter in tag order. Null members write nothing, so only
            // the set member appears before the unknown bytes.
            override fun encode(writer: ProtoWriter, value: ValidationRule) {
              Length.ADAPTER.encodeWithTag(writer, 1, value.length)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.substring)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.regex)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse-writer mirror: unknown bytes first, then tags 3, 2 and 1.
            override fun encode(writer: ReverseProtoWriter, value: ValidationRule) {
              writer.writeBytes(value.unknownFields)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.regex)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.substring)
              Length.ADAPTER.encodeWithTag(writer, 1, value.length)
            }

            // Assigns each member when its tag arrives, so a repeated tag keeps its last value.
            // Two different member tags leave two non-null locals, and the constructor's require
            // then rejects them.
            override fun decode(reader: ProtoReader): ValidationRule {
              var length: Length? = null
              var substring: String? = null
              var regex: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> length = Length.ADAPTER.decode(reader)
                  2 -> substring = ProtoAdapter.STRING.decode(reader)
                  3 -> regex = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ValidationRule(
                length = length,
                substring = substring,
                regex = regex,
                unknownFields = unknownFields
              )
            }

            // Passes length through the Length adapter's redact, which only drops its unknown
            // bytes. It nulls substring and regex, so a redacted text rule keeps no member at all.
            override fun redact(value: ValidationRule): ValidationRule = value.copy(
              length = value.length?.let(Length.ADAPTER::redact),
              substring = null,
              regex = null,
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * Inline helper with a Builder receiver; the oneof rules of the Builder setters apply
           * inside the lambda.
           */
          inline fun build(body: Builder.() -> Unit): ValidationRule = Builder().apply(body).build()
        }

        /**
         * Length constraint for a rule: a comparator and an int32 bound. Both use OMIT_IDENTITY,
         * so COMPARATOR_UNSPECIFIED and 0 are not written and come back as the same defaults.
         */
        class Length(
          @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule${'$'}Length${'$'}Comparator#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
          )
          @JvmField
          val comparator: Comparator = Comparator.COMPARATOR_UNSPECIFIED,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
          )
          @JvmField
          val length: Int = 0,
          unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Length, Length.Builder>(ADAPTER, unknownFields) {

          /**
           * Copies comparator, length and the unknown bytes into a new Builder.
           */
          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.comparator = comparator
            builder.length = length
            builder.addUnknownFields(unknownFields)
            return builder
          }

          /**
           * Compares the enum by identity and the bound by value, after the unknown bytes.
           */
          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Length) return false
            if (unknownFields != other.unknownFields) return false
            if (comparator != other.comparator) return false
            if (length != other.length) return false
            return true
          }

          /**
           * Int.hashCode is the value itself, so a bound of 5 adds exactly 5 after the
           * comparator's term is multiplied by 37. Enum hashes are identity-based in the JVM, so
           * this total can differ between processes.
           */
          override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + comparator.hashCode()
              result = result * 37 + length.hashCode()
              hashCode = result
            }
            return result
          }

          /**
           * Always prints both fields, including the defaults; for example,
           * Length{comparator=COMPARATOR_UNSPECIFIED, length=0}.
           */
          override fun toString(): String {
            val result = mutableListOf<String>()
            result += """comparator=$comparator"""
            result += """length=$length"""
            return result.joinToString(prefix = "Length{", separator = ", ", postfix = "}")
          }

          /**
           * Rebuilds through the constructor with the given or current values.
           */
          fun copy(
            comparator: Comparator = this.comparator,
            length: Int = this.length,
            unknownFields: ByteString = this.unknownFields
          ): Length = Length(comparator, length, unknownFields)

          /**
           * Builder for Length; it starts at the same defaults as the message.
           */
          class Builder : Message.Builder<Length, Length.Builder>() {
            @JvmField
            var comparator: Comparator = Comparator.COMPARATOR_UNSPECIFIED

            @JvmField
            var length: Int = 0

            fun comparator(comparator: Comparator): Builder {
              this.comparator = comparator
              return this
            }

            fun length(length: Int): Builder {
              this.length = length
              return this
            }

            override fun build(): Length = Length(comparator, length, buildUnknownFields())
          }

          /**
           * Comparison modes for the length bound. Number 0 is the proto3 default and is never
           * written by the Length adapter; numbers 1 to 3 are the real choices.
           */
          enum class Comparator(
            override val `value`: Int
          ) : WireEnum {
            COMPARATOR_UNSPECIFIED(0),
            COMPARATOR_GREATER_THAN(1),
            COMPARATOR_LESS_THAN(2),
            COMPARATOR_EQUAL_TO(3),
            ;

            companion object {
              /**
               * EnumAdapter with PROTO_3 syntax and COMPARATOR_UNSPECIFIED as its identity. When
               * fromValue returns null for a decoded number, the adapter raises
               * EnumConstantNotFoundException, which the Length decoder catches.
               */
              @JvmField
              val ADAPTER: ProtoAdapter<Comparator> = object : EnumAdapter<Comparator>(Comparator::class, PROTO_3, COMPARATOR_UNSPECIFIED) {
                override fun fromValue(value: Int): Comparator? = Comparator.fromValue(value)
              }

              /**
               * Maps wire numbers to constants; for example, 2 gives COMPARATOR_LESS_THAN, and 4
               * or -1 gives null.
               */
              @JvmStatic
              fun fromValue(value: Int): Comparator? = when (value) {
                0 -> COMPARATOR_UNSPECIFIED
                1 -> COMPARATOR_GREATER_THAN
                2 -> COMPARATOR_LESS_THAN
                3 -> COMPARATOR_EQUAL_TO
                else -> null
              }
            }
          }

          /**
           * Holds the Length adapter, the serialVersionUID and an inline build helper.
           */
          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Length> = object : ProtoAdapter<Length>(
              FieldEncoding.LENGTH_DELIMITED, 
              Length::class, 
              "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length", 
              PROTO_3, 
              null, 
              "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
            ) {
              // For comparator GREATER_THAN and length 10, each field takes a 1-byte key and a
              // 1-byte varint, so the total is 4 plus the unknown bytes. A negative length costs a
              // 10-byte sign-extended varint under int32 rules.
              override fun encodedSize(value: Length): Int {
                var size = value.unknownFields.size
                if (value.comparator != Comparator.COMPARATOR_UNSPECIFIED) size += Comparator.ADAPTER.encodedSizeWithTag(1, value.comparator)
                if (value.length != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.length)
                return size
              }

              // Writes tag 1 and then tag 2, each only when non-default, followed by the unknown
              // bytes.
              override fun encode(writer: ProtoWriter, value: Length) {
                if (value.comparator != Comparator.COMPARATOR_UNSPECIFIED) Comparator.ADAPTER.encodeWithTag(writer, 1, value.comparator)
                if (value.length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.length)
                writer.writeBytes(value.unknownFields)
              }

              // Reverse mirror: unknown bytes, then tag 2, then tag 1.
              override fun encode(writer: ReverseProtoWriter, value: Length) {
                writer.writeBytes(value.unknownFields)
                if (value.length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.length)
                if (value.comparator != Comparator.COMPARATOR_UNSPECIFIED) Comparator.ADAPTER.encodeWithTag(writer, 1, value.comparator)
              }

              // Defaults both locals and fills them from tags 1 and 2. An unknown comparator
              // number does not abort the decode.
              override fun decode(reader: ProtoReader): Length {
                var comparator: Comparator = Comparator.COMPARATOR_UNSPECIFIED
                var length: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> try {
                      comparator = Comparator.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      // e.value is the number that had no constant. It is stored under the same
                      // tag as a varint, so a later encode re-emits it. For example, input 9
                      // leaves comparator at UNSPECIFIED and keeps 9 in unknownFields.
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    // int32 decode; a repeated tag 2 keeps the last value.
                    2 -> length = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Length(
                  comparator = comparator,
                  length = length,
                  unknownFields = unknownFields
                )
              }

              // Nothing in Length is redacted, so only the unknown bytes are dropped.
              override fun redact(value: Length): Length = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Length = Builder().apply(body).build()
          }
        }
      }
    }
  }


  /**
   * Combines a BusinessSettings, a tip-selection message and two flags. Its WireField annotations
   * carry only tag and adapter, with no label, jsonName or schemaIndex.
   */
  class AccessoryConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings#ADAPTER"
    )
    val business_config: BusinessSettings? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}AccessoryConfig${'$'}TipSelectionConfig#ADAPTER"
    )
    val tip_selection_config: TipSelectionConfig? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val delayed_onboarding_allowed: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val fly_by_wire_enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AccessoryConfig, AccessoryConfig.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies the four fields and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.business_config = business_config
      builder.tip_selection_config = tip_selection_config
      builder.delayed_onboarding_allowed = delayed_onboarding_allowed
      builder.fly_by_wire_enabled = fly_by_wire_enabled
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * business_config compares through BusinessSettings.equals, including its redacted strings.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AccessoryConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (business_config != other.business_config) return false
      if (tip_selection_config != other.tip_selection_config) return false
      if (delayed_onboarding_allowed != other.delayed_onboarding_allowed) return false
      if (fly_by_wire_enabled != other.fly_by_wire_enabled) return false
      return true
    }

    /**
     * The nullable message fields go through Any?.hashCode(), which gives 0 for null. The flags
     * add 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + business_config.hashCode()
        result = result * 37 + tip_selection_config.hashCode()
        result = result * 37 + delayed_onboarding_allowed.hashCode()
        result = result * 37 + fly_by_wire_enabled.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Messages appear only when non-null; both flags are always printed.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (business_config != null) result += """business_config=$business_config"""
      if (tip_selection_config != null) result += """tip_selection_config=$tip_selection_config"""
      result += """delayed_onboarding_allowed=$delayed_onboarding_allowed"""
      result += """fly_by_wire_enabled=$fly_by_wire_enabled"""
      return result.joinToString(prefix = "AccessoryConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds through the constructor with the given or current values.
     */
    fun copy(
      business_config: BusinessSettings? = this.business_config,
      tip_selection_config: TipSelectionConfig? = this.tip_selection_config,
      delayed_onboarding_allowed: Boolean = this.delayed_onboarding_allowed,
      fly_by_wire_enabled: Boolean = this.fly_by_wire_enabled,
      unknownFields: ByteString = this.unknownFields
    ): AccessoryConfig = AccessoryConfig(business_config, tip_selection_config,
        delayed_onboarding_allowed, fly_by_wire_enabled, unknownFields)

    /**
     * Builder for AccessoryConfig, with fields defaulting like the message.
     */
    class Builder : Message.Builder<AccessoryConfig, Builder>() {
      @JvmField
      var business_config: BusinessSettings? = null

      @JvmField
      var tip_selection_config: TipSelectionConfig? = null

      @JvmField
      var delayed_onboarding_allowed: Boolean = false

      @JvmField
      var fly_by_wire_enabled: Boolean = false

      fun business_config(business_config: BusinessSettings?): Builder {
        this.business_config = business_config
        return this
      }

      fun tip_selection_config(tip_selection_config: TipSelectionConfig?): Builder {
        this.tip_selection_config = tip_selection_config
        return this
      }

      fun delayed_onboarding_allowed(delayed_onboarding_allowed: Boolean): Builder {
        this.delayed_onboarding_allowed = delayed_onboarding_allowed
        return this
      }

      fun fly_by_wire_enabled(fly_by_wire_enabled: Boolean): Builder {
        this.fly_by_wire_enabled = fly_by_wire_enabled
        return this
      }

      // Positional order matches the constructor: business config, tip config, the two flags, then
      // the unknown bytes.
      override fun build(): AccessoryConfig = AccessoryConfig(business_config, tip_selection_config,
          delayed_onboarding_allowed, fly_by_wire_enabled, buildUnknownFields())
    }

    /**
     * Holds the adapter and an invoke operator used in place of a build helper.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AccessoryConfig> = object :
          ProtoAdapter<AccessoryConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        AccessoryConfig::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.AccessoryConfig", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // Sums all four fields without default checks. Null messages count as zero, and the flags
        // are sized by the BOOL adapter as it sees fit. encode below makes the same calls, so the
        // size and the output agree.
        override fun encodedSize(value: AccessoryConfig): Int = BusinessSettings.ADAPTER.encodedSizeWithTag(1, value.business_config) + TipSelectionConfig.ADAPTER.encodedSizeWithTag(2, value.tip_selection_config) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.delayed_onboarding_allowed) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.fly_by_wire_enabled) + value.unknownFields.size

        // Passes each field to its adapter in tag order with no default tests, then appends the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, value: AccessoryConfig) {
          BusinessSettings.ADAPTER.encodeWithTag(writer, 1, value.business_config)
          TipSelectionConfig.ADAPTER.encodeWithTag(writer, 2, value.tip_selection_config)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.delayed_onboarding_allowed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fly_by_wire_enabled)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes first, then tags 4 down to 1.
        override fun encode(writer: ReverseProtoWriter, value: AccessoryConfig) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fly_by_wire_enabled)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.delayed_onboarding_allowed)
          TipSelectionConfig.ADAPTER.encodeWithTag(writer, 2, value.tip_selection_config)
          BusinessSettings.ADAPTER.encodeWithTag(writer, 1, value.business_config)
        }

        // Starts from defaults and fills each field from its tag; unrecognised tags are collected
        // by forEachTag.
        override fun decode(reader: ProtoReader): AccessoryConfig {
          var business_config: BusinessSettings? = null
          var tip_selection_config: TipSelectionConfig? = null
          var delayed_onboarding_allowed: Boolean = false
          var fly_by_wire_enabled: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // The nested BusinessSettings adapter decodes the embedded message, including its
              // note settings.
              1 -> business_config = BusinessSettings.ADAPTER.decode(reader)
              2 -> tip_selection_config = TipSelectionConfig.ADAPTER.decode(reader)
              3 -> delayed_onboarding_allowed = ProtoAdapter.BOOL.decode(reader)
              4 -> fly_by_wire_enabled = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AccessoryConfig(
            business_config = business_config,
            tip_selection_config = tip_selection_config,
            delayed_onboarding_allowed = delayed_onboarding_allowed,
            fly_by_wire_enabled = fly_by_wire_enabled,
            unknownFields = unknownFields
          )
        }

        // Redacts business_config through its adapter and drops the unknown bytes. The tip config
        // and the flags are returned as they are.
        override fun redact(value: AccessoryConfig): AccessoryConfig = value.copy(
          business_config = value.business_config?.let(BusinessSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Because of this operator, AccessoryConfig { delayed_onboarding_allowed = true } calls the
       * companion with a Builder lambda. Without a lambda, AccessoryConfig() still calls the
       * constructor.
       */
      inline operator fun invoke(body: Builder.() -> Unit): AccessoryConfig = Builder().apply(body).build()
    }

    /**
     * Three permission flags, all false by default. OMIT_IDENTITY means only true values are
     * written.
     */
    class TipSelectionConfig(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
      )
      val percent_tip_override_allowed: Boolean = false,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
      )
      val skip_tipping_override_allowed: Boolean = false,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
      )
      val cash_tip_override_allowed: Boolean = false,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TipSelectionConfig, TipSelectionConfig.Builder>(ADAPTER, unknownFields) {

      /**
       * Copies the three flags and the unknown bytes into a new Builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.percent_tip_override_allowed = percent_tip_override_allowed
        builder.skip_tipping_override_allowed = skip_tipping_override_allowed
        builder.cash_tip_override_allowed = cash_tip_override_allowed
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Compares the unknown bytes and then each flag.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TipSelectionConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (percent_tip_override_allowed != other.percent_tip_override_allowed) return false
        if (skip_tipping_override_allowed != other.skip_tipping_override_allowed) return false
        if (cash_tip_override_allowed != other.cash_tip_override_allowed) return false
        return true
      }

      /**
       * Three Boolean terms, each 1231 or 1237, folded with the usual factor of 37 on top of the
       * unknown-bytes hash.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + percent_tip_override_allowed.hashCode()
          result = result * 37 + skip_tipping_override_allowed.hashCode()
          result = result * 37 + cash_tip_override_allowed.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always prints all three flags, so a default value shows three false entries.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """percent_tip_override_allowed=$percent_tip_override_allowed"""
        result += """skip_tipping_override_allowed=$skip_tipping_override_allowed"""
        result += """cash_tip_override_allowed=$cash_tip_override_allowed"""
        return result.joinToString(prefix = "TipSelectionConfig{", separator = ", ", postfix = "}")
      }

      /**
       * Rebuilds through the constructor with the given or current flags.
       */
      fun copy(
        percent_tip_override_allowed: Boolean = this.percent_tip_override_allowed,
        skip_tipping_override_allowed: Boolean = this.skip_tipping_override_allowed,
        cash_tip_override_allowed: Boolean = this.cash_tip_override_allowed,
        unknownFields: ByteString = this.unknownFields
      ): TipSelectionConfig = TipSelectionConfig(percent_tip_override_allowed,
          skip_tipping_override_allowed, cash_tip_override_allowed, unknownFields)

      /**
       * Builder whose three flags start at false.
       */
      class Builder : Message.Builder<TipSelectionConfig, Builder>() {
        @JvmField
        var percent_tip_override_allowed: Boolean = false

        @JvmField
        var skip_tipping_override_allowed: Boolean = false

        @JvmField
        var cash_tip_override_allowed: Boolean = false

        fun percent_tip_override_allowed(percent_tip_override_allowed: Boolean): Builder {
          this.percent_tip_override_allowed = percent_tip_override_allowed
          return this
        }

        fun skip_tipping_override_allowed(skip_tipping_override_allowed: Boolean): Builder {
          this.skip_tipping_override_allowed = skip_tipping_override_allowed
          return this
        }

        fun cash_tip_override_allowed(cash_tip_override_allowed: Boolean): Builder {
          this.cash_tip_override_allowed = cash_tip_override_allowed
          return this
        }

        // The flags are passed in tag order, followed by the collected unknown bytes.
        override fun build(): TipSelectionConfig = TipSelectionConfig(percent_tip_override_allowed,
            skip_tipping_override_allowed, cash_tip_override_allowed, buildUnknownFields())
      }

      /**
       * Holds the adapter and an invoke operator, matching the AccessoryConfig pattern.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TipSelectionConfig> = object :
            ProtoAdapter<TipSelectionConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          TipSelectionConfig::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.AccessoryConfig.TipSelectionConfig", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          // Only true flags are counted. With just cash_tip_override_allowed set, the size is 2: a
          // 1-byte key for tag 3 and a 1-byte value.
          override fun encodedSize(value: TipSelectionConfig): Int {
            var size = value.unknownFields.size
            if (value.percent_tip_override_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.percent_tip_override_allowed)
            if (value.skip_tipping_override_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.skip_tipping_override_allowed)
            if (value.cash_tip_override_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.cash_tip_override_allowed)
            return size
          }

          // Writes the true flags in tag order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: TipSelectionConfig) {
            if (value.percent_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.percent_tip_override_allowed)
            if (value.skip_tipping_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.skip_tipping_override_allowed)
            if (value.cash_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cash_tip_override_allowed)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse mirror: unknown bytes first, then tags 3, 2 and 1 when true.
          override fun encode(writer: ReverseProtoWriter, value: TipSelectionConfig) {
            writer.writeBytes(value.unknownFields)
            if (value.cash_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cash_tip_override_allowed)
            if (value.skip_tipping_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.skip_tipping_override_allowed)
            if (value.percent_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.percent_tip_override_allowed)
          }

          // A repeated tag overwrites the earlier flag; absent tags leave false.
          override fun decode(reader: ProtoReader): TipSelectionConfig {
            var percent_tip_override_allowed: Boolean = false
            var skip_tipping_override_allowed: Boolean = false
            var cash_tip_override_allowed: Boolean = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> percent_tip_override_allowed = ProtoAdapter.BOOL.decode(reader)
                2 -> skip_tipping_override_allowed = ProtoAdapter.BOOL.decode(reader)
                3 -> cash_tip_override_allowed = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TipSelectionConfig(
              percent_tip_override_allowed = percent_tip_override_allowed,
              skip_tipping_override_allowed = skip_tipping_override_allowed,
              cash_tip_override_allowed = cash_tip_override_allowed,
              unknownFields = unknownFields
            )
          }

          // None of these flags are redacted, so only the unknown bytes are dropped.
          override fun redact(value: TipSelectionConfig): TipSelectionConfig = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Enables TipSelectionConfig { cash_tip_override_allowed = true } syntax through the
         * companion.
         */
        inline operator fun invoke(body: Builder.() -> Unit): TipSelectionConfig = Builder().apply(body).build()
      }
    }
  }

  /**
   * Card-present options: three enums whose 0 constants act as unset defaults, plus an optional
   * Routing under tag 4. The enums are skipped on the wire at their 0 value.
   */
  public class CardPresent(
    @field:WireField(
      tag = 1,
      adapter =
          "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CardPresent${'$'}CardPresentRequestIncrementalAuthorization#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "requestIncrementalAuthorization",
      schemaIndex = 0,
    )
    @JvmField
    val request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
        CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
    @field:WireField(
      tag = 2,
      adapter =
          "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CardPresent${'$'}CardPresentRequestExtendedAuthorization#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "requestExtendedAuthorization",
      schemaIndex = 1,
    )
    @JvmField
    val request_extended_authorization: CardPresentRequestExtendedAuthorization =
        CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID,
    @field:WireField(
      tag = 3,
      adapter =
          "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CardPresent${'$'}CardPresentCaptureMethod#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "captureMethod",
      schemaIndex = 2,
    )
    @JvmField
    val capture_method: CardPresentCaptureMethod =
        CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID,
    @field:WireField(
      tag = 4,
      adapter =
          "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CardPresent${'$'}Routing#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    @JvmField
    val routing: Routing? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
    // Unlike the receiver-style helpers elsewhere, build here takes a plain function of the
    // Builder, so callers write CardPresent.build { it.capture_method = ... }.
    public companion object {
      private const val serialVersionUID: Long = 0L

      public inline fun build(block: (builder: Builder) -> Unit): CardPresent {
        val builder = Builder()
        block(builder)
        return builder.build()
      }

      /**
       * Adapter for CardPresent, passed to Message in the class header.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardPresent::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.CardPresent", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // Each enum counts only when not at its 0 constant. routing is passed to the adapter
        // unconditionally, and Wire sizes null as 0.
        public override fun encodedSize(`value`: CardPresent): Int {
          var size = value.unknownFields.size
          if (value.request_incremental_authorization !=
              CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) 
            size += CardPresentRequestIncrementalAuthorization.ADAPTER.encodedSizeWithTag(1, value.request_incremental_authorization)
          if (value.request_extended_authorization !=
              CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) 
            size += CardPresentRequestExtendedAuthorization.ADAPTER.encodedSizeWithTag(2, value.request_extended_authorization)
          if (value.capture_method !=
              CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) size +=
              CardPresentCaptureMethod.ADAPTER.encodedSizeWithTag(3, value.capture_method)
          size += Routing.ADAPTER.encodedSizeWithTag(4, value.routing)
          return size
        }

        // Writes tags 1 to 3 when set, then routing, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: CardPresent) {
          if (value.request_incremental_authorization !=
              CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) 
            CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1, value.request_incremental_authorization)
          if (value.request_extended_authorization !=
              CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) 
            CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2, value.request_extended_authorization)
          if (value.capture_method !=
              CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) CardPresentCaptureMethod.ADAPTER.encodeWithTag(
              writer, 
              3, 
              value.capture_method
              )
          Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes, routing, then tags 3, 2 and 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: CardPresent) {
          writer.writeBytes(value.unknownFields)
          Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
          if (value.capture_method !=
              CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
          if (value.request_extended_authorization !=
              CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) 
            CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2, value.request_extended_authorization)
          if (value.request_incremental_authorization !=
              CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) 
            CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1, value.request_incremental_authorization)
        }

        // The three enum tags are each wrapped so that an unrecognised number is kept rather than
        // failing the whole decode. Routing decodes directly.
        public override fun decode(reader: ProtoReader): CardPresent {
          var request_incremental_authorization:
              CardPresentRequestIncrementalAuthorization =
              CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
          var request_extended_authorization:
              CardPresentRequestExtendedAuthorization =
              CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
          var capture_method: CardPresentCaptureMethod =
              CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID
          var routing: Routing? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                request_incremental_authorization = CardPresentRequestIncrementalAuthorization.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Keeps the unrecognised number under tag 1 as a varint, while the field keeps its
                // INVALID default.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> try {
                request_extended_authorization = CardPresentRequestExtendedAuthorization.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> try {
                capture_method = CardPresentCaptureMethod.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // A repeated tag 4 replaces the earlier Routing rather than merging with it.
              4 -> routing = Routing.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CardPresent(
            request_incremental_authorization = request_incremental_authorization,
            request_extended_authorization = request_extended_authorization,
            capture_method = capture_method,
            routing = routing,
            unknownFields = unknownFields
          )
        }

        // Redacts routing through its adapter, which only drops Routing's unknown bytes, and drops
        // this message's unknown bytes. The enums are kept.
        public override fun redact(`value`: CardPresent): CardPresent = value.copy(
          routing = value.routing?.let(Routing.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    // Uses also to fill the new Builder and return it in one expression.
    public override fun newBuilder(): Builder = Builder().also {
      it.request_incremental_authorization = request_incremental_authorization
      it.request_extended_authorization = request_extended_authorization
      it.capture_method = capture_method
      it.routing = routing
      it.addUnknownFields(unknownFields)
    }

    // Compares the unknown bytes, the three enums and the nested routing.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardPresent) return false
      if (unknownFields != other.unknownFields) return false
      if (request_incremental_authorization != other.request_incremental_authorization) return false
      if (request_extended_authorization != other.request_extended_authorization) return false
      if (capture_method != other.capture_method) return false
      if (routing != other.routing) return false
      return true
    }

    // The enum hashes come from Java's identity-based Enum.hashCode, so the cached value is stable
    // within one process but not across processes. A null routing adds 0.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + request_incremental_authorization.hashCode()
        result = result * 37 + request_extended_authorization.hashCode()
        result = result * 37 + capture_method.hashCode()
        result = result * 37 + routing.hashCode()
        hashCode = result
      }
      return result
    }

    // The three enums are always printed, including their INVALID defaults. Routing appears only
    // when non-null.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """request_incremental_authorization=$request_incremental_authorization"""
      result += """request_extended_authorization=$request_extended_authorization"""
      result += """capture_method=$capture_method"""
      if (routing != null) result += """routing=$routing"""
      return result.joinToString(prefix = "CardPresent{", separator = ", ", postfix = "}")
    }

    // Rebuilds through the constructor with the given or current values.
    public fun copy(
      request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
          this.request_incremental_authorization,
      request_extended_authorization: CardPresentRequestExtendedAuthorization =
          this.request_extended_authorization,
      capture_method: CardPresentCaptureMethod = this.capture_method,
      routing: Routing? = this.routing,
      unknownFields: ByteString = this.unknownFields,
    ): CardPresent = CardPresent(request_incremental_authorization, request_extended_authorization,
        capture_method, routing, unknownFields)

    // Builder whose enum fields start at their INVALID constants and whose routing starts as null.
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

      // Positional order matches the constructor: incremental, extended, capture method, routing,
      // unknown bytes.
      public override fun build(): CardPresent = CardPresent(request_incremental_authorization,
          request_extended_authorization, capture_method, routing, buildUnknownFields())
    }

    // Numbers 0 to 2. Number 0 is the unset default and is not written by the CardPresent adapter.
    enum class CardPresentCaptureMethod(
      override val value: Int
    ) : WireEnum {
      /**
       * Unspecified default value.
       */
      CARD_PRESENT_CAPTURE_METHOD_INVALID(0),

      CARD_PRESENT_CAPTURE_METHOD_MANUAL(1),

      CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED(2);

      companion object {
        /**
         * EnumAdapter for this enum, with PROTO_3 syntax and number 0 as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CardPresentCaptureMethod> = object : EnumAdapter<CardPresentCaptureMethod>(
          CardPresentCaptureMethod::class,
          Syntax.PROTO_3,
          CARD_PRESENT_CAPTURE_METHOD_INVALID
        ) {
          override fun fromValue(value: Int): CardPresentCaptureMethod? = CardPresentCaptureMethod.fromValue(value)
        }

        /**
         * For example, 1 maps to MANUAL and 3 maps to null, which makes the adapter throw during
         * decode.
         */
        @JvmStatic
        fun fromValue(value: Int): CardPresentCaptureMethod? = when (value) {
          0 -> CARD_PRESENT_CAPTURE_METHOD_INVALID
          1 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL
          2 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED
          else -> null
        }
      }
    }

    // Numbers 0 to 2. Number 0 is the unset default; 1 and 2 are the explicit choices.
    enum class CardPresentRequestExtendedAuthorization(
      override val value: Int
    ) : WireEnum {
      /**
       * Unspecified default value.
       */
      CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID(0),

      CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE(1),

      CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER(2);

      companion object {
        /**
         * EnumAdapter for this enum, with PROTO_3 syntax and number 0 as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CardPresentRequestExtendedAuthorization> = object :
            EnumAdapter<CardPresentRequestExtendedAuthorization>(
          CardPresentRequestExtendedAuthorization::class,
          Syntax.PROTO_3,
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
        ) {
          override fun fromValue(value: Int): CardPresentRequestExtendedAuthorization? =
              CardPresentRequestExtendedAuthorization.fromValue(value)
        }

        /**
         * Numbers outside 0 to 2 map to null.
         */
        @JvmStatic
        fun fromValue(value: Int): CardPresentRequestExtendedAuthorization? = when (value) {
          0 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
          1 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE
          2 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER
          else -> null
        }
      }
    }

    // Same numbering scheme as the extended-authorization enum: 0 unset, 1 and 2 explicit.
    enum class CardPresentRequestIncrementalAuthorization(
      override val value: Int
    ) : WireEnum {
      /**
       * Unspecified default value.
       */
      CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID(0),

      CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_IF_AVAILABLE(1),

      CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NEVER(2);

      companion object {
        /**
         * EnumAdapter for this enum, with PROTO_3 syntax and number 0 as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CardPresentRequestIncrementalAuthorization> = object :
            EnumAdapter<CardPresentRequestIncrementalAuthorization>(
          CardPresentRequestIncrementalAuthorization::class,
          Syntax.PROTO_3,
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
        ) {
          override fun fromValue(value: Int): CardPresentRequestIncrementalAuthorization? =
              CardPresentRequestIncrementalAuthorization.fromValue(value)
        }

        /**
         * Numbers outside 0 to 2 map to null.
         */
        @JvmStatic
        fun fromValue(value: Int): CardPresentRequestIncrementalAuthorization? = when (value) {
          0 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
          1 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_IF_AVAILABLE
          2 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NEVER
          else -> null
        }
      }
    }

    /**
     * Defines the routing configuration.
     */
    class Routing(
      /**
       * Represents which routing priority is requested to be used.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CardPresent${'$'}Routing${'$'}CardPresentRoutingRequestedPriority#ADAPTER",
        jsonName = "requestedPriority",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      @JvmField
      val requested_priority: CardPresentRoutingRequestedPriority = CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Routing, Routing.Builder>(ADAPTER, unknownFields) {
      /**
       * DeprecationLevel.HIDDEN keeps Kotlin source from calling this override directly, so Kotlin
       * code uses copy or the companion build. Calls made through the Message base type, and calls
       * from Java, still reach it.
       */
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.requested_priority = requested_priority
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Compares the unknown bytes and then the single enum.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Routing) return false
        if (unknownFields != other.unknownFields) return false
        if (requested_priority != other.requested_priority) return false
        return true
      }

      /**
       * With only one field, the fold collapses into a single expression: unknown-bytes hash * 37
       * + enum hash.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode() * 37 + requested_priority.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Always prints the priority, even at INVALID, for example
       * Routing{requested_priority=CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """requested_priority=$requested_priority"""
        return result.joinToString(prefix = "Routing{", separator = ", ", postfix = "}")
      }

      /**
       * Rebuilds through the constructor with the given or current values.
       */
      fun copy(
        requested_priority: CardPresentRoutingRequestedPriority = this.requested_priority,
        unknownFields: ByteString = this.unknownFields
      ): Routing = Routing(requested_priority, unknownFields)

      /**
       * Builder whose priority starts at the INVALID constant, matching the message default.
       */
      class Builder : Message.Builder<Routing, Builder>() {
        @JvmField
        var requested_priority: CardPresentRoutingRequestedPriority =
            CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID

        /**
         * Represents which routing priority is requested to be used.
         */
        fun requested_priority(requested_priority: CardPresentRoutingRequestedPriority): Builder {
          this.requested_priority = requested_priority
          return this
        }

        // Combines the chosen priority with the collected unknown bytes.
        public override fun build(): Routing {
          return Routing(
            requested_priority = requested_priority,
            unknownFields = buildUnknownFields()
          )
        }
      }

      /**
       * Holds the Routing adapter, a non-inline build helper and the serialVersionUID.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Routing> = object : ProtoAdapter<Routing>(
          FieldEncoding.LENGTH_DELIMITED, 
          Routing::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.CardPresent.Routing", 
          Syntax.PROTO_3, 
          null,
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          // The default priority is not written.
          override fun encodedSize(value: Routing): Int {
            var size = value.unknownFields.size
            // For DOMESTIC (number 1), this adds 2 bytes: a 1-byte key for tag 1 and a 1-byte
            // varint.
            if (value.requested_priority != CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) size += CardPresentRoutingRequestedPriority.ADAPTER.encodedSizeWithTag(1, value.requested_priority)
            return size
          }

          // Same condition as encodedSize, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: Routing) {
            if (value.requested_priority != CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1, value.requested_priority)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes first for the back-to-front writer, then the priority.
          override fun encode(writer: ReverseProtoWriter, value: Routing) {
            writer.writeBytes(value.unknownFields)
            if (value.requested_priority != CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1, value.requested_priority)
          }

          // A repeated tag 1 keeps the last recognised priority.
          override fun decode(reader: ProtoReader): Routing {
            var requested_priority: CardPresentRoutingRequestedPriority =
                CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> try {
                  requested_priority = CardPresentRoutingRequestedPriority.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Unrecognised enum values are kept as unknown fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            // Builds the Routing from the decoded priority and the collected unknown bytes.
            return Routing(
              requested_priority = requested_priority,
              unknownFields = unknownFields
            )
          }

          // Nothing in Routing is redacted, so only the unknown bytes are dropped.
          override fun redact(value: Routing): Routing = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Non-inline receiver-style helper: runs body on a new Builder and returns build().
         */
        fun build(body: Builder.() -> Unit): Routing {
          val builder = Builder()
          builder.body()
          return builder.build()
        }

        private const val serialVersionUID: Long = 0L
      }

      /**
       * Numbers 0 to 2, with 0 as the unset default that is not written.
       */
      enum class CardPresentRoutingRequestedPriority(
        override val value: Int
      ) : WireEnum {
        /**
         * Unspecified default value.
         */
        CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID(0),

        CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC(1),

        CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL(2);

        companion object {
          /**
           * EnumAdapter for the priority, with PROTO_3 syntax and number 0 as its identity value.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<CardPresentRoutingRequestedPriority> = object :
              EnumAdapter<CardPresentRoutingRequestedPriority>(
            CardPresentRoutingRequestedPriority::class,
            Syntax.PROTO_3,
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
          ) {
            override fun fromValue(value: Int): CardPresentRoutingRequestedPriority? =
                CardPresentRoutingRequestedPriority.fromValue(value)
          }

          /**
           * Numbers outside 0 to 2 map to null, which makes the Routing decoder keep the number as
           * an unknown field.
           */
          @JvmStatic
          fun fromValue(value: Int): CardPresentRoutingRequestedPriority? = when (value) {
            0 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
            1 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC
            2 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL
            else -> null
          }
        }
      }
    }
  }

  public class EnabledSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}" +
          "EnabledSettings${'$'}StandaloneEnabled#ADAPTER",
      jsonName = "standaloneEnabled",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val standalone_enabled: StandaloneEnabled =
        StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EnabledSettings, EnabledSettings.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the enum and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.standalone_enabled = standalone_enabled
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The final comparison is returned directly instead of through the if-chain pattern used
     * elsewhere; the outcome is the same.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EnabledSettings) return false
      if (unknownFields != other.unknownFields) return false
      return standalone_enabled == other.standalone_enabled
    }

    /**
     * Unknown-bytes hash times 37 plus the enum's identity hash, cached as in the other messages.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + standalone_enabled.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always prints the enum, including UNSPECIFIED.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """standalone_enabled=$standalone_enabled"""
      return result.joinToString(prefix = "EnabledSettings{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds through the constructor with the given or current values.
     */
    public fun copy(
      standalone_enabled: StandaloneEnabled = this.standalone_enabled,
      unknownFields: ByteString = this.unknownFields,
    ): EnabledSettings = EnabledSettings(standalone_enabled, unknownFields)

    public class Builder : Message.Builder<EnabledSettings, Builder>() {
      @JvmField
      public var standalone_enabled: StandaloneEnabled =
          StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED

      // Uses apply to assign and return the Builder in one expression.
      public fun standalone_enabled(standalone_enabled: StandaloneEnabled): Builder = apply {
        this.standalone_enabled = standalone_enabled
      }

      // Combines the chosen enum with the collected unknown bytes.
      override fun build(): EnabledSettings = EnabledSettings(standalone_enabled, buildUnknownFields())
    }

    /**
     * Three states. Number 0 (UNSPECIFIED) is not written, so only an explicit ENABLED (1) or
     * DISABLED (2) reaches the wire, and absence decodes back to UNSPECIFIED.
     */
    public enum class StandaloneEnabled(
      override val `value`: Int,
    ) : WireEnum {
      STANDALONE_ENABLED_UNSPECIFIED(0),
      STANDALONE_ENABLED_ENABLED(1),
      STANDALONE_ENABLED_DISABLED(2),
      ;

      public companion object {
        /**
         * EnumAdapter for StandaloneEnabled, with PROTO_3 syntax and UNSPECIFIED as its identity
         * value.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<StandaloneEnabled> = object :
            EnumAdapter<StandaloneEnabled>(
            StandaloneEnabled::class,
            PROTO_3,
            StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED
          ) {
          override fun fromValue(`value`: Int): StandaloneEnabled? = StandaloneEnabled.fromValue(value)
        }

        /**
         * Numbers outside 0 to 2 map to null.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): StandaloneEnabled? = when (value) {
          0 -> STANDALONE_ENABLED_UNSPECIFIED
          1 -> STANDALONE_ENABLED_ENABLED
          2 -> STANDALONE_ENABLED_DISABLED
          else -> null
        }
      }
    }

    /**
     * Holds the EnabledSettings adapter, a build helper and the serialVersionUID.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<EnabledSettings> = object :
          ProtoAdapter<EnabledSettings>(
          FieldEncoding.LENGTH_DELIMITED,
          EnabledSettings::class,
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.EnabledSettings",
          PROTO_3,
          null,
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
        // Adds 2 bytes for ENABLED or DISABLED (a 1-byte key and a 1-byte varint), and nothing for
        // UNSPECIFIED.
        override fun encodedSize(`value`: EnabledSettings): Int {
          var size = value.unknownFields.size
          if (value.standalone_enabled != StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED) size +=
              StandaloneEnabled.ADAPTER.encodedSizeWithTag(1, value.standalone_enabled)
          return size
        }

        // Writes tag 1 only for a non-default state, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: EnabledSettings) {
          if (value.standalone_enabled != StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED)
              StandaloneEnabled.ADAPTER.encodeWithTag(writer, 1, value.standalone_enabled)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes, then the state.
        override fun encode(writer: ReverseProtoWriter, `value`: EnabledSettings) {
          writer.writeBytes(value.unknownFields)
          if (value.standalone_enabled != StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED)
              StandaloneEnabled.ADAPTER.encodeWithTag(writer, 1, value.standalone_enabled)
        }

        // An unrecognised number is caught, and the field stays UNSPECIFIED while the number moves
        // to the unknown bytes.
        override fun decode(reader: ProtoReader): EnabledSettings {
          var standalone_enabled: StandaloneEnabled =
              StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                standalone_enabled = StandaloneEnabled.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return EnabledSettings(
            standalone_enabled = standalone_enabled,
            unknownFields = unknownFields
          )
        }

        // Nothing is redacted here, so only the unknown bytes are dropped.
        override fun redact(`value`: EnabledSettings): EnabledSettings = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Non-inline receiver-style build helper.
       */
      public fun build(body: Builder.() -> Unit): EnabledSettings {
        val builder = Builder()
        builder.body()
        return builder.build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Contains payment limit information relative to a payment method type.
   */
  class PaymentMethodLimit(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentMethodType",
      schemaIndex = 0
    )
    @JvmField
    val payment_method_type: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val currency: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "minimumAmount",
      schemaIndex = 2
    )
    @JvmField
    val minimum_amount: Long = 0L,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "maximumAmount",
      schemaIndex = 3
    )
    @JvmField
    val maximum_amount: Long = 0L,
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodLimit${'$'}Availability#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    @JvmField
    val availability: Availability = Availability.AVAILABILITY_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PaymentMethodLimit, PaymentMethodLimit.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the five fields and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.payment_method_type = payment_method_type
      builder.currency = currency
      builder.minimum_amount = minimum_amount
      builder.maximum_amount = maximum_amount
      builder.availability = availability
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The last comparison is returned directly, giving the same result as the if-chain.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentMethodLimit) return false
      if (unknownFields != other.unknownFields) return false
      if (payment_method_type != other.payment_method_type) return false
      if (currency != other.currency) return false
      if (minimum_amount != other.minimum_amount) return false
      if (maximum_amount != other.maximum_amount) return false
      return availability == other.availability
    }

    /**
     * Long.hashCode folds the high and low 32 bits together, so an amount of 500 contributes 500,
     * while 2^32 contributes 1.
     */
    override fun hashCode(): Int {
      // The result is cached in the inherited hashCode field; 0 means not yet computed.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payment_method_type.hashCode()
        result = result * 37 + currency.hashCode()
        result = result * 37 + minimum_amount.hashCode()
        result = result * 37 + maximum_amount.hashCode()
        result = result * 37 + availability.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints every field, including defaults. The strings go through sanitize, and the amounts are
     * printed as raw integers with no currency formatting.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "payment_method_type=${sanitize(payment_method_type)}"
      result += "currency=${sanitize(currency)}"
      result += "minimum_amount=$minimum_amount"
      result += "maximum_amount=$maximum_amount"
      result += "availability=$availability"
      return result.joinToString(prefix = "PaymentMethodLimit{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds through the constructor with the given or current values.
     */
    fun copy(
      payment_method_type: String = this.payment_method_type,
      currency: String = this.currency,
      minimum_amount: Long = this.minimum_amount,
      maximum_amount: Long = this.maximum_amount,
      availability: Availability = this.availability,
      unknownFields: ByteString = this.unknownFields
    ): PaymentMethodLimit = PaymentMethodLimit(payment_method_type, currency, minimum_amount, maximum_amount,
        availability, unknownFields)

    /**
     * Numbers 0 to 2, with 0 as the unset default that is not written.
     */
    enum class Availability(
      override val value: Int
    ) : WireEnum {
      AVAILABILITY_UNSPECIFIED(0),
      AVAILABILITY_AVAILABLE(1),
      AVAILABILITY_UNAVAILABLE(2);

      companion object {
        /**
         * EnumAdapter for Availability, with PROTO_3 syntax and UNSPECIFIED as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Availability> =
            object : EnumAdapter<Availability>(
              Availability::class,
              Syntax.PROTO_3,
              Availability.AVAILABILITY_UNSPECIFIED
            ) {
          override fun fromValue(value: Int): Availability? = Availability.fromValue(value)
        }

        /**
         * For example, 2 maps to AVAILABILITY_UNAVAILABLE and 3 maps to null.
         */
        @JvmStatic
        fun fromValue(value: Int): Availability? = when (value) {
          0 -> AVAILABILITY_UNSPECIFIED
          1 -> AVAILABILITY_AVAILABLE
          2 -> AVAILABILITY_UNAVAILABLE
          else -> null
        }
      }
    }

    /**
     * Builder whose fields start at the message defaults: empty strings, 0L amounts and
     * UNSPECIFIED.
     */
    class Builder : Message.Builder<PaymentMethodLimit, Builder>() {
      @JvmField
      var payment_method_type: String = ""

      @JvmField
      var currency: String = ""

      @JvmField
      var minimum_amount: Long = 0L

      @JvmField
      var maximum_amount: Long = 0L

      @JvmField
      var availability: Availability = Availability.AVAILABILITY_UNSPECIFIED

      fun payment_method_type(payment_method_type: String): Builder {
        this.payment_method_type = payment_method_type
        return this
      }

      fun currency(currency: String): Builder {
        this.currency = currency
        return this
      }

      fun minimum_amount(minimum_amount: Long): Builder {
        this.minimum_amount = minimum_amount
        return this
      }

      fun maximum_amount(maximum_amount: Long): Builder {
        this.maximum_amount = maximum_amount
        return this
      }

      fun availability(availability: Availability): Builder {
        this.availability = availability
        return this
      }

      /**
       * Named arguments guard against swapping the two Long amounts if the parameter order
       * changes.
       */
      override fun build(): PaymentMethodLimit = PaymentMethodLimit(
        payment_method_type = payment_method_type,
        currency = currency,
        minimum_amount = minimum_amount,
        maximum_amount = maximum_amount,
        availability = availability,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the PaymentMethodLimit adapter, the serialVersionUID and a build helper.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentMethodLimit> = object : ProtoAdapter<PaymentMethodLimit>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentMethodLimit::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.PaymentMethodLimit", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // Worked sizes: currency "usd" under tag 2 takes 5 bytes (key, length prefix, 3
        // characters). minimum_amount 500 under tag 3 takes 3 bytes (key plus a 2-byte varint). A
        // negative int64 amount takes a 10-byte varint.
        override fun encodedSize(value: PaymentMethodLimit): Int {
          var size = value.unknownFields.size
          if (value.payment_method_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method_type)
          if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
          if (value.minimum_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.minimum_amount)
          if (value.maximum_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.maximum_amount)
          if (value.availability != Availability.AVAILABILITY_UNSPECIFIED) size += Availability.ADAPTER.encodedSizeWithTag(5, value.availability)
          return size
        }

        // Writes tags 1 to 5 in order, each only when non-default, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: PaymentMethodLimit) {
          if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method_type)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.minimum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.minimum_amount)
          if (value.maximum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maximum_amount)
          if (value.availability != Availability.AVAILABILITY_UNSPECIFIED) Availability.ADAPTER.encodeWithTag(writer, 5, value.availability)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes first, then tags 5 down to 1.
        override fun encode(writer: ReverseProtoWriter, value: PaymentMethodLimit) {
          writer.writeBytes(value.unknownFields)
          if (value.availability != Availability.AVAILABILITY_UNSPECIFIED) Availability.ADAPTER.encodeWithTag(writer, 5, value.availability)
          if (value.maximum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maximum_amount)
          if (value.minimum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.minimum_amount)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method_type)
        }

        // Uses the explicit beginMessage and nextTag loop instead of forEachTag; the result is the
        // same tag-by-tag decode with unknown tags collected.
        override fun decode(reader: ProtoReader): PaymentMethodLimit {
          var payment_method_type: String = ""
          var currency: String = ""
          var minimum_amount: Long = 0L
          var maximum_amount: Long = 0L
          var availability: Availability = Availability.AVAILABILITY_UNSPECIFIED
          // The token marks this message's extent and must be passed to
          // endMessageAndGetUnknownFields once the loop ends; skipping that call would leave the
          // reader positioned wrongly for the parent.
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 at the end of this message's bytes, which is the only exit from
            // the loop.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> payment_method_type = ProtoAdapter.STRING.decode(reader)
              2 -> currency = ProtoAdapter.STRING.decode(reader)
              3 -> minimum_amount = ProtoAdapter.INT64.decode(reader)
              4 -> maximum_amount = ProtoAdapter.INT64.decode(reader)
              5 -> try {
                availability = Availability.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An unrecognised availability number is kept under tag 5, and the field stays
                // UNSPECIFIED.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // endMessageAndGetUnknownFields closes the token and returns the unknown bytes gathered
          // during the loop.
          return PaymentMethodLimit(
            payment_method_type = payment_method_type,
            currency = currency,
            minimum_amount = minimum_amount,
            maximum_amount = maximum_amount,
            availability = availability,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Nothing is redacted here, so only the unknown bytes are dropped.
        override fun redact(value: PaymentMethodLimit): PaymentMethodLimit = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Non-inline receiver-style build helper.
       */
      fun build(body: Builder.() -> Unit): PaymentMethodLimit {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Payment settings. The constructor takes plain parameters, and the annotated properties below
   * are initialised from them. The two statement-descriptor fields are marked deprecated and
   * redacted, and unset nested messages are null.
   */
  class PaymentSettings(
    payment_method_types: List<String> = emptyList(),
    currency: String = "",
    statement_descriptor: String = "",
    statement_descriptor_suffix: String = "",
    on_behalf_of: String = "",
    transfer_data: TransferData? = null,
    capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID,
    payment_method_options: PaymentMethodOptions? = null,
    /**
     * Merchant ID used for transaction history reporting.
     */
    transaction_history_merchant_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated strings under tag 1, stored as an immutable copy.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "paymentMethodTypes",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    @JvmField
    val payment_method_types: List<String> = immutableCopyOf("payment_method_types", payment_method_types)

    /**
     * Tag 2. OMIT_IDENTITY means an empty currency is not written.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    val currency: String = currency

    /**
     * Tag 3. It is deprecated and redacted, so redact clears it.
     */
    @Deprecated(message = "statement_descriptor is deprecated")
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "statementDescriptor",
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true,
      schemaIndex = 2,
    )
    @JvmField
    val statement_descriptor: String = statement_descriptor

    /**
     * Tag 4. Like tag 3, it is deprecated and redacted, and redact clears it.
     */
    @Deprecated(message = "statement_descriptor_suffix is deprecated")
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "statementDescriptorSuffix",
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true,
      schemaIndex = 3,
    )
    @JvmField
    val statement_descriptor_suffix: String = statement_descriptor_suffix

    /**
     * Tag 5. It is written only when non-empty.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "onBehalfOf",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    @JvmField
    val on_behalf_of: String = on_behalf_of

    /**
     * Tag 6. Null means absent; redact passes a present value through the TransferData adapter.
     */
    @field:WireField(
      tag = 6,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}TransferData#ADAPTER",
      jsonName = "transferData",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    @JvmField
    val transfer_data: TransferData? = transfer_data

    /**
     * Tag 7. CAPTURE_METHOD_INVALID (0) is the unset default and is not written.
     */
    @field:WireField(
      tag = 7,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings${'$'}CaptureMethod#ADAPTER",
      jsonName = "captureMethod",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    @JvmField
    val capture_method: CaptureMethod = capture_method

    /**
     * Tag 8. Null means absent; redact recurses into it.
     */
    @field:WireField(
      tag = 8,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodOptions#ADAPTER",
      jsonName = "paymentMethodOptions",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    @JvmField
    val payment_method_options: PaymentMethodOptions? = payment_method_options

    /**
     * Tag 9, the highest tag in this message. It is written only when non-empty.
     */
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "transactionHistoryMerchantId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    @JvmField
    val transaction_history_merchant_id: String = transaction_history_merchant_id

    /**
     * Copies all nine fields and the unknown bytes into a new Builder.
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
     * Rebuilds through the constructor, so the method-type list is copied again.
     */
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
      unknownFields: ByteString = this.unknownFields,
    ): PaymentSettings = PaymentSettings(payment_method_types, currency, statement_descriptor,
        statement_descriptor_suffix, on_behalf_of, transfer_data, capture_method,
        payment_method_options, transaction_history_merchant_id, unknownFields)

    /**
     * Compares the unknown bytes and then each of the nine fields in tag order.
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
     * Nullable messages add 0 when absent, and the string list hashes element by element.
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
     * Each field is listed only when it differs from its default, with the strings passed through
     * sanitize. An all-default value prints PaymentSettings{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (payment_method_types.isNotEmpty()) result += """payment_method_types=${sanitize(payment_method_types)}"""
      if (currency != "") result += """currency=${sanitize(currency)}"""
      if (statement_descriptor != "") result += """statement_descriptor=${sanitize(statement_descriptor)}"""
      if (statement_descriptor_suffix != "") result += """statement_descriptor_suffix=${sanitize(statement_descriptor_suffix)}"""
      if (on_behalf_of != "") result += """on_behalf_of=${sanitize(on_behalf_of)}"""
      if (transfer_data != null) result += """transfer_data=$transfer_data"""
      if (capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) result += """capture_method=$capture_method"""
      if (payment_method_options != null) result += """payment_method_options=$payment_method_options"""
      if (transaction_history_merchant_id != "") result += """transaction_history_merchant_id=${sanitize(transaction_history_merchant_id)}"""
      return result.joinToString(prefix = "PaymentSettings{", separator = ", ", postfix = "}")
    }

    /**
     * Builder whose nine fields start at the message defaults.
     */
    class Builder : Message.Builder<PaymentSettings, Builder>() {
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
      var transfer_data: TransferData? = null

      @JvmField
      var capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID

      @JvmField
      var payment_method_options: PaymentMethodOptions? = null

      @JvmField
      var transaction_history_merchant_id: String = ""

      /**
       * Rejects a list containing null before storing it.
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

      /**
       * Deprecated setter for the deprecated tag-3 field.
       */
      @Deprecated(message = "statement_descriptor is deprecated")
      fun statement_descriptor(statement_descriptor: String): Builder {
        this.statement_descriptor = statement_descriptor
        return this
      }

      /**
       * Deprecated setter for the deprecated tag-4 field.
       */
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

      /**
       * Merchant ID used for transaction history reporting.
       */
      fun transaction_history_merchant_id(transaction_history_merchant_id: String): Builder {
        this.transaction_history_merchant_id = transaction_history_merchant_id
        return this
      }

      /**
       * Named arguments pass all nine fields plus the collected unknown bytes.
       */
      override fun build(): PaymentSettings = PaymentSettings(
        payment_method_types = payment_method_types,
        currency = currency,
        statement_descriptor = statement_descriptor,
        statement_descriptor_suffix = statement_descriptor_suffix,
        on_behalf_of = on_behalf_of,
        transfer_data = transfer_data,
        capture_method = capture_method,
        payment_method_options = payment_method_options,
        transaction_history_merchant_id = transaction_history_merchant_id,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Numbers 0 to 3, with 0 (INVALID) as the unset default that is not written.
     */
    enum class CaptureMethod(
      override val `value`: Int,
    ) : WireEnum {
      CAPTURE_METHOD_INVALID(0),
      CAPTURE_METHOD_AUTOMATIC_ASYNC(1),
      CAPTURE_METHOD_AUTOMATIC(2),
      CAPTURE_METHOD_MANUAL(3),
      ;

      companion object {
        /**
         * EnumAdapter for CaptureMethod, with PROTO_3 syntax and INVALID as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CaptureMethod> = object : EnumAdapter<CaptureMethod>(
            CaptureMethod::class,
            Syntax.PROTO_3,
            CAPTURE_METHOD_INVALID
          ) {
          override fun fromValue(`value`: Int): CaptureMethod? = CaptureMethod.fromValue(value)
        }

        /**
         * For example, 3 maps to CAPTURE_METHOD_MANUAL and 4 maps to null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): CaptureMethod? = when (value) {
          0 -> CAPTURE_METHOD_INVALID
          1 -> CAPTURE_METHOD_AUTOMATIC_ASYNC
          2 -> CAPTURE_METHOD_AUTOMATIC
          3 -> CAPTURE_METHOD_MANUAL
          else -> null
        }
      }
    }

    /**
     * Holds the PaymentSettings adapter and a non-inline build helper.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentSettings> = object : ProtoAdapter<PaymentSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentSettings::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.PaymentSettings", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
        // The list is sized without an emptiness test, because the repeated adapter sizes an empty
        // list as 0. This matches encode, which skips the empty list.
        override fun encodedSize(`value`: PaymentSettings): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.payment_method_types)
          if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
          if (value.statement_descriptor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.statement_descriptor)
          if (value.statement_descriptor_suffix != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.statement_descriptor_suffix)
          if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.on_behalf_of)
          if (value.transfer_data != null) size += TransferData.ADAPTER.encodedSizeWithTag(6, value.transfer_data)
          if (value.capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) size += CaptureMethod.ADAPTER.encodedSizeWithTag(7, value.capture_method)
          if (value.payment_method_options != null) size += PaymentMethodOptions.ADAPTER.encodedSizeWithTag(8, value.payment_method_options)
          if (value.transaction_history_merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.transaction_history_merchant_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PaymentSettings) {
          // The list is compared with emptyList by equals, so any empty list is skipped. Otherwise
          // the repeated adapter writes one tag-1 entry per string.
          if (value.payment_method_types != emptyList<String>()) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.statement_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_descriptor)
          if (value.statement_descriptor_suffix != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statement_descriptor_suffix)
          if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.on_behalf_of)
          if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6, value.transfer_data)
          if (value.capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
          if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8, value.payment_method_options)
          if (value.transaction_history_merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.transaction_history_merchant_id)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes first, then tags 9 down to 1.
        override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings) {
          writer.writeBytes(value.unknownFields)
          if (value.transaction_history_merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.transaction_history_merchant_id)
          if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8, value.payment_method_options)
          if (value.capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
          if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6, value.transfer_data)
          if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.on_behalf_of)
          if (value.statement_descriptor_suffix != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statement_descriptor_suffix)
          if (value.statement_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_descriptor)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.payment_method_types != emptyList<String>()) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
        }

        // Holds every field as a nullable local and applies the defaults only when building the
        // result. An absent tag and a tag carrying the default value therefore end up the same.
        override fun decode(reader: ProtoReader): PaymentSettings {
          var payment_method_types: MutableList<String>? = null
          var currency: String? = null
          var statement_descriptor: String? = null
          var statement_descriptor_suffix: String? = null
          var on_behalf_of: String? = null
          var transfer_data: TransferData? = null
          var capture_method: CaptureMethod? = null
          var payment_method_options: PaymentMethodOptions? = null
          var transaction_history_merchant_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> {
                if (payment_method_types == null) {
                  // The list is created on the first tag-1 entry, so a message without tag 1 never
                  // allocates one.
                  payment_method_types = mutableListOf()
                }
                // Appends in arrival order. The list exists at this point because the branch above
                // creates it.
                payment_method_types!! += ProtoAdapter.STRING.decode(reader)
              }
              2 -> currency = ProtoAdapter.STRING.decode(reader)
              3 -> statement_descriptor = ProtoAdapter.STRING.decode(reader)
              4 -> statement_descriptor_suffix = ProtoAdapter.STRING.decode(reader)
              5 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
              6 -> transfer_data = TransferData.ADAPTER.decode(reader)
              7 -> try {
                capture_method = CaptureMethod.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An unrecognised capture method is kept under tag 7, and the local stays null, so
                // the result falls back to INVALID.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
              9 -> transaction_history_merchant_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Fills in the defaults: a missing list becomes empty, missing strings become "", and a
          // missing capture method becomes INVALID. The nested messages stay null.
          return PaymentSettings(
            payment_method_types = payment_method_types.orEmpty(),
            currency = currency ?: "",
            statement_descriptor = statement_descriptor ?: "",
            statement_descriptor_suffix = statement_descriptor_suffix ?: "",
            on_behalf_of = on_behalf_of ?: "",
            transfer_data = transfer_data,
            capture_method = capture_method ?: CaptureMethod.CAPTURE_METHOD_INVALID,
            payment_method_options = payment_method_options,
            transaction_history_merchant_id = transaction_history_merchant_id ?: "",
            unknownFields = unknownFields
          )
        }

        // Clears both statement descriptors, redacts transfer_data (whose redact keeps
        // destination) and payment_method_options (down to routing), and drops the unknown bytes.
        override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
          statement_descriptor = "",
          statement_descriptor_suffix = "",
          transfer_data = value.transfer_data?.let(TransferData.ADAPTER::redact),
          payment_method_options = value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Non-inline receiver-style build helper.
       */
      fun build(body: Builder.() -> Unit): PaymentSettings {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Wraps an optional CardPresent under tag 1; null means no card-present options.
   */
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
     * Copies the nested message and the unknown bytes into a new Builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.card_present = card_present
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares the unknown bytes and the nested CardPresent.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentMethodOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (card_present != other.card_present) return false
      return true
    }

    /**
     * A null card_present adds 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (card_present?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints PaymentMethodOptions{} when card_present is null.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (card_present != null) result += """card_present=$card_present"""
      return result.joinToString(prefix = "PaymentMethodOptions{", separator = ", ", postfix =
          "}")
    }

    /**
     * Rebuilds through the constructor with the given or current values.
     */
    public fun copy(card_present: CardPresent? = this.card_present, unknownFields: ByteString =
        this.unknownFields): PaymentMethodOptions = PaymentMethodOptions(card_present,
        unknownFields)

    /**
     * Builder with a single nullable field.
     */
    public class Builder : Message.Builder<PaymentMethodOptions, Builder>() {
      @JvmField
      public var card_present: CardPresent? = null

      public fun card_present(card_present: CardPresent?): Builder {
        this.card_present = card_present
        return this
      }

      public override fun build(): PaymentMethodOptions = PaymentMethodOptions(
        card_present = card_present,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the adapter, the serialVersionUID and an inline build helper.
     */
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
        // Adds the nested message's tagged size only when it is present.
        public override fun encodedSize(`value`: PaymentMethodOptions): Int {
          var size = value.unknownFields.size
          if (value.card_present != null) size += CardPresent.ADAPTER.encodedSizeWithTag(1,
              value.card_present)
          return size
        }

        // Writes tag 1 when present, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: PaymentMethodOptions) {
          if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 1,
              value.card_present)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes, then tag 1.
        public override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodOptions) {
          writer.writeBytes(value.unknownFields)
          if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 1,
              value.card_present)
        }

        // A repeated tag 1 replaces the earlier CardPresent.
        public override fun decode(reader: ProtoReader): PaymentMethodOptions {
          var card_present: CardPresent? = null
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

        // Recurses: CardPresent's redact redacts its routing, and each level drops its own unknown
        // bytes.
        public override fun redact(`value`: PaymentMethodOptions): PaymentMethodOptions =
            value.copy(
          card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Applies body to a new Builder and builds it.
       */
      public inline fun build(body: Builder.() -> Unit): PaymentMethodOptions {
        val builder = Builder()
        return builder.apply(body).build()
      }
    }
  }

    class ReaderSecurity(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "unlockRefundsPasscode",
            redacted = true,
            schemaIndex = 0
        )
        val unlock_refunds_passcode: String = "",

        /**
         * Configurations for the transaction history.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig\$ReaderSecurity\$TransactionHistory#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "transactionHistory",
            schemaIndex = 1
        )
        val transaction_history: TransactionHistory? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig\$ReaderSecurity\$Refunds#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val refunds: Refunds? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {

        /**
         * Copies the three fields and the unknown bytes into a new Builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.unlock_refunds_passcode = unlock_refunds_passcode
            builder.transaction_history = transaction_history
            builder.refunds = refunds
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * The passcode is compared by value, because redaction affects only toString and redact.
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
         * Nullable messages add 0 when absent, as in the other messages.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + unlock_refunds_passcode.hashCode()
                result = result * 37 + (transaction_history?.hashCode() ?: 0)
                result = result * 37 + (refunds?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * The passcode is always listed as a fixed marker, never as its value, even when empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """unlock_refunds_passcode=██"""
            if (transaction_history != null) result += """transaction_history=$transaction_history"""
            if (refunds != null) result += """refunds=$refunds"""
            return result.joinToString(prefix = "ReaderSecurity{", separator = ", ", postfix = "}")
        }

        /**
         * Rebuilds through the constructor with the given or current values.
         */
        fun copy(
            unlock_refunds_passcode: String = this.unlock_refunds_passcode,
            transaction_history: TransactionHistory? = this.transaction_history,
            refunds: Refunds? = this.refunds,
            unknownFields: ByteString = this.unknownFields
        ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)

        /**
         * Fields are declared in reverse tag order here, which has no effect: build passes them by
         * name.
         */
        class Builder : Message.Builder<ReaderSecurity, Builder>(){
            @JvmField
            var refunds: Refunds? = null
            @JvmField
            var transaction_history: TransactionHistory? = null
            @JvmField
            var unlock_refunds_passcode: String = ""

            // Single-expression setters built on apply; each returns this Builder.
            fun unlock_refunds_passcode(unlock_refunds_passcode: String): Builder = apply { this.unlock_refunds_passcode = unlock_refunds_passcode }

            fun transaction_history(transaction_history: TransactionHistory?): Builder = apply { this.transaction_history = transaction_history }

            fun refunds(refunds: Refunds?): Builder = apply { this.refunds = refunds }
            // Named arguments keep the three fields matched to their constructor parameters.
            override fun build(): ReaderSecurity {
                return ReaderSecurity(
                        unlock_refunds_passcode = unlock_refunds_passcode,
                        transaction_history = transaction_history,
                        refunds = refunds,
                        unknownFields = buildUnknownFields()
                )
            }
        }


        /**
         * Holds the ReaderSecurity adapter and an inline build helper.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
                FieldEncoding.LENGTH_DELIMITED,
                ReaderSecurity::class,
                "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
            ) {
                // The passcode counts only when non-empty. The nested messages are passed
                // unconditionally, and null is sized as 0.
                override fun encodedSize(value: ReaderSecurity): Int {
                    var size = value.unknownFields.size
                    if (value.unlock_refunds_passcode != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
                    }
                    size += TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
                    size += Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
                    return size
                }

                // Writes tags 1, 2 and 3 in order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: ReaderSecurity) {
                    if (value.unlock_refunds_passcode != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
                    }
                    TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
                    Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse mirror: unknown bytes, then tags 3, 2 and 1.
                override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity) {
                    writer.writeBytes(value.unknownFields)
                    Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
                    TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
                    if (value.unlock_refunds_passcode != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
                    }
                }

                // Manual loop, as in PaymentMethodLimit. The -1 end marker comes after the tag
                // branches in the when, which is harmless because each branch matches a distinct
                // value.
                override fun decode(reader: ProtoReader): ReaderSecurity {
                    var unlock_refunds_passcode: String = ""
                    var transaction_history: TransactionHistory? = null
                    var refunds: Refunds? = null
                    // The token must be handed to endMessageAndGetUnknownFields after the loop.
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                            2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                            3 -> refunds = Refunds.ADAPTER.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes are read from the token after the loop has consumed the
                    // message.
                    return ReaderSecurity(
                            unlock_refunds_passcode = unlock_refunds_passcode,
                            transaction_history = transaction_history,
                            refunds = refunds,
                            unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Clears the passcode, redacts both nested messages through their adapters and
                // drops the unknown bytes. Refunds.redact also clears its own passcode.
                override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
                        unlock_refunds_passcode = "",
                        transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
                        refunds = value.refunds?.let(Refunds.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Inline receiver-style helper that builds through ReaderSecurity.Builder.
             */
            inline fun build(body: ReaderSecurity.Builder.() -> Unit):
                    ReaderSecurity = ReaderSecurity.Builder().apply(body).build()
        }


    /**
     * Transaction-history settings: an availability enum, a scope enum and a deprecated merchant
     * id. Both enums use 0 as the unset default, which is not written.
     */
    class TransactionHistory(
      @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory${'$'}TransactionHistoryAvailability#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      @JvmField
      val availability: TransactionHistoryAvailability =
          TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID,
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory${'$'}TransactionHistoryScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      @JvmField
      val scope: TransactionHistoryScope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID,
      @Deprecated(message = "merchant_id is deprecated")
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "merchantId",
        schemaIndex = 2,
      )
      @JvmField
      val merchant_id: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TransactionHistory, TransactionHistory.Builder>(ADAPTER, unknownFields) {

      /**
       * Builder whose fields start at INVALID, INVALID and an empty merchant id.
       */
      class Builder : Message.Builder<TransactionHistory, Builder>() {
        @JvmField
        var availability: TransactionHistoryAvailability =
            TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID

        @JvmField
        var scope: TransactionHistoryScope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID

        @JvmField
        var merchant_id: String = ""

        fun availability(availability: TransactionHistoryAvailability): Builder {
          this.availability = availability
          return this
        }

        fun scope(scope: TransactionHistoryScope): Builder {
          this.scope = scope
          return this
        }

        /**
         * Deprecated setter for the deprecated tag-3 field.
         */
        @Deprecated(message = "merchant_id is deprecated")
        fun merchant_id(merchant_id: String): Builder {
          this.merchant_id = merchant_id
          return this
        }

        /**
         * Named arguments pass the three fields and the collected unknown bytes.
         */
        override fun build(): TransactionHistory = TransactionHistory(
          availability = availability,
          scope = scope,
          merchant_id = merchant_id,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Holds the TransactionHistory adapter, the serialVersionUID and an inline build helper.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TransactionHistory> = object :
            ProtoAdapter<TransactionHistory>(
          FieldEncoding.LENGTH_DELIMITED, 
          TransactionHistory::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity.TransactionHistory", 
          Syntax.PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          // Each enum counts only when not INVALID, and merchant_id only when non-empty.
          override fun encodedSize(value: TransactionHistory): Int {
            var size = value.unknownFields.size
            if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) size += TransactionHistoryAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
            if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) size += TransactionHistoryScope.ADAPTER.encodedSizeWithTag(2, value.scope)
            if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_id)
            return size
          }

          // Writes tags 1 to 3 when non-default, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: TransactionHistory) {
            if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
            if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
            if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse mirror: unknown bytes first, then tags 3, 2 and 1.
          override fun encode(writer: ReverseProtoWriter, value: TransactionHistory) {
            writer.writeBytes(value.unknownFields)
            if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
            if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2,
                value.scope)
            if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
          }

          // Each enum tag gets its own try, so a bad availability number does not stop the scope
          // from decoding.
          override fun decode(reader: ProtoReader): TransactionHistory {
            var availability: TransactionHistoryAvailability = TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID
            var scope: TransactionHistoryScope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID
            var merchant_id: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Enum values this build does not know are kept as unknown fields.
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
                // Plain string decode; a repeated tag 3 keeps the last value.
                3 -> merchant_id = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Builds the result from the decoded locals and the collected unknown bytes.
            return TransactionHistory(
              availability = availability,
              scope = scope,
              merchant_id = merchant_id,
              unknownFields = unknownFields
            )
          }

          // merchant_id is not marked redacted, so it survives. Only the unknown bytes are
          // dropped.
          override fun redact(value: TransactionHistory): TransactionHistory = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Inline receiver-style build helper.
         */
        inline fun build(body: Builder.() -> Unit): TransactionHistory = Builder().apply(body).build()
      }

      /**
       * Copies the three fields and the unknown bytes into a new Builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.availability = availability
        builder.scope = scope
        builder.merchant_id = merchant_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Compares the unknown bytes, both enums and the merchant id.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TransactionHistory) return false
        if (unknownFields != other.unknownFields) return false
        if (availability != other.availability) return false
        if (scope != other.scope) return false
        if (merchant_id != other.merchant_id) return false
        return true
      }

      /**
       * Two identity-based enum hashes and a String hash, folded with the factor of 37.
       */
      override fun hashCode(): Int {
        // Computed once and cached in the message.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + availability.hashCode()
          result = result * 37 + scope.hashCode()
          result = result * 37 + merchant_id.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Always prints all three fields, with the merchant id passed through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """availability=$availability"""
        result += """scope=$scope"""
        result += """merchant_id=${sanitize(merchant_id)}"""
        return result.joinToString(prefix = "TransactionHistory{", separator = ", ", postfix = "}")
      }

      /**
       * Rebuilds through the constructor with the given or current values.
       */
      fun copy(
        availability: TransactionHistoryAvailability = this.availability,
        scope: TransactionHistoryScope = this.scope,
        merchant_id: String = this.merchant_id,
        unknownFields: ByteString = this.unknownFields,
      ): TransactionHistory = TransactionHistory(availability, scope, merchant_id, unknownFields)

      /**
       * Numbers 0 to 2, with 0 as the unset default.
       */
      enum class TransactionHistoryAvailability(
        override val value: Int,
      ) : WireEnum {
        TRANSACTION_HISTORY_AVAILABILITY_INVALID(0),

        TRANSACTION_HISTORY_AVAILABILITY_ENABLED(1),

        TRANSACTION_HISTORY_AVAILABILITY_DISABLED(2),
        ;

        companion object {
          /**
           * EnumAdapter for availability, with PROTO_3 syntax and INVALID as its identity value.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<TransactionHistoryAvailability> = object : EnumAdapter<TransactionHistoryAvailability>(
                TransactionHistoryAvailability::class, Syntax.PROTO_3, TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
            override fun fromValue(value: Int): TransactionHistoryAvailability? = TransactionHistoryAvailability.fromValue(value)
          }

          /**
           * Numbers outside 0 to 2 map to null.
           */
          @JvmStatic
          fun fromValue(value: Int): TransactionHistoryAvailability? = when (value) {
            0 -> TRANSACTION_HISTORY_AVAILABILITY_INVALID
            1 -> TRANSACTION_HISTORY_AVAILABILITY_ENABLED
            2 -> TRANSACTION_HISTORY_AVAILABILITY_DISABLED
            else -> null
          }
        }
      }

      /**
       * Numbers 0 to 4, with 0 as the unset default; four explicit scopes follow it.
       */
      enum class TransactionHistoryScope(
        override val value: Int,
      ) : WireEnum {
        TRANSACTION_HISTORY_SCOPE_INVALID(0),

        TRANSACTION_HISTORY_SCOPE_READER(1),

        TRANSACTION_HISTORY_SCOPE_LOCATION(2),

        TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON(3),

        TRANSACTION_HISTORY_SCOPE_ALL(4),
        ;

        companion object {
          /**
           * EnumAdapter for scope, with PROTO_3 syntax and INVALID as its identity value.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<TransactionHistoryScope> = object : EnumAdapter<TransactionHistoryScope>(
                TransactionHistoryScope::class, Syntax.PROTO_3, TRANSACTION_HISTORY_SCOPE_INVALID) {
            override fun fromValue(value: Int): TransactionHistoryScope? = TransactionHistoryScope.fromValue(value)
          }

          /**
           * For example, 4 maps to TRANSACTION_HISTORY_SCOPE_ALL and 5 maps to null.
           */
          @JvmStatic
          fun fromValue(value: Int): TransactionHistoryScope? = when (value) {
            0 -> TRANSACTION_HISTORY_SCOPE_INVALID
            1 -> TRANSACTION_HISTORY_SCOPE_READER
            2 -> TRANSACTION_HISTORY_SCOPE_LOCATION
            3 -> TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON
            4 -> TRANSACTION_HISTORY_SCOPE_ALL
            else -> null
          }
        }
      }
    }

        /**
         * Refund settings: an availability enum and a redacted passcode, both omitted from the
         * wire at their defaults.
         */
        class Refunds(
            @field:WireField(
                tag = 1,
                adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig\$ReaderSecurity\$Refunds\$RefundsAvailability#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
            )
            val availability: RefundsAvailability = RefundsAvailability.REFUNDS_AVAILABILITY_INVALID,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                redacted = true,
                schemaIndex = 1
            )
            val passcode: String = "",
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Refunds, Refunds.Builder>(ADAPTER, unknownFields) {

            /**
             * Copies the availability, the passcode and the unknown bytes into a new Builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.availability = availability
                builder.passcode = passcode
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * The passcode is compared by value.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Refunds) return false
                if (unknownFields != other.unknownFields) return false
                if (availability != other.availability) return false
                if (passcode != other.passcode) return false
                return true
            }

            /**
             * The enum's identity hash and the passcode's String hash, folded with the factor of
             * 37.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + availability.hashCode()
                    result = result * 37 + passcode.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * The availability is printed, but the passcode is always shown as a fixed marker.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """availability=$availability"""
                result += """passcode=██"""
                return result.joinToString(prefix = "Refunds{", separator = ", ", postfix = "}")
            }

            /**
             * Rebuilds through the constructor with the given or current values.
             */
            fun copy(
                availability: RefundsAvailability = this.availability,
                passcode: String = this.passcode,
                unknownFields: ByteString = this.unknownFields
            ): Refunds = Refunds(availability, passcode, unknownFields)

            /**
             * Builder whose availability starts at INVALID and whose passcode starts empty.
             */
            class Builder : Message.Builder<Refunds, Builder>() {
                @JvmField
                var availability: RefundsAvailability = RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
                @JvmField
                var passcode: String = ""

                // Single-expression setters built on apply.
                fun availability(availability: RefundsAvailability): Builder = apply { this.availability = availability }

                fun passcode(passcode: String): Builder = apply { this.passcode = passcode }

                // Combines both fields with the collected unknown bytes.
                override fun build(): Refunds {
                    return Refunds(
                            availability = availability,
                            passcode = passcode,
                            unknownFields = buildUnknownFields()
                    )
                }
            }

            /**
             * Holds the serialVersionUID, the Refunds adapter and an inline build helper.
             */
            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<Refunds> = object : ProtoAdapter<Refunds>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Refunds::class,
                    "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity.Refunds",
                    Syntax.PROTO_3,
                    null,
                    "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
                ) {
                    // Adds 2 bytes for a set availability; the passcode adds a key, a length
                    // prefix and its UTF-8 bytes when non-empty.
                    override fun encodedSize(value: Refunds): Int {
                        var size = value.unknownFields.size
                        if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) {
                            size += RefundsAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
                        }
                        if (value.passcode != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.passcode)
                        }
                        return size
                    }

                    // Writes tag 1, then tag 2, each when non-default, then the unknown bytes.
                    override fun encode(
                        writer: ProtoWriter,
                        value: Refunds
                    ) {
                        if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) {
                            RefundsAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
                        }
                        if (value.passcode != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
                        }
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reverse mirror: unknown bytes, then the passcode, then the availability.
                    override fun encode(
                        writer: ReverseProtoWriter,
                        value: Refunds
                    ) {
                        writer.writeBytes(value.unknownFields)
                        if (value.passcode != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
                        }
                        if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) {
                            RefundsAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
                        }
                    }

                    // Manual beginMessage and nextTag loop, as in ReaderSecurity.
                    override fun decode(reader: ProtoReader): Refunds {
                        var availability: RefundsAvailability = RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
                        var passcode: String = ""
                        // The token pairs with endMessageAndGetUnknownFields below.
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                1 -> try {
                                    availability = RefundsAvailability.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Keep an unrecognized enum value as an unknown field.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // A repeated tag 2 keeps the last passcode.
                                2 -> passcode = ProtoAdapter.STRING.decode(reader)
                                -1 -> break
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // The unknown bytes come from closing the token after the loop.
                        return Refunds(
                                availability = availability,
                                passcode = passcode,
                                unknownFields = reader.endMessageAndGetUnknownFields(token)
                        )
                    }

                    // Clears the passcode and the unknown bytes but keeps the availability.
                    override fun redact(value: Refunds): Refunds = value.copy(
                            passcode = "",
                            unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Inline receiver-style helper that builds through Refunds.Builder.
                 */
                inline fun build(body: Refunds.Builder.() -> kotlin.Unit): Refunds =
                    Refunds.Builder().apply(body).build()
            }

            /**
             * Numbers 0 to 3, with 0 as the unset default.
             */
            enum class RefundsAvailability(override val value: Int) : WireEnum {
                REFUNDS_AVAILABILITY_INVALID(0),
                REFUNDS_AVAILABILITY_ENABLED(1),
                REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE(2),
                REFUNDS_AVAILABILITY_DISABLED(3);

                companion object {
                    /**
                     * EnumAdapter for RefundsAvailability, with PROTO_3 syntax and INVALID as its
                     * identity value.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<RefundsAvailability> = object : EnumAdapter<RefundsAvailability>(
                        RefundsAvailability::class,
                        Syntax.PROTO_3,
                        REFUNDS_AVAILABILITY_INVALID
                    ) {
                        override fun fromValue(value: Int): RefundsAvailability? = RefundsAvailability.fromValue(value)
                    }

                    /**
                     * For example, 2 maps to ENABLED_WITH_PASSCODE and 4 maps to null.
                     */
                    @JvmStatic
                    fun fromValue(value: Int): RefundsAvailability? = when (value) {
                        0 -> REFUNDS_AVAILABILITY_INVALID
                        1 -> REFUNDS_AVAILABILITY_ENABLED
                        2 -> REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE
                        3 -> REFUNDS_AVAILABILITY_DISABLED
                        else -> null
                    }
                }
            }
        }
    }

  /**
   * Two int64 timeouts. OMIT_IDENTITY means 0 is not written, so 0 and absence decode the same
   * way.
   */
  class Timeouts(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "listTransactionsTimeoutMs",
      schemaIndex = 0,
    )
    @JvmField
    val list_transactions_timeout_ms: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "createTerminalRefundTimeoutMs",
      schemaIndex = 1,
    )
    @JvmField
    val create_terminal_refund_timeout_ms: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Timeouts, Timeouts.Builder>(ADAPTER, unknownFields) {
    @Suppress("DEPRECATION")
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.list_transactions_timeout_ms = list_transactions_timeout_ms
      builder.create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares the unknown bytes and both timeouts by value.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Timeouts) return false
      if (unknownFields != other.unknownFields) return false
      if (list_transactions_timeout_ms != other.list_transactions_timeout_ms) return false
      if (create_terminal_refund_timeout_ms != other.create_terminal_refund_timeout_ms) return false
      return true
    }

    /**
     * Each Long is folded through Long.hashCode, so values below 2^31 contribute themselves.
     */
    override fun hashCode(): Int {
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
     * Always prints both timeouts, including 0.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """list_transactions_timeout_ms=$list_transactions_timeout_ms"""
      result += """create_terminal_refund_timeout_ms=$create_terminal_refund_timeout_ms"""
      return result.joinToString(prefix = "Timeouts{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds through the constructor with the given or current values.
     */
    fun copy(
      list_transactions_timeout_ms: Long = this.list_transactions_timeout_ms,
      create_terminal_refund_timeout_ms: Long = this.create_terminal_refund_timeout_ms,
      unknownFields: ByteString = this.unknownFields,
    ): Timeouts = Timeouts(list_transactions_timeout_ms, create_terminal_refund_timeout_ms,
        unknownFields)

    /**
     * Builder whose timeouts start at 0L.
     */
    class Builder : Message.Builder<Timeouts, Builder>() {
      @JvmField
      var list_transactions_timeout_ms: Long = 0L

      @JvmField
      var create_terminal_refund_timeout_ms: Long = 0L

      fun list_transactions_timeout_ms(list_transactions_timeout_ms: Long): Builder {
        this.list_transactions_timeout_ms = list_transactions_timeout_ms
        return this
      }

      fun create_terminal_refund_timeout_ms(create_terminal_refund_timeout_ms: Long): Builder {
        this.create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms
        return this
      }

      // Named arguments keep the two Long values from being swapped.
      override fun build(): Timeouts = Timeouts(
        list_transactions_timeout_ms = list_transactions_timeout_ms,
        create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the Timeouts adapter, the serialVersionUID and a build helper.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Timeouts> = object : ProtoAdapter<Timeouts>(
        FieldEncoding.LENGTH_DELIMITED,
        Timeouts::class,
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.Timeouts",
        Syntax.PROTO_3,
        null,
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // A timeout of 30000 under tag 1 adds 4 bytes: a 1-byte key and a 3-byte varint, since
        // 30000 lies between 2^14 and 2^21.
        override fun encodedSize(`value`: Timeouts): Int {
          var size = value.unknownFields.size
          if (value.list_transactions_timeout_ms != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(1, value.list_transactions_timeout_ms)
          if (value.create_terminal_refund_timeout_ms != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.create_terminal_refund_timeout_ms)
          return size
        }

        // Writes each non-zero timeout in tag order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Timeouts) {
          if (value.list_transactions_timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.list_transactions_timeout_ms)
          if (value.create_terminal_refund_timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
              2, value.create_terminal_refund_timeout_ms)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes, then tag 2, then tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: Timeouts) {
          writer.writeBytes(value.unknownFields)
          if (value.create_terminal_refund_timeout_ms != 0L)
              ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_terminal_refund_timeout_ms)
          if (value.list_transactions_timeout_ms != 0L)
              ProtoAdapter.INT64.encodeWithTag(writer, 1, value.list_transactions_timeout_ms)
        }

        // A repeated tag keeps its last value; absent tags leave 0.
        override fun decode(reader: ProtoReader): Timeouts {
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

        // Nothing is redacted here, so only the unknown bytes are dropped.
        override fun redact(`value`: Timeouts): Timeouts = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Non-inline receiver-style build helper.
       */
      fun build(body: Builder.() -> Unit): Timeouts {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Holds a single destination string under tag 1, which is not written when empty.
   */
  class TransferData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    val destination: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TransferData, TransferData.Builder>(ADAPTER, unknownFields) {
    @Suppress("DEPRECATION")
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.destination = destination
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares the unknown bytes and the destination.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TransferData) return false
      if (unknownFields != other.unknownFields) return false
      if (destination != other.destination) return false
      return true
    }

    /**
     * The unknown-bytes hash times 37 plus the destination's String hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + destination.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always prints the destination through sanitize, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """destination=${sanitize(destination)}"""
      return result.joinToString(prefix = "TransferData{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds through the constructor with the given or current values.
     */
    fun copy(
      destination: String = this.destination,
      unknownFields: ByteString = this.unknownFields,
    ): TransferData = TransferData(destination, unknownFields)

    /**
     * Builder whose destination starts empty.
     */
    class Builder : Message.Builder<TransferData, Builder>() {
      @JvmField
      var destination: String = ""

      fun destination(destination: String): Builder {
        this.destination = destination
        return this
      }

      // Combines the destination with the collected unknown bytes.
      override fun build(): TransferData = TransferData(
        destination = destination,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the TransferData adapter, the serialVersionUID and a build helper.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TransferData> = object : ProtoAdapter<TransferData>(
        FieldEncoding.LENGTH_DELIMITED,
        TransferData::class,
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.TransferData",
        Syntax.PROTO_3,
        null,
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // Adds a key, a length prefix and the UTF-8 bytes when the destination is non-empty.
        override fun encodedSize(`value`: TransferData): Int {
          var size = value.unknownFields.size
          if (value.destination != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination)
          return size
        }

        // Writes tag 1 when non-empty, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: TransferData) {
          if (value.destination != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.destination)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror: unknown bytes, then tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: TransferData) {
          writer.writeBytes(value.unknownFields)
          if (value.destination != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination)
        }

        // A repeated tag 1 keeps the last destination.
        override fun decode(reader: ProtoReader): TransferData {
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

        // destination is not marked redacted and is kept; only the unknown bytes are dropped.
        override fun redact(`value`: TransferData): TransferData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Non-inline receiver-style build helper.
       */
      fun build(body: Builder.() -> Unit): TransferData {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Root companion holding the inline build helper, the top-level adapter and the
   * serialVersionUID.
   */
  public companion object {
    /**
     * Inline helper, so ApiStandaloneConfig.build { enabled = true } builds without a lambda
     * object.
     */
    public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig = Builder().apply(body).build()

    /**
     * Top-level adapter that delegates each nested field to that message's own ADAPTER by tag: 2,
     * 4, 5, 6, 8 and 9 for messages, 1 and 3 for scalars.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object : ProtoAdapter<ApiStandaloneConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiStandaloneConfig::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
    ) {
      // enabled counts only when true: enabled alone adds 2 bytes. Null messages are skipped, and
      // the two repeated fields are sized unconditionally, since an empty list sizes to 0.
      override fun encodedSize(value: ApiStandaloneConfig): Int {
        var size = value.unknownFields.size
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
        if (value.payment_settings != null) size += PaymentSettings.ADAPTER.encodedSizeWithTag(2, value.payment_settings)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.device_types_with_printer)
        if (value.reader_security != null) size += ReaderSecurity.ADAPTER.encodedSizeWithTag(4, value.reader_security)
        if (value.timeouts != null) size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
        if (value.enabled_settings != null) size += EnabledSettings.ADAPTER.encodedSizeWithTag(6, value.enabled_settings)
        if (value.business_settings != null) size += BusinessSettings.ADAPTER.encodedSizeWithTag(8, value.business_settings)
        size += PaymentMethodLimit.ADAPTER.asRepeated().encodedSizeWithTag(9, value.payment_method_limits)
        return size
      }

      // Writes the fields in ascending tag order, with the same conditions as encodedSize, and
      // then appends the unknown bytes.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig) {
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
        if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
        if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        if (value.enabled_settings != null) EnabledSettings.ADAPTER.encodeWithTag(writer, 6, value.enabled_settings)
        if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 8, value.business_settings)
        PaymentMethodLimit.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.payment_method_limits)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse mirror for the back-to-front writer: unknown bytes first, then tags 9 down to 1.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
        PaymentMethodLimit.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.payment_method_limits)
        if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 8, value.business_settings)
        if (value.enabled_settings != null) EnabledSettings.ADAPTER.encodeWithTag(writer, 6, value.enabled_settings)
        if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
        if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
      }

      // Accumulates both repeated fields in mutable lists and overwrites the single-valued fields,
      // so a repeated tag keeps the later value. Unrecognised tags, including 7, land in
      // unknownFields.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var enabled: Boolean = false
        var payment_settings: PaymentSettings? = null
        val device_types_with_printer = mutableListOf<String>()
        var reader_security: ReaderSecurity? = null
        var timeouts: Timeouts? = null
        var enabled_settings: EnabledSettings? = null
        var business_settings: BusinessSettings? = null
        val payment_method_limits = mutableListOf<PaymentMethodLimit>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
            2 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
            // Each tag-3 entry adds one string, preserving arrival order.
            3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
            4 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
            5 -> timeouts = Timeouts.ADAPTER.decode(reader)
            6 -> enabled_settings = EnabledSettings.ADAPTER.decode(reader)
            8 -> business_settings = BusinessSettings.ADAPTER.decode(reader)
            // Each tag-9 entry is decoded by the PaymentMethodLimit adapter and appended.
            9 -> payment_method_limits.add(PaymentMethodLimit.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the mutable lists to the constructor, which stores immutable copies of them.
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

      // Keeps enabled and device_types_with_printer, redacts every nested message and each limit
      // through its adapter, and drops the unknown bytes.
      override fun redact(value: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
        reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
        timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
        enabled_settings = value.enabled_settings?.let(EnabledSettings.ADAPTER::redact),
        business_settings = value.business_settings?.let(BusinessSettings.ADAPTER::redact),
        payment_method_limits = value.payment_method_limits.redactElements(PaymentMethodLimit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
