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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmStatic
import okio.ByteString

class ApiStandaloneConfig(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {

  class ReaderSecurity(
    @JvmField
    val unlock_refunds_passcode: String = "",
    @JvmField
    val transaction_history: TransactionHistory? = null,
    @JvmField
    val refunds: Refunds? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {

    /**
     * Every field is optional on the wire; an empty message decodes to INVALID, INVALID and "".
     */
    class TransactionHistory(
      @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory${'$'}TransactionHistoryAvailability#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      @JvmField
      val availability: TransactionHistoryAvailability =
          TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID,
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory${'$'}TransactionHistoryScope#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      @JvmField
      val scope: TransactionHistoryScope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID,
      @Deprecated(message = "merchant_id is deprecated")
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "merchantId",
        schemaIndex = 2,
      )
      @JvmField
      val merchant_id: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TransactionHistory, TransactionHistory.Builder>(ADAPTER, unknownFields) {

      class Builder : Message.Builder<TransactionHistory, Builder>() {
        @JvmField
        var availability: TransactionHistoryAvailability =
            TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID

        @JvmField
        var scope: TransactionHistoryScope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID

        @JvmField
        var merchant_id: String = ""

        fun availability(availability: TransactionHistoryAvailability): Builder {
          this.availability = availability
          return this
        }

        fun scope(scope: TransactionHistoryScope): Builder {
          this.scope = scope
          return this
        }

        @Deprecated(message = "merchant_id is deprecated")
        fun merchant_id(merchant_id: String): Builder {
          this.merchant_id = merchant_id
          return this
        }

        override fun build(): TransactionHistory = TransactionHistory(
          availability = availability,
          scope = scope,
          merchant_id = merchant_id,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TransactionHistory> = object :
            ProtoAdapter<TransactionHistory>(
          FieldEncoding.LENGTH_DELIMITED, 
          TransactionHistory::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity.TransactionHistory", 
          Syntax.PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          // Must agree byte for byte with both encode overloads, because the size is used as the
          // length prefix when this message is embedded. Example: ENABLED, READER and merchant_id
          // "abc" give 2 + 2 + 5 = 9 bytes plus unknown fields.
          override fun encodedSize(value: TransactionHistory): Int {
            var size = value.unknownFields.size
            // Fields that equal their proto3 default (value 0 or "") are never written. Decoding
            // an absent field yields the same default, so a round trip keeps the value.
            if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) size += TransactionHistoryAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
            if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) size += TransactionHistoryScope.ADAPTER.encodedSizeWithTag(2, value.scope)
            if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_id)
            return size
          }

          override fun encode(writer: ProtoWriter, value: TransactionHistory) {
            if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
            if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2, value.scope)
            if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
            // Unknown fields go after the known ones, so tags kept from a newer schema are sent on
            // unchanged.
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills the buffer from the end, so fields go in backwards: unknown
          // fields first, then tags 3, 2, 1. Read forward, the bytes match the forward encoder: 1,
          // 2, 3, then unknown fields.
          override fun encode(writer: ReverseProtoWriter, value: TransactionHistory) {
            writer.writeBytes(value.unknownFields)
            if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_id)
            if (value.scope != TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID) TransactionHistoryScope.ADAPTER.encodeWithTag(writer, 2,
                value.scope)
            if (value.availability != TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID) TransactionHistoryAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
          }

          override fun decode(reader: ProtoReader): TransactionHistory {
            var availability: TransactionHistoryAvailability = TransactionHistoryAvailability.TRANSACTION_HISTORY_AVAILABILITY_INVALID
            var scope: TransactionHistoryScope = TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_INVALID
            var merchant_id: String = ""
            // If a tag repeats in the stream, the later value overwrites the earlier one.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Enum values this build does not know are kept as unknown fields.
                1 -> try {
                  availability = TransactionHistoryAvailability.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // The raw number is stored as a varint under its own tag, so re-encoding gives
                  // back the value that arrived rather than the INVALID default.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> try {
                  scope = TransactionHistoryScope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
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

          // Only the unknown fields are dropped; all three known fields, merchant_id included, are
          // kept as they are.
          override fun redact(value: TransactionHistory): TransactionHistory = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        inline fun build(body: Builder.() -> Unit): TransactionHistory = Builder().apply(body).build()
      }

      /**
       * Copies every field into the builder, so build() with no changes gives a message equal to
       * this one.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.availability = availability
        builder.scope = scope
        builder.merchant_id = merchant_id
        // Unknown fields are carried into the builder so that a rebuilt message still encodes
        // them.
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TransactionHistory) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (availability != other.availability) return false
        if (scope != other.scope) return false
        if (merchant_id != other.merchant_id) return false
        return true
      }

      /**
       * The result is ((unknownFields * 37 + availability) * 37 + scope) * 37 + merchant_id, with
       * each term standing for that field's hashCode.
       */
      override fun hashCode(): Int {
        // Computed once and cached in the message.
        var result = super.hashCode
        // Zero marks "not yet computed", so a hash that is truly 0 is simply computed again on
        // each call.
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + availability.hashCode()
          result = result * 37 + scope.hashCode()
          result = result * 37 + merchant_id.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """availability=$availability"""
        result += """scope=$scope"""
        // merchant_id goes through sanitize before it is put into the text.
        result += """merchant_id=${sanitize(merchant_id)}"""
        return result.joinToString(prefix = "TransactionHistory{", separator = ", ", postfix = "}")
      }

      fun copy(
        availability: TransactionHistoryAvailability = this.availability,
        scope: TransactionHistoryScope = this.scope,
        merchant_id: String = this.merchant_id,
        unknownFields: ByteString = this.unknownFields,
      ): TransactionHistory = TransactionHistory(availability, scope, merchant_id, unknownFields)

      /**
       * The numbers are the wire values; renumbering a constant changes how stored and sent
       * messages decode.
       */
      enum class TransactionHistoryAvailability(
        override val value: Int,
      ) : WireEnum {
        // Value 0 is the proto3 default: it is what an absent field decodes to, and it is never
        // written out.
        TRANSACTION_HISTORY_AVAILABILITY_INVALID(0),

        TRANSACTION_HISTORY_AVAILABILITY_ENABLED(1),

        TRANSACTION_HISTORY_AVAILABILITY_DISABLED(2),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<TransactionHistoryAvailability> = object : EnumAdapter<TransactionHistoryAvailability>(
                TransactionHistoryAvailability::class, Syntax.PROTO_3, TRANSACTION_HISTORY_AVAILABILITY_INVALID) {
            override fun fromValue(value: Int): TransactionHistoryAvailability? = TransactionHistoryAvailability.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): TransactionHistoryAvailability? = when (value) {
            0 -> TRANSACTION_HISTORY_AVAILABILITY_INVALID
            1 -> TRANSACTION_HISTORY_AVAILABILITY_ENABLED
            2 -> TRANSACTION_HISTORY_AVAILABILITY_DISABLED
            else -> null
          }
        }
      }

      /**
       * Scope values travel as these numbers, so new ones must take unused numbers.
       */
      enum class TransactionHistoryScope(
        override val value: Int,
      ) : WireEnum {
        TRANSACTION_HISTORY_SCOPE_INVALID(0),

        TRANSACTION_HISTORY_SCOPE_READER(1),

        TRANSACTION_HISTORY_SCOPE_LOCATION(2),

        TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON(3),

        TRANSACTION_HISTORY_SCOPE_ALL(4),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<TransactionHistoryScope> = object : EnumAdapter<TransactionHistoryScope>(
                TransactionHistoryScope::class, Syntax.PROTO_3, TRANSACTION_HISTORY_SCOPE_INVALID) {
            override fun fromValue(value: Int): TransactionHistoryScope? = TransactionHistoryScope.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): TransactionHistoryScope? = when (value) {
            0 -> TRANSACTION_HISTORY_SCOPE_INVALID
            1 -> TRANSACTION_HISTORY_SCOPE_READER
            2 -> TRANSACTION_HISTORY_SCOPE_LOCATION
            3 -> TRANSACTION_HISTORY_SCOPE_ALL_IN_PERSON
            4 -> TRANSACTION_HISTORY_SCOPE_ALL
            else -> null
          }
        }
      }
    }

    /**
     * Nested messages default to null, meaning absent. The passcode defaults to "".
     */
    class Builder : Message.Builder<ReaderSecurity, Builder>() {
      @JvmField
      var refunds: Refunds? = null

      @JvmField
      var transaction_history: TransactionHistory? = null

      @JvmField
      var unlock_refunds_passcode: String = ""

      fun unlock_refunds_passcode(unlock_refunds_passcode: String): Builder {
        this.unlock_refunds_passcode = unlock_refunds_passcode
        return this
      }

      fun transaction_history(transaction_history: TransactionHistory?): Builder {
        this.transaction_history = transaction_history
        return this
      }

      fun refunds(refunds: Refunds?): Builder {
        this.refunds = refunds
        return this
      }

      /**
       * Named arguments let the builder declare its fields in a different order from the
       * constructor.
       */
      override fun build(): ReaderSecurity = ReaderSecurity(
        unlock_refunds_passcode = unlock_refunds_passcode,
        transaction_history = transaction_history,
        refunds = refunds,
        unknownFields = buildUnknownFields()
      )
    }
  }
}
