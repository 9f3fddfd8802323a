/*
 * Defines a proto3 message with three fields (a gift card brand, an on-behalf-of string and an
 * optional wrapped boolean), plus the Builder and ProtoAdapter that Wire uses to create, encode
 * and decode it. Decoding reads tags into local variables and then constructs an immutable
 * instance. Encoding and size calculation skip fields 1 and 2 when they hold their default values,
 * while field 3 is written whenever it is non-null. Bytes from unrecognized tags travel in
 * unknownFields, so they survive decode, newBuilder, build and re-encode.
 */
package com.stripe.proto.event_channel.pub.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields 1 and 2 use OMIT_IDENTITY, so their defaults are indistinguishable from "not sent". Field
 * 3 uses a nullable wrapper, so null means absent and an explicit false is kept apart from it.
 */
class CheckGiftCardBalancePayload(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.event_channel.pub.message.GiftCardBrand#ADAPTER",
    jsonName = "giftCardBrand",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "onBehalfOf",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val on_behalf_of: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "enableCustomerCancellation",
    schemaIndex = 2,
  )
  val enable_customer_cancellation: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckGiftCardBalancePayload, CheckGiftCardBalancePayload.Builder>(ADAPTER,
    unknownFields) {
  /**
   * All three fields and the unknown bytes are copied, so calling build() on the result gives back
   * an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.gift_card_brand = gift_card_brand
    builder.on_behalf_of = on_behalf_of
    builder.enable_customer_cancellation = enable_customer_cancellation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in the comparison, so two payloads that differ only in unrecognized
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckGiftCardBalancePayload) return false
    if (unknownFields != other.unknownFields) return false
    if (gift_card_brand != other.gift_card_brand) return false
    if (on_behalf_of != other.on_behalf_of) return false
    if (enable_customer_cancellation != other.enable_customer_cancellation) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not computed yet". A
   * hash that really is 0 is therefore recomputed on every call. A null Boolean contributes 0 to
   * the sum.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gift_card_brand.hashCode()
      result = result * 37 + on_behalf_of.hashCode()
      result = result * 37 + enable_customer_cancellation.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Fields 1 and 2 always appear in the output, even at their defaults. Field 3 appears only when
   * it is set.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """gift_card_brand=$gift_card_brand"""
    result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    if (enable_customer_cancellation != null) {
      result += """enable_customer_cancellation=$enable_customer_cancellation"""
    }
    return result.joinToString(prefix = "CheckGiftCardBalancePayload{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps its current value, including unknownFields.
   */
  public fun copy(
    gift_card_brand: GiftCardBrand = this.gift_card_brand,
    on_behalf_of: String = this.on_behalf_of,
    enable_customer_cancellation: Boolean? = this.enable_customer_cancellation,
    unknownFields: ByteString = this.unknownFields,
  ): CheckGiftCardBalancePayload = CheckGiftCardBalancePayload(gift_card_brand, on_behalf_of,
      enable_customer_cancellation, unknownFields)

  /**
   * The defaults here must match the constructor defaults, so that an untouched Builder builds the
   * same message as the no-argument constructor.
   */
  public class Builder :
      Message.Builder<CheckGiftCardBalancePayload, Builder>() {
    @JvmField
    public var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

    @JvmField
    public var on_behalf_of: String = ""

    @JvmField
    public var enable_customer_cancellation: Boolean? = null

    public fun gift_card_brand(gift_card_brand: GiftCardBrand): Builder {
      this.gift_card_brand = gift_card_brand
      return this
    }

    public fun on_behalf_of(on_behalf_of: String): Builder {
      this.on_behalf_of = on_behalf_of
      return this
    }

    public fun enable_customer_cancellation(enable_customer_cancellation: Boolean?): Builder {
      this.enable_customer_cancellation = enable_customer_cancellation
      return this
    }

    public override fun build(): CheckGiftCardBalancePayload = CheckGiftCardBalancePayload(
        gift_card_brand = gift_card_brand,
        on_behalf_of = on_behalf_of,
        enable_customer_cancellation = enable_customer_cancellation,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckGiftCardBalancePayload> =
        object : ProtoAdapter<CheckGiftCardBalancePayload>(
      FieldEncoding.LENGTH_DELIMITED,
      CheckGiftCardBalancePayload::class,
      "type.googleapis.com/com.stripe.event_channel.pub.message.CheckGiftCardBalancePayload",
      Syntax.PROTO_3,
      null,
      "uppsala/src/main/proto/com/stripe/event_channel/pub/message/commands.proto"
    ) {
      // The skip conditions here must match encode exactly, otherwise the length prefix written by
      // an enclosing message is wrong. For example, on_behalf_of "acct" adds 6 bytes: one byte for
      // tag 2, one length byte and four data bytes.
      public override fun encodedSize(value: CheckGiftCardBalancePayload): Int {
        var size = value.unknownFields.size
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
            GiftCardBrand.ADAPTER.encodedSizeWithTag(1, value.gift_card_brand)
        if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.on_behalf_of)
        if (value.enable_customer_cancellation != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3, value.enable_customer_cancellation)
        return size
      }

      // Fields are written in tag order, and the preserved unknown bytes are written last.
      public override fun encode(writer: ProtoWriter, value: CheckGiftCardBalancePayload) {
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer,
            1, value.gift_card_brand)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.on_behalf_of)
        if (value.enable_customer_cancellation != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.enable_customer_cancellation)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order:
      // unknown bytes first, then tag 3, 2 and 1. The finished bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: CheckGiftCardBalancePayload) {
        writer.writeBytes(value.unknownFields)
        if (value.enable_customer_cancellation != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.enable_customer_cancellation)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.on_behalf_of)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer,
            1, value.gift_card_brand)
      }

      // Locals start at the same defaults the encoder omits, so a field that is missing from the
      // input decodes to its default. If a tag repeats, the last value read wins.
      public override fun decode(reader: ProtoReader): CheckGiftCardBalancePayload {
        var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
        var on_behalf_of: String = ""
        var enable_customer_cancellation: Boolean? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // An enum number that GiftCardBrand does not know is not dropped. It is stored as an
            // unknown varint under tag 1, so re-encoding still emits it.
            1 -> try {
              gift_card_brand = GiftCardBrand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
            3 -> enable_customer_cancellation = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields collects every field that was routed to readUnknownField
        // or addUnknownField during the loop.
        return CheckGiftCardBalancePayload(
          gift_card_brand = gift_card_brand,
          on_behalf_of = on_behalf_of,
          enable_customer_cancellation = enable_customer_cancellation,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The brand and on_behalf_of are kept unchanged. The wrapped boolean goes through
      // BOOL_VALUE's redact only when it is non-null, and all unknown bytes are discarded.
      public override fun redact(value: CheckGiftCardBalancePayload): CheckGiftCardBalancePayload =
          value.copy(
        enable_customer_cancellation = value.enable_customer_cancellation?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * body runs against a fresh Builder before build(), so properties it leaves unset keep their
     * defaults.
     */
    public fun build(body: Builder.() -> Unit): CheckGiftCardBalancePayload {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
