/*
 * Models a protobuf response as an immutable tree of nested messages: response, standalone config,
 * payment settings, card-present settings and routing, whose only leaf value is a
 * requested-priority enum. Each message keeps its fields in constructor vals, offers a mutable
 * Builder (newBuilder copies values in, build copies them out) and has a companion ProtoAdapter
 * that sizes, encodes, decodes and redacts it. A parent adapter hands its child field to the
 * child's ADAPTER with the field's tag, so every operation recurses down the nesting. Tags a level
 * does not declare are kept as unknownFields bytes and written back on encode, so they survive a
 * decode and re-encode.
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
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing.CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
import okio.ByteString

/**
 * Root message. A null standalone_config means field 1 is absent: it is then neither counted,
 * written nor redacted, and a decode of input without tag 1 leaves it null.
 */
class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "standaloneConfig",
    schemaIndex = 0,
  )
  @JvmField
  val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the field and the retained unknown bytes into a fresh Builder, so that build() on an
   * untouched builder gives an equal message, while edits to the builder never reach this
   * instance.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.standalone_config = standalone_config
    it.addUnknownFields(unknownFields)
  }

  /**
   * Replaces only the arguments given and carries the rest over. For example,
   * copy(standalone_config = null) still keeps this message's unknown bytes unless unknownFields
   * is passed too.
   */
  public fun copy(
    standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
    unknownFields: ByteString = this.unknownFields,
  ): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * Middle level holding one optional payment_settings child at tag 1. Other tags read at this
   * level go to unknownFields.
   */
  class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings#ADAPTER",
    )
    @JvmField
    val payment_settings: PaymentSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder = Builder().also {
      it.payment_settings = payment_settings
      it.addUnknownFields(unknownFields)
    }

    // Same carry-over rule as the root copy: fields not named keep their current values, including
    // the unknown bytes.
    public fun copy(
      payment_settings: PaymentSettings? = this.payment_settings,
      unknownFields: ByteString = this.unknownFields,
    ): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(payment_settings, unknownFields)

    // Declares only tag 4 (card_present). Any other tag in the input, including 1 to 3, goes
    // through readUnknownField and stays in unknownFields.
    class PaymentSettings(
      @field:WireField(
        tag = 4,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent#ADAPTER",
      )
      @JvmField
      val card_present: CardPresent? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Builder = Builder().also {
        it.card_present = card_present
        it.addUnknownFields(unknownFields)
      }

      public fun copy(
        card_present: CardPresent? = this.card_present,
        unknownFields: ByteString = this.unknownFields,
      ): PaymentSettings = PaymentSettings(card_present, unknownFields)

      // Holds an optional routing child, also at tag 4. Tag numbers are scoped per message, so
      // this tag 4 is unrelated to the one in PaymentSettings.
      class CardPresent(
        @field:WireField(
          tag = 4,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}Routing#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 3,
        )
        @JvmField
        val routing: Routing? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder = Builder().also {
          it.routing = routing
          it.addUnknownFields(unknownFields)
        }

        public fun copy(
          routing: Routing? = this.routing,
          unknownFields: ByteString = this.unknownFields,
        ): CardPresent = CardPresent(routing, unknownFields)

        // Leaf message. requested_priority is non-null and defaults to the zero constant, which is
        // also the value left out on the wire, so "unset" and "explicitly INVALID" cannot be told
        // apart after a round trip.
        class Routing(
          @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent${'$'}Routing${'$'}CardPresentRoutingRequestedPriority#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "requestedPriority",
            schemaIndex = 0,
          )
          @JvmField
          val requested_priority: CardPresentRoutingRequestedPriority = CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<Routing, Routing.Builder>(ADAPTER, unknownFields) {
          public override fun newBuilder(): Builder = Builder().also {
            it.requested_priority = requested_priority
            it.addUnknownFields(unknownFields)
          }

          // Two Routing values are equal only if both the unknown bytes and the priority match.
          // The same priority decoded from inputs carrying different unrecognised tags therefore
          // compares unequal.
          public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Routing) return false
            if (unknownFields != other.unknownFields) return false
            if (requested_priority != other.requested_priority) return false
            return true
          }

          // Caches the hash in super.hashCode, where 0 means "not computed yet". The result is
          // unknownFields.hashCode() * 37 + requested_priority.hashCode(). If that sum happens to
          // be 0, it is recomputed on every call. A JVM enum's hashCode is identity-based, so the
          // value can differ between processes and must not be persisted.
          public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + requested_priority.hashCode()
              super.hashCode = result
            }
            return result
          }

          // Prints only the priority, never the unknown bytes, for example
          // Routing{requested_priority=CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC}.
          public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """requested_priority=$requested_priority"""
            return result.joinToString(prefix = "Routing{", separator = ", ", postfix = "}")
          }

          // Lets a caller change the priority while keeping the unknown bytes, or clear them by
          // passing ByteString.EMPTY.
          public fun copy(
            requested_priority: CardPresentRoutingRequestedPriority = this.requested_priority,
            unknownFields: ByteString = this.unknownFields,
          ): Routing = Routing(requested_priority, unknownFields)

          // Each constant carries the integer written on the wire through WireEnum.value. Decoding
          // goes through fromValue, not through ordinal.
          public enum class CardPresentRoutingRequestedPriority(
            public override val `value`: Int,
          ) : WireEnum {
            // Value 0 is the proto3 default. The adapters skip writing it, and decode starts from
            // it when tag 1 is missing.
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID(0),
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC(1),
            CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL(2),
            ;

            public companion object {
              /**
               * EnumAdapter is given the zero constant as its identity value under PROTO_3 and
               * maps integers to constants through the companion fromValue below.
               */
              @JvmField
              public val ADAPTER: ProtoAdapter<CardPresentRoutingRequestedPriority> = object :
                  EnumAdapter<CardPresentRoutingRequestedPriority>(
                  CardPresentRoutingRequestedPriority::class,
                  Syntax.PROTO_3,
                  CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                // Forwards to the shared lookup. A null result marks a number with no constant,
                // and the decode path turns that into EnumConstantNotFoundException, which
                // Routing's decode catches.
                public override fun fromValue(`value`: Int): CardPresentRoutingRequestedPriority? =
                    CardPresentRoutingRequestedPriority.fromValue(value)
              }

              /**
               * Maps the wire integer to a constant: 2 gives INTERNATIONAL, while 3 or any
               * negative number gives null, so callers must handle null for numbers this enum does
               * not list.
               */
              @JvmStatic
              public fun fromValue(`value`: Int): CardPresentRoutingRequestedPriority? = when (value) {
                0 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                1 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC
                2 -> CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INTERNATIONAL
                else -> null
              }
            }
          }

          // Serializes Routing as a length-delimited message under the given type URL, and is used
          // by CardPresent's adapter for its tag 4.
          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Routing> = object : ProtoAdapter<Routing>(
                FieldEncoding.LENGTH_DELIMITED,
                Routing::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing",
                PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
                ) {
              // Counts the unknown bytes plus the key and varint of field 1 when the priority is
              // not zero. For DOMESTIC (1), the key is (1 << 3) | 0 = 8, one byte, and the value
              // is one byte, so 2 bytes are added. INVALID adds 0.
              public override fun encodedSize(`value`: Routing): Int {
                var size = value.unknownFields.size
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                  size += CardPresentRoutingRequestedPriority.ADAPTER.encodedSizeWithTag(1,
                      value.requested_priority)
                }
                return size
              }

              // Writes the known field before the unknown bytes. The skip test must stay the same
              // as in encodedSize, or the length prefix a parent writes from encodedSize would not
              // match the bytes actually written.
              public override fun encode(writer: ProtoWriter, `value`: Routing) {
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                  CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1,
                      value.requested_priority)
                }
                writer.writeBytes(value.unknownFields)
              }

              // A ReverseProtoWriter fills its buffer from the end toward the front, so the steps
              // run in the opposite order. The output still has field 1 first and the unknown
              // bytes after it, matching the forward encode.
              public override fun encode(writer: ReverseProtoWriter, `value`: Routing) {
                writer.writeBytes(value.unknownFields)
                if (value.requested_priority !=
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID) {
                  CardPresentRoutingRequestedPriority.ADAPTER.encodeWithTag(writer, 1,
                      value.requested_priority)
                }
              }

              // Starts from the zero constant so a missing tag 1 decodes as INVALID. If tag 1
              // occurs more than once, each read overwrites the last and the final one wins.
              public override fun decode(reader: ProtoReader): Routing {
                var requested_priority: CardPresentRoutingRequestedPriority =
                    CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An unlisted number such as 7 does not fail the decode. It is stored as a
                    // VARINT unknown field under tag 1, so it is written back on encode, and
                    // requested_priority keeps whatever value it had before.
                    1 -> try {
                      requested_priority = CardPresentRoutingRequestedPriority.ADAPTER.decode(reader)
                    }
                    catch (e: EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Routing(
                  requested_priority = requested_priority,
                  unknownFields = unknownFields
                )
              }

              // Keeps the priority and drops only the unknown bytes, because Routing has no nested
              // message to recurse into.
              public override fun redact(`value`: Routing): Routing = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L

            /**
             * Builder DSL entry point, for example Routing.build { requested_priority =
             * CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC }.
             */
            public inline fun build(body: Builder.() -> Unit): Routing = Builder().apply(body).build()
          }

          // Mutable staging object. Unknown bytes added through addUnknownFields (for example by
          // newBuilder) come back from buildUnknownFields when build() runs.
          public class Builder : Message.Builder<Routing, Builder>() {
            public var requested_priority: CardPresentRoutingRequestedPriority =
                CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_INVALID

            /**
             * Fluent setter that returns the same builder so calls can be chained before build().
             */
            public fun requested_priority(requested_priority: CardPresentRoutingRequestedPriority):
                Builder = apply {
              this.requested_priority = requested_priority
            }

            public override fun build(): Routing = Routing(
              requested_priority = requested_priority,
              unknownFields = buildUnknownFields()
            )
          }
        }

        public companion object {
          /**
           * Serializes CardPresent as a length-delimited message and delegates its routing field
           * to Routing.ADAPTER under tag 4.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
              FieldEncoding.LENGTH_DELIMITED,
              CardPresent::class,
              "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent",
              PROTO_3,
              null,
              "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
              ) {
            // Presence depends on null, not on content. A non-null routing that holds INVALID and
            // no unknown bytes still costs 2 bytes: the key (4 << 3) | 2 = 34 and a zero length.
            // With DOMESTIC the inner size is 2, giving 1 + 1 + 2 = 4.
            public override fun encodedSize(`value`: CardPresent): Int {
              var size = value.unknownFields.size
              if (value.routing != null) size += Routing.ADAPTER.encodedSizeWithTag(4,
                  value.routing)
              return size
            }

            // The order and null check match encodedSize, so the size a parent computes agrees
            // with the bytes written here.
            public override fun encode(writer: ProtoWriter, `value`: CardPresent) {
              if (value.routing != null) Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order for the back-to-front writer: unknown bytes are written first so that
            // they end up after the routing field in the final output.
            public override fun encode(writer: ReverseProtoWriter, `value`: CardPresent) {
              writer.writeBytes(value.unknownFields)
              if (value.routing != null) Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
            }

            // Each tag 4 decodes a fresh Routing from its length-delimited bytes. A repeated tag 4
            // replaces the earlier value instead of merging into it.
            public override fun decode(reader: ProtoReader): CardPresent {
              var routing: Routing? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  4 -> routing = Routing.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return CardPresent(
                routing = routing,
                unknownFields = unknownFields
              )
            }

            // Redacts recursively: the nested Routing loses its unknown bytes, and so does this
            // level, while known values are kept.
            public override fun redact(`value`: CardPresent): CardPresent = value.copy(
              routing = value.routing?.let(Routing.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          public inline fun build(body: Builder.() -> Unit): CardPresent = Builder().apply(body).build()
        }

        // Holds the optional routing until build(). Passing null leaves field 4 absent in the
        // built message.
        public class Builder : Message.Builder<CardPresent, Builder>() {
          public var routing: Routing? = null

          public fun routing(routing: Routing?): Builder = apply {
            this.routing = routing
          }

          public override fun build(): CardPresent = CardPresent(
            routing = routing,
            unknownFields = buildUnknownFields()
          )
        }
      }

      public companion object {
        /**
         * Serializes PaymentSettings and delegates card_present to CardPresent.ADAPTER under tag
         * 4.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<PaymentSettings> = object : ProtoAdapter<PaymentSettings>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentSettings::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings",
            PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
          // Adds the nested card-present size with its key and length prefix only when
          // card_present is non-null, plus the retained unknown bytes.
          public override fun encodedSize(`value`: PaymentSettings): Int {
            var size = value.unknownFields.size
            if (value.card_present != null) size += CardPresent.ADAPTER.encodedSizeWithTag(4,
                value.card_present)
            return size
          }

          public override fun encode(writer: ProtoWriter, `value`: PaymentSettings) {
            if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 4,
                value.card_present)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes go first only because the reverse writer prepends. In the output, field
          // 4 still comes before them.
          public override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings) {
            writer.writeBytes(value.unknownFields)
            if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 4,
                value.card_present)
          }

          // A missing tag 4 leaves card_present null. Tags 1 to 3 and any others are kept as
          // unknown bytes rather than rejected.
          public override fun decode(reader: ProtoReader): PaymentSettings {
            var card_present: CardPresent? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                4 -> card_present = CardPresent.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PaymentSettings(
              card_present = card_present,
              unknownFields = unknownFields
            )
          }

          // Passes card_present through CardPresent's redaction, which in turn redacts Routing, so
          // unknown bytes are cleared at every level beneath as well.
          public override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
            card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        public inline fun build(body: Builder.() -> Unit): PaymentSettings = Builder().apply(body).build()
      }

      // Builder for PaymentSettings. A null card_present produces a message with field 4 absent.
      public class Builder : Message.Builder<PaymentSettings, Builder>() {
        public var card_present: CardPresent? = null

        public fun card_present(card_present: CardPresent?): Builder = apply {
          this.card_present = card_present
        }

        public override fun build(): PaymentSettings = PaymentSettings(
          card_present = card_present,
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
      /**
       * Serializes the standalone config and delegates payment_settings to PaymentSettings.ADAPTER
       * under tag 1.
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
        // A non-null payment_settings adds its full nested size plus a key and length prefix, even
        // when that nested message is empty.
        public override fun encodedSize(`value`: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          if (value.payment_settings != null) size += PaymentSettings.ADAPTER.encodedSizeWithTag(1,
              value.payment_settings)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: JackRabbitStandaloneConfig) {
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 1,
              value.payment_settings)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode, with the steps reversed for the back-to-front writer.
        public override fun encode(writer: ReverseProtoWriter,
            `value`: JackRabbitStandaloneConfig) {
          writer.writeBytes(value.unknownFields)
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 1,
              value.payment_settings)
        }

        // Tag 1 is decoded recursively into PaymentSettings, with the last occurrence winning.
        // Everything else goes to unknown bytes.
        public override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var payment_settings: PaymentSettings? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            payment_settings = payment_settings,
            unknownFields = unknownFields
          )
        }

        // Recurses into payment_settings and clears this level's unknown bytes.
        public override fun redact(`value`: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      public inline fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig =
          Builder().apply(body).build()
    }

    // Builder for the config level. build() gathers any unknown bytes added earlier.
    public class Builder : Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      public var payment_settings: PaymentSettings? = null

      public fun payment_settings(payment_settings: PaymentSettings?): Builder = apply {
        this.payment_settings = payment_settings
      }

      public override fun build(): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(
        payment_settings = payment_settings,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    /**
     * Entry point for the whole tree: encoding or decoding a response runs through every nested
     * adapter in turn.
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
      // The root's size covers the whole tree, because each nested encodedSizeWithTag call in turn
      // adds its own children.
      public override fun encodedSize(`value`: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.standalone_config != null) size +=
            JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // Writes standalone_config under tag 1 only when it is non-null, then the root's own unknown
      // bytes.
      public override fun encode(writer: ProtoWriter, `value`: FetchStandaloneConfigResponse) {
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse-writer form. It produces the same byte order as the forward encode by writing the
      // unknown bytes before field 1.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: FetchStandaloneConfigResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
      }

      // Reads the whole payload. A response without tag 1 decodes with a null standalone_config,
      // and unrecognised root tags are retained.
      public override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // Strips unknown bytes at every level down to Routing, but keeps every known field,
      // including the requested priority.
      public override fun redact(`value`: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * DSL entry for building a response, for example FetchStandaloneConfigResponse.build {
     * standalone_config = config }.
     */
    public inline fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse =
        Builder().apply(body).build()
  }

  /**
   * Mutable builder for the root. Fields not set stay null, so they are absent from the encoded
   * bytes.
   */
  public class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    public var standalone_config: JackRabbitStandaloneConfig? = null

    public fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder = apply {
      this.standalone_config = standalone_config
    }

    /**
     * Combines the staged field with the unknown bytes gathered on this builder into a new
     * immutable response.
     */
    public override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config = standalone_config,
      unknownFields = buildUnknownFields()
    )
  }
}
