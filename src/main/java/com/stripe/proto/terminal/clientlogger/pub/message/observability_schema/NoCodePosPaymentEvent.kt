/*
 * Defines an immutable proto3 message, built on the Wire runtime, that records one no-code POS
 * payment event. The event carries a stage, a payment method type, an amount, a currency, an error
 * code and a source. Instances come from the constructor, from copy, or from a Builder filled
 * through setters and finished with build(). ADAPTER turns instances into bytes and back. Fields
 * that hold their proto3 default are left off the wire. Unknown tags and unrecognised enum numbers
 * are kept in unknownFields, so they survive a decode and re-encode.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Each property's tag must match the tag numbers used in ADAPTER. OMIT_IDENTITY means a value
 * equal to its default (UNSPECIFIED, "", 0L) is treated as absent, so a missing field and a field
 * set to its default cannot be told apart after decoding.
 */
class NoCodePosPaymentEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent${'$'}Stage#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val stage: Stage = Stage.STAGE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentMethodType",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val payment_method_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val amount: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val currency: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val error_code: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent${'$'}Source#ADAPTER",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val source: Source = Source.SOURCE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosPaymentEvent, NoCodePosPaymentEvent.Builder>(ADAPTER, unknownFields) {
  // Copies all six values and the retained unknown bytes, so calling build() on the returned
  // builder without changes gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.stage = stage
    builder.payment_method_type = payment_method_type
    builder.amount = amount
    builder.currency = currency
    builder.error_code = error_code
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields are compared too, so two events with identical known values but different
  // retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosPaymentEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (stage != other.stage) return false
    if (payment_method_type != other.payment_method_type) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (error_code != other.error_code) return false
    if (source != other.source) return false
    return true
  }

  // The result is cached in the base-class hashCode field, where 0 means "not computed yet". A
  // message whose combined hash happens to be 0 is recomputed on every call. Each field is folded
  // in with result * 37 + fieldHash, in declaration order.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stage.hashCode()
      result = result * 37 + payment_method_type.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + source.hashCode()
      hashCode = result
    }
    return result
  }

  // String values pass through sanitize before printing, and enums print by constant name. Amount
  // and currency are printed as stored, with no masking.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stage=$stage"""
    result += """payment_method_type=${sanitize(payment_method_type)}"""
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    result += """error_code=${sanitize(error_code)}"""
    result += """source=$source"""
    return result.joinToString(prefix = "NoCodePosPaymentEvent{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including the unknown bytes.
  fun copy(
    stage: Stage = this.stage,
    payment_method_type: String = this.payment_method_type,
    amount: Long = this.amount,
    currency: String = this.currency,
    error_code: String = this.error_code,
    source: Source = this.source,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosPaymentEvent = NoCodePosPaymentEvent(stage, payment_method_type, amount, currency,
      error_code, source, unknownFields)

  // A mutable builder whose fields start at the same proto3 defaults as the message. Each setter
  // returns the builder so calls can be chained.
  class Builder : Message.Builder<NoCodePosPaymentEvent, Builder>() {
    @JvmField
    var amount: Long = 0L

    @JvmField
    var stage: Stage = Stage.STAGE_UNSPECIFIED

    @JvmField
    var payment_method_type: String = ""

    @JvmField
    var currency: String = ""

    @JvmField
    var error_code: String = ""

    @JvmField
    var source: Source = Source.SOURCE_UNSPECIFIED

    fun stage(stage: Stage): Builder {
      this.stage = stage
      return this
    }

    fun payment_method_type(payment_method_type: String): Builder {
      this.payment_method_type = payment_method_type
      return this
    }

    fun amount(amount: Long): Builder {
      this.amount = amount
      return this
    }

    fun currency(currency: String): Builder {
      this.currency = currency
      return this
    }

    fun error_code(error_code: String): Builder {
      this.error_code = error_code
      return this
    }

    fun source(source: Source): Builder {
      this.source = source
      return this
    }

    // The unknown bytes come from whatever was passed to addUnknownFields, for example by
    // newBuilder.
    override fun build(): NoCodePosPaymentEvent = NoCodePosPaymentEvent(
      stage = stage,
      payment_method_type = payment_method_type,
      amount = amount,
      currency = currency,
      error_code = error_code,
      source = source,
      unknownFields = buildUnknownFields()
    )
  }

  // Each constant's value is its wire number. Changing a number would make stored or in-flight
  // bytes decode to a different stage.
  enum class Stage(
    override val value: Int,
  ) : WireEnum {
    STAGE_UNSPECIFIED(0),
    STAGE_INITIATED(1),
    STAGE_SUCCEEDED(2),
    STAGE_FAILED(3),
    STAGE_CANCELLED(4),
    ;

    companion object {
      /**
       * The adapter is proto3 with STAGE_UNSPECIFIED as its identity value. When fromValue returns
       * null, decoding throws EnumConstantNotFoundException, and the message's decode catches it.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(
        Stage::class,
        Syntax.PROTO_3,
        STAGE_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): Stage? = Stage.fromValue(value)
      }

      /**
       * Maps a wire number to a constant. For example, 3 gives STAGE_FAILED, and 7 gives null
       * because no constant has that number.
       */
      @JvmStatic
      fun fromValue(value: Int): Stage? = when (value) {
        0 -> STAGE_UNSPECIFIED
        1 -> STAGE_INITIATED
        2 -> STAGE_SUCCEEDED
        3 -> STAGE_FAILED
        4 -> STAGE_CANCELLED
        else -> null
      }
    }
  }

  // The wire numbers here must stay stable for the same reason as Stage.
  enum class Source(
    override val value: Int,
  ) : WireEnum {
    SOURCE_UNSPECIFIED(0),
    SOURCE_CALCULATOR(1),
    SOURCE_PRODUCT_CATALOG(2),
    ;

    companion object {
      /**
       * Behaves like the Stage adapter, with SOURCE_UNSPECIFIED as the identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class,
        Syntax.PROTO_3,
        SOURCE_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): Source? = Source.fromValue(value)
      }

      /**
       * For example, 2 gives SOURCE_PRODUCT_CATALOG, and any number outside 0 to 2 gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): Source? = when (value) {
        0 -> SOURCE_UNSPECIFIED
        1 -> SOURCE_CALCULATOR
        2 -> SOURCE_PRODUCT_CATALOG
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Lets Kotlin callers write NoCodePosPaymentEvent.build { amount = 500; currency = "usd" }.
     * Fields not set in the block keep their defaults.
     */
    inline fun build(body: Builder.() -> Unit): NoCodePosPaymentEvent = Builder().apply(body).build()

    /**
     * Uses LENGTH_DELIMITED because the encoded message is carried as a length-prefixed byte run
     * when embedded in another message. The type URL identifies this message type when it is
     * packed inside an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosPaymentEvent> = object :
        ProtoAdapter<NoCodePosPaymentEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosPaymentEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosPaymentEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must apply the same skip-if-default checks as encode, or a writer that relies on this size
      // would get a wrong length. For example, an event with only amount = 500 is 3 bytes: one key
      // byte for tag 3, plus two varint bytes, because 500 is above 127.
      override fun encodedSize(`value`: NoCodePosPaymentEvent): Int {
        var size = value.unknownFields.size
        if (value.stage != Stage.STAGE_UNSPECIFIED) size += Stage.ADAPTER.encodedSizeWithTag(1,
            value.stage)
        if (value.payment_method_type != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_method_type)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.currency)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.error_code)
        if (value.source != Source.SOURCE_UNSPECIFIED) size += Source.ADAPTER.encodedSizeWithTag(6,
            value.source)
        return size
      }

      // Writes known fields in ascending tag order, then appends the retained unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosPaymentEvent) {
        if (value.stage != Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1,
            value.stage)
        if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.payment_method_type)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 6,
            value.source)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front. Steps run in the
      // opposite order to the forward encode (unknown bytes first, tag 1 last) so that the output
      // bytes come out in the same layout.
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosPaymentEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 6,
            value.source)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_code)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.currency)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.amount)
        if (value.payment_method_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.payment_method_type)
        if (value.stage != Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1,
            value.stage)
      }

      // Every local starts at its default, so any field absent from the input stays at its proto3
      // default. If a tag appears more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): NoCodePosPaymentEvent {
        var stage: Stage = Stage.STAGE_UNSPECIFIED
        var payment_method_type: String = ""
        var amount: Long = 0L
        var currency: String = ""
        var error_code: String = ""
        var source: Source = Source.SOURCE_UNSPECIFIED
        // forEachTag returns the bytes of every field routed to addUnknownField or
        // readUnknownField during the loop. Those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this code does not know is kept as a varint unknown field instead of
            // failing the decode. Stage keeps its earlier value, which is the default unless an
            // earlier tag 1 set it.
            1 -> try {
              stage = Stage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> payment_method_type = ProtoAdapter.STRING.decode(reader)
            3 -> amount = ProtoAdapter.INT64.decode(reader)
            4 -> currency = ProtoAdapter.STRING.decode(reader)
            5 -> error_code = ProtoAdapter.STRING.decode(reader)
            // Unknown source numbers are kept in the same way as unknown stage numbers.
            6 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor receives the decoded values plus every unrecognised byte collected in
        // the loop.
        return NoCodePosPaymentEvent(
          stage = stage,
          payment_method_type = payment_method_type,
          amount = amount,
          currency = currency,
          error_code = error_code,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes. No field here is marked as redacted, so amount, currency and
      // the other known values are kept as they are.
      override fun redact(`value`: NoCodePosPaymentEvent): NoCodePosPaymentEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
