package com.stripe.proto.terminal.terminal.pub.message.config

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Each of the three parts is nullable, and null means the tag was absent on the wire. An all-null
 * message encodes to its unknownFields only.
 */
class ApiStandaloneConfig(
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}CheckoutSettings#ADAPTER",
  )
  @JvmField
  val checkout_settings: CheckoutSettings? = null,
  /**
   * payment parameters
   */
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings#ADAPTER",
  )
  @JvmField
  val payment_settings: PaymentSettings? = null,
  /**
   * reader security related parameters like passcodes
   */
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
  )
  @JvmField
  val reader_security: ReaderSecurity? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Strings, the enum and the list use proto3 identity semantics: the default value is never
   * encoded and reads back as absent.
   */
  class PaymentSettings(
    payment_method_types: List<String> = emptyList(),
    currency: String = "",
    statement_descriptor: String = "",
    statement_descriptor_suffix: String = "",
    on_behalf_of: String = "",
    transfer_data: TransferData? = null,
    capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID,
    payment_method_options: PaymentMethodOptions? = null,
    /**
     * Merchant ID used for transaction history reporting.
     */
    transaction_history_merchant_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PaymentSettings, PaymentSettings.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "paymentMethodTypes",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    @JvmField
    val payment_method_types: List<String> = immutableCopyOf("payment_method_types", payment_method_types)

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    val currency: String = currency

    /**
     * This field is deprecated and also redacted, so redact() clears it and equality still
     * compares it.
     */
    @Deprecated(message = "statement_descriptor is deprecated")
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "statementDescriptor",
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true,
      schemaIndex = 2,
    )
    @JvmField
    val statement_descriptor: String = statement_descriptor

    @Deprecated(message = "statement_descriptor_suffix is deprecated")
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "statementDescriptorSuffix",
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true,
      schemaIndex = 3,
    )
    @JvmField
    val statement_descriptor_suffix: String = statement_descriptor_suffix

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "onBehalfOf",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    @JvmField
    val on_behalf_of: String = on_behalf_of

    @field:WireField(
      tag = 6,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}TransferData#ADAPTER",
      jsonName = "transferData",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    @JvmField
    val transfer_data: TransferData? = transfer_data

    @field:WireField(
      tag = 7,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings${'$'}CaptureMethod#ADAPTER",
      jsonName = "captureMethod",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    @JvmField
    val capture_method: CaptureMethod = capture_method

    @field:WireField(
      tag = 8,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodOptions#ADAPTER",
      jsonName = "paymentMethodOptions",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    @JvmField
    val payment_method_options: PaymentMethodOptions? = payment_method_options

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "transactionHistoryMerchantId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    @JvmField
    val transaction_history_merchant_id: String = transaction_history_merchant_id

    /**
     * The builder receives the already-immutable list and the raw unknown field bytes. build()
     * therefore reproduces an equal message unless a setter is called.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.payment_method_types = payment_method_types
      builder.currency = currency
      builder.statement_descriptor = statement_descriptor
      builder.statement_descriptor_suffix = statement_descriptor_suffix
      builder.on_behalf_of = on_behalf_of
      builder.transfer_data = transfer_data
      builder.capture_method = capture_method
      builder.payment_method_options = payment_method_options
      builder.transaction_history_merchant_id = transaction_history_merchant_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The constructor runs again, so the list passed in is copied and null-checked just as in
     * direct construction.
     */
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
      unknownFields: ByteString = this.unknownFields,
    ): PaymentSettings = PaymentSettings(payment_method_types, currency, statement_descriptor,
        statement_descriptor_suffix, on_behalf_of, transfer_data, capture_method,
        payment_method_options, transaction_history_merchant_id, unknownFields)

    /**
     * unknownFields takes part in equality. Two messages with the same known fields but different
     * unrecognised bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentSettings) return false
      if (unknownFields != other.unknownFields) return false
      if (payment_method_types != other.payment_method_types) return false
      if (currency != other.currency) return false
      if (statement_descriptor != other.statement_descriptor) return false
      if (statement_descriptor_suffix != other.statement_descriptor_suffix) return false
      if (on_behalf_of != other.on_behalf_of) return false
      if (transfer_data != other.transfer_data) return false
      if (capture_method != other.capture_method) return false
      if (payment_method_options != other.payment_method_options) return false
      if (transaction_history_merchant_id != other.transaction_history_merchant_id) return false
      return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 means "not yet computed". A message whose real
     * hash is 0 is recomputed on every call, which gives the same result at extra cost. Caching is
     * sound because all fields are vals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payment_method_types.hashCode()
        result = result * 37 + currency.hashCode()
        result = result * 37 + statement_descriptor.hashCode()
        result = result * 37 + statement_descriptor_suffix.hashCode()
        result = result * 37 + on_behalf_of.hashCode()
        result = result * 37 + (transfer_data?.hashCode() ?: 0)
        result = result * 37 + capture_method.hashCode()
        result = result * 37 + (payment_method_options?.hashCode() ?: 0)
        result = result * 37 + transaction_history_merchant_id.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize before printing, and the redacted descriptor fields are still
     * printed when set. Use redact() first when the output may be logged.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (payment_method_types.isNotEmpty()) result += """payment_method_types=${sanitize(payment_method_types)}"""
      if (currency != "") result += """currency=${sanitize(currency)}"""
      if (statement_descriptor != "") result += """statement_descriptor=${sanitize(statement_descriptor)}"""
      if (statement_descriptor_suffix != "") result += """statement_descriptor_suffix=${sanitize(statement_descriptor_suffix)}"""
      if (on_behalf_of != "") result += """on_behalf_of=${sanitize(on_behalf_of)}"""
      if (transfer_data != null) result += """transfer_data=$transfer_data"""
      // Fields holding their default are left out, so an all-default message prints as
      // "PaymentSettings{}".
      if (capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) result += """capture_method=$capture_method"""
      if (payment_method_options != null) result += """payment_method_options=$payment_method_options"""
      if (transaction_history_merchant_id != "") result += """transaction_history_merchant_id=${sanitize(transaction_history_merchant_id)}"""
      return result.joinToString(prefix = "PaymentSettings{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PaymentSettings, Builder>() {
      /**
       * Builder fields start at the same defaults the constructor uses, so build() on a fresh
       * builder yields a message that encodes to zero bytes.
       */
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
      var transfer_data: TransferData? = null

      @JvmField
      var capture_method: CaptureMethod = CaptureMethod.CAPTURE_METHOD_INVALID

      @JvmField
      var payment_method_options: PaymentMethodOptions? = null

      @JvmField
      var transaction_history_merchant_id: String = ""

      /**
       * Rejects null elements up front, which matters for Java callers; build() would reject them
       * again through immutableCopyOf.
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

      /**
       * Merchant ID used for transaction history reporting.
       */
      fun transaction_history_merchant_id(transaction_history_merchant_id: String): Builder {
        this.transaction_history_merchant_id = transaction_history_merchant_id
        return this
      }

      /**
       * Unknown fields gathered through addUnknownFields are carried over, so newBuilder().build()
       * keeps bytes this build could not parse.
       */
      override fun build(): PaymentSettings = PaymentSettings(
        payment_method_types = payment_method_types,
        currency = currency,
        statement_descriptor = statement_descriptor,
        statement_descriptor_suffix = statement_descriptor_suffix,
        on_behalf_of = on_behalf_of,
        transfer_data = transfer_data,
        capture_method = capture_method,
        payment_method_options = payment_method_options,
        transaction_history_merchant_id = transaction_history_merchant_id,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * 0 is the proto3 default and means "not set". Such a value is never written, is left out of
     * toString, and is what decode falls back to.
     */
    enum class CaptureMethod(
      override val `value`: Int,
    ) : WireEnum {
      CAPTURE_METHOD_INVALID(0),
      CAPTURE_METHOD_AUTOMATIC_ASYNC(1),
      CAPTURE_METHOD_AUTOMATIC(2),
      CAPTURE_METHOD_MANUAL(3),
      ;

      companion object {
        /**
         * Tied to PROTO_3 with CAPTURE_METHOD_INVALID as the identity value, which decides which
         * value is treated as absent.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CaptureMethod> = object : EnumAdapter<CaptureMethod>(
            CaptureMethod::class,
            Syntax.PROTO_3,
            CAPTURE_METHOD_INVALID
          ) {
          override fun fromValue(`value`: Int): CaptureMethod? = CaptureMethod.fromValue(value)
        }

        /**
         * Returns null for any number outside 0 to 3. EnumAdapter turns that null into
         * EnumConstantNotFoundException, which the tag-7 branch in decode catches.
         */
        @JvmStatic
        fun fromValue(`value`: Int): CaptureMethod? = when (value) {
          0 -> CAPTURE_METHOD_INVALID
          1 -> CAPTURE_METHOD_AUTOMATIC_ASYNC
          2 -> CAPTURE_METHOD_AUTOMATIC
          3 -> CAPTURE_METHOD_MANUAL
          else -> null
        }
      }
    }

    companion object {
      /**
       * LENGTH_DELIMITED because a message is embedded as a length-prefixed blob. The type URL is
       * the name used when the message is packed into an Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentSettings> = object : ProtoAdapter<PaymentSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentSettings::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.PaymentSettings", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
        // This must skip exactly the values that encode skips. The outer message writes this size
        // as the length prefix, so any mismatch corrupts every byte that follows. An empty
        // repeated list adds 0 here even without a guard.
        override fun encodedSize(`value`: PaymentSettings): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.payment_method_types)
          if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
          if (value.statement_descriptor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.statement_descriptor)
          if (value.statement_descriptor_suffix != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.statement_descriptor_suffix)
          if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.on_behalf_of)
          if (value.transfer_data != null) size += TransferData.ADAPTER.encodedSizeWithTag(6, value.transfer_data)
          if (value.capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) size += CaptureMethod.ADAPTER.encodedSizeWithTag(7, value.capture_method)
          if (value.payment_method_options != null) size += PaymentMethodOptions.ADAPTER.encodedSizeWithTag(8, value.payment_method_options)
          if (value.transaction_history_merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.transaction_history_merchant_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PaymentSettings) {
          // Both encoders skip an empty list, and a null nested message or an identity scalar is
          // never written. Decode restores all of them as defaults.
          if (value.payment_method_types != emptyList<String>()) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.statement_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_descriptor)
          if (value.statement_descriptor_suffix != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statement_descriptor_suffix)
          if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.on_behalf_of)
          if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6, value.transfer_data)
          if (value.capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
          if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8, value.payment_method_options)
          if (value.transaction_history_merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.transaction_history_merchant_id)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter prepends, so fields go in descending tag order and unknown fields go
        // first. The finished bytes then match the forward encode: tags 1 to 9 ascending, unknown
        // fields last. Any new field must be inserted at its mirrored position in both encoders.
        override fun encode(writer: ReverseProtoWriter, `value`: PaymentSettings) {
          writer.writeBytes(value.unknownFields)
          if (value.transaction_history_merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.transaction_history_merchant_id)
          if (value.payment_method_options != null) PaymentMethodOptions.ADAPTER.encodeWithTag(writer, 8, value.payment_method_options)
          if (value.capture_method != CaptureMethod.CAPTURE_METHOD_INVALID) CaptureMethod.ADAPTER.encodeWithTag(writer, 7, value.capture_method)
          if (value.transfer_data != null) TransferData.ADAPTER.encodeWithTag(writer, 6, value.transfer_data)
          if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.on_behalf_of)
          if (value.statement_descriptor_suffix != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.statement_descriptor_suffix)
          if (value.statement_descriptor != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_descriptor)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.payment_method_types != emptyList<String>()) ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.payment_method_types)
        }

        override fun decode(reader: ProtoReader): PaymentSettings {
          var payment_method_types: MutableList<String>? = null
          var currency: String? = null
          var statement_descriptor: String? = null
          var statement_descriptor_suffix: String? = null
          var on_behalf_of: String? = null
          var transfer_data: TransferData? = null
          var capture_method: CaptureMethod? = null
          var payment_method_options: PaymentMethodOptions? = null
          var transaction_history_merchant_id: String? = null
          // forEachTag returns the bytes of every tag not handled below, and those become
          // unknownFields. If a scalar tag appears more than once, the last occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated field may be spread over many tag-1 entries. Each entry appends, and
              // the list is only allocated when the first one arrives.
              1 -> {
                if (payment_method_types == null) {
                  payment_method_types = mutableListOf()
                }
                payment_method_types!! += ProtoAdapter.STRING.decode(reader)
              }
              2 -> currency = ProtoAdapter.STRING.decode(reader)
              3 -> statement_descriptor = ProtoAdapter.STRING.decode(reader)
              4 -> statement_descriptor_suffix = ProtoAdapter.STRING.decode(reader)
              5 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
              6 -> transfer_data = TransferData.ADAPTER.decode(reader)
              // A capture method number this build does not know makes EnumAdapter throw instead
              // of failing the whole decode. The raw number is kept as an unknown varint under tag
              // 7, so re-encoding sends it back unchanged, while capture_method keeps any earlier
              // value or falls back to CAPTURE_METHOD_INVALID.
              7 -> try {
                capture_method = CaptureMethod.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> payment_method_options = PaymentMethodOptions.ADAPTER.decode(reader)
              9 -> transaction_history_merchant_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Absent fields fall back to the proto3 defaults: "", an empty list, INVALID, or null
          // for messages. Because encode omits those same defaults, a value equal to its default
          // is indistinguishable from an absent one after a round trip.
          return PaymentSettings(
            payment_method_types = payment_method_types.orEmpty(),
            currency = currency ?: "",
            statement_descriptor = statement_descriptor ?: "",
            statement_descriptor_suffix = statement_descriptor_suffix ?: "",
            on_behalf_of = on_behalf_of ?: "",
            transfer_data = transfer_data,
            capture_method = capture_method ?: CaptureMethod.CAPTURE_METHOD_INVALID,
            payment_method_options = payment_method_options,
            transaction_history_merchant_id = transaction_history_merchant_id ?: "",
            unknownFields = unknownFields
          )
        }

        // Redaction blanks the two fields marked redacted and redacts the nested messages in turn.
        // It drops unknownFields because their content cannot be inspected. Other strings, such as
        // currency, survive as they are.
        override fun redact(`value`: PaymentSettings): PaymentSettings = value.copy(
          statement_descriptor = "",
          statement_descriptor_suffix = "",
          transfer_data = value.transfer_data?.let(TransferData.ADAPTER::redact),
          payment_method_options = value.payment_method_options?.let(PaymentMethodOptions.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Kotlin DSL entry point: body configures a fresh Builder, and build() returns the immutable
       * message.
       */
      fun build(body: Builder.() -> Unit): PaymentSettings {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }

  /**
   * The passcode is treated as secret, while the nested messages are handled by their own
   * adapters, including redaction.
   */
  class ReaderSecurity(
    unlock_refunds_passcode: String = "",
    transaction_history: TransactionHistory? = null,
    refunds: Refunds? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {
    /**
     * Marked redacted. ADAPTER.redact blanks it, and toString masks it.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "unlockRefundsPasscode",
      label = WireField.Label.OMIT_IDENTITY,
      redacted = true,
      schemaIndex = 0,
    )
    @JvmField
    val unlock_refunds_passcode: String = unlock_refunds_passcode

    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity${'$'}TransactionHistory#ADAPTER",
      jsonName = "transactionHistory",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    @JvmField
    val transaction_history: TransactionHistory? = transaction_history

    @field:WireField(
      tag = 3,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity${'$'}Refunds#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    @JvmField
    val refunds: Refunds? = refunds

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.unlock_refunds_passcode = unlock_refunds_passcode
      builder.transaction_history = transaction_history
      builder.refunds = refunds
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      unlock_refunds_passcode: String = this.unlock_refunds_passcode,
      transaction_history: TransactionHistory? = this.transaction_history,
      refunds: Refunds? = this.refunds,
      unknownFields: ByteString = this.unknownFields,
    ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)

    /**
     * Equality includes unknownFields as well as the three declared fields.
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
     * The hash is cached in super.hashCode, with 0 meaning not computed. It mixes unknownFields
     * first, then each field with multiplier 37, and a null nested message contributes 0.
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
      // The passcode value is never printed, only a mask showing that one is set. Keep it that way
      // when editing toString, because this field is marked redacted.
      if (unlock_refunds_passcode != "") result += """unlock_refunds_passcode=██"""
      if (transaction_history != null) result += """transaction_history=$transaction_history"""
      if (refunds != null) result += """refunds=$refunds"""
      return result.joinToString(prefix = "ReaderSecurity{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReaderSecurity, Builder>() {
      @JvmField
      var unlock_refunds_passcode: String = ""

      @JvmField
      var transaction_history: TransactionHistory? = null

      @JvmField
      var refunds: Refunds? = null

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

      override fun build(): ReaderSecurity = ReaderSecurity(
        unlock_refunds_passcode = unlock_refunds_passcode,
        transaction_history = transaction_history,
        refunds = refunds,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReaderSecurity::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
        override fun encodedSize(`value`: ReaderSecurity): Int {
          var size = value.unknownFields.size
          // An empty passcode adds nothing, which mirrors the skip in both encoders.
          if (value.unlock_refunds_passcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
          if (value.transaction_history != null) size += ApiStandaloneConfig.ReaderSecurity.TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
          if (value.refunds != null) size += ApiStandaloneConfig.ReaderSecurity.Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ReaderSecurity) {
          if (value.unlock_refunds_passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
          if (value.transaction_history != null) ApiStandaloneConfig.ReaderSecurity.TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
          if (value.refunds != null) ApiStandaloneConfig.ReaderSecurity.Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer order: unknown fields, then tags 3, 2, 1. The bytes come out as tags 1,
        // 2, 3 and then the unknown fields, the same as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: ReaderSecurity) {
          writer.writeBytes(value.unknownFields)
          if (value.refunds != null) ApiStandaloneConfig.ReaderSecurity.Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
          if (value.transaction_history != null) ApiStandaloneConfig.ReaderSecurity.TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
          if (value.unlock_refunds_passcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
        }

        // A missing passcode becomes "", and missing nested messages stay null.
        override fun decode(reader: ProtoReader): ReaderSecurity {
          var unlock_refunds_passcode: String? = null
          var transaction_history: TransactionHistory? = null
          var refunds: Refunds? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
              2 -> transaction_history = ApiStandaloneConfig.ReaderSecurity.TransactionHistory.ADAPTER.decode(reader)
              3 -> refunds = ApiStandaloneConfig.ReaderSecurity.Refunds.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ReaderSecurity(
            unlock_refunds_passcode = unlock_refunds_passcode ?: "",
            transaction_history = transaction_history,
            refunds = refunds,
            unknownFields = unknownFields
          )
        }

        // The passcode is blanked and the nested messages are redacted recursively. Unknown fields
        // are dropped, since they may carry data that cannot be classified.
        override fun redact(`value`: ReaderSecurity): ReaderSecurity = value.copy(
          unlock_refunds_passcode = "",
          transaction_history = value.transaction_history?.let(ApiStandaloneConfig.ReaderSecurity.TransactionHistory.ADAPTER::redact),
          refunds = value.refunds?.let(ApiStandaloneConfig.ReaderSecurity.Refunds.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * serialVersionUID is fixed at 0L, so serialized instances carry that constant as their
       * version id.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object : ProtoAdapter<ApiStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        ApiStandaloneConfig::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
      override fun encodedSize(`value`: ApiStandaloneConfig): Int {
        var size = value.unknownFields.size
        if (value.checkout_settings != null) size += CheckoutSettings.ADAPTER.encodedSizeWithTag(3, value.checkout_settings)
        if (value.payment_settings != null) size += PaymentSettings.ADAPTER.encodedSizeWithTag(4, value.payment_settings)
        if (value.reader_security != null) size += ReaderSecurity.ADAPTER.encodedSizeWithTag(5, value.reader_security)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ApiStandaloneConfig) {
        if (value.checkout_settings != null) CheckoutSettings.ADAPTER.encodeWithTag(writer, 3, value.checkout_settings)
        if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 4, value.payment_settings)
        if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 5, value.reader_security)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so the output reads tag 3, 4, 5 and then the unknown fields, the
      // same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 5, value.reader_security)
        if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 4, value.payment_settings)
        if (value.checkout_settings != null) CheckoutSettings.ADAPTER.encodeWithTag(writer, 3, value.checkout_settings)
      }

      // Only tags 3 to 5 are recognised here. Every other tag is preserved in unknownFields and
      // written back unchanged by encode.
      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var checkout_settings: CheckoutSettings? = null
        var payment_settings: PaymentSettings? = null
        var reader_security: ReaderSecurity? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> checkout_settings = CheckoutSettings.ADAPTER.decode(reader)
            4 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
            5 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiStandaloneConfig(
          checkout_settings = checkout_settings,
          payment_settings = payment_settings,
          reader_security = reader_security,
          unknownFields = unknownFields
        )
      }

      // This builds a new instance instead of calling copy, with the same effect: each nested part
      // is redacted and the unknown bytes are dropped.
      override fun redact(`value`: ApiStandaloneConfig): ApiStandaloneConfig = ApiStandaloneConfig(
        checkout_settings = value.checkout_settings?.let(CheckoutSettings.ADAPTER::redact),
        payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
        reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same builder DSL for the top-level message; unset parts stay null.
     */
    fun build(body: Builder.() -> Unit): ApiStandaloneConfig {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
