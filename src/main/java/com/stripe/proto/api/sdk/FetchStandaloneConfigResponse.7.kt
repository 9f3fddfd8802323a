/*
 * Models the response that carries a standalone reader configuration and converts it to and from
 * protobuf bytes, with one Wire message class per level: the response holds a
 * JackRabbitStandaloneConfig, which holds TransactionHistory and ReaderSecurity, and
 * ReaderSecurity in turn holds Refunds and its RefundsAvailability enum. Each message pairs an
 * immutable value class with a mutable Builder and a companion ADAPTER; the adapters call each
 * other by tag, so encoding and decoding walk down the nesting in the same order. Unknown tags met
 * while decoding are kept in unknownFields and written back unchanged on encode, so a round trip
 * keeps data this code does not model.
 */
package com.stripe.proto.api.sdk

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
import okio.ByteString

/**
 * Top-level message with a single optional field at tag 1; a null standalone_config means the
 * field was absent from the decoded bytes or never set.
 */
class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
  )
  @JvmField
  public val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with the current field and the preserved unknown bytes, so build() on an
   * unchanged builder yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance rather than mutating; unknownFields is carried over unless a caller
   * passes another value, which is how redact drops it.
   */
  public fun copy(
    standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
    unknownFields: ByteString = this.unknownFields,
  ): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and build; the setter returns the builder so calls can
   * be chained.
   */
  public class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    public var standalone_config: JackRabbitStandaloneConfig? = null

    public fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder {
      this.standalone_config = standalone_config
      return this
    }

    // buildUnknownFields() collects whatever addUnknownFields put in, so unknown data survives a
    // newBuilder/build round trip.
    public override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config,
      buildUnknownFields(),
    )
  }

  public companion object {
    /**
     * Shared codec for this message; the null constructor argument is the identity value, so no
     * whole-message value is treated as a default to omit.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> =
        object : ProtoAdapter<FetchStandaloneConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchStandaloneConfigResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse", 
      PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Must agree byte for byte with both encode methods, since the size is used to write the
      // length prefix when this message is nested.
      public override fun encodedSize(value: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        size += JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // Writes the known field first, then the raw unknown bytes, so a decode followed by an
      // encode puts unknown fields after the modelled ones.
      public override fun encode(writer: ProtoWriter, value: FetchStandaloneConfigResponse) {
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so steps are run in the opposite order
      // to the forward encode; the resulting bytes read tag 1 first and unknown fields last, the
      // same as ProtoWriter.
      public override fun encode(writer: ReverseProtoWriter, value: FetchStandaloneConfigResponse) {
        writer.writeBytes(value.unknownFields)
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
      }

      // Reads tags until the end of the message; forEachTag returns the bytes of every tag routed
      // to readUnknownField, which become the new message's unknownFields.
      public override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value rather than merging, since the variable
            // is simply reassigned.
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // Produces a copy fit for logging: the nested config is redacted through its own adapter,
      // and unknown bytes are removed because their content cannot be inspected for sensitive
      // values.
      public override fun redact(value: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse = value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Groups the two optional sub-configurations at tags 1 and 2; OMIT_IDENTITY marks them as proto3
   * fields with no explicit presence label.
   */
  public class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}TransactionHistory#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    @JvmField
    public val transaction_history: TransactionHistory? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    public val reader_security: ReaderSecurity? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes so that build() reproduces this message exactly
     * until a setter is called.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.transaction_history = transaction_history
      builder.reader_security = reader_security
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults every parameter to the current value, so copy(reader_security = x) changes only
     * that field.
     */
    public fun copy(
      transaction_history: TransactionHistory? = this.transaction_history,
      reader_security: ReaderSecurity? = this.reader_security,
      unknownFields: ByteString = this.unknownFields,
    ): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(transaction_history, reader_security,
        unknownFields)

    public class Builder : Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      @JvmField
      public var transaction_history: TransactionHistory? = null

      @JvmField
      public var reader_security: ReaderSecurity? = null

      public fun transaction_history(transaction_history: TransactionHistory?): Builder {
        this.transaction_history = transaction_history
        return this
      }

      public fun reader_security(reader_security: ReaderSecurity?): Builder {
        this.reader_security = reader_security
        return this
      }

      // Values are passed in declaration order, matching the constructor's parameters; reordering
      // here would swap fields of the same nullable types only if the types matched, so the order
      // is checked by the compiler.
      public override fun build(): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(
        transaction_history,
        reader_security,
        buildUnknownFields(),
      )
    }

    public companion object {
      /**
       * Codec for the config level; its size and encode methods delegate to
       * TransactionHistory.ADAPTER and ReaderSecurity.ADAPTER for the nested bytes.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig> =
          object : ProtoAdapter<JackRabbitStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        JackRabbitStandaloneConfig::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig", 
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Sum of the unknown bytes plus each nested message's tag, length prefix and body as
        // reported by its own adapter; encode must write exactly this many bytes.
        public override fun encodedSize(value: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          size += TransactionHistory.ADAPTER.encodedSizeWithTag(1, value.transaction_history)
          size += ReaderSecurity.ADAPTER.encodedSizeWithTag(2, value.reader_security)
          return size
        }

        // Fields are written in ascending tag order, 1 then 2, followed by the preserved unknown
        // bytes.
        public override fun encode(writer: ProtoWriter, value: JackRabbitStandaloneConfig) {
          TransactionHistory.ADAPTER.encodeWithTag(writer, 1, value.transaction_history)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 2, value.reader_security)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode: unknown bytes, tag 2, then tag 1, so the final
        // buffer reads tag 1, tag 2, unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, value: JackRabbitStandaloneConfig) {
          writer.writeBytes(value.unknownFields)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 2, value.reader_security)
          TransactionHistory.ADAPTER.encodeWithTag(writer, 1, value.transaction_history)
        }

        // Both fields start as null, so a message without tag 1 or 2 decodes with that field null
        // rather than an empty instance.
        public override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var transaction_history: TransactionHistory? = null
          var reader_security: ReaderSecurity? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
              2 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            transaction_history = transaction_history,
            reader_security = reader_security,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into each non-null nested message through its adapter; null fields
        // stay null because let is skipped.
        public override fun redact(value: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig = value.copy(
          transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
          reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Holds a string at tag 1 marked redacted, a second TransactionHistory at tag 2 and the
     * Refunds settings at tag 3; the string defaults to empty, which proto3 treats as not present.
     */
    public class ReaderSecurity(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        redacted = true,
      )
      @JvmField
      public val unlock_refunds_passcode: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}TransactionHistory#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      @JvmField
      public val transaction_history: TransactionHistory? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      @JvmField
      public val refunds: Refunds? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReaderSecurity, Builder>(ADAPTER, unknownFields) {
      /**
       * Copies all three fields and the unknown bytes into a fresh Builder.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unlock_refunds_passcode = unlock_refunds_passcode
        builder.transaction_history = transaction_history
        builder.refunds = refunds
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Builds a new ReaderSecurity; fields not named keep their current values, including
       * unknownFields.
       */
      public fun copy(
        unlock_refunds_passcode: String = this.unlock_refunds_passcode,
        transaction_history: TransactionHistory? = this.transaction_history,
        refunds: Refunds? = this.refunds,
        unknownFields: ByteString = this.unknownFields,
      ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds,
          unknownFields)

      /**
       * Builder defaults match the constructor defaults, so build() on a fresh builder gives the
       * same result as ReaderSecurity().
       */
      public class Builder : Message.Builder<ReaderSecurity, Builder>() {
        @JvmField
        public var unlock_refunds_passcode: String = ""

        @JvmField
        public var transaction_history: TransactionHistory? = null

        @JvmField
        public var refunds: Refunds? = null

        public fun unlock_refunds_passcode(unlock_refunds_passcode: String): Builder {
          this.unlock_refunds_passcode = unlock_refunds_passcode
          return this
        }

        public fun transaction_history(transaction_history: TransactionHistory?): Builder {
          this.transaction_history = transaction_history
          return this
        }

        public fun refunds(refunds: Refunds?): Builder {
          this.refunds = refunds
          return this
        }

        // Combines the builder's fields with buildUnknownFields() in constructor order.
        public override fun build(): ReaderSecurity = ReaderSecurity(
          unlock_refunds_passcode,
          transaction_history,
          refunds,
          buildUnknownFields(),
        )
      }

      /**
       * Refund settings: an availability enum at tag 1 that defaults to
       * REFUNDS_AVAILABILITY_INVALID and a passcode string at tag 2 marked redacted, both omitted
       * from the bytes when equal to their defaults.
       */
      public class Refunds(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds${'$'}RefundsAvailability#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        @JvmField
        public val availability: RefundsAvailability =
            RefundsAvailability.REFUNDS_AVAILABILITY_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
          redacted = true,
        )
        @JvmField
        public val passcode: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<Refunds, Builder>(ADAPTER, unknownFields) {
        /**
         * Carries availability, passcode and unknown bytes over so an edited builder keeps fields
         * it does not touch.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.availability = availability
          builder.passcode = passcode
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * Two Refunds are equal only when availability, passcode and the preserved unknown bytes
         * all match, so messages with the same known fields but different unknown data compare
         * unequal.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Refunds) return false
          if (unknownFields != other.unknownFields) return false
          if (availability != other.availability) return false
          if (passcode != other.passcode) return false
          return true
        }

        /**
         * Caches the hash in the base class field, using 0 as not yet computed; each field folds
         * in with multiplier 37, e.g. unknown hash h, availability hash a and passcode hash p give
         * (h*37 + a)*37 + p, and a result that happens to be 0 is recomputed on every call.
         */
        public override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + availability.hashCode()
            result = result * 37 + passcode.hashCode()
            super.hashCode = result
          }
          return result
        }

        /**
         * Builds the text as a list joined into "Refunds{availability=..., passcode=...}";
         * availability is printed by its enum name.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += "availability=$availability"
          // The passcode is masked so it never shows up in logs
          result += "passcode=\u2588\u2588"
          return result.joinToString(prefix = "Refunds{", separator = ", ", postfix = "}")
        }

        /**
         * Returning a new Refunds keeps instances immutable; redact uses this with passcode and
         * unknownFields overridden.
         */
        public fun copy(
          availability: RefundsAvailability = this.availability,
          passcode: String = this.passcode,
          unknownFields: ByteString = this.unknownFields,
        ): Refunds = Refunds(availability, passcode, unknownFields)

        /**
         * Mutable form of Refunds; availability starts at the INVALID constant so an unset builder
         * matches an empty decoded message.
         */
        public class Builder : Message.Builder<Refunds, Builder>() {
          @JvmField
          public var availability: RefundsAvailability =
              RefundsAvailability.REFUNDS_AVAILABILITY_INVALID

          @JvmField
          public var passcode: String = ""

          public fun availability(availability: RefundsAvailability): Builder {
            this.availability = availability
            return this
          }

          public fun passcode(passcode: String): Builder {
            this.passcode = passcode
            return this
          }

          // Produces an immutable Refunds from the builder state and the unknown bytes gathered so
          // far.
          public override fun build(): Refunds = Refunds(
            availability,
            passcode,
            buildUnknownFields(),
          )
        }

        /**
         * Wire enum whose value is the protobuf number; 0 is REFUNDS_AVAILABILITY_INVALID, the
         * proto3 default that decoding yields when tag 1 is missing.
         */
        public enum class RefundsAvailability(
          override val `value`: Int,
        ) : WireEnum {
          REFUNDS_AVAILABILITY_INVALID(0),
          REFUNDS_AVAILABILITY_ENABLED(1),
          REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE(2),
          REFUNDS_AVAILABILITY_DISABLED(3),
          ;

          public companion object {
            /**
             * Enum codec with REFUNDS_AVAILABILITY_INVALID as identity; it maps numbers through
             * fromValue, and a null result surfaces as the EnumConstantNotFoundException caught in
             * Refunds decode.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<RefundsAvailability> = object :
                EnumAdapter<RefundsAvailability>(
              RefundsAvailability::class, 
              PROTO_3, 
              REFUNDS_AVAILABILITY_INVALID
            ) {
              public override fun fromValue(`value`: Int): RefundsAvailability? =
                  RefundsAvailability.fromValue(value)
            }

            /**
             * Maps a wire number to a constant; any number other than 0 to 3 gives null instead of
             * throwing.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): RefundsAvailability? = when (value) {
              0 -> REFUNDS_AVAILABILITY_INVALID
              1 -> REFUNDS_AVAILABILITY_ENABLED
              2 -> REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE
              3 -> REFUNDS_AVAILABILITY_DISABLED
              else -> null
            }
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Refunds> = object : ProtoAdapter<Refunds>(
            FieldEncoding.LENGTH_DELIMITED, 
            Refunds::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.Refunds", 
            PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Fields equal to their defaults add nothing; e.g. ENABLED (1) adds a one-byte tag
            // plus a one-byte varint, 2 bytes, and a four-byte ASCII passcode adds tag, length and
            // body, 6 bytes, 8 in total with no unknown bytes.
            public override fun encodedSize(value: Refunds): Int {
              var size = value.unknownFields.size
              if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) size +=
                  RefundsAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
              if (value.passcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                  value.passcode)
              return size
            }

            // The default checks here mirror encodedSize exactly; if one skipped a field the other
            // wrote, the length prefix of an enclosing message would be wrong.
            public override fun encode(writer: ProtoWriter, value: Refunds) {
              if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) RefundsAvailability.ADAPTER.encodeWithTag(writer,
                  1, value.availability)
              if (value.passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
              writer.writeBytes(value.unknownFields)
            }

            // Same defaults-skipping as the forward encode, with steps reversed so the bytes read
            // availability, passcode, then unknown data.
            public override fun encode(writer: ReverseProtoWriter, value: Refunds) {
              writer.writeBytes(value.unknownFields)
              if (value.passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                  value.passcode)
              if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) RefundsAvailability.ADAPTER.encodeWithTag(writer,
                  1, value.availability)
            }

            // Locals start at the proto3 defaults, so an empty body decodes to INVALID
            // availability and an empty passcode.
            public override fun decode(reader: ProtoReader): Refunds {
              var availability: RefundsAvailability =
                  RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
              var passcode: String = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // A number the enum does not know, such as 7, is not dropped: it is stored as a
                  // varint unknown field under tag 1 and availability keeps its previous value, so
                  // re-encoding writes 7 back.
                  1 -> try {
                    availability = RefundsAvailability.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // A repeated tag 2 overwrites the earlier passcode; the last one read wins.
                  2 -> passcode = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return Refunds(
                availability = availability,
                passcode = passcode,
                unknownFields = unknownFields
              )
            }

            // Clears the passcode and the unknown bytes but keeps availability, so a redacted copy
            // still shows whether refunds are enabled.
            public override fun redact(value: Refunds): Refunds = value.copy(
              passcode = "",
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * Builder-lambda helper: the body runs with a fresh Builder as receiver, e.g.
           * Refunds.build { availability = ... }, and the result is build() on that builder.
           */
          public fun build(body: Builder.() -> Unit): Refunds {
            val builder = Builder()
            builder.body()
            return builder.build()
          }
        }
      }

      public companion object {
        /**
         * Codec for ReaderSecurity; the string at tag 1 is handled directly, while tags 2 and 3
         * delegate to the nested messages' adapters.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReaderSecurity::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // The string at tag 1 is counted only when non-empty, matching both encode methods; the
          // two message fields are counted through their adapters.
          public override fun encodedSize(value: ReaderSecurity): Int {
            var size = value.unknownFields.size
            if (value.unlock_refunds_passcode != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
            size += TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
            size += Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
            return size
          }

          // Writes tags 1, 2 and 3 in order and then the preserved unknown bytes; an empty string
          // at tag 1 produces no bytes.
          public override fun encode(writer: ProtoWriter, value: ReaderSecurity) {
            if (value.unlock_refunds_passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.unlock_refunds_passcode)
            TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            writer.writeBytes(value.unknownFields)
          }

          // Steps run from the highest tag down because ReverseProtoWriter prepends, so the
          // finished bytes are still ordered tag 1, 2, 3, unknown.
          public override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity) {
            writer.writeBytes(value.unknownFields)
            Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            if (value.unlock_refunds_passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.unlock_refunds_passcode)
          }

          // Starts from an empty string and nulls; each known tag reassigns its local, and
          // anything else is collected into unknownFields by forEachTag.
          public override fun decode(reader: ProtoReader): ReaderSecurity {
            var unlock_refunds_passcode: String = ""
            var transaction_history: TransactionHistory? = null
            var refunds: Refunds? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                3 -> refunds = Refunds.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ReaderSecurity(
              unlock_refunds_passcode = unlock_refunds_passcode,
              transaction_history = transaction_history,
              refunds = refunds,
              unknownFields = unknownFields
            )
          }

          // Recurses into the non-null nested messages through their own redact and drops unknown
          // bytes, which cannot be checked for sensitive content.
          public override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
            transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
            refunds = value.refunds?.let(Refunds.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
