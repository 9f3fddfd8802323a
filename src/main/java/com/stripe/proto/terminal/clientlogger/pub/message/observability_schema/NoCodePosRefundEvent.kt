/*
 * Holds one refund event as an immutable proto3 message and converts it to and from the protobuf
 * wire format through Wire. Instances come from the constructor, copy, the Builder or the
 * companion build block, and newBuilder turns an instance back into a Builder. The companion
 * ADAPTER sizes, encodes (forward and reverse) and decodes; it skips every field that holds its
 * default, except field 4, which has no default check. Tags the decoder does not know are kept as
 * raw bytes in unknownFields and written out again on encode, which is why equals, hashCode and
 * copy all carry them.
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
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Only stage is declared as a property here; the other parameters are copied into the annotated
 * properties below. Each default equals the value that encoding leaves out, so a default instance
 * encodes to nothing but its unknownFields bytes.
 */
public class NoCodePosRefundEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent${'$'}Stage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val stage: Stage = Stage.STAGE_UNSPECIFIED,
  refund_amount: Long = 0L,
  currency: String = "",
  milliseconds_since_transaction: Long? = null,
  is_full_refund: Boolean = false,
  error_code: String = "",
  transaction_amount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosRefundEvent, NoCodePosRefundEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means a refund_amount of 0 is never written, and a decoded message without tag 2
   * reads back as 0, so "zero" and "absent" cannot be told apart.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refundAmount",
    schemaIndex = 1,
  )
  public val refund_amount: Long = refund_amount

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val currency: String = currency

  /**
   * This field has no OMIT_IDENTITY label and is nullable, so null marks it absent, and an
   * explicit 0 is written and decoded as 0 rather than null.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "millisecondsSinceTransaction",
    schemaIndex = 3,
  )
  public val milliseconds_since_transaction: Long? = milliseconds_since_transaction

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isFullRefund",
    schemaIndex = 4,
  )
  public val is_full_refund: Boolean = is_full_refund

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
    schemaIndex = 5,
  )
  public val error_code: String = error_code

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "transactionAmount",
    schemaIndex = 6,
  )
  public val transaction_amount: Long = transaction_amount

  /**
   * Every field, unknownFields included, goes into the builder, so calling build() on an unchanged
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.stage = stage
    builder.refund_amount = refund_amount
    builder.currency = currency
    builder.milliseconds_since_transaction = milliseconds_since_transaction
    builder.is_full_refund = is_full_refund
    builder.error_code = error_code
    builder.transaction_amount = transaction_amount
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields count toward equality, so two events with the same declared fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosRefundEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (stage != other.stage) return false
    if (refund_amount != other.refund_amount) return false
    if (currency != other.currency) return false
    if (milliseconds_since_transaction != other.milliseconds_since_transaction) return false
    if (is_full_refund != other.is_full_refund) return false
    if (error_code != other.error_code) return false
    if (transaction_amount != other.transaction_amount) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 meaning "not yet computed"; the cache stays
    // valid because every property is a val. Each step multiplies by 37 before adding the next
    // field, so field order changes the result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + stage.hashCode()
      result = result * 37 + refund_amount.hashCode()
      result = result * 37 + currency.hashCode()
      // A null here adds 0, the same as a Long 0 would, but equals still tells null and 0 apart.
      result = result * 37 + (milliseconds_since_transaction?.hashCode() ?: 0)
      result = result * 37 + is_full_refund.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + transaction_amount.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The string fields go through Wire's sanitize helper before joining, and
   * milliseconds_since_transaction is left out entirely while it is null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stage=$stage"""
    result += """refund_amount=$refund_amount"""
    result += """currency=${sanitize(currency)}"""
    if (milliseconds_since_transaction != null) {
      result += """milliseconds_since_transaction=$milliseconds_since_transaction"""
    }
    result += """is_full_refund=$is_full_refund"""
    result += """error_code=${sanitize(error_code)}"""
    result += """transaction_amount=$transaction_amount"""
    return result.joinToString(prefix = "NoCodePosRefundEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Any parameter not given keeps the current value, unknownFields included; redact relies on this
   * to change only the unknown bytes.
   */
  public fun copy(
    stage: Stage = this.stage,
    refund_amount: Long = this.refund_amount,
    currency: String = this.currency,
    milliseconds_since_transaction: Long? = this.milliseconds_since_transaction,
    is_full_refund: Boolean = this.is_full_refund,
    error_code: String = this.error_code,
    transaction_amount: Long = this.transaction_amount,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosRefundEvent = NoCodePosRefundEvent(stage, refund_amount, currency,
      milliseconds_since_transaction, is_full_refund, error_code, transaction_amount, unknownFields)

  /**
   * Mutable counterpart of the message, with public JvmField fields that Java callers can set
   * directly, and fluent setters that return the same builder for chaining.
   */
  public class Builder : Message.Builder<NoCodePosRefundEvent, Builder>() {
    @JvmField
    public var stage: Stage = Stage.STAGE_UNSPECIFIED

    @JvmField
    public var refund_amount: Long = 0L

    @JvmField
    public var currency: String = ""

    @JvmField
    public var milliseconds_since_transaction: Long? = null

    @JvmField
    public var is_full_refund: Boolean = false

    @JvmField
    public var error_code: String = ""

    @JvmField
    public var transaction_amount: Long = 0L

    public fun stage(stage: Stage): Builder {
      this.stage = stage
      return this
    }

    public fun refund_amount(refund_amount: Long): Builder {
      this.refund_amount = refund_amount
      return this
    }

    public fun currency(currency: String): Builder {
      this.currency = currency
      return this
    }

    public fun milliseconds_since_transaction(milliseconds_since_transaction: Long?): Builder {
      this.milliseconds_since_transaction = milliseconds_since_transaction
      return this
    }

    public fun is_full_refund(is_full_refund: Boolean): Builder {
      this.is_full_refund = is_full_refund
      return this
    }

    public fun error_code(error_code: String): Builder {
      this.error_code = error_code
      return this
    }

    public fun transaction_amount(transaction_amount: Long): Builder {
      this.transaction_amount = transaction_amount
      return this
    }

    // buildUnknownFields gathers the bytes passed to addUnknownFields, such as the ones newBuilder
    // copies over.
    override fun build(): NoCodePosRefundEvent = NoCodePosRefundEvent(
      stage = stage,
      refund_amount = refund_amount,
      currency = currency,
      milliseconds_since_transaction = milliseconds_since_transaction,
      is_full_refund = is_full_refund,
      error_code = error_code,
      transaction_amount = transaction_amount,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant's value is the number written on the wire for field 1.
   */
  public enum class Stage(
    override val `value`: Int,
  ) : WireEnum {
    STAGE_UNSPECIFIED(0),

    STAGE_INITIATED(1),

    STAGE_SUCCEEDED(2),

    STAGE_FAILED(3),

    STAGE_CANCELLED(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Stage> = object : EnumAdapter<Stage>(Stage::class,
          Syntax.PROTO_3, STAGE_UNSPECIFIED) {
        override fun fromValue(value: Int): Stage? = Stage.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Stage? = when (value) {
        0 -> STAGE_UNSPECIFIED
        1 -> STAGE_INITIATED
        2 -> STAGE_SUCCEEDED
        3 -> STAGE_FAILED
        4 -> STAGE_CANCELLED
        else -> null
      }
    }
  }

  public companion object {
    /**
     * The message is LENGTH_DELIMITED, so it can be embedded in another message as a field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosRefundEvent> = object :
        ProtoAdapter<NoCodePosRefundEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosRefundEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosRefundEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must use the same skip rules as encode, or the computed size would not match the bytes
      // written. Example: with only refund_amount = 500 set, tag 2 takes 1 byte and the varint 500
      // takes 2, giving 3 bytes.
      override fun encodedSize(`value`: NoCodePosRefundEvent): Int {
        var size = value.unknownFields.size
        if (value.stage != Stage.STAGE_UNSPECIFIED) size += Stage.ADAPTER.encodedSizeWithTag(1, value.stage)
        if (value.refund_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.refund_amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.milliseconds_since_transaction)
        if (value.is_full_refund) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_full_refund)
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.error_code)
        if (value.transaction_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
            value.transaction_amount)
        return size
      }

      // Writes the fields in ascending tag order, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosRefundEvent) {
        if (value.stage != Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
        if (value.refund_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.refund_amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.milliseconds_since_transaction)
        if (value.is_full_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_full_refund)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        if (value.transaction_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
            value.transaction_amount)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in exactly the opposite
      // order to the forward encode; the output bytes come out the same, with unknown fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosRefundEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.transaction_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
            value.transaction_amount)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        if (value.is_full_refund) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_full_refund)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.milliseconds_since_transaction)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
        if (value.refund_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.refund_amount)
        if (value.stage != Stage.STAGE_UNSPECIFIED) Stage.ADAPTER.encodeWithTag(writer, 1, value.stage)
      }

      // Each local starts at its default, so a tag that is missing leaves that default. If a tag
      // appears twice, the later value overwrites the earlier one. forEachTag returns the unknown
      // bytes collected along the way.
      override fun decode(reader: ProtoReader): NoCodePosRefundEvent {
        var stage: Stage = Stage.STAGE_UNSPECIFIED
        var refund_amount: Long = 0L
        var currency: String = ""
        var milliseconds_since_transaction: Long? = null
        var is_full_refund: Boolean = false
        var error_code: String = ""
        var transaction_amount: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A stage number with no matching constant is recorded as an unknown varint under tag
            // 1, and stage keeps its earlier value. Re-encoding then writes that number back
            // through unknownFields.
            1 -> try {
              stage = Stage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> refund_amount = ProtoAdapter.INT64.decode(reader)
            3 -> currency = ProtoAdapter.STRING.decode(reader)
            4 -> milliseconds_since_transaction = ProtoAdapter.INT64.decode(reader)
            5 -> is_full_refund = ProtoAdapter.BOOL.decode(reader)
            6 -> error_code = ProtoAdapter.STRING.decode(reader)
            7 -> transaction_amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosRefundEvent(
          stage = stage,
          refund_amount = refund_amount,
          currency = currency,
          milliseconds_since_transaction = milliseconds_since_transaction,
          is_full_refund = is_full_refund,
          error_code = error_code,
          transaction_amount = transaction_amount,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; every declared field, amounts and currency included, stays
      // unchanged.
      override fun redact(`value`: NoCodePosRefundEvent): NoCodePosRefundEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Creates a Builder, applies the block to it, and builds, for example build { refund_amount =
     * 500; currency = "usd" }.
     */
    public inline fun build(body: Builder.() -> Unit): NoCodePosRefundEvent {
      return Builder().apply(body).build()
    }
  }
}
