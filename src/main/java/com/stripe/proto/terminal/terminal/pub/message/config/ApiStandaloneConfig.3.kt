package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * This message declares no fields. Anything decoded is kept in unknownFields and written back byte
 * for byte, so its encoded size is exactly the unknown-field size.
 */
public class ApiStandaloneConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig> =
        object : ProtoAdapter<ApiStandaloneConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiStandaloneConfig::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
    ) {
      public override fun encodedSize(`value`: ApiStandaloneConfig): Int {
        var `size` = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ApiStandaloneConfig(
          unknownFields = unknownFields
        )
      }

      // With no known fields, redaction leaves an empty message.
      public override fun redact(`value`: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is a Kotlin-only builder DSL, hidden from Java callers by JvmSynthetic.
     */
    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig = Builder().apply(body).build()
  }

  /**
   * This type has no fields of its own. Like the outer message, it only round-trips unknown
   * fields.
   */
  public class BusinessSettings(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BusinessSettings, BusinessSettings.Builder>(ADAPTER, unknownFields) {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BusinessSettings> =
          object : ProtoAdapter<BusinessSettings>(
        FieldEncoding.LENGTH_DELIMITED, 
        BusinessSettings::class,
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings",
        Syntax.PROTO_3,
        null,
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        public override fun encodedSize(`value`: BusinessSettings): Int {
          var `size` = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: BusinessSettings) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: BusinessSettings) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): BusinessSettings {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return BusinessSettings(
            unknownFields = unknownFields
          )
        }

        public override fun redact(`value`: BusinessSettings): BusinessSettings =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmSynthetic
      public inline fun build(body: Builder.() -> Unit): BusinessSettings = Builder().apply(body).build()
    }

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
      @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule#ADAPTER",
        jsonName = "validationRules",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
      )
      /**
       * The list is stored through immutableCopyOf, so callers cannot mutate the message's rules
       * through this property.
       */
      public val validation_rules: List<ValidationRule> =
          immutableCopyOf("validation_rules", validation_rules)

      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.placeholder_text = placeholder_text
        builder.required = required
        builder.validation_rules = validation_rules
        // Carrying the unknown fields over means a rebuilt message re-encodes every tag it was
        // decoded with.
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoteSettings) return false
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (placeholder_text != other.placeholder_text) return false
        if (required != other.required) return false
        if (validation_rules != other.validation_rules) return false
        return true
      }

      public override fun hashCode(): Int {
        // The hash is cached in the base message's field, with 0 meaning "not yet computed". A
        // message whose hash really is 0 is recomputed on every call. This is harmless because the
        // message is immutable.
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

      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """key=${sanitize(key)}"""
        // The placeholder text is marked redacted, so its value is never printed; only whether it
        // is present shows.
        if (placeholder_text != null) result += """placeholder_text=██"""
        result += """required=$required"""
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        return result.joinToString(prefix = "NoteSettings{", separator = ", ", postfix = "}")
      }

      public fun copy(
        key: String = this.key,
        placeholder_text: String? = this.placeholder_text,
        required: Boolean = this.required,
        validation_rules: List<ValidationRule> = this.validation_rules,
        unknownFields: ByteString = this.unknownFields,
      ): NoteSettings = NoteSettings(key, placeholder_text, required, validation_rules,
          unknownFields)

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

        // Null elements are rejected here. Assigning the public field directly skips this check.
        public fun validation_rules(validation_rules: List<ValidationRule>): Builder {
          checkElementsNotNull(validation_rules)
          this.validation_rules = validation_rules
          return this
        }

        public override fun build(): NoteSettings = NoteSettings(
          key = key,
          placeholder_text = placeholder_text,
          required = required,
          validation_rules = validation_rules,
          unknownFields = buildUnknownFields()
        )
      }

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
          public override fun encodedSize(`value`: NoteSettings): Int {
            var `size` = value.unknownFields.size
            // Proto3 identity values are never written: an empty key or a false required adds no
            // bytes. placeholder_text has no such check because null already encodes to nothing,
            // so an empty but non-null string is still written and survives a round trip.
            if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placeholder_text)
            if (value.required) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.required)
            size += ValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(4, value.validation_rules)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: NoteSettings) {
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder_text)
            if (value.required) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.required)
            ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validation_rules)
            writer.writeBytes(value.unknownFields)
          }

          // Fields are emitted in reverse here, unknown fields first and then tags 4 down to 1,
          // because this writer fills its buffer from the end. The resulting bytes come out in the
          // same order as the forward encoder's. Keep the two encoders mirrored when adding
          // fields.
          public override fun encode(writer: ReverseProtoWriter, `value`: NoteSettings) {
            writer.writeBytes(value.unknownFields)
            ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validation_rules)
            if (value.required) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.required)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placeholder_text)
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          }

          // A repeated tag 4 appends to the list. A repeated scalar tag overwrites the earlier
          // value, so the last one read wins. Unrecognised tags are kept as unknown fields rather
          // than dropped, so re-encoding preserves them.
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

          // Redaction clears only the field marked redacted and the unknown fields, whose contents
          // cannot be inspected. key and required are kept. Nested rules are redacted by their own
          // adapter.
          public override fun redact(`value`: NoteSettings): NoteSettings = value.copy(
            placeholder_text = null,
            validation_rules = value.validation_rules.redactElements(ValidationRule.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmSynthetic
        public inline fun build(body: Builder.() -> Unit): NoteSettings = Builder().apply(body).build()
      }
    }
  }
}
