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
 * Top-level config message. It has one optional field, card_present, under tag 1.
 */
class ApiStandaloneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CardPresent#ADAPTER",
  )
  @JvmField
  val card_present: CardPresent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  public companion object {
    /**
     * Runs the block on a fresh builder, then builds. Fields the block leaves alone keep the
     * builder defaults.
     */
    public inline fun build(block: (builder: Builder) -> Unit): ApiStandaloneConfig {
      val builder = Builder()
      block(builder)
      return builder.build()
    }

    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig>
  }

  /**
   * Card-present settings. Each enum field defaults to its INVALID constant, which is also the
   * value that is never written on the wire.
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
    public companion object {
      private const val serialVersionUID: Long = 0L

      public inline fun build(block: (builder: Builder) -> Unit): CardPresent {
        val builder = Builder()
        block(builder)
        return builder.build()
      }

      /**
       * Length-delimited proto3 adapter. The type URL names the message inside a packed value.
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
        public override fun encodedSize(`value`: CardPresent): Int {
          var size = value.unknownFields.size
          // Proto3 omits a field holding its identity value, so an enum left at its INVALID
          // constant adds no bytes. The same three checks must stay in step in both encode
          // methods, or the size will not match the bytes written.
          if (value.request_incremental_authorization !=
              CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) 
            size += CardPresentRequestIncrementalAuthorization.ADAPTER.encodedSizeWithTag(1, value.request_incremental_authorization)
          if (value.request_extended_authorization !=
              CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) 
            size += CardPresentRequestExtendedAuthorization.ADAPTER.encodedSizeWithTag(2, value.request_extended_authorization)
          if (value.capture_method !=
              CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) size +=
              CardPresentCaptureMethod.ADAPTER.encodedSizeWithTag(3, value.capture_method)
          // Routing has no null guard here. Null is passed straight to the adapter, just as in
          // both encode methods.
          size += Routing.ADAPTER.encodedSizeWithTag(4, value.routing)
          return size
        }

        // Writes tags in ascending order, with unknown fields appended last.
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

        // Fields go out in reverse, unknown fields first and tag 1 last, because this writer
        // prepends, so the final bytes match the forward encode order: 1, 2, 3, 4, then unknown
        // fields.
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

        // Starts from the same defaults as the constructor, so absent fields decode as INVALID or
        // null.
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
          // Tags may arrive in any order or repeat. A repeated tag overwrites the earlier value,
          // and tags other than 1 to 4 are collected as unknown fields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                request_incremental_authorization = CardPresentRequestIncrementalAuthorization.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An enum number this build does not know is kept as an unknown varint under its
                // own tag, not rejected. The field stays at INVALID, and re-encoding writes the
                // number back out.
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
              // Routing is decoded with no catch, so a failure inside it aborts the whole decode.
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

        // Redaction clears unknown fields and redacts routing through its own adapter. The three
        // enum values are kept as they are.
        public override fun redact(`value`: CardPresent): CardPresent = value.copy(
          routing = value.routing?.let(Routing.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    public override fun newBuilder(): Builder = Builder().also {
      it.request_incremental_authorization = request_incremental_authorization
      it.request_extended_authorization = request_extended_authorization
      it.capture_method = capture_method
      it.routing = routing
      // Unknown fields are carried into the builder, so a value rebuilt from it keeps bytes from
      // newer schema fields.
      it.addUnknownFields(unknownFields)
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardPresent) return false
      // Unknown fields take part in equality, so two messages that differ only in bytes this build
      // cannot read are not equal.
      if (unknownFields != other.unknownFields) return false
      if (request_incremental_authorization != other.request_incremental_authorization) return false
      if (request_extended_authorization != other.request_extended_authorization) return false
      if (capture_method != other.capture_method) return false
      if (routing != other.routing) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      // Zero marks the hash as not yet computed. A hash that really comes out as 0 is recomputed
      // on every call, and the cache assumes the fields never change.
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

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """request_incremental_authorization=$request_incremental_authorization"""
      result += """request_extended_authorization=$request_extended_authorization"""
      result += """capture_method=$capture_method"""
      // Enum fields are always printed, even at INVALID. Routing is printed only when set.
      if (routing != null) result += """routing=$routing"""
      return result.joinToString(prefix = "CardPresent{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so callers name only the fields they change.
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

      // Collects the unknown fields gathered on this builder into the new message.
      public override fun build(): CardPresent = CardPresent(request_incremental_authorization,
          request_extended_authorization, capture_method, routing, buildUnknownFields())
    }
  }
}
