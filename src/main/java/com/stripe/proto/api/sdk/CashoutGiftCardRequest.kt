/*
 * Holds a three-field proto3 message (a gift card brand, an on-behalf-of string and a cancellation
 * flag) as an immutable value, and converts it to and from protobuf wire bytes through the
 * companion ADAPTER. Instances come from the constructor, copy, the Builder or the inline build
 * helper, and newBuilder turns a message back into a Builder. Any field left at its default (the
 * INVALID brand, an empty string or false) is left out on encode and restored by decode. Tags the
 * decoder does not recognise are kept as unknownFields and written out again after the known
 * fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * With OMIT_IDENTITY, a default value is never written, so a field sent as its default and a field
 * never sent decode to the same message.
 */
class CashoutGiftCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.GiftCardBrand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onBehalfOf",
    schemaIndex = 1
  )
  val on_behalf_of: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableCustomerCancellation",
    schemaIndex = 2
  )
  val enable_customer_cancellation: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CashoutGiftCardRequest, CashoutGiftCardRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.brand = brand
    builder.on_behalf_of = on_behalf_of
    builder.enable_customer_cancellation = enable_customer_cancellation
    // Copies the retained unknown bytes into the builder, so a later build() keeps them rather
    // than dropping them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Because unknownFields is compared too, two messages with identical known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CashoutGiftCardRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (brand != other.brand) return false
    if (on_behalf_of != other.on_behalf_of) return false
    if (enable_customer_cancellation != other.enable_customer_cancellation) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose combined hash really is 0 is therefore recomputed on every call. Each field is folded in
   * with a factor of 37, after unknownFields.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + brand.hashCode()
      result = result * 37 + on_behalf_of.hashCode()
      result = result * 37 + enable_customer_cancellation.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """brand=$brand"""
    // The string goes through sanitize before it is added to the text, while the brand and the
    // flag are printed as they are.
    result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    result += """enable_customer_cancellation=$enable_customer_cancellation"""
    return result.joinToString(prefix = "CashoutGiftCardRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * unknownFields defaults to this message's bytes, so a copy that changes only the brand still
   * carries any unrecognised data.
   */
  fun copy(
    brand: GiftCardBrand = this.brand,
    on_behalf_of: String = this.on_behalf_of,
    enable_customer_cancellation: Boolean = this.enable_customer_cancellation,
    unknownFields: ByteString = this.unknownFields,
  ): CashoutGiftCardRequest = CashoutGiftCardRequest(brand, on_behalf_of,
      enable_customer_cancellation, unknownFields)

  class Builder : Message.Builder<CashoutGiftCardRequest, Builder>() {
    @JvmField
    var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

    @JvmField
    var on_behalf_of: String = ""

    @JvmField
    var enable_customer_cancellation: Boolean = false

    fun brand(brand: GiftCardBrand): Builder {
      this.brand = brand
      return this
    }

    fun on_behalf_of(on_behalf_of: String): Builder {
      this.on_behalf_of = on_behalf_of
      return this
    }

    fun enable_customer_cancellation(enable_customer_cancellation: Boolean): Builder {
      this.enable_customer_cancellation = enable_customer_cancellation
      return this
    }

    // buildUnknownFields() returns the bytes added through addUnknownFields, or ByteString.EMPTY
    // if none were added.
    override fun build(): CashoutGiftCardRequest = CashoutGiftCardRequest(
      brand = brand,
      on_behalf_of = on_behalf_of,
      enable_customer_cancellation = enable_customer_cancellation,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CashoutGiftCardRequest> = object : ProtoAdapter<CashoutGiftCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CashoutGiftCardRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.CashoutGiftCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // These omission checks must match the checks in both encode methods. Otherwise the size
      // reported for length-delimited framing would differ from the bytes actually written.
      override fun encodedSize(`value`: CashoutGiftCardRequest): Int {
        var size = value.unknownFields.size
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
            GiftCardBrand.ADAPTER.encodedSizeWithTag(1, value.brand)
        if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.on_behalf_of)
        if (value.enable_customer_cancellation != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_customer_cancellation)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: CashoutGiftCardRequest) {
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 1, value.brand)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.on_behalf_of)
        if (value.enable_customer_cancellation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_customer_cancellation)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end. Writing unknownFields first and then
      // tags 3, 2, 1 gives the same byte order as the forward encode: 1, 2, 3, then unknown bytes.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: CashoutGiftCardRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.enable_customer_cancellation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_customer_cancellation)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.on_behalf_of)
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 1, value.brand)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CashoutGiftCardRequest {
        var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
        var on_behalf_of: String = ""
        var enable_customer_cancellation: Boolean = false
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField, and these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number read is not a GiftCardBrand constant, the raw number is stored as a
            // varint unknown field under tag 1. The brand then keeps its earlier value, which is
            // INVALID unless tag 1 appeared before, so re-encoding still carries the number.
            1 -> try {
              brand = GiftCardBrand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, each later value overwrites the earlier one, so the last
            // occurrence wins.
            2 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
            3 -> enable_customer_cancellation = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CashoutGiftCardRequest(
          brand = brand,
          on_behalf_of = on_behalf_of,
          enable_customer_cancellation = enable_customer_cancellation,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields. The brand, the on-behalf-of string and the flag pass
      // through unchanged.
      override fun redact(`value`: CashoutGiftCardRequest): CashoutGiftCardRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers set fields in a lambda with a Builder receiver. Any field the lambda does not
     * set keeps its default.
     */
    inline fun build(body: Builder.() -> Unit): CashoutGiftCardRequest {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
