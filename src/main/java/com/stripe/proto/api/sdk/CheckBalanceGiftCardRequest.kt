/*
 * Defines an immutable protobuf message with three fields (a gift card brand, an on-behalf-of
 * account string and a customer-cancellation flag) and its Wire adapter that converts it to and
 * from bytes. Instances are made through the constructor, `copy`, the mutable `Builder` or the
 * companion `build` block. Each field's default is its proto3 identity value, which the adapter
 * neither writes nor needs to read. Bytes with tags the adapter does not recognise are kept in
 * `unknownFields`, so they survive a decode and re-encode.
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

class CheckBalanceGiftCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.GiftCardBrand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onBehalfOf",
    schemaIndex = 1,
  )
  @JvmField
  val on_behalf_of: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableCustomerCancellation",
    schemaIndex = 2,
  )
  @JvmField
  val enable_customer_cancellation: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckBalanceGiftCardRequest, CheckBalanceGiftCardRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field into a fresh `Builder`, unknown bytes included, so `newBuilder().build()`
   * equals this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.brand = brand
    builder.on_behalf_of = on_behalf_of
    builder.enable_customer_cancellation = enable_customer_cancellation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckBalanceGiftCardRequest) return false
    // Unknown bytes count toward equality, so two messages with matching fields but different
    // unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (brand != other.brand) return false
    if (on_behalf_of != other.on_behalf_of) return false
    if (enable_customer_cancellation != other.enable_customer_cancellation) return false
    return true
  }

  override fun hashCode(): Int {
    // `super.hashCode` caches the result, and 0 means not yet computed. A hash that really comes
    // out as 0 is therefore recomputed on each call.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each field folds in as `result * 37 + fieldHash`. With an unknown-field hash of 1 and a
    // brand hash of 5, this line gives 42.
    result = result * 37 + brand.hashCode()
    result = result * 37 + on_behalf_of.hashCode()
    result = result * 37 + enable_customer_cancellation.hashCode()
    super.hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """brand=$brand"""
    // Only the string field goes through `sanitize`. The enum and boolean fields are printed as
    // they are.
    result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    result += """enable_customer_cancellation=$enable_customer_cancellation"""
    return result.joinToString(prefix = "CheckBalanceGiftCardRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    brand: GiftCardBrand = this.brand,
    on_behalf_of: String = this.on_behalf_of,
    enable_customer_cancellation: Boolean = this.enable_customer_cancellation,
    unknownFields: ByteString = this.unknownFields,
  ): CheckBalanceGiftCardRequest = CheckBalanceGiftCardRequest(brand, on_behalf_of,
      enable_customer_cancellation, unknownFields)

  /**
   * A mutable builder whose field defaults match the constructor's, so an untouched builder builds
   * the default message.
   */
  class Builder :
      Message.Builder<CheckBalanceGiftCardRequest, Builder>() {
    @JvmField
    var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

    @JvmField
    var on_behalf_of: String = ""

    @JvmField
    var enable_customer_cancellation: Boolean = false

    fun brand(brand: GiftCardBrand): Builder = apply {
      this.brand = brand
    }

    fun on_behalf_of(on_behalf_of: String): Builder = apply {
      this.on_behalf_of = on_behalf_of
    }

    fun enable_customer_cancellation(enable_customer_cancellation: Boolean): Builder = apply {
      this.enable_customer_cancellation = enable_customer_cancellation
    }

    override fun build(): CheckBalanceGiftCardRequest = CheckBalanceGiftCardRequest(
      brand = brand,
      on_behalf_of = on_behalf_of,
      enable_customer_cancellation = enable_customer_cancellation,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckBalanceGiftCardRequest> = object :
        ProtoAdapter<CheckBalanceGiftCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckBalanceGiftCardRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.CheckBalanceGiftCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Fields are skipped here exactly when `encode` skips them, so the size matches the bytes
      // written. A true flag adds 2 bytes: a one-byte tag for field 3 plus a one-byte varint.
      override fun encodedSize(`value`: CheckBalanceGiftCardRequest): Int {
        var size = value.unknownFields.size
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
            GiftCardBrand.ADAPTER.encodedSizeWithTag(1, value.brand)
        if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.on_behalf_of)
        if (value.enable_customer_cancellation) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.enable_customer_cancellation)
        return size
      }

      // Writes the set fields in ascending tag order, then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: CheckBalanceGiftCardRequest) {
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 1, value.brand)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.on_behalf_of)
        if (value.enable_customer_cancellation) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_customer_cancellation)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CheckBalanceGiftCardRequest) {
        // A reverse writer fills its buffer from the end, so steps run in the opposite order to
        // the forward `encode`. This gives the same byte order as that method.
        writer.writeBytes(value.unknownFields)
        if (value.enable_customer_cancellation) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_customer_cancellation)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.on_behalf_of)
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 1, value.brand)
      }

      // Every field starts at its default, so fields missing from the input keep it. A tag seen
      // twice overwrites the earlier value, so the last one wins.
      override fun decode(reader: ProtoReader): CheckBalanceGiftCardRequest {
        var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
        var on_behalf_of: String = ""
        var enable_customer_cancellation: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              brand = GiftCardBrand.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
            3 -> enable_customer_cancellation = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckBalanceGiftCardRequest(
          brand = brand,
          on_behalf_of = on_behalf_of,
          enable_customer_cancellation = enable_customer_cancellation,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes. The brand, the on-behalf-of string and the flag pass
      // through unchanged.
      override fun redact(`value`: CheckBalanceGiftCardRequest): CheckBalanceGiftCardRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs `body` on a new `Builder` to set fields, then returns the built message. For example,
     * `build { brand(x) }` leaves the other two fields at their defaults.
     */
    fun build(body: Builder.() -> Unit): CheckBalanceGiftCardRequest {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
