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

class ApiStandaloneConfig : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder> {
  /**
   * Contains payment limit information relative to a payment method type.
   */
  class PaymentMethodLimit(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentMethodType",
      schemaIndex = 0
    )
    @JvmField
    val payment_method_type: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    @JvmField
    val currency: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "minimumAmount",
      schemaIndex = 2
    )
    @JvmField
    val minimum_amount: Long = 0L,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "maximumAmount",
      schemaIndex = 3
    )
    @JvmField
    val maximum_amount: Long = 0L,
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodLimit${'$'}Availability#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    @JvmField
    val availability: Availability = Availability.AVAILABILITY_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PaymentMethodLimit, PaymentMethodLimit.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.payment_method_type = payment_method_type
      builder.currency = currency
      builder.minimum_amount = minimum_amount
      builder.maximum_amount = maximum_amount
      builder.availability = availability
      // Carrying unknown fields into the builder keeps them after a newBuilder().build() round
      // trip.
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentMethodLimit) return false
      // Unknown fields count toward equality, so two messages with the same known fields but
      // different unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (payment_method_type != other.payment_method_type) return false
      if (currency != other.currency) return false
      if (minimum_amount != other.minimum_amount) return false
      if (maximum_amount != other.maximum_amount) return false
      return availability == other.availability
    }

    override fun hashCode(): Int {
      // The result is cached in the inherited hashCode field; 0 means not yet computed.
      var result = super.hashCode
      // A hash that really works out to 0 is never cached and is recomputed on every call.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payment_method_type.hashCode()
        result = result * 37 + currency.hashCode()
        result = result * 37 + minimum_amount.hashCode()
        result = result * 37 + maximum_amount.hashCode()
        result = result * 37 + availability.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String values go through sanitize before they appear in the output.
      result += "payment_method_type=${sanitize(payment_method_type)}"
      result += "currency=${sanitize(currency)}"
      result += "minimum_amount=$minimum_amount"
      result += "maximum_amount=$maximum_amount"
      result += "availability=$availability"
      return result.joinToString(prefix = "PaymentMethodLimit{", separator = ", ", postfix = "}")
    }

    fun copy(
      payment_method_type: String = this.payment_method_type,
      currency: String = this.currency,
      minimum_amount: Long = this.minimum_amount,
      maximum_amount: Long = this.maximum_amount,
      availability: Availability = this.availability,
      unknownFields: ByteString = this.unknownFields
    ): PaymentMethodLimit = PaymentMethodLimit(payment_method_type, currency, minimum_amount, maximum_amount,
        availability, unknownFields)

    enum class Availability(
      override val value: Int
    ) : WireEnum {
      // Value 0 is the proto3 default. It is what decode() yields when tag 5 is absent, and it is
      // never encoded.
      AVAILABILITY_UNSPECIFIED(0),
      AVAILABILITY_AVAILABLE(1),
      AVAILABILITY_UNAVAILABLE(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Availability> =
            object : EnumAdapter<Availability>(
              Availability::class,
              Syntax.PROTO_3,
              Availability.AVAILABILITY_UNSPECIFIED
            ) {
          override fun fromValue(value: Int): Availability? = Availability.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Availability? = when (value) {
          0 -> AVAILABILITY_UNSPECIFIED
          1 -> AVAILABILITY_AVAILABLE
          2 -> AVAILABILITY_UNAVAILABLE
          else -> null
        }
      }
    }

    class Builder : Message.Builder<PaymentMethodLimit, Builder>() {
      @JvmField
      var payment_method_type: String = ""

      @JvmField
      var currency: String = ""

      @JvmField
      var minimum_amount: Long = 0L

      @JvmField
      var maximum_amount: Long = 0L

      @JvmField
      var availability: Availability = Availability.AVAILABILITY_UNSPECIFIED

      fun payment_method_type(payment_method_type: String): Builder {
        this.payment_method_type = payment_method_type
        return this
      }

      fun currency(currency: String): Builder {
        this.currency = currency
        return this
      }

      fun minimum_amount(minimum_amount: Long): Builder {
        this.minimum_amount = minimum_amount
        return this
      }

      fun maximum_amount(maximum_amount: Long): Builder {
        this.maximum_amount = maximum_amount
        return this
      }

      fun availability(availability: Availability): Builder {
        this.availability = availability
        return this
      }

      override fun build(): PaymentMethodLimit = PaymentMethodLimit(
        payment_method_type = payment_method_type,
        currency = currency,
        minimum_amount = minimum_amount,
        maximum_amount = maximum_amount,
        availability = availability,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentMethodLimit> = object : ProtoAdapter<PaymentMethodLimit>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentMethodLimit::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.PaymentMethodLimit", 
        Syntax.PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // The skip conditions here must match both encode() methods exactly, or the reported size
        // will not equal the bytes written. Example: minimum_amount = 1000 costs 3 bytes (1 key
        // byte plus a 2-byte varint), and a 4-byte string under tag 1 costs 6 bytes.
        override fun encodedSize(value: PaymentMethodLimit): Int {
          var size = value.unknownFields.size
          if (value.payment_method_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_method_type)
          if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
          // INT64 writes a negative amount as a 10-byte varint.
          if (value.minimum_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.minimum_amount)
          if (value.maximum_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.maximum_amount)
          if (value.availability != Availability.AVAILABILITY_UNSPECIFIED) size += Availability.ADAPTER.encodedSizeWithTag(5, value.availability)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PaymentMethodLimit) {
          // Proto3 identity values (empty string, 0, AVAILABILITY_UNSPECIFIED) are never written,
          // so a decoder cannot tell them apart from absent fields.
          if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method_type)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.minimum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.minimum_amount)
          if (value.maximum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maximum_amount)
          if (value.availability != Availability.AVAILABILITY_UNSPECIFIED) Availability.ADAPTER.encodeWithTag(writer, 5, value.availability)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output back to front, so fields go in descending tag order
        // with unknown fields first; the resulting bytes match the forward encode() above.
        override fun encode(writer: ReverseProtoWriter, value: PaymentMethodLimit) {
          writer.writeBytes(value.unknownFields)
          if (value.availability != Availability.AVAILABILITY_UNSPECIFIED) Availability.ADAPTER.encodeWithTag(writer, 5, value.availability)
          if (value.maximum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maximum_amount)
          if (value.minimum_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.minimum_amount)
          if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
          if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_method_type)
        }

        override fun decode(reader: ProtoReader): PaymentMethodLimit {
          var payment_method_type: String = ""
          var currency: String = ""
          var minimum_amount: Long = 0L
          var maximum_amount: Long = 0L
          var availability: Availability = Availability.AVAILABILITY_UNSPECIFIED
          val token = reader.beginMessage()
          while (true) {
            // When a tag repeats, the last value read wins. -1 marks the end of this message.
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> payment_method_type = ProtoAdapter.STRING.decode(reader)
              2 -> currency = ProtoAdapter.STRING.decode(reader)
              3 -> minimum_amount = ProtoAdapter.INT64.decode(reader)
              4 -> maximum_amount = ProtoAdapter.INT64.decode(reader)
              // An availability number this build does not know is not an error: it is kept as a
              // raw varint unknown field under tag 5, so re-encoding writes it back unchanged
              // while availability stays AVAILABILITY_UNSPECIFIED.
              5 -> try {
                availability = Availability.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return PaymentMethodLimit(
            payment_method_type = payment_method_type,
            currency = currency,
            minimum_amount = minimum_amount,
            maximum_amount = maximum_amount,
            availability = availability,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Only the unknown fields are cleared; no known field is marked for redaction, so all of
        // them are kept.
        override fun redact(value: PaymentMethodLimit): PaymentMethodLimit = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Lets callers configure a fresh Builder in a lambda and get the built message back.
       */
      fun build(body: Builder.() -> Unit): PaymentMethodLimit {
        val builder = Builder()
        builder.body()
        return builder.build()
      }
    }
  }
}
