package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class ApiStandaloneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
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
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.standalone_enabled = standalone_enabled
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EnabledSettings) return false
      // Unknown fields take part in equality, so two messages with the same known field but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      return standalone_enabled == other.standalone_enabled
    }

    override fun hashCode(): Int {
      // Zero means "not yet computed". A message whose real hash is zero recomputes it on every
      // call.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + standalone_enabled.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """standalone_enabled=$standalone_enabled"""
      return result.joinToString(prefix = "EnabledSettings{", separator = ", ", postfix = "}")
    }

    public fun copy(
      standalone_enabled: StandaloneEnabled = this.standalone_enabled,
      unknownFields: ByteString = this.unknownFields,
    ): EnabledSettings = EnabledSettings(standalone_enabled, unknownFields)

    public class Builder : Message.Builder<EnabledSettings, Builder>() {
      @JvmField
      public var standalone_enabled: StandaloneEnabled =
          StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED

      public fun standalone_enabled(standalone_enabled: StandaloneEnabled): Builder = apply {
        this.standalone_enabled = standalone_enabled
      }

      override fun build(): EnabledSettings = EnabledSettings(standalone_enabled, buildUnknownFields())
    }

    /**
     * Wire numbers 0 to 2. Zero is the proto3 default and the value used when the field is absent.
     */
    public enum class StandaloneEnabled(
      override val `value`: Int,
    ) : WireEnum {
      STANDALONE_ENABLED_UNSPECIFIED(0),
      STANDALONE_ENABLED_ENABLED(1),
      STANDALONE_ENABLED_DISABLED(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StandaloneEnabled> = object :
            EnumAdapter<StandaloneEnabled>(
            StandaloneEnabled::class,
            PROTO_3,
            StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED
          ) {
          // Returning null for an unknown number makes EnumAdapter throw
          // EnumConstantNotFoundException, which decode() catches.
          override fun fromValue(`value`: Int): StandaloneEnabled? = StandaloneEnabled.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): StandaloneEnabled? = when (value) {
          0 -> STANDALONE_ENABLED_UNSPECIFIED
          1 -> STANDALONE_ENABLED_ENABLED
          2 -> STANDALONE_ENABLED_DISABLED
          else -> null
        }
      }
    }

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
        override fun encodedSize(`value`: EnabledSettings): Int {
          var size = value.unknownFields.size
          // This must skip exactly the values encode() skips, or the computed size will not match
          // the written bytes. A set value costs 2 bytes: a one-byte tag (8) plus a one-byte
          // varint.
          if (value.standalone_enabled != StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED) size +=
              StandaloneEnabled.ADAPTER.encodedSizeWithTag(1, value.standalone_enabled)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: EnabledSettings) {
          // Proto3 leaves out a field holding its default, so UNSPECIFIED is never written and
          // decodes back to UNSPECIFIED by default.
          if (value.standalone_enabled != StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED)
              StandaloneEnabled.ADAPTER.encodeWithTag(writer, 1, value.standalone_enabled)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: EnabledSettings) {
          writer.writeBytes(value.unknownFields)
          // The reverse writer emits bytes back to front, so unknown fields go first here so that
          // field 1 still comes out ahead of them, matching the forward encoder.
          if (value.standalone_enabled != StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED)
              StandaloneEnabled.ADAPTER.encodeWithTag(writer, 1, value.standalone_enabled)
        }

        override fun decode(reader: ProtoReader): EnabledSettings {
          var standalone_enabled: StandaloneEnabled =
              StandaloneEnabled.STANDALONE_ENABLED_UNSPECIFIED
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                standalone_enabled = StandaloneEnabled.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An enum number this build does not know is kept as a raw varint unknown field,
                // so re-encoding the message still carries it instead of silently dropping it.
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

        // Redaction drops only the unknown fields. The enum value is kept as is.
        override fun redact(`value`: EnabledSettings): EnabledSettings = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Runs the lambda on a fresh Builder, so any field it does not set keeps its default.
       */
      public fun build(body: Builder.() -> Unit): EnabledSettings {
        val builder = Builder()
        builder.body()
        return builder.build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object :
        ProtoAdapter<ApiStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED,
        ApiStandaloneConfig::class,
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig",
        PROTO_3,
        null,
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
      override fun encodedSize(`value`: ApiStandaloneConfig): Int {
        var size = value.unknownFields.size
        // For example, enabled = true adds 2 bytes (tag 8, value 1), while false adds nothing.
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApiStandaloneConfig) {
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
      }

      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var enabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiStandaloneConfig(
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Returns the same instance, with its unknown fields unchanged.
      override fun redact(`value`: ApiStandaloneConfig): ApiStandaloneConfig = value
    }

    private const val serialVersionUID: Long = 0L
  }
}
