/*
 * Defines the Wire protocol buffer (proto3) message types for a standalone-config response, with
 * builders, copy helpers and one ProtoAdapter per type. The adapters do the encoding and decoding.
 * The top-level message optionally holds a JackRabbitStandaloneConfig, which optionally holds a
 * ReaderSecurity, which holds a passcode string and optional TransactionHistory and Refunds
 * sub-messages. Each adapter handles its own fields and delegates nested messages to the nested
 * type's ADAPTER, so sizing, writing, reading and redaction recurse down the same tree. Any tag
 * that a type does not recognise is kept as raw unknown-field bytes and written back out, so data
 * added by a newer schema survives a decode/encode round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The outermost message. A null standalone_config means field 1 was absent on the wire;
 * unknownFields holds the bytes of every tag this type does not define.
 */
public class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  public val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies the current field and the unknown-field bytes into a fresh builder, so calling build()
   * on it with no changes yields an equivalent message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Builds a new immutable instance; any argument left out keeps this instance's value, and the
   * unknown fields carry over unless replaced.
   */
  public fun copy(
    standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
    unknownFields: ByteString = this.unknownFields
  ): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * Wraps the optional reader_security sub-message at tag 1; a null value means the tag was not
   * present when decoded.
   */
  public class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity#ADAPTER",
      schemaIndex = 0,
    )
    @JvmField
    public val reader_security: ReaderSecurity? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER, unknownFields) {

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.reader_security = reader_security
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      reader_security: ReaderSecurity? = this.reader_security,
      unknownFields: ByteString = this.unknownFields
    ): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(reader_security, unknownFields)

    // Its constructor is internal, so code outside the module gets a builder only through
    // newBuilder().
    public class Builder internal constructor() : Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      @JvmField
      public var reader_security: ReaderSecurity? = null

      public fun reader_security(reader_security: ReaderSecurity?): Builder {
        this.reader_security = reader_security
        return this
      }

      public override fun build(): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(
        reader_security = reader_security,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Declared LENGTH_DELIMITED, so when this message is nested in a parent, the parent writes
       * its tag followed by the byte length and then these bytes.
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
        // A null reader_security adds 0 bytes here, because Wire's encodedSizeWithTag skips null
        // values; the unknown bytes are counted as they are.
        public override fun encodedSize(value: JackRabbitStandaloneConfig): Int =
            ReaderSecurity.ADAPTER.encodedSizeWithTag(1, value.reader_security) +
            value.unknownFields.size

        public override fun encode(writer: ProtoWriter, value: JackRabbitStandaloneConfig): Unit {
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 1, value.reader_security)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields are emitted in reverse: the
        // unknown bytes first, then tag 1. The finished output then reads tag 1 first and the
        // unknown fields last, the same as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, value: JackRabbitStandaloneConfig):
            Unit {
          writer.writeBytes(value.unknownFields)
          ReaderSecurity.ADAPTER.encodeWithTag(writer, 1, value.reader_security)
        }

        // forEachTag reads tags until the end of this message's bytes and returns whatever
        // readUnknownField captured as a ByteString.
        public override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var reader_security: ReaderSecurity? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears more than once, each decode overwrites the variable, so the last
              // occurrence is the one kept.
              1 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            reader_security = reader_security,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into reader_security and drops this level's unknown bytes, because
        // their content cannot be inspected.
        public override fun redact(value: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    // Fields are listed in the constructor in descending tag order (3, 2, 1), while the adapter
    // writes them in ascending order; schemaIndex gives each field's position in the schema.
    public class ReaderSecurity(
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "unlockRefundsPasscode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      @JvmField
      public val unlock_refunds_passcode: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity\$TransactionHistory#ADAPTER",
        schemaIndex = 1,
      )
      @JvmField
      public val transaction_history: TransactionHistory? = null,
      @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity\$Refunds#ADAPTER",
        schemaIndex = 0,
      )
      @JvmField
      public val refunds: Refunds? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {

      /**
       * Carries all three fields plus the unknown bytes, so a builder round trip loses nothing.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.unlock_refunds_passcode = unlock_refunds_passcode
        builder.transaction_history = transaction_history
        builder.refunds = refunds
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public fun copy(
        unlock_refunds_passcode: String = this.unlock_refunds_passcode,
        transaction_history: TransactionHistory? = this.transaction_history,
        refunds: Refunds? = this.refunds,
        unknownFields: ByteString = this.unknownFields
      ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)

      /**
       * Both enum fields default to their INVALID constant with value 0, and merchant_id defaults
       * to the empty string. OMIT_IDENTITY means these defaults are never put on the wire, so a
       * default value and an absent tag decode to the same object.
       */
      public class TransactionHistory(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity\$TransactionHistory\$TransactionHistoryAvailability#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        @JvmField
        public val availability: TransactionHistoryAvailability =
            TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID,
        @field:WireField(
          tag = 2,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$ReaderSecurity\$TransactionHistory\$TransactionHistoryScope#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        @JvmField
        public val scope: TransactionHistoryScope =
            TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          jsonName = "merchantId",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
        )
        @Deprecated(message = "merchant_id is deprecated")
        @JvmField
        public val merchant_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<TransactionHistory, TransactionHistory.Builder>(ADAPTER, unknownFields) {

        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.availability = availability
          builder.scope = scope
          builder.merchant_id = merchant_id
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // Unknown fields take part in equality, so two instances whose known fields match but
        // which came from different extra bytes are not equal.
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TransactionHistory) return false
          if (unknownFields != other.unknownFields) return false
          if (availability != other.availability) return false
          if (scope != other.scope) return false
          if (merchant_id != other.merchant_id) return false
          return true
        }

        public override fun hashCode(): Int {
          // Cached in the Message base class; 0 means not yet computed.
          var result = super.hashCode
          if (result == 0) {
            // Combines the fields in order with the multiplier 37, starting from the unknown-field
            // hash. If the combined value happens to be 0, it is not distinguishable from "not
            // computed" and is recomputed on every call.
            result = unknownFields.hashCode() * 37 + availability.hashCode()
            result = result * 37 + scope.hashCode()
            result = result * 37 + merchant_id.hashCode()
            super.hashCode = result
          }
          return result
        }

        // Enum fields print by constant name and merchant_id passes through Wire's sanitize,
        // giving output such as
        // TransactionHistory{availability=TRANSACTION_HISTORY_AVAILABILITY_ENABLED, scope=...,
        // merchant_id=...}. Unknown fields are not printed.
        public override fun toString(): String {
          val result = mutableListOf<String>()
          result += "availability=$availability"
          result += "scope=$scope"
          result += "merchant_id=${sanitize(merchant_id)}"
          return result.joinToString(prefix = "TransactionHistory{", separator = ", ", postfix = "}")
        }

        public fun copy(
          availability: TransactionHistoryAvailability = this.availability,
          scope: TransactionHistoryScope = this.scope,
          merchant_id: String = this.merchant_id,
          unknownFields: ByteString = this.unknownFields
        ): TransactionHistory = TransactionHistory(availability, scope, merchant_id, unknownFields)

        // This builder's constructor is public, unlike the other builders here; the companion's
        // build { } helper depends on that.
        public class Builder : Message.Builder<TransactionHistory, Builder>() {
          @JvmField
          public var availability: TransactionHistoryAvailability =
              TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID

          @JvmField
          public var scope: TransactionHistoryScope =
              TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID

          @JvmField
          public var merchant_id: String = ""

          public fun availability(availability: TransactionHistoryAvailability): Builder {
            this.availability = availability
            return this
          }

          public fun scope(scope: TransactionHistoryScope): Builder {
            this.scope = scope
            return this
          }

          // The setter carries the same deprecation as the field, so callers that still set
          // merchant_id get a warning at compile time.
          @Deprecated(message = "merchant_id is deprecated")
          public fun merchant_id(merchant_id: String): Builder {
            this.merchant_id = merchant_id
            return this
          }

          public override fun build(): TransactionHistory = TransactionHistory(
            availability = availability,
            scope = scope,
            merchant_id = merchant_id,
            unknownFields = buildUnknownFields()
          )
        }

        // Each constant's value is the varint written on the wire; 0 is the proto3 default and is
        // treated as "not set".
        public enum class TransactionHistoryScope(
          public override val `value`: Int
        ) : WireEnum {
          TRANSACTION_HISTORY_SCOPE_INVALID(0),
          TRANSACTION_HISTORY_SCOPE_READER(1),
          TRANSACTION_HISTORY_SCOPE_LOCATION(2),
          TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON(3),
          TRANSACTION_HISTORY_SCOPE_ALL(4),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TransactionHistoryScope> =
                object : EnumAdapter<TransactionHistoryScope>(
              TransactionHistoryScope::class, 
              PROTO_3,
              TRANSACTION_HISTORY_SCOPE_INVALID
            ) {
              // The EnumAdapter calls this hook when decoding; a null result makes the adapter
              // throw EnumConstantNotFoundException, which the TransactionHistory decoder catches.
              protected override fun fromValue(`value`: Int): TransactionHistoryScope? =
                  TransactionHistoryScope.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): TransactionHistoryScope? = when (value) {
              0 -> TRANSACTION_HISTORY_SCOPE_INVALID
              1 -> TRANSACTION_HISTORY_SCOPE_READER
              2 -> TRANSACTION_HISTORY_SCOPE_LOCATION
              3 -> TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON
              4 -> TRANSACTION_HISTORY_SCOPE_ALL
              else -> null
            }
          }
        }

        // Same scheme as the scope enum: 0 is the unset default, and only 1 and 2 carry a state.
        public enum class TransactionHistoryAvailability(
          public override val `value`: Int
        ) : WireEnum {
          TRANSACTION_HISTORY_AVAILABILITY_INVALID(0),
          TRANSACTION_HISTORY_AVAILABILITY_ENABLED(1),
          TRANSACTION_HISTORY_AVAILABILITY_DISABLED(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<TransactionHistoryAvailability> =
                object : EnumAdapter<TransactionHistoryAvailability>(
              TransactionHistoryAvailability::class, 
              PROTO_3,
              TRANSACTION_HISTORY_AVAILABILITY_INVALID
            ) {
              // Delegates to the companion's fromValue, so values outside 0..2 return null and the
              // decoder keeps the raw number as an unknown field.
              protected override fun fromValue(`value`: Int): TransactionHistoryAvailability? =
                  TransactionHistoryAvailability.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): TransactionHistoryAvailability? = when (value) {
              0 -> TRANSACTION_HISTORY_AVAILABILITY_INVALID
              1 -> TRANSACTION_HISTORY_AVAILABILITY_ENABLED
              2 -> TRANSACTION_HISTORY_AVAILABILITY_DISABLED
              else -> null
            }
          }
        }

        public companion object {
          /**
           * Unlike the adapters for ReaderSecurity and the outer messages, this one checks every
           * field against its proto3 default before sizing or writing it.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<TransactionHistory> = object :
              ProtoAdapter<TransactionHistory>(
            FieldEncoding.LENGTH_DELIMITED, 
            TransactionHistory::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.TransactionHistory", 
            PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // A field equal to its default adds nothing. For example, with availability ENABLED
            // (1), scope LOCATION (2), merchant_id "ab" and no unknown bytes, the size is 2 + 2 +
            // 4 = 8: a 1-byte key plus a 1-byte varint for each enum, and key, length and two
            // bytes for the string.
            public override fun encodedSize(value: TransactionHistory): Int {
              var size = value.unknownFields.size
              if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
                size += TransactionHistoryAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
              }
              if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) {
                size += TransactionHistoryScope.ADAPTER.encodedSizeWithTag(2, value.scope)
              }
              if (value.merchant_id != "") {
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_id)
              }
              return size
            }

            // The default checks here must match encodedSize exactly. A parent writes this
            // message's length prefix from encodedSize, so any mismatch would corrupt the
            // surrounding bytes.
            public override fun encode(writer: ProtoWriter, value: TransactionHistory): Unit {
              if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
                TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
              }
              if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) {
                TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
              }
              if (value.merchant_id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
              }
              writer.writeBytes(value.unknownFields)
            }

            // Same default checks as the forward encode, applied in reverse tag order (unknown
            // bytes, then 3, 2, 1) so the buffer ends up in ascending tag order.
            public override fun encode(writer: ReverseProtoWriter, value: TransactionHistory): Unit {
              writer.writeBytes(value.unknownFields)
              if (value.merchant_id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
              }
              if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) {
                TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
              }
              if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
                TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
              }
            }

            // Starting from the defaults means a missing tag leaves its field at INVALID or the
            // empty string, matching what the encoder skips.
            public override fun decode(reader: ProtoReader): TransactionHistory {
              var availability = TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID
              var scope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID
              var merchant_id = ""
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // For an unrecognised number, such as availability 7, the field stays INVALID
                  // and the 7 is saved as an unknown varint under tag 1, so re-encoding writes it
                  // back unchanged.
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
                  // A later tag 3 replaces an earlier one, and the same holds for the enum tags
                  // above.
                  3 -> merchant_id = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return TransactionHistory(
                availability = availability,
                scope = scope,
                merchant_id = merchant_id,
                unknownFields = unknownFields
              )
            }

            // There are no nested messages here, so redaction only drops the unknown bytes;
            // availability, scope and merchant_id are copied as they are.
            public override fun redact(value: TransactionHistory): TransactionHistory =
                value.copy(unknownFields = ByteString.EMPTY)
          }

          /**
           * Lets callers write TransactionHistory.build { scope = ... }. Fields the block does not
           * set keep the builder defaults, which are INVALID and the empty string.
           */
          public inline fun build(body: Builder.() -> Unit): TransactionHistory =
              Builder().apply(body).build()

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Declares no fields of its own, so any content it receives is held only as unknown fields,
       * and it encodes back exactly the bytes it decoded.
       */
      public class Refunds(
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<Refunds, Refunds.Builder>(ADAPTER, unknownFields) {

        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.addUnknownFields(unknownFields)
          return builder
        }

        public fun copy(unknownFields: ByteString = this.unknownFields): Refunds = Refunds(unknownFields)

        public class Builder internal constructor() : Message.Builder<Refunds, Builder>() {
          public override fun build(): Refunds = Refunds(
            unknownFields = buildUnknownFields()
          )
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
            public override fun encodedSize(value: Refunds): Int = value.unknownFields.size

            public override fun encode(writer: ProtoWriter, value: Refunds): Unit {
              writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: Refunds): Unit {
              writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): Refunds {
              // Every tag is treated as unknown, so the result's unknownFields is the whole
              // message body.
              val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
              return Refunds(unknownFields = unknownFields)
            }

            // Because all of its content is unknown bytes, a redacted Refunds always encodes to
            // zero bytes.
            public override fun redact(value: Refunds): Refunds =
                value.copy(unknownFields = ByteString.EMPTY)
          }

          /**
           * This is private, so only code inside the companion can use this builder shortcut;
           * others use newBuilder().
           */
          private inline fun build(block: Refunds.Builder.() -> Unit): Refunds =
              Builder().apply(block).build()

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Builder fields start at null, null and the empty string, the same defaults the constructor
       * uses, so building without setting anything gives an empty ReaderSecurity.
       */
      public class Builder internal constructor() : Message.Builder<ReaderSecurity, Builder>() {
        @JvmField
        public var refunds: Refunds? = null

        @JvmField
        public var transaction_history: TransactionHistory? = null

        @JvmField
        public var unlock_refunds_passcode: String = ""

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

        public override fun build(): ReaderSecurity = ReaderSecurity(
          unlock_refunds_passcode = unlock_refunds_passcode,
          transaction_history = transaction_history,
          refunds = refunds,
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReaderSecurity::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // The three fields are summed in ascending tag order; null sub-messages add nothing
          // because Wire skips null values.
          public override fun encodedSize(value: ReaderSecurity): Int =
              Refunds.ADAPTER.encodedSizeWithTag(1, value.refunds) +
              TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.unlock_refunds_passcode) +
              value.unknownFields.size

          // Writes tags in the order 1, 2, 3, then the unknown bytes; the reverse encode below
          // must produce this same byte order.
          public override fun encode(writer: ProtoWriter, value: ReaderSecurity): Unit {
            Refunds.ADAPTER.encodeWithTag(writer, 1, value.refunds)
            TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unlock_refunds_passcode)
            writer.writeBytes(value.unknownFields)
          }

          // Emits the unknown bytes and then tags 3, 2, 1 into the back-filled buffer, which
          // reproduces the forward layout.
          public override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity): Unit {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unlock_refunds_passcode)
            TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            Refunds.ADAPTER.encodeWithTag(writer, 1, value.refunds)
          }

          // Nested messages are decoded by their own adapters, which consume just their
          // length-delimited portion. If a tag repeats, the later decoded message replaces the
          // earlier one instead of being merged with it.
          public override fun decode(reader: ProtoReader): ReaderSecurity {
            var refunds: Refunds? = null
            var transaction_history: TransactionHistory? = null
            var unlock_refunds_passcode = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> refunds = Refunds.ADAPTER.decode(reader)
                2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                3 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ReaderSecurity(
              refunds = refunds,
              transaction_history = transaction_history,
              unlock_refunds_passcode = unlock_refunds_passcode,
              unknownFields = unknownFields
            )
          }

          // Recurses into refunds and transaction_history and clears unknown bytes;
          // unlock_refunds_passcode is not listed in the copy, so it keeps its current value.
          public override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
            refunds = value.refunds?.let(Refunds.ADAPTER::redact),
            transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  /**
   * Holds standalone_config until build(), which also attaches any unknown fields collected
   * through addUnknownFields.
   */
  public class Builder internal constructor() : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    public var standalone_config: JackRabbitStandaloneConfig? = null

    public fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder {
      this.standalone_config = standalone_config
      return this
    }

    public override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config = standalone_config,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * This is the entry point for whole-response bytes; it delegates field 1 to
     * JackRabbitStandaloneConfig.ADAPTER, which in turn reaches ReaderSecurity and its children.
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
      public override fun encodedSize(value: FetchStandaloneConfigResponse): Int =
          JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config) +
          value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: FetchStandaloneConfigResponse): Unit {
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: FetchStandaloneConfigResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer, 1, value.standalone_config)
      }

      // An input with no tag 1 gives a response whose standalone_config is null; other tags are
      // kept in unknownFields.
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

      // Redacts the whole tree by calling each nested adapter's redact in turn, and clears the
      // unknown bytes at every level.
      public override fun redact(value: FetchStandaloneConfigResponse):
          FetchStandaloneConfigResponse = value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialization of the message object.
     */
    private const val serialVersionUID: Long = 0L
  }
}
