package com.stripe.proto.terminal.terminal.pub.message.config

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
import java.io.IOException

/**
 * Message that captures API configuration params unique to standalone mode.
 */
class ApiStandaloneConfig(
  @WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig$CardPresent#ADAPTER",
    jsonName = "cardPresent",
    oneofName = "scope_params"
  )
  val card_present: CardPresent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy() or the companion build {} instead; Java callers
   * still get a builder seeded with this message's field and unknown fields.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_present = card_present
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiStandaloneConfig) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognised bytes
    // are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (card_present != other.card_present) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field starts at 0 and doubles as "not yet computed"; a result that
    // happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode() * 37 + card_present.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null card_present is left out, so an empty message prints as "ApiStandaloneConfig{}".
    if (card_present != null) result += """card_present=$card_present"""
    return result.joinToString(prefix = "ApiStandaloneConfig{", separator = ", ", postfix = "}")
  }

  fun copy(
    card_present: CardPresent? = this.card_present,
    unknownFields: ByteString = this.unknownFields
  ): ApiStandaloneConfig = ApiStandaloneConfig(card_present, unknownFields)

  class Builder : Message.Builder<ApiStandaloneConfig, Builder>() {
    @JvmField
    var card_present: CardPresent? = null

    // Never fails: a null card_present just means nothing in scope_params is set.
    public override fun build(): ApiStandaloneConfig {
      return ApiStandaloneConfig(
        card_present = card_present,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Card-present settings carried in scope_params. routing is required both when building and when
   * decoding.
   */
  class CardPresent(
    @field:WireField(
      tag = 4,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig$CardPresent$Routing#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    @JvmField
    val routing: Routing,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.routing = routing
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardPresent) return false
      if (unknownFields() != other.unknownFields()) return false
      if (routing != other.routing) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode() * 37 + routing.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """routing=$routing"""
      return result.joinToString(prefix = "CardPresent{", separator = ", ", postfix = "}")
    }

    fun copy(
      routing: Routing = this.routing,
      unknownFields: ByteString = this.unknownFields
    ): CardPresent = CardPresent(routing, unknownFields)

    class Builder : Message.Builder<CardPresent, Builder>() {
      var routing: Routing? = null

      /**
       * Defines the routing configuration.
       */
      fun routing(routing: Routing?): Builder {
        this.routing = routing
        return this
      }

      // routing is required; building without it throws IllegalStateException with the message
      // "routing == null".
      public override fun build(): CardPresent {
        return CardPresent(
          routing = checkNotNull(routing) {
            "routing == null"
          },
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
        FieldEncoding.LENGTH_DELIMITED, 
        CardPresent::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.CardPresent", 
        Syntax.PROTO_3, 
        null,
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        override fun encodedSize(value: CardPresent): Int {
          var size = value.unknownFields().size
          // routing is always written, even when it holds only defaults. Such a Routing encodes to
          // 0 bytes, so the field costs 2: key byte 34 ((4 << 3) | 2) plus length byte 0.
          size += Routing.ADAPTER.encodedSizeWithTag(4, value.routing)
          return size
        }

        override fun encode(writer: ProtoWriter, value: CardPresent) {
          Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
          writer.writeBytes(value.unknownFields())
        }

        // The reverse writer fills its buffer from the end, so unknown fields written first come
        // out last, giving the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: CardPresent) {
          writer.writeBytes(value.unknownFields())
          Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
        }

        override fun decode(reader: ProtoReader): CardPresent {
          var routing: Routing? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 4 replaces the earlier value rather than merging into it.
              4 -> routing = Routing.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Input with no tag 4 fails here with a NullPointerException, in keeping with the
          // non-null routing field.
          return CardPresent(
            routing = routing!!,
            unknownFields = unknownFields
          )
        }

        // Unknown fields are dropped and routing is redacted in turn, so the result carries only
        // known fields.
        override fun redact(value: CardPresent): CardPresent = value.copy(
          routing = value.routing.let { Routing.ADAPTER.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Throws through Builder.build() if body leaves routing unset.
       */
      fun build(body: Builder.() -> Unit): CardPresent {
        val builder = Builder()
        builder.body()
        return builder.build()
      }

      private const val serialVersionUID: Long = 0L
    }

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
        @JvmField
        val ADAPTER: ProtoAdapter<CardPresentCaptureMethod> = object : EnumAdapter<CardPresentCaptureMethod>(
          CardPresentCaptureMethod::class,
          Syntax.PROTO_3,
          CARD_PRESENT_CAPTURE_METHOD_INVALID
        ) {
          // fromValue returns null for any number other than 0, 1 or 2, which EnumAdapter reports
          // as EnumConstantNotFoundException.
          override fun fromValue(value: Int): CardPresentCaptureMethod? = CardPresentCaptureMethod.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CardPresentCaptureMethod? = when (value) {
          0 -> CARD_PRESENT_CAPTURE_METHOD_INVALID
          1 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL
          2 -> CARD_PRESENT_CAPTURE_METHOD_MANUAL_PREFERRED
          else -> null
        }
      }
    }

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

        @JvmStatic
        fun fromValue(value: Int): CardPresentRequestExtendedAuthorization? = when (value) {
          0 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
          1 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE
          2 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NEVER
          else -> null
        }
      }
    }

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
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig$CardPresent$Routing$CardPresentRoutingRequestedPriority#ADAPTER",
        jsonName = "requestedPriority",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      @JvmField
      val requested_priority: CardPresentRoutingRequestedPriority = CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Routing, Routing.Builder>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.requested_priority = requested_priority
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Routing) return false
        if (unknownFields() != other.unknownFields()) return false
        if (requested_priority != other.requested_priority) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields().hashCode() * 37 + requested_priority.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """requested_priority=$requested_priority"""
        return result.joinToString(prefix = "Routing{", separator = ", ", postfix = "}")
      }

      fun copy(
        requested_priority: CardPresentRoutingRequestedPriority = this.requested_priority,
        unknownFields: ByteString = this.unknownFields
      ): Routing = Routing(requested_priority, unknownFields)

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

        // Never fails, since requested_priority always holds a value, defaulting to INVALID.
        public override fun build(): Routing {
          return Routing(
            requested_priority = requested_priority,
            unknownFields = buildUnknownFields()
          )
        }
      }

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
            var size = value.unknownFields().size
            // A priority of 1 (DOMESTIC) adds 2 bytes: key byte 8 ((1 << 3) | 0) and the varint 1.
            if (value.requested_priority != CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) size += CardPresentRoutingRequestedPriority.ADAPTER.encodedSizeWithTag(1, value.requested_priority)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Routing) {
            if (value.requested_priority != CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1, value.requested_priority)
            writer.writeBytes(value.unknownFields())
          }

          override fun encode(writer: ReverseProtoWriter, value: Routing) {
            writer.writeBytes(value.unknownFields())
            // Unknown fields go first so that, written back to front, they land after tag 1 as in
            // the forward encode.
            if (value.requested_priority != CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1, value.requested_priority)
          }

          override fun decode(reader: ProtoReader): Routing {
            // Starts at INVALID because that value is never written; an absent tag 1 therefore
            // decodes back to the value the encoder skipped.
            var requested_priority: CardPresentRoutingRequestedPriority =
                CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // On an unrecognised number, requested_priority keeps its earlier value (INVALID
                // unless an earlier tag 1 decoded), and the raw number is still written back out
                // when the message is encoded again.
                1 -> try {
                  requested_priority = CardPresentRoutingRequestedPriority.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Unrecognised enum values are kept as unknown fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return Routing(
              requested_priority = requested_priority,
              unknownFields = unknownFields
            )
          }

          // requested_priority is kept as is; only unknown fields are cleared.
          override fun redact(value: Routing): Routing = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        fun build(body: Builder.() -> Unit): Routing {
          val builder = Builder()
          builder.body()
          return builder.build()
        }

        private const val serialVersionUID: Long = 0L
      }

      /**
       * 0 is the default; Routing's encoder never writes it, and an absent tag 1 decodes to it.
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
      override fun encodedSize(value: ApiStandaloneConfig): Int {
        var size = value.unknownFields().size
        // A null card_present adds 0 bytes, and both encode methods write nothing for it.
        size += CardPresent.ADAPTER.encodedSizeWithTag(3, value.card_present)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig) {
        CardPresent.ADAPTER.encodeWithTag(writer, 3, value.card_present)
        writer.writeBytes(value.unknownFields())
      }

      override fun encode(writer: ReverseProtoWriter, value: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields())
        CardPresent.ADAPTER.encodeWithTag(writer, 3, value.card_present)
      }

      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var card_present: CardPresent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 3 replaces the earlier value rather than merging into it.
            3 -> card_present = CardPresent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiStandaloneConfig(
          card_present = card_present,
          unknownFields = unknownFields
        )
      }

      // A null card_present stays null; otherwise it is redacted recursively, and unknown fields
      // at this level are cleared.
      override fun redact(value: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        card_present = value.card_present?.let { CardPresent.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Applies body to a fresh Builder and builds; the Kotlin path in place of the hidden
     * newBuilder().
     */
    fun build(body: Builder.() -> Unit): ApiStandaloneConfig {
      val builder = Builder()
      builder.body()
      return builder.build()
    }

    private const val serialVersionUID: Long = 0L
  }
}
