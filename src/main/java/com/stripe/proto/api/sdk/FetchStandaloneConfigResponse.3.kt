/*
 * Defines the protobuf messages, enums and Wire adapters that turn a standalone-configuration
 * response into bytes and back. The data nests: FetchStandaloneConfigResponse holds one
 * JackRabbitStandaloneConfig, which holds PaymentSettings, which points at TransferData and
 * PaymentMethodOptions, while CardPresent carries its own enums and a Routing message. Each
 * message's companion ADAPTER computes its size, encodes it forward or in reverse, decodes it and
 * redacts it, calling the child type's ADAPTER for nested fields, so every operation recurses down
 * the tree. Proto3 rules hold throughout: a field equal to its zero value is never written, and
 * bytes under tags the decoder does not handle are kept in unknownFields and written back out
 * unchanged.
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
import com.squareup.wire.internal.checkElementsNotNull

import okio.ByteString

/**
 * Top-level response message whose only field is the optional config, left null when tag 1 is
 * absent from the input. Instances are immutable; derive changed ones through copy, the Builder or
 * the companion build.
 */
class FetchStandaloneConfigResponse(
  val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Configuration carried by the response: optional payment settings plus an integration mode. The
   * mode defaults to STANDALONE_INTEGRATION_MODE_INVALID (wire value 0), and decoding also yields
   * that constant when tag 2 is missing or holds a number with no matching constant.
   */
  class JackRabbitStandaloneConfig(
    val payment_settings: PaymentSettings? = null,
    val standalone_integration_mode: StandaloneIntegrationMode = StandaloneIntegrationMode.STANDALONE_INTEGRATION_MODE_INVALID,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Payment settings message. The WireField metadata names each field's tag, adapter and JSON
     * name; jsonName is left out where the camel-case form equals the proto name, as for currency.
     * The two statement descriptor fields are deprecated for Kotlin callers and flagged redacted
     * in their metadata, while the adapter below reads and writes them like any other string.
     */
    class PaymentSettings(
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "paymentMethodTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
      )
      val payment_method_types: List<String> = listOf(),
      @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val currency: String = "",
      @Deprecated(message = "statement_descriptor is deprecated")
      @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "statementDescriptor",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 2
      )
      val statement_descriptor: String = "",
      @Deprecated(message = "statement_descriptor_suffix is deprecated")
      @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "statementDescriptorSuffix",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true,
        schemaIndex = 3
      )
      val statement_descriptor_suffix: String = "",
      @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "onBehalfOf",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
      )
      val on_behalf_of: String = "",
      @WireField(
        tag = 6,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$TransferData#ADAPTER",
        jsonName = "transferData",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
      )
      val transfer_data: TransferData? = null,
      @WireField(
        tag = 7,
        adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CaptureMethod#ADAPTER",
        jsonName = "captureMethod",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
      )
      val capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID,
      val payment_method_options: PaymentMethodOptions? = null,
      @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "transactionHistoryMerchantId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
      )
      val transaction_history_merchant_id: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
      // Returns a new PaymentSettings with the named arguments replaced and every other field,
      // including the raw unknownFields bytes, taken from this instance. For example copy(currency
      // = "eur") keeps the other eight fields and any unknown tags as they were; the receiver
      // itself is not changed.
      fun copy(
        payment_method_types: List<String> = this.payment_method_types,
        currency: String = this.currency,
        statement_descriptor: String = this.statement_descriptor,
        statement_descriptor_suffix: String = this.statement_descriptor_suffix,
        on_behalf_of: String = this.on_behalf_of,
        transfer_data: TransferData? = this.transfer_data,
        capture_method: CaptureMethod = this.capture_method,
        payment_method_options: PaymentMethodOptions? = this.payment_method_options,
        transaction_history_merchant_id: String = this.transaction_history_merchant_id,
        unknownFields: ByteString = this.unknownFields
      ): PaymentSettings = PaymentSettings(payment_method_types, currency, statement_descriptor,
          statement_descriptor_suffix, on_behalf_of, transfer_data, capture_method,
          payment_method_options, transaction_history_merchant_id, unknownFields)

      // Capture method carried as a varint on PaymentSettings tag 7. Because 0 is the proto3
      // default, a PaymentSettings whose capture_method is CAPTURE_METHOD_INVALID writes no bytes
      // at all for tag 7.
      enum class CaptureMethod(
        override val value: Int
      ) : WireEnum {
        // Zero value: the default when tag 7 is absent, and the identity that the adapter skips
        // when encoding.
        CAPTURE_METHOD_INVALID(0),

        CAPTURE_METHOD_AUTOMATIC_ASYNC(1),

        CAPTURE_METHOD_AUTOMATIC(2),

        CAPTURE_METHOD_MANUAL(3);

        companion object {
          /**
           * EnumAdapter reads a varint and hands it to fromValue; a null result makes decode throw
           * EnumConstantNotFoundException, which the PaymentSettings decoder catches so the raw
           * number survives as an unknown field.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<CaptureMethod> = object : EnumAdapter<CaptureMethod>(
              CaptureMethod::class, Syntax.PROTO_3, CAPTURE_METHOD_INVALID) {
            override fun fromValue(value: Int): CaptureMethod? = CaptureMethod.fromValue(value)
          }

          /**
           * Maps a wire number to its constant. Any number outside 0 to 3, say 7, gives null
           * rather than a fallback constant, so direct callers must handle null.
           */
          @JvmStatic
          fun fromValue(value: Int): CaptureMethod? = when (value) {
            0 -> CAPTURE_METHOD_INVALID
            1 -> CAPTURE_METHOD_AUTOMATIC_ASYNC
            2 -> CAPTURE_METHOD_AUTOMATIC
            3 -> CAPTURE_METHOD_MANUAL
            else -> null
          }
        }
      }

      // Card-present options: three enum fields on tags 1 to 3 and an optional Routing message on
      // tag 4. Its adapter omits enum fields equal to their INVALID constant and a null routing,
      // and unknown tags round-trip through unknownFields.
      class CardPresent(
        @WireField(
          tag = 1,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$CardPresentRequestIncrementalAuthorization#ADAPTER",
          jsonName = "requestIncrementalAuthorization",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0
        )
        val request_incremental_authorization: CardPresentRequestIncrementalAuthorization = CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
        @WireField(
          tag = 2,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$CardPresentRequestExtendedAuthorization#ADAPTER",
          jsonName = "requestExtendedAuthorization",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1
        )
        val request_extended_authorization: CardPresentRequestExtendedAuthorization = CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID,
        @WireField(
          tag = 3,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$CardPresentCaptureMethod#ADAPTER",
          jsonName = "captureMethod",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2
        )
        val capture_method: CardPresentCaptureMethod = CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID,
        @WireField(
          tag = 4,
          adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse\$JackRabbitStandaloneConfig\$PaymentSettings\$CardPresent\$Routing#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 3
        )
        val routing: Routing? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
        companion object {
          /**
           * LENGTH_DELIMITED means that a CardPresent embedded in another message is written as
           * key, byte length, then body. That length comes from encodedSize, so encodedSize must
           * count exactly the bytes encode writes.
           */
          @JvmField
          val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
            FieldEncoding.LENGTH_DELIMITED, 
            CardPresent::class, 
            "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent", 
            PROTO_3, 
            null, 
            "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
          ) {
            // Computes the body size in bytes, excluding any enclosing key and length. It adds
            // each field only under the same condition encode uses. For example capture_method =
            // CARD_PRESENT_CAPTURE_METHOD_CARD_GUARANTEED (2) adds 2 bytes: one key byte for tag 3
            // and one varint byte for the value 2.
            override fun encodedSize(`value`: CardPresent): Int {
              // Unknown fields are stored already encoded, keys included, so their byte count is
              // added as it is.
              var size = value.unknownFields.size
              if (value.request_incremental_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) size +=
                  CardPresentRequestIncrementalAuthorization.ADAPTER.encodedSizeWithTag(1, value.request_incremental_authorization)
              if (value.request_extended_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) size +=
                  CardPresentRequestExtendedAuthorization.ADAPTER.encodedSizeWithTag(2, value.request_extended_authorization)
              if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) size +=
                  CardPresentCaptureMethod.ADAPTER.encodedSizeWithTag(3, value.capture_method)
              // A present routing adds its key, its length prefix and its own encoded size; null
              // adds nothing.
              if (value.routing != null) size += Routing.ADAPTER.encodedSizeWithTag(4, value.routing)
              return size
            }

            // Forward encoding writes fields in ascending tag order and appends unknown bytes
            // last. The set of fields written here must match encodedSize, or a parent's length
            // prefix would not match the body.
            override fun encode(writer: ProtoWriter, `value`: CardPresent) {
              if (value.request_incremental_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) {
                CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1,
                    value.request_incremental_authorization)
              }
              if (value.request_extended_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) {
                CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2,
                    value.request_extended_authorization)
              }
              if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) {
                CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
              }
              if (value.routing != null) Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              // Unknown bytes are copied verbatim, so a message carrying tags this code does not
              // declare keeps them when it is encoded again.
              writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the start, so the steps run
            // in the opposite order: unknown bytes first, then tags 4 down to 1. The finished
            // bytes come out in the forward encoder's order, tag 1 first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: CardPresent) {
              writer.writeBytes(value.unknownFields)
              if (value.routing != null) Routing.ADAPTER.encodeWithTag(writer, 4, value.routing)
              if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID) {
                CardPresentCaptureMethod.ADAPTER.encodeWithTag(writer, 3, value.capture_method)
              }
              if (value.request_extended_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) {
                CardPresentRequestExtendedAuthorization.ADAPTER.encodeWithTag(writer, 2,
                    value.request_extended_authorization)
              }
              if (value.request_incremental_authorization != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) {
                CardPresentRequestIncrementalAuthorization.ADAPTER.encodeWithTag(writer, 1,
                    value.request_incremental_authorization)
              }
            }

            // Decodes a CardPresent body. Every field starts at its default and is replaced only
            // when its tag appears. A tag seen twice keeps the last value read, because each
            // branch assigns rather than merges, the routing message included.
            override fun decode(reader: ProtoReader): CardPresent {
              var request_incremental_authorization:
                  CardPresentRequestIncrementalAuthorization =
                  CardPresentRequestIncrementalAuthorization.CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
              var request_extended_authorization:
                  CardPresentRequestExtendedAuthorization =
                  CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
              var capture_method: CardPresentCaptureMethod =
                  CardPresentCaptureMethod.CARD_PRESENT_CAPTURE_METHOD_INVALID
              var routing: Routing? = null
              // forEachTag visits every key in the body and returns the bytes gathered for tags
              // passed to readUnknownField or addUnknownField.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // An enum number with no constant, e.g. 9 on tag 1, makes the enum adapter
                  // throw. The catch stores 9 as an unknown varint under tag 1, so re-encoding
                  // still emits it, and the field keeps its earlier value, INVALID if nothing
                  // valid was read.
                  1 -> try {
                    request_incremental_authorization = CardPresentRequestIncrementalAuthorization.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    // VARINT is the encoding enums use on the wire, so the number is stored
                    // exactly as it arrived.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  2 -> try {
                    request_extended_authorization = CardPresentRequestExtendedAuthorization.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  3 -> try {
                    capture_method = CardPresentCaptureMethod.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  4 -> routing = Routing.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              // The gathered unknown bytes go into the new instance so encode can write them back
              // unchanged.
              return CardPresent(
                request_incremental_authorization = request_incremental_authorization,
                request_extended_authorization = request_extended_authorization,
                capture_method = capture_method,
                routing = routing,
                unknownFields = unknownFields
              )
            }

            // Returns a copy whose routing has passed through Routing's own redact and whose
            // unknown bytes are dropped. The three enum fields are kept as they are.
            override fun redact(`value`: CardPresent): CardPresent = value.copy(
              routing = value.routing?.let(Routing.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          /**
           * Fixed serialVersionUID for Java serialization of this message class.
           */
          private const val serialVersionUID: Long = 0L
        }

        // Capture method specific to card-present payments, carried on CardPresent tag 3. It is a
        // separate enum from PaymentSettings.CaptureMethod, and the two share no constants.
        enum class CardPresentCaptureMethod(
          override val value: Int
        ) : WireEnum {
          CARD_PRESENT_CAPTURE_METHOD_INVALID(0),

          CARD_PRESENT_CAPTURE_METHOD_CASH_BEST_EFFORT(1),

          CARD_PRESENT_CAPTURE_METHOD_CARD_GUARANTEED(2),

          CARD_PRESENT_CAPTURE_METHOD_NETWORK_PROMISE_ONLINE(3), ;

          companion object {
            /**
             * Same EnumAdapter pattern as above: INVALID is the identity that encoding skips, and
             * a null from fromValue sends CardPresent.decode down its unknown-value path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CardPresentCaptureMethod> =
                object : EnumAdapter<CardPresentCaptureMethod>(
                CardPresentCaptureMethod::class, Syntax.PROTO_3, CARD_PRESENT_CAPTURE_METHOD_INVALID) {
              override fun fromValue(value: Int): CardPresentCaptureMethod? =
                  CardPresentCaptureMethod.fromValue(value)
            }

            /**
             * Numbers 0 to 3 map to constants; anything else, negative numbers included, yields
             * null.
             */
            @JvmStatic
            fun fromValue(value: Int): CardPresentCaptureMethod? = when (value) {
              0 -> CARD_PRESENT_CAPTURE_METHOD_INVALID
              1 -> CARD_PRESENT_CAPTURE_METHOD_CASH_BEST_EFFORT
              2 -> CARD_PRESENT_CAPTURE_METHOD_CARD_GUARANTEED
              3 -> CARD_PRESENT_CAPTURE_METHOD_NETWORK_PROMISE_ONLINE
              else -> null
            }
          }
        }

        // Incremental authorization request with an explicit NOT_REQUESTED (1) distinct from the
        // unset INVALID (0). Only 1 and 2 are ever written on tag 1, since the encoder skips 0.
        enum class CardPresentRequestIncrementalAuthorization(
          override val value: Int
        ) : WireEnum {
          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID(0),

          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NOT_REQUESTED(1),

          CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_REQUESTED(2), ;

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CardPresentRequestIncrementalAuthorization> =
                object : EnumAdapter<CardPresentRequestIncrementalAuthorization>(
                CardPresentRequestIncrementalAuthorization::class, Syntax.PROTO_3,
                    CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID) {
              override fun fromValue(value: Int): CardPresentRequestIncrementalAuthorization? =
                  CardPresentRequestIncrementalAuthorization.fromValue(value)
            }

            /**
             * Accepts only 0, 1 and 2; any other number gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): CardPresentRequestIncrementalAuthorization? = when (value) {
              0 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID
              1 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_NOT_REQUESTED
              2 -> CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_REQUESTED
              else -> null
            }
          }
        }

        // Same three-state shape as the incremental enum, carried on CardPresent tag 2. An absent
        // tag decodes to INVALID, which a caller can tell apart from an explicit NOT_REQUESTED.
        enum class CardPresentRequestExtendedAuthorization(
          override val value: Int
        ) : WireEnum {
          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID(0),

          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NOT_REQUESTED(1),

          CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_REQUESTED(2), ;

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<CardPresentRequestExtendedAuthorization> =
                object : EnumAdapter<CardPresentRequestExtendedAuthorization>(
                CardPresentRequestExtendedAuthorization::class, Syntax.PROTO_3,
                    CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID) {
              override fun fromValue(value: Int): CardPresentRequestExtendedAuthorization? =
                  CardPresentRequestExtendedAuthorization.fromValue(value)
            }

            /**
             * Accepts only 0, 1 and 2; any other number gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): CardPresentRequestExtendedAuthorization? = when (value) {
              0 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_INVALID
              1 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_NOT_REQUESTED
              2 -> CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_REQUESTED
              else -> null
            }
          }
        }
      }

      // Mutable builder for PaymentSettings, with one public field per message field, each
      // starting at the constructor's default. Setters assign and return the builder so calls
      // chain; build copies the current values into a new message together with the unknown fields
      // collected by the base Builder.
      class Builder : Message.Builder<PaymentSettings, Builder>() {
        @JvmField
        var payment_method_options: PaymentMethodOptions? = null

        @JvmField
        var transfer_data: TransferData? = null

        @JvmField
        var payment_method_types: List<String> = emptyList()

        @JvmField
        var currency: String = ""

        @JvmField
        var statement_descriptor: String = ""

        @JvmField
        var statement_descriptor_suffix: String = ""

        @JvmField
        var on_behalf_of: String = ""

        @JvmField
        var capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID

        @JvmField
        var transaction_history_merchant_id: String = ""

        /**
         * Only this setter checks its argument: checkElementsNotNull throws if any element is
         * null, which guards Java callers whose lists can still hold nulls. Assigning the public
         * field directly skips the check.
         */
        fun payment_method_types(payment_method_types: List<String>): Builder {
          checkElementsNotNull(payment_method_types)
          this.payment_method_types = payment_method_types
          return this
        }

        fun currency(currency: String): Builder {
          this.currency = currency
          return this
        }

        @Deprecated(message = "statement_descriptor is deprecated")
        fun statement_descriptor(statement_descriptor: String): Builder {
          this.statement_descriptor = statement_descriptor
          return this
        }

        @Deprecated(message = "statement_descriptor_suffix is deprecated")
        fun statement_descriptor_suffix(statement_descriptor_suffix: String): Builder {
          this.statement_descriptor_suffix = statement_descriptor_suffix
          return this
        }

        fun on_behalf_of(on_behalf_of: String): Builder {
          this.on_behalf_of = on_behalf_of
          return this
        }

        fun transfer_data(transfer_data: TransferData?): Builder {
          this.transfer_data = transfer_data
          return this
        }

        fun capture_method(capture_method: CaptureMethod): Builder {
          this.capture_method = capture_method
          return this
        }

        fun payment_method_options(payment_method_options: PaymentMethodOptions?): Builder {
          this.payment_method_options = payment_method_options
          return this
        }

        fun transaction_history_merchant_id(transaction_history_merchant_id: String): Builder {
          this.transaction_history_merchant_id = transaction_history_merchant_id
          return this
        }

        /**
         * Can be called repeatedly: each call makes a new PaymentSettings from the field values as
         * they stand, and assigning builder fields afterwards does not change messages already
         * built.
         */
        override fun build(): PaymentSettings = PaymentSettings(
          payment_method_types, currency, statement_descriptor, statement_descriptor_suffix,
          on_behalf_of, transfer_data, capture_method, payment_method_options,
          transaction_history_merchant_id, buildUnknownFields()
        )
      }

      companion object {
        /**
         * Adapter for PaymentSettings, called by JackRabbitStandaloneConfig's adapter for tag 1
         * and by anyone encoding or decoding the settings directly.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PaymentSettings> = object : ProtoAdapter<PaymentSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentSettings::class, 
          "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings", 
          PROTO_3, 
          null, 
          "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
        ) {
          // Body size is the unknown bytes plus every field encode will write. Worked example:
          // payment_method_types = ["card_present"] and currency = "usd", all else default, gives
          // 14 bytes for tag 1 (key 1, length 1, text 12) plus 5 for tag 2 (key 1, length 1, text
          // 3), 19 in total.
          override fun encodedSize(`value`: PaymentSettings): Int {
            var size = value.unknownFields.size
            // Repeated strings are written one record per element, each with its own key and
            // length; an empty list adds 0, so no emptiness check is needed.
            size += STRING.asRepeated().encodedSizeWithTag(1, value.payment_method_types)
            // The empty string is the proto3 default and is never written; the decoder turns its
            // absence back into "".
            if (value.currency != "") size += STRING.encodedSizeWithTag(2, value.currency)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor != "") size += STRING.encodedSizeWithTag(3,
                value.statement_descriptor)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor_suffix != "") size += STRING.encodedSizeWithTag(4,
                value.statement_descriptor_suffix)
            if (value.on_behalf_of != "") size += STRING.encodedSizeWithTag(5, value.on_behalf_of)
            if (value.transfer_data != null) size += TransferData.ADAPTER.encodedSizeWithTag(6,
                value.transfer_data)
            // capture_method is compared with the fully qualified identity constant; only a
            // non-zero method costs bytes.
            if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) size +=
                CaptureMethod.ADAPTER.encodedSizeWithTag(7, value.capture_method)
            @Suppress("DEPRECATION")
            if (value.payment_method_options != null) size +=
                PaymentMethodOptions.ADAPTER.encodedSizeWithTag(8, value.payment_method_options)
            if (value.transaction_history_merchant_id != "") size += STRING.encodedSizeWithTag(9,
                value.transaction_history_merchant_id)
            return size
          }

          // Forward encode: ascending tags, each under the same guard encodedSize uses, unknown
          // bytes last.
          override fun encode(writer: ProtoWriter, `value`: PaymentSettings) {
            // Emits one key-length-value record per element; an empty list emits nothing.
            STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
            if (value.currency != "") STRING.encodeWithTag(writer, 2, value.currency)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor != "") STRING.encodeWithTag(writer, 3,
                value.statement_descriptor)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor_suffix != "") STRING.encodeWithTag(writer, 4,
                value.statement_descriptor_suffix)
            if (value.on_behalf_of != "") STRING.encodeWithTag(writer, 5, value.on_behalf_of)
            if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6,
                value.transfer_data)
            if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) {
              CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
            }
            @Suppress("DEPRECATION")
            if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(
                writer, 8, value.payment_method_options)
            if (value.transaction_history_merchant_id != "") STRING.encodeWithTag(writer, 9,
                value.transaction_history_merchant_id)
            // Unknown bytes go after all known fields so the output matches the reverse encoder
            // byte for byte.
            writer.writeBytes(value.unknownFields)
          }

          // Reverse encode: unknown bytes first, then tags 9 down to 1, so the buffer, filled from
          // its end, reads in ascending tag order like the forward output.
          override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings) {
            writer.writeBytes(value.unknownFields)
            if (value.transaction_history_merchant_id != "") STRING.encodeWithTag(writer, 9,
                value.transaction_history_merchant_id)
            @Suppress("DEPRECATION")
            if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(
                writer, 8, value.payment_method_options)
            if (value.capture_method != com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_INVALID) {
              CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
            }
            if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6,
                value.transfer_data)
            if (value.on_behalf_of != "") STRING.encodeWithTag(writer, 5, value.on_behalf_of)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor_suffix != "") STRING.encodeWithTag(writer, 4,
                value.statement_descriptor_suffix)
            @Suppress("DEPRECATION")
            if (value.statement_descriptor != "") STRING.encodeWithTag(writer, 3,
                value.statement_descriptor)
            if (value.currency != "") STRING.encodeWithTag(writer, 2, value.currency)
            // Written last here so that tag 1 lands first in the finished bytes.
            STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
          }

          // Decodes a PaymentSettings body. Singular fields keep the last value seen for their
          // tag; nested messages on tags 6 and 8 are decoded in full by their own adapters, and a
          // repeat replaces the earlier one.
          override fun decode(reader: ProtoReader): PaymentSettings {
            // Collects every tag 1 record in arrival order, so two records "a" then "b" decode to
            // the list ["a", "b"].
            var payment_method_types: MutableList<String> = mutableListOf()
            var currency: String = ""
            var statement_descriptor: String = ""
            var statement_descriptor_suffix: String = ""
            var on_behalf_of: String = ""
            var transfer_data: TransferData? = null
            var capture_method: CaptureMethod =
                CaptureMethod.CAPTURE_METHOD_INVALID
            var payment_method_options: PaymentMethodOptions? = null
            var transaction_history_merchant_id: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Appends rather than assigns: each tag 1 record is one list element.
                1 -> payment_method_types.add(STRING.decode(reader))
                2 -> currency = STRING.decode(reader)
                3 -> statement_descriptor = STRING.decode(reader)
                4 -> statement_descriptor_suffix = STRING.decode(reader)
                5 -> on_behalf_of = STRING.decode(reader)
                6 -> transfer_data = TransferData.ADAPTER.decode(reader)
                // An unrecognised capture method number, e.g. 8, is kept as an unknown varint
                // under tag 7 and capture_method stays at its previous value.
                7 -> try {
                  capture_method = CaptureMethod.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                8 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
                9 -> transaction_history_merchant_id = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The mutable list and the gathered unknown bytes are handed to the constructor as
            // they are.
            return PaymentSettings(
              payment_method_types = payment_method_types,
              currency = currency,
              statement_descriptor = statement_descriptor,
              statement_descriptor_suffix = statement_descriptor_suffix,
              on_behalf_of = on_behalf_of,
              transfer_data = transfer_data,
              capture_method = capture_method,
              payment_method_options = payment_method_options,
              transaction_history_merchant_id = transaction_history_merchant_id,
              unknownFields = unknownFields
            )
          }

          // Nested TransferData and PaymentMethodOptions pass through their own redact, unknown
          // bytes are dropped, and every other field is carried over by copy's defaults.
          override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
            transfer_data = value.transfer_data?.let(TransferData.ADAPTER::redact),
            payment_method_options =
                value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serialVersionUID for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Kotlin DSL: PaymentSettings.build { currency = "usd" } creates a Builder, runs the block
         * on it and returns build(). The block assigns the builder's public fields directly, so
         * the null check in the payment_method_types setter is not run.
         */
        fun build(body: Builder.() -> Unit): PaymentSettings = Builder().apply(body).build()
      }
    }

    /**
     * Integration mode carried on JackRabbitStandaloneConfig tag 2, with wire values 0 to 5.
     */
    enum class StandaloneIntegrationMode(
      override val value: Int
    ) : WireEnum {
      /**
       * Zero value: the default, the decode result for an absent tag, and never written by the
       * encoder.
       */
      STANDALONE_INTEGRATION_MODE_INVALID(0),

      STANDALONE_INTEGRATION_MODE_MANUAL(1),

      STANDALONE_INTEGRATION_MODE_ELEMENTS(2),

      STANDALONE_INTEGRATION_MODE_PAYMENT_METHOD(3),

      STANDALONE_INTEGRATION_MODE_TRANSFER(4),

      STANDALONE_INTEGRATION_MODE_TERMINAL_SDK(5), ;

      companion object {
        /**
         * EnumAdapter with INVALID as identity; a null from fromValue makes decode throw, which
         * the config decoder catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<StandaloneIntegrationMode> =
            object : EnumAdapter<StandaloneIntegrationMode>(
            StandaloneIntegrationMode::class, Syntax.PROTO_3, STANDALONE_INTEGRATION_MODE_INVALID) {
          override fun fromValue(value: Int): StandaloneIntegrationMode? =
              StandaloneIntegrationMode.fromValue(value)
        }

        /**
         * Numbers 0 to 5 map to constants; 6 or any other number gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): StandaloneIntegrationMode? = when (value) {
          0 -> STANDALONE_INTEGRATION_MODE_INVALID
          1 -> STANDALONE_INTEGRATION_MODE_MANUAL
          2 -> STANDALONE_INTEGRATION_MODE_ELEMENTS
          3 -> STANDALONE_INTEGRATION_MODE_PAYMENT_METHOD
          4 -> STANDALONE_INTEGRATION_MODE_TRANSFER
          5 -> STANDALONE_INTEGRATION_MODE_TERMINAL_SDK
          else -> null
        }
      }
    }

    /**
     * Builder for the config. Both fields start at the same defaults as the constructor, and build
     * pairs them with the unknown fields gathered by the base Builder.
     */
    class Builder : Message.Builder<JackRabbitStandaloneConfig, Builder>() {
      var payment_settings: PaymentSettings? = null

      var standalone_integration_mode: StandaloneIntegrationMode =
          StandaloneIntegrationMode.STANDALONE_INTEGRATION_MODE_INVALID

      fun payment_settings(payment_settings: PaymentSettings?): Builder {
        this.payment_settings = payment_settings
        return this
      }

      fun standalone_integration_mode(standalone_integration_mode: StandaloneIntegrationMode):
          Builder {
        this.standalone_integration_mode = standalone_integration_mode
        return this
      }

      /**
       * Each call builds a new immutable config from the builder's current values.
       */
      override fun build(): JackRabbitStandaloneConfig = JackRabbitStandaloneConfig(
        payment_settings = payment_settings,
        standalone_integration_mode = standalone_integration_mode,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Adapter for the config, called by the response adapter for tag 1.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig> = object :
          ProtoAdapter<JackRabbitStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        JackRabbitStandaloneConfig::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig", 
        PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Worked example: payment_settings null and mode STANDALONE_INTEGRATION_MODE_TERMINAL_SDK
        // (5) give 2 bytes, one key byte for tag 2 and one varint byte for 5.
        override fun encodedSize(`value`: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          // Present settings add a key, a length prefix (one byte while the body is under 128
          // bytes) and the body. An empty PaymentSettings still costs 2 bytes, so
          // present-but-empty decodes back as non-null and stays distinct from null.
          if (value.payment_settings != null) size +=
              PaymentSettings.ADAPTER.encodedSizeWithTag(1, value.payment_settings)
          if (value.standalone_integration_mode !=
              com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.StandaloneIntegrationMode.STANDALONE_INTEGRATION_MODE_INVALID)
              size +=
              StandaloneIntegrationMode.ADAPTER.encodedSizeWithTag(2,
              value.standalone_integration_mode)
          return size
        }

        // Forward encode: tag 1, then tag 2, then unknown bytes, under the same guards encodedSize
        // uses.
        override fun encode(writer: ProtoWriter, `value`: JackRabbitStandaloneConfig) {
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 1,
              value.payment_settings)
          if (value.standalone_integration_mode !=
              com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.StandaloneIntegrationMode.STANDALONE_INTEGRATION_MODE_INVALID)
              StandaloneIntegrationMode.ADAPTER.encodeWithTag(writer, 2,
              value.standalone_integration_mode)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse encode writes the same fields in the opposite order: unknown bytes, tag 2, then
        // tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: JackRabbitStandaloneConfig) {
          writer.writeBytes(value.unknownFields)
          if (value.standalone_integration_mode !=
              com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.StandaloneIntegrationMode.STANDALONE_INTEGRATION_MODE_INVALID)
              StandaloneIntegrationMode.ADAPTER.encodeWithTag(writer, 2,
              value.standalone_integration_mode)
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 1,
              value.payment_settings)
        }

        // Decodes a config body; a second tag 1 replaces the first settings rather than merging
        // with them.
        override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var payment_settings: PaymentSettings? = null
          var standalone_integration_mode: StandaloneIntegrationMode =
              StandaloneIntegrationMode.STANDALONE_INTEGRATION_MODE_INVALID
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
              // An unrecognised mode number, e.g. 12, is kept as an unknown varint under tag 2,
              // and the mode keeps its prior value.
              2 -> try {
                standalone_integration_mode = StandaloneIntegrationMode.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            payment_settings = payment_settings,
            standalone_integration_mode = standalone_integration_mode,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with the settings redacted through their own adapter and the unknown
        // bytes dropped; the mode enum is kept.
        override fun redact(`value`: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialVersionUID for Java serialization of this message class.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Kotlin DSL: creates a Builder, applies the block to it, and returns the built config.
       */
      fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig =
          Builder().apply(body).build()
    }
  }

  /**
   * Builder for the top-level response; build pairs the chosen config with the unknown fields
   * gathered by the base Builder.
   */
  class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    @JvmField
    var standalone_config: JackRabbitStandaloneConfig? = null

    fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder {
      this.standalone_config = standalone_config
      return this
    }

    /**
     * Each call builds a new response; a config left unset stays null.
     */
    override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config = standalone_config,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Entry point for the whole tree: decoding response bytes with this adapter recurses through
     * the config, settings and nested adapters, and encoding walks the same path back down.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> = object :
        ProtoAdapter<FetchStandaloneConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchStandaloneConfigResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse", 
      PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // The size is the unknown bytes plus, when the config is present, its key, length prefix and
      // body.
      override fun encodedSize(`value`: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.standalone_config != null) size +=
            JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // Forward encode: tag 1 if present, then unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: FetchStandaloneConfigResponse) {
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse encode: unknown bytes first, then tag 1, giving the same byte order as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: FetchStandaloneConfigResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
      }

      // An absent tag 1 leaves standalone_config null, so callers must check it before reading
      // nested settings.
      override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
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

      // Returns a copy with the config redacted through its own adapter and the unknown bytes
      // dropped.
      override fun redact(`value`: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialVersionUID for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin DSL: creates a Builder, applies the block to it, and returns the built response.
     */
    fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse =
        Builder().apply(body).build()
  }
}
