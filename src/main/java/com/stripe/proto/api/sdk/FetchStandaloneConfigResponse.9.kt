/*
 * Defines an immutable proto3 response message on the Wire runtime that carries an optional
 * standalone configuration, which in turn carries optional timeout values in milliseconds. Each
 * message class has a mutable Builder, reached through newBuilder and finished with build, and a
 * companion ADAPTER that sizes, writes, reads and redacts instances. The outer adapters delegate
 * to the nested ones, so encoding and decoding walk FetchStandaloneConfigResponse, then
 * JackRabbitStandaloneConfig, then Timeouts. Fields equal to their default (0, empty string or
 * null) are never written. Tags a decoder does not recognise are kept as raw bytes in
 * unknownFields and written back on re-encoding.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The constructor parameter is copied into the annotated property below, and unknownFields
 * defaults to empty for instances built in code rather than decoded.
 */
public class FetchStandaloneConfigResponse(
  standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 5 here must match the number the companion adapter uses in encode and decode.
   * OMIT_IDENTITY means a null value is left out of the output instead of being written.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    jsonName = "standaloneConfig",
    label = WireField.Label.OMIT_IDENTITY,
  )
  /**
   * Stays null when the input had no tag 5, so callers must handle the absent case.
   */
  public val standalone_config: JackRabbitStandaloneConfig? = standalone_config

  /**
   * As in the outer class, a null timeouts is omitted on the wire and decodes back to null.
   */
  public class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}Timeouts#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val timeouts: Timeouts? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER, unknownFields) {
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
     * The builder receives the same Timeouts instance. This cannot alter this message, because
     * Timeouts exposes only read-only properties.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.timeouts = timeouts
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * timeouts is compared with Timeouts.equals, so unknown bytes inside the nested message also
     * affect equality.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is JackRabbitStandaloneConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (timeouts != other.timeouts) return false
      return true
    }

    /**
     * Calling hashCode on a null timeouts gives 0 in Kotlin, so an absent value still hashes
     * without an exception.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + timeouts.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * A null timeouts is left out entirely, so an empty config prints as
     * JackRabbitStandaloneConfig{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (timeouts != null) result += """timeouts=$timeouts"""
      return result.joinToString(prefix = "JackRabbitStandaloneConfig{", separator = ", ",
          postfix = "}")
    }

    public fun copy(timeouts: Timeouts? = this.timeouts, unknownFields: ByteString =
        this.unknownFields): JackRabbitStandaloneConfig =
        JackRabbitStandaloneConfig(timeouts, unknownFields)

    public class Builder : Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      public var timeouts: Timeouts? = null

      // Accepts null, which clears the field so that build leaves it absent.
      public fun timeouts(timeouts: Timeouts?): Builder = apply {
        this.timeouts = timeouts
      }

      public override fun build(): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(
        timeouts = timeouts,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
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
        // encodedSizeWithTag counts the nested tag, the length prefix and the body from
        // Timeouts.ADAPTER.encodedSize. For example, a 3-byte Timeouts body costs 1 + 1 + 3 = 5
        // bytes here.
        public override fun encodedSize(value: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          if (value.timeouts != null) size +=
              Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: JackRabbitStandaloneConfig): Unit {
          // Only null is skipped. A present Timeouts with both values 0 is still written as a tag
          // with zero length, so it decodes back as a non-null Timeouts rather than null.
          if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter,
            `value`: JackRabbitStandaloneConfig): Unit {
          // Unknown bytes first, because the reverse writer emits content backwards.
          writer.writeBytes(value.unknownFields)
          if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        }

        // A tag 5 that appears more than once replaces the earlier Timeouts instead of merging
        // with it.
        public override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var timeouts: Timeouts? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              5 -> timeouts = Timeouts.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            timeouts = timeouts,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes at this level are dropped. The nested timeouts, including its own
        // unknown bytes, are kept as they are.
        public override fun redact(`value`: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmStatic
      public inline fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig =
          Builder().apply(body).build()
    }
  }

  /**
   * Copies the config reference and the unknown bytes, so build on an unchanged builder gives an
   * equal response.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes, then the config through its own equals, which in turn compares
   * timeouts.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchStandaloneConfigResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (standalone_config != other.standalone_config) return false
    return true
  }

  /**
   * The hash combines the unknown bytes with the config's hash, and a null config contributes 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + standalone_config.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * With no config, the output is FetchStandaloneConfigResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (standalone_config != null) result += """standalone_config=$standalone_config"""
    return result.joinToString(prefix = "FetchStandaloneConfigResponse{", separator = ", ",
        postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, so copy(standalone_config = null) drops the config
   * but keeps the unknown bytes.
   */
  public fun copy(standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
      unknownFields: ByteString = this.unknownFields): FetchStandaloneConfigResponse =
      FetchStandaloneConfigResponse(standalone_config, unknownFields)

  public class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    public var standalone_config: JackRabbitStandaloneConfig? = null

    public fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder =
        apply {
          this.standalone_config = standalone_config
        }

    // buildUnknownFields carries over any bytes added via addUnknownFields in newBuilder.
    public override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config = standalone_config,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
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
      // Continuing the example, a 5-byte config block costs 1 + 1 + 5 = 7 bytes at this level,
      // plus any unknown bytes.
      public override fun encodedSize(value: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.standalone_config != null) size +=
            JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(5, value.standalone_config)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FetchStandaloneConfigResponse):
          Unit {
        // A present but empty config is still written, so that after decoding it remains distinct
        // from null.
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            5, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: FetchStandaloneConfigResponse): Unit {
        // Unknown bytes first, so that in the final output they follow field 5.
        writer.writeBytes(value.unknownFields)
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            5, value.standalone_config)
      }

      // An empty input makes forEachTag return no tags, so the result has a null config and empty
      // unknownFields, which equals FetchStandaloneConfigResponse().
      public override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // Only the top-level unknown bytes are cleared, and the nested config is passed through
      // unchanged.
      public override
          fun redact(`value`: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builder DSL shortcut. For example, build { standalone_config =
     * JackRabbitStandaloneConfig.build { timeouts = t } } nests the three levels.
     */
    @JvmStatic
    public inline fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse =
        Builder().apply(body).build()
  }
}
