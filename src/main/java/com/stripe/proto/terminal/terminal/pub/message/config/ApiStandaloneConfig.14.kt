package com.stripe.proto.terminal.terminal.pub.message.config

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
 * The single field, timeouts, lives at tag 5. A null value means the field is absent.
 */
class ApiStandaloneConfig(
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}Timeouts#ADAPTER",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val timeouts: Timeouts? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Both values are 64-bit millisecond counts that default to 0, which is also what a missing
   * field decodes to.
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
      // Copying the unknown fields lets a message rebuilt from this builder still carry the tags
      // it did not recognise.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Timeouts) return false
      // Unknown fields count toward equality, so two messages with the same known values can still
      // differ.
      if (unknownFields != other.unknownFields) return false
      if (list_transactions_timeout_ms != other.list_transactions_timeout_ms) return false
      if (create_terminal_refund_timeout_ms != other.create_terminal_refund_timeout_ms) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means "not yet computed". A hash that really is 0 is recomputed on
      // each call, which gives the same result.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + list_transactions_timeout_ms.hashCode()
        result = result * 37 + create_terminal_refund_timeout_ms.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """list_transactions_timeout_ms=$list_transactions_timeout_ms"""
      result += """create_terminal_refund_timeout_ms=$create_terminal_refund_timeout_ms"""
      return result.joinToString(prefix = "Timeouts{", separator = ", ", postfix = "}")
    }

    fun copy(
      list_transactions_timeout_ms: Long = this.list_transactions_timeout_ms,
      create_terminal_refund_timeout_ms: Long = this.create_terminal_refund_timeout_ms,
      unknownFields: ByteString = this.unknownFields,
    ): Timeouts = Timeouts(list_transactions_timeout_ms, create_terminal_refund_timeout_ms,
        unknownFields)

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

      override fun build(): Timeouts = Timeouts(
        list_transactions_timeout_ms = list_transactions_timeout_ms,
        create_terminal_refund_timeout_ms = create_terminal_refund_timeout_ms,
        unknownFields = buildUnknownFields()
      )
    }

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
        override fun encodedSize(`value`: Timeouts): Int {
          var size = value.unknownFields.size
          // This must skip exactly the values that encode skips, or the length prefix written by
          // an outer message will be wrong. For example, 1500 costs 3 bytes: one tag byte and a
          // two-byte varint. A negative value costs 11 bytes, because INT64 sign-extends it to a
          // ten-byte varint.
          if (value.list_transactions_timeout_ms != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(1, value.list_transactions_timeout_ms)
          if (value.create_terminal_refund_timeout_ms != 0L) size +=
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.create_terminal_refund_timeout_ms)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Timeouts) {
          // Zero is never written, and a missing tag decodes to 0. So an explicit 0 and an unset
          // value cannot be told apart on the wire.
          if (value.list_transactions_timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.list_transactions_timeout_ms)
          if (value.create_terminal_refund_timeout_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
              2, value.create_terminal_refund_timeout_ms)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so steps run in the opposite order of
        // the forward encode. Unknown fields go first here so that they come out last in the
        // bytes, and tag 2 goes before tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: Timeouts) {
          writer.writeBytes(value.unknownFields)
          if (value.create_terminal_refund_timeout_ms != 0L)
              ProtoAdapter.INT64.encodeWithTag(writer, 2, value.create_terminal_refund_timeout_ms)
          if (value.list_transactions_timeout_ms != 0L)
              ProtoAdapter.INT64.encodeWithTag(writer, 1, value.list_transactions_timeout_ms)
        }

        override fun decode(reader: ProtoReader): Timeouts {
          var list_transactions_timeout_ms: Long = 0L
          var create_terminal_refund_timeout_ms: Long = 0L
          // Tags outside this message are kept as raw bytes in unknownFields and written back on
          // encode. If tag 1 or 2 repeats, the last value read wins.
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

        // Neither timeout value is marked for redaction, so both are kept; only the unknown fields
        // are cleared.
        override fun redact(`value`: Timeouts): Timeouts = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * The builder starts from the defaults, 0L for each timeout, so only the fields set in body
       * differ from them.
       */
      fun build(body: Builder.() -> Unit): Timeouts {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * The default destination is the empty string, and an empty destination is never written to the
   * wire.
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

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TransferData) return false
      if (unknownFields != other.unknownFields) return false
      if (destination != other.destination) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + destination.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The string is passed through sanitize, unlike the numeric fields, so its content cannot
      // break up the braces and comma-separated layout.
      result += """destination=${sanitize(destination)}"""
      return result.joinToString(prefix = "TransferData{", separator = ", ", postfix = "}")
    }

    fun copy(
      destination: String = this.destination,
      unknownFields: ByteString = this.unknownFields,
    ): TransferData = TransferData(destination, unknownFields)

    class Builder : Message.Builder<TransferData, Builder>() {
      @JvmField
      var destination: String = ""

      fun destination(destination: String): Builder {
        this.destination = destination
        return this
      }

      override fun build(): TransferData = TransferData(
        destination = destination,
        unknownFields = buildUnknownFields()
      )
    }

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
        override fun encodedSize(`value`: TransferData): Int {
          var size = value.unknownFields.size
          // An empty destination is skipped in the same way here and in both encode methods.
          if (value.destination != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: TransferData) {
          if (value.destination != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.destination)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: TransferData) {
          writer.writeBytes(value.unknownFields)
          if (value.destination != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination)
        }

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

        override fun redact(`value`: TransferData): TransferData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      fun build(body: Builder.() -> Unit): TransferData {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object : ProtoAdapter<ApiStandaloneConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      ApiStandaloneConfig::class,
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
    ) {
      override fun encodedSize(`value`: ApiStandaloneConfig): Int {
        var size = value.unknownFields.size
        // A null timeouts adds no bytes. A non-null Timeouts with both values 0 still writes tag 5
        // with an empty body, 2 bytes in all, so its presence survives a round trip.
        size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApiStandaloneConfig) {
        Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
        Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
      }

      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        // This stays null when tag 5 is absent. That is how "no timeouts" differs from timeouts
        // that are all zero.
        var timeouts: Timeouts? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> timeouts = Timeouts.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiStandaloneConfig(
          timeouts = timeouts,
          unknownFields = unknownFields
        )
      }

      // Nested timeouts are redacted as well, and a null value stays null. Every message level
      // drops its unknown fields.
      override fun redact(`value`: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
