/*
 * Defines immutable proto3 messages on the Wire runtime for a response that carries a standalone
 * configuration, which holds reader security settings (a passcode string plus transaction-history
 * and refunds sub-messages) and payment settings (payment method options with a card-present
 * sub-message). Instances never change: edits go through newBuilder, copy, or a Builder filled by
 * a companion build lambda. Each companion ADAPTER turns a message into bytes and back, and decode
 * keeps any tag it does not recognize in unknownFields so that re-encoding still writes it. redact
 * walks the same tree and returns a copy with the passcode cleared, nested messages redacted and
 * unknown fields dropped.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

// This file shows part of the FetchStandaloneConfigResponse class. This part holds the
// standalone config builder, the companion builders, and the nested JackRabbit settings
// types with their payment method options and reader security.
// Members used here and declared in other parts of the class:
//   val standalone_config: JackRabbitStandaloneConfig?
//   constructor(standalone_config: JackRabbitStandaloneConfig?, unknownFields: ByteString)
//   constructor()
//   class Builder : Message.Builder<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>
//   override fun hashCode(): Int
//   class Builder : Message.Builder<PaymentSettings, PaymentSettings.Builder>
//   class CardPresent : Message<CardPresent, CardPresent.Builder>
//   class Refunds : Message<Refunds, Refunds.Builder>
//   class TransactionHistory : Message<TransactionHistory, TransactionHistory.Builder>
//   copy
class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    jsonName = "standaloneConfig",
    schemaIndex = 0,
  )
  @JvmField
  val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Both fields are optional sub-messages with tags 1 and 2, and null means the field is absent on
   * the wire.
   */
  class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
      jsonName = "readerSecurity",
      schemaIndex = 0,
    )
    val reader_security: ReaderSecurity? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings#ADAPTER",
      jsonName = "paymentSettings",
      schemaIndex = 1,
    )
    val payment_settings: PaymentSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Holds one optional sub-message, so an instance with only empty unknown fields encodes to
     * zero bytes.
     */
    class PaymentSettings(
      @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}PaymentMethodOptions#ADAPTER",
        jsonName = "paymentMethodOptions",
        schemaIndex = 0,
      )
      val payment_method_options: PaymentMethodOptions? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
      /**
       * card_present is marked OMIT_IDENTITY, so a null value is not written at all and decodes
       * back to null.
       */
      class PaymentMethodOptions(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings${'$'}CardPresent#ADAPTER",
          jsonName = "cardPresent",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        @JvmField
        val card_present: CardPresent? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<PaymentMethodOptions, PaymentMethodOptions.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the current field and the unknown bytes into a fresh Builder, so
         * newBuilder().build() gives an equal message that still carries fields this code does not
         * know.
         */
        override fun newBuilder(): Builder = Builder().also {
          it.card_present = card_present
          it.addUnknownFields(unknownFields)
        }

        /**
         * unknownFields takes part in equality, so two messages with the same card_present but
         * different unrecognized bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is PaymentMethodOptions) return false
          if (unknownFields != other.unknownFields) return false
          if (card_present != other.card_present) return false
          return true
        }

        /**
         * The result is cached in super.hashCode, and 0 means not yet computed, so a hash that
         * really works out to 0 is computed again on every call; otherwise result =
         * unknownFields.hashCode() * 37 + card_present's hash, with 0 used for a null
         * card_present.
         */
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (card_present?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        /**
         * Only fields that are present are listed, so an empty message prints as
         * PaymentMethodOptions{}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (card_present != null) result += "card_present=$card_present"
          return result.joinToString(prefix = "PaymentMethodOptions{", separator = ", ", postfix = "}")
        }

        /**
         * Each argument defaults to the current value, so copy(card_present = null) changes only
         * that field and keeps the unknown bytes.
         */
        fun copy(
          card_present: CardPresent? = this.card_present,
          unknownFields: ByteString = this.unknownFields,
        ): PaymentMethodOptions = PaymentMethodOptions(card_present, unknownFields)

        /**
         * Mutable, and holds no state beyond its fields and the unknown bytes the base Builder
         * collects; build() can be called again and produces a new message each time.
         */
        class Builder : Message.Builder<PaymentMethodOptions, Builder>() {
          @JvmField
          var card_present: CardPresent? = null

          fun card_present(card_present: CardPresent?): Builder {
            this.card_present = card_present
            return this
          }

          // buildUnknownFields returns whatever addUnknownFields collected, which is how
          // newBuilder keeps unrecognized tags across a rebuild.
          override fun build(): PaymentMethodOptions = PaymentMethodOptions(card_present, buildUnknownFields())
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<PaymentMethodOptions> = object : ProtoAdapter<PaymentMethodOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentMethodOptions::class,
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.PaymentMethodOptions",
            Syntax.PROTO_3,
            null,
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Must return exactly the number of bytes encode writes, because a parent writes this
            // length as a prefix before the nested bytes; a null card_present adds nothing, so the
            // size is just the unknown bytes.
            override fun encodedSize(value: PaymentMethodOptions): Int {
              var size = value.unknownFields.size
              if (value.card_present != null) {
                size += CardPresent.ADAPTER.encodedSizeWithTag(1, value.card_present)
              }
              return size
            }

            // Writes known fields in tag order and then appends the stored unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: PaymentMethodOptions) {
              if (value.card_present != null) {
                CardPresent.ADAPTER.encodeWithTag(writer, 1, value.card_present)
              }
              writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields last to first.
            override fun encode(writer: ReverseProtoWriter, value: PaymentMethodOptions) {
              // Unknown bytes go first here so that they end up last in the output, which gives
              // the same byte order as the forward encode.
              writer.writeBytes(value.unknownFields)
              if (value.card_present != null) {
                CardPresent.ADAPTER.encodeWithTag(writer, 1, value.card_present)
              }
            }

            // The local var starts at null, so if tag 1 never appears the decoded message has no
            // card_present.
            override fun decode(reader: ProtoReader): PaymentMethodOptions {
              var card_present: CardPresent? = null
              // forEachTag runs the lambda once per field and returns the bytes gathered by
              // readUnknownField for tags that are not listed.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // A repeated tag 1 replaces the value read before it, so the last occurrence
                  // wins.
                  1 -> card_present = CardPresent.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return PaymentMethodOptions(card_present, unknownFields)
            }

            // Redacts card_present through its own adapter and drops unknown bytes, since their
            // contents cannot be inspected.
            override fun redact(value: PaymentMethodOptions): PaymentMethodOptions = value.copy(
              card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * Runs the lambda on a new Builder and then builds it, e.g. build { card_present = x }
           * returns a message whose card_present is x.
           */
          fun build(body: Builder.() -> Unit): PaymentMethodOptions {
            val builder = Builder()
            builder.body()
            return builder.build()
          }
        }
      }

      companion object {
        /**
         * Same lambda-on-Builder pattern as the other companion build functions, with one fresh
         * Builder per call.
         */
        fun build(body: Builder.() -> Unit): PaymentSettings {
          val builder = Builder()
          builder.body()
          return builder.build()
        }
      }
    }

    /**
     * All three fields are OMIT_IDENTITY, so the encoder leaves out an empty passcode and null
     * sub-messages; tag 3 has no jsonName given.
     */
    class ReaderSecurity(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "unlockRefundsPasscode",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 0,
      )
      @JvmField
      val unlock_refunds_passcode: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory#ADAPTER",
        jsonName = "transactionHistory",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      @JvmField
      val transaction_history: TransactionHistory? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      @JvmField
      val refunds: Refunds? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {
      /**
       * Carries all three fields and the unknown bytes over, so editing one field through the
       * Builder leaves the others as they were.
       */
      override fun newBuilder(): Builder = Builder().also {
        it.unlock_refunds_passcode = unlock_refunds_passcode
        it.transaction_history = transaction_history
        it.refunds = refunds
        it.addUnknownFields(unknownFields)
      }

      /**
       * Compares unknownFields first, then each field, and returns false at the first difference.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReaderSecurity) return false
        if (unknownFields != other.unknownFields) return false
        if (unlock_refunds_passcode != other.unlock_refunds_passcode) return false
        if (transaction_history != other.transaction_history) return false
        if (refunds != other.refunds) return false
        return true
      }

      /**
       * Folds the fields in declaration order with multiplier 37 over a start of
       * unknownFields.hashCode(), using the string hash for the passcode and 0 for null messages;
       * the value is cached in super.hashCode in the same way as in PaymentMethodOptions.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + unlock_refunds_passcode.hashCode()
          result = result * 37 + (transaction_history?.hashCode() ?: 0)
          result = result * 37 + (refunds?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // The passcode is redacted and always shown masked.
        result += "unlock_refunds_passcode=\u2588\u2588"
        // Nested messages print through their own toString and are listed only when they are
        // non-null.
        if (transaction_history != null) result += "transaction_history=$transaction_history"
        if (refunds != null) result += "refunds=$refunds"
        return result.joinToString(prefix = "ReaderSecurity{", separator = ", ", postfix = "}")
      }

      /**
       * redact relies on this copy to replace only the passcode, the two sub-messages and the
       * unknown bytes.
       */
      fun copy(
        unlock_refunds_passcode: String = this.unlock_refunds_passcode,
        transaction_history: TransactionHistory? = this.transaction_history,
        refunds: Refunds? = this.refunds,
        unknownFields: ByteString = this.unknownFields,
      ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)

      /**
       * The passcode starts as an empty string rather than null, matching the constructor default,
       * so build() on an untouched Builder gives a message equal to ReaderSecurity().
       */
      class Builder : Message.Builder<ReaderSecurity, Builder>() {
        @JvmField
        var unlock_refunds_passcode: String = ""

        @JvmField
        var transaction_history: TransactionHistory? = null

        @JvmField
        var refunds: Refunds? = null

        // Takes a non-null String, and the chained setters return this so calls can be linked.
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

        // The unknown bytes come from addUnknownFields calls, such as the one newBuilder makes.
        override fun build(): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds,
            buildUnknownFields())
      }

      /**
       * Holds the adapter that encodes and decodes ReaderSecurity and the lambda-based build
       * helper.
       */
      companion object {
        /**
         * LENGTH_DELIMITED means a parent writes this message as a length prefix followed by the
         * bytes of its fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
          FieldEncoding.LENGTH_DELIMITED,
          ReaderSecurity::class,
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity",
          Syntax.PROTO_3,
          null,
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Each field is counted only under the same condition that encode uses to write it, so
          // the size and the written bytes stay in step.
          override fun encodedSize(value: ReaderSecurity): Int {
            var size = value.unknownFields.size
            // An empty passcode counts as the identity value and adds nothing, so empty and absent
            // both decode to "".
            if (value.unlock_refunds_passcode != "") {
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
            }
            if (value.transaction_history != null) {
              size += TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
            }
            if (value.refunds != null) {
              size += Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
            }
            return size
          }

          // Writes tags 1, 2 and 3 in order, each only when not at its default, and then the
          // unknown bytes.
          override fun encode(writer: ProtoWriter, value: ReaderSecurity) {
            if (value.unlock_refunds_passcode != "") {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
            }
            if (value.transaction_history != null) {
              TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            }
            if (value.refunds != null) {
              Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            }
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer takes the fields last to first.
          override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity) {
            // Writes in the opposite order to the forward encoder, unknown bytes first and tag 1
            // last, so the finished output is tag 1, 2, 3 and then unknown bytes, as with
            // ProtoWriter.
            writer.writeBytes(value.unknownFields)
            if (value.refunds != null) {
              Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
            }
            if (value.transaction_history != null) {
              TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
            }
            // Uses the same empty-string check as encodedSize and the forward encode, so all three
            // paths agree on whether tag 1 is present.
            if (value.unlock_refunds_passcode != "") {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
            }
          }

          // Locals start at the field defaults, so any tag missing from the input leaves that
          // default in place.
          override fun decode(reader: ProtoReader): ReaderSecurity {
            var unlock_refunds_passcode: String = ""
            var transaction_history: TransactionHistory? = null
            var refunds: Refunds? = null
            // Fields may arrive in any order; each known tag sets its local and the rest are kept
            // as unknown bytes.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                3 -> refunds = Refunds.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The returned message keeps the unknown bytes, so encoding it again writes them back.
            return ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)
          }

          // Clears the passcode and redacts the nested messages.
          override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
            unlock_refunds_passcode = "",
            transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
            refunds = value.refunds?.let(Refunds.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        /**
         * Example: build { transaction_history = h } gives a message with that history, an empty
         * passcode and null refunds.
         */
        fun build(body: Builder.() -> Unit): ReaderSecurity {
          val builder = Builder()
          builder.body()
          return builder.build()
        }
      }
    }

    /**
     * Lets callers fill a JackRabbitStandaloneConfig.Builder in a lambda and get the built message
     * back.
     */
    companion object {
      fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * Builds the top-level response; standalone_config is its only known field and starts as null.
   */
  class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    var standalone_config: JackRabbitStandaloneConfig? = null

    /**
     * Uses apply to return this Builder, which has the same effect as the explicit return this in
     * the nested builders.
     */
    fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder = apply {
      this.standalone_config = standalone_config
    }

    /**
     * Passes along the collected unknown bytes, so a response rebuilt from newBuilder keeps tags
     * this code does not know.
     */
    override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(standalone_config,
        buildUnknownFields())
  }

  /**
   * Same pattern as the nested helpers: build { standalone_config = c } returns a response that
   * holds c.
   */
  companion object {
    fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
