/*
 * Defines an immutable proto3 response message that carries one optional nested config message,
 * along with the nested CardPresent settings message and its three enums, all serialized through
 * Wire ProtoAdapters. Each message is created directly, through copy, or through its mutable
 * Builder, whose build() takes the current field values plus any accumulated unknown fields.
 * Encoding writes known fields and unknown bytes in a fixed order, mirrored for the reverse
 * writer. Decoding loops over tags, keeping known tags and collecting the rest as unknown fields.
 * equals, hashCode and toString cover every field plus unknownFields, and hashCode is cached in
 * the base class.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Both constructor arguments default to the proto3 empty state, so FetchStandaloneConfigResponse()
 * equals a decode of zero bytes; unknownFields keeps bytes for tags this class does not know, so
 * they survive a decode-then-encode round trip.
 */
class FetchStandaloneConfigResponse(
  standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * OMIT_IDENTITY means null is this field's identity value: a null standalone_config adds no
   * bytes and is simply absent when read back.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    jsonName = "standaloneConfig",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val standalone_config: JackRabbitStandaloneConfig? = standalone_config

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hands the same field reference and unknown bytes to a fresh Builder; this message's own vals
   * cannot change through the builder afterwards.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared too, so two messages with equal standalone_config but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchStandaloneConfigResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (standalone_config != other.standalone_config) return false
    return true
  }

  /**
   * A cached value of 0 means "not computed yet". With empty unknown fields hashing to h and a
   * null config, the result is h*37 + 0. If the real hash is 0 it is simply recomputed on each
   * call, which still gives the same answer.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (standalone_config?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null config is left out, so an empty message prints as FetchStandaloneConfigResponse{} and
   * unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (standalone_config != null) result += """standalone_config=$standalone_config"""
    return result.joinToString(prefix = "FetchStandaloneConfigResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields. Pass ByteString.EMPTY
   * explicitly to drop them.
   */
  public fun copy(standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
      unknownFields: ByteString = this.unknownFields): FetchStandaloneConfigResponse =
      FetchStandaloneConfigResponse(standalone_config, unknownFields)

  @Suppress("DEPRECATION")
  public class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    public var standalone_config: JackRabbitStandaloneConfig? = null

    public fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder {
      this.standalone_config = standalone_config
      return this
    }

    // buildUnknownFields gathers any bytes added through addUnknownFields, so unknown data copied
    // in by newBuilder is carried over.
    override fun build(): FetchStandaloneConfigResponse =
        FetchStandaloneConfigResponse(standalone_config, buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is the encoding used whenever this message is embedded as a field of
     * another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> = object :
        ProtoAdapter<FetchStandaloneConfigResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          FetchStandaloneConfigResponse::class, 
          "type.googleapis.com/stripe.sdk.FetchStandaloneConfigResponse", 
          Syntax.PROTO_3, 
          null, 
          "proto/sdk/fetch_standalone_config_response.proto"
        ) {
      // Must agree byte for byte with both encode overrides. A null config contributes 0, so an
      // empty message with no unknown fields has size 0.
      override fun encodedSize(`value`: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        size += JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // Forward writer: tag 1 first, then unknown bytes appended after the known fields.
      override fun encode(writer: ProtoWriter, `value`: FetchStandaloneConfigResponse) {
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown bytes first and tag 1
      // last yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FetchStandaloneConfigResponse) {
        writer.writeBytes(value.unknownFields)
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
      }

      // Decodes one message. A missing tag 1 leaves standalone_config null, the same as the
      // constructor default.
      override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        // forEachTag returns the bytes recorded by readUnknownField, which become the message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence replaces the previous one, so only
            // the last is kept.
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested config only when it is present and clears unknownFields, so the result
      // never carries bytes this adapter cannot inspect.
      override fun redact(`value`: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Kotlin DSL: runs body on a new Builder, then builds, e.g. build { standalone_config = cfg }.
     */
    public inline fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse =
        Builder().apply(body).build()
  }

  /**
   * Nested message held in tag 1 of the outer response. Its ADAPTER is what the outer encode,
   * decode and redact delegate to.
   */
  public class JackRabbitStandaloneConfig :
      Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder> {
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig>

      public inline fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig =
          Builder().apply(body).build()
    }

    /**
     * Settings message nested inside the config. capture_method is read through the CaptureMethod
     * enum adapter.
     */
    public class PaymentSettings : Message<PaymentSettings, PaymentSettings.Builder> {
      /**
       * Tag 7 is the wire number, and schemaIndex 6 is this field's position in the schema's field
       * order; the two differ.
       */
      @field:WireField(
        tag = 7,
        adapter =
            "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CaptureMethod#ADAPTER",
        jsonName = "captureMethod",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
      )
      public val capture_method: CaptureMethod

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PaymentSettings>

        public inline fun build(body: Builder.() -> Unit): PaymentSettings =
            Builder().apply(body).build()
      }

      /**
       * Every enum parameter defaults to its 0 INVALID constant and routing defaults to null, so
       * CardPresent() is the all-default proto3 message.
       */
      public class CardPresent(
        request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
            CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
        request_extended_authorization: CardPresentRequestExtendedAuthorization =
            CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID,
        capture_method: CardPresentCaptureMethod =
            CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID,
        routing: Routing? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
        public val request_incremental_authorization: CardPresentRequestIncrementalAuthorization =
            request_incremental_authorization

        public val request_extended_authorization: CardPresentRequestExtendedAuthorization =
            request_extended_authorization

        public val capture_method: CardPresentCaptureMethod = capture_method

        /**
         * Nested Routing message under tag 4. OMIT_IDENTITY means a null routing is not written.
         */
        @field:WireField(
          tag = 4,
          adapter =
              "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}Routing#ADAPTER",
          schemaIndex = 3,
          label = WireField.Label.OMIT_IDENTITY,
        )
        public val routing: Routing? = routing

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

        /**
         * The ADAPTER here is what CardPresent passes to its Message superclass, so it backs
         * encode and decode of this message.
         */
        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<CardPresent>

          public inline fun build(body: Builder.() -> Unit): CardPresent =
              Builder().apply(body).build()
        }
      }
    }
  }
}
