/*
 * Defines an immutable protobuf message for a gift card activation request, with a mutable Builder
 * and a Wire ProtoAdapter that converts it to and from the proto3 wire format. Values enter
 * through the constructor, copy, the Builder or ADAPTER.decode, and leave through ADAPTER.encode,
 * toString or redact. Proto3 rules shape every path: strings, the amount and the brand are left
 * off the wire when they hold their defaults, while the nullable cancellation flag is written
 * whenever it is non-null. Bytes for tags this class does not recognise are carried in
 * unknownFields, so re-encoding keeps them.
 */
package com.stripe.proto.iot_relay.pub.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.stripe.proto.event_channel.pub.message.GiftCardBrand
import okio.ByteString

/**
 * Immutable value holding the request fields. Its equals, hashCode and toString cover every field
 * plus unknownFields. Because default values are not encoded, an empty device_id and one that was
 * never set decode to the same object.
 */
class ActivateGiftCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 0,
  )
  @JvmField
  val device_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "stripeEphemeralKey",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 1,
  )
  @JvmField
  val stripe_ephemeral_key: String = "",
  /**
   * Unique ID for each activation request.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "terminalActionId",
    schemaIndex = 2,
  )
  @JvmField
  val terminal_action_id: String = "",
  /**
   * Total amount to be debited from the buyer's funding source.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val amount: Long = 0L,
  /**
   * Currency in which the amount is specified.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val currency: String = "",
  /**
   * ID of the reader device used for the transaction
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "readerId",
    schemaIndex = 5,
  )
  @JvmField
  val reader_id: String = "",
  /**
   * The gift card brand being activated.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.event_channel.pub.message.GiftCardBrand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "giftCardBrand",
    schemaIndex = 6,
  )
  @JvmField
  val gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
  /**
   * Stripe account id on whose behalf this request is being made.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onBehalfOf",
    schemaIndex = 7,
  )
  @JvmField
  val on_behalf_of: String = "",
  /**
   * Experiment setting.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "enableCustomerCancellation",
    schemaIndex = 8,
  )
  @JvmField
  val enable_customer_cancellation: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivateGiftCardRequest, ActivateGiftCardRequest.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
  // an untouched result yields an object equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_id = device_id
    builder.stripe_ephemeral_key = stripe_ephemeral_key
    builder.terminal_action_id = terminal_action_id
    builder.amount = amount
    builder.currency = currency
    builder.reader_id = reader_id
    builder.gift_card_brand = gift_card_brand
    builder.on_behalf_of = on_behalf_of
    builder.enable_customer_cancellation = enable_customer_cancellation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // The identity check runs first, then the type check, so comparing with null or a different
  // message type returns false without reading any fields.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivateGiftCardRequest) return false
    // Unknown bytes are compared first, so a decoded message that carried an unrecognised tag is
    // never equal to one built by hand with the same fields.
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (stripe_ephemeral_key != other.stripe_ephemeral_key) return false
    if (terminal_action_id != other.terminal_action_id) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (reader_id != other.reader_id) return false
    if (gift_card_brand != other.gift_card_brand) return false
    if (on_behalf_of != other.on_behalf_of) return false
    if (enable_customer_cancellation != other.enable_customer_cancellation) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode property inherited from Message caches the result, and zero means it has not
    // been computed yet. If the mixed value itself is zero, it is recomputed on every call, which
    // still returns the same number because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters. For example, a running value of 2 becomes 74 plus the device_id hash.
      result = result * 37 + device_id.hashCode()
      result = result * 37 + stripe_ephemeral_key.hashCode()
      result = result * 37 + terminal_action_id.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + reader_id.hashCode()
      result = result * 37 + gift_card_brand.hashCode()
      result = result * 37 + on_behalf_of.hashCode()
      // A null flag contributes 0, while true and false contribute their Boolean hash, so null and
      // false hash differently.
      result = result * 37 + (enable_customer_cancellation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_id=${sanitize(device_id)}"""
    // The ephemeral key field is marked redacted, so only a fixed mask is printed and never the
    // key itself, even when the key is empty.
    result += """stripe_ephemeral_key=██"""
    result += """terminal_action_id=${sanitize(terminal_action_id)}"""
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    result += """reader_id=${sanitize(reader_id)}"""
    result += """gift_card_brand=$gift_card_brand"""
    result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    // The flag is listed only when it is set, so a missing entry in the output means null rather
    // than false.
    if (enable_customer_cancellation != null) {
      result += """enable_customer_cancellation=$enable_customer_cancellation"""
    }
    // String fields pass through sanitize before joining, while the number, the enum and the flag
    // are printed as they are.
    return result.joinToString(prefix = "ActivateGiftCardRequest{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with the named arguments replaced. Omitted arguments keep this object's
  // values, including unknownFields, so copy(amount = 500) keeps every other field and all
  // retained bytes.
  public fun copy(
    device_id: String = this.device_id,
    stripe_ephemeral_key: String = this.stripe_ephemeral_key,
    terminal_action_id: String = this.terminal_action_id,
    amount: Long = this.amount,
    currency: String = this.currency,
    reader_id: String = this.reader_id,
    gift_card_brand: GiftCardBrand = this.gift_card_brand,
    on_behalf_of: String = this.on_behalf_of,
    enable_customer_cancellation: Boolean? = this.enable_customer_cancellation,
    unknownFields: ByteString = this.unknownFields,
  ): ActivateGiftCardRequest = ActivateGiftCardRequest(device_id, stripe_ephemeral_key,
      terminal_action_id, amount, currency, reader_id, gift_card_brand, on_behalf_of,
      enable_customer_cancellation, unknownFields)

  // Mutable counterpart used to assemble a request step by step. Its fields start at the same
  // defaults as the constructor, and each setter returns the builder so calls can chain. Each call
  // to newBuilder or the build DSL creates a separate instance.
  public class Builder : Message.Builder<ActivateGiftCardRequest, Builder>() {
    @JvmField
    public var device_id: String = ""

    @JvmField
    public var stripe_ephemeral_key: String = ""

    @JvmField
    public var terminal_action_id: String = ""

    @JvmField
    public var amount: Long = 0L

    @JvmField
    public var currency: String = ""

    @JvmField
    public var reader_id: String = ""

    // Starts at the INVALID brand, which is also the value the encoder treats as absent.
    @JvmField
    public var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

    @JvmField
    public var on_behalf_of: String = ""

    // Null here means the wrapper field is left out of the encoded message, whereas false is still
    // written.
    @JvmField
    public var enable_customer_cancellation: Boolean? = null

    public fun device_id(device_id: String): Builder = apply { this.device_id = device_id }

    public fun stripe_ephemeral_key(stripe_ephemeral_key: String): Builder = apply {
      this.stripe_ephemeral_key = stripe_ephemeral_key
    }

    /**
     * Unique ID for each activation request.
     */
    public fun terminal_action_id(terminal_action_id: String): Builder = apply {
      this.terminal_action_id = terminal_action_id
    }

    /**
     * Total amount to be debited from the buyer's funding source.
     */
    public fun amount(amount: Long): Builder = apply { this.amount = amount }

    /**
     * Currency in which the amount is specified.
     */
    public fun currency(currency: String): Builder = apply { this.currency = currency }

    /**
     * ID of the reader device used for the transaction
     */
    public fun reader_id(reader_id: String): Builder = apply { this.reader_id = reader_id }

    /**
     * The gift card brand being activated.
     */
    public fun gift_card_brand(gift_card_brand: GiftCardBrand): Builder = apply {
      this.gift_card_brand = gift_card_brand
    }

    /**
     * Stripe account id on whose behalf this request is being made.
     */
    public fun on_behalf_of(on_behalf_of: String): Builder = apply { this.on_behalf_of = on_behalf_of
        }

    /**
     * Experiment setting.
     */
    public fun enable_customer_cancellation(enable_customer_cancellation: Boolean?): Builder =
        apply {
      this.enable_customer_cancellation = enable_customer_cancellation
    }

    // Unknown bytes gathered through addUnknownFields are passed into the new message by
    // buildUnknownFields.
    public override fun build(): ActivateGiftCardRequest = ActivateGiftCardRequest(device_id,
        stripe_ephemeral_key, terminal_action_id, amount, currency, reader_id, gift_card_brand,
        on_behalf_of, enable_customer_cancellation, buildUnknownFields())
  }

  public companion object {
    /**
     * Singleton codec for this message, keyed by its type URL and declared as proto3 with
     * length-delimited encoding so that it can be nested inside other messages.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivateGiftCardRequest> = object :
        ProtoAdapter<ActivateGiftCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivateGiftCardRequest::class, 
      "type.googleapis.com/com.stripe.iot_relay.pub.api.ActivateGiftCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "uppsala/src/main/proto/com/stripe/iot_relay/pub/api/server_driven_api_service.proto"
    ) {
      public override fun encodedSize(`value`: ActivateGiftCardRequest): Int {
        // Starts from the retained unknown bytes, then adds each field only under the same
        // condition that encode uses. If the two ever disagree, the length prefix written for a
        // nested message would not match the bytes that follow it.
        var size = value.unknownFields.size
        if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        if (value.stripe_ephemeral_key != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.stripe_ephemeral_key)
        if (value.terminal_action_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.terminal_action_id)
        // Zero is the proto3 default and is skipped. A negative amount is still written and, as an
        // INT64 varint, takes ten bytes plus one tag byte.
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.currency)
        if (value.reader_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.reader_id)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
            GiftCardBrand.ADAPTER.encodedSizeWithTag(8, value.gift_card_brand)
        if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.on_behalf_of)
        // The wrapper is written whenever it is non-null, even when it is false, which lets the
        // receiver tell false apart from unset.
        if (value.enable_customer_cancellation != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(10, value.enable_customer_cancellation)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ActivateGiftCardRequest): Unit {
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        if (value.stripe_ephemeral_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.stripe_ephemeral_key)
        if (value.terminal_action_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.terminal_action_id)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.currency)
        if (value.reader_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.reader_id)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID)
            GiftCardBrand.ADAPTER.encodeWithTag(writer, 8, value.gift_card_brand)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.on_behalf_of)
        if (value.enable_customer_cancellation != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10, value.enable_customer_cancellation)
        // Unknown bytes always come after the known fields. A decode followed by an encode
        // therefore keeps them, but may move them behind fields that came after them in the input.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so these steps run in the
      // opposite order from the forward encoder: unknown bytes first, then tags 10 down to 1. The
      // resulting bytes match the forward encoder's layout, so a new field must be inserted in
      // both methods at mirrored positions.
      public override fun encode(writer: ReverseProtoWriter, `value`: ActivateGiftCardRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.enable_customer_cancellation != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10, value.enable_customer_cancellation)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.on_behalf_of)
        if (value.gift_card_brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID)
            GiftCardBrand.ADAPTER.encodeWithTag(writer, 8, value.gift_card_brand)
        if (value.reader_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.reader_id)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.currency)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount)
        if (value.terminal_action_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.terminal_action_id)
        if (value.stripe_ephemeral_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.stripe_ephemeral_key)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
      }

      // Every local starts at its proto3 default, so any tag absent from the input leaves that
      // default in place.
      public override fun decode(reader: ProtoReader): ActivateGiftCardRequest {
        var device_id: String = ""
        var stripe_ephemeral_key: String = ""
        var terminal_action_id: String = ""
        var amount: Long = 0L
        var currency: String = ""
        var reader_id: String = ""
        var gift_card_brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
        var on_behalf_of: String = ""
        var enable_customer_cancellation: Boolean? = null
        // forEachTag reads tags until the message ends and returns the bytes recorded as unknown.
        // A tag repeated in the input overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> stripe_ephemeral_key = ProtoAdapter.STRING.decode(reader)
            3 -> terminal_action_id = ProtoAdapter.STRING.decode(reader)
            4 -> amount = ProtoAdapter.INT64.decode(reader)
            5 -> currency = ProtoAdapter.STRING.decode(reader)
            7 -> reader_id = ProtoAdapter.STRING.decode(reader)
            // An enum number not defined in GiftCardBrand throws here. The catch keeps the raw
            // number as an unknown varint field under tag 8 and leaves the brand at INVALID. Such
            // an input therefore decodes to GIFT_CARD_BRAND_INVALID, yet re-encoding writes the
            // original number back from unknownFields.
            8 -> try {
              gift_card_brand = GiftCardBrand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
            // Any other tag, including 6, which has no field here, falls to the else branch below
            // and is stored in unknownFields instead of being dropped.
            10 -> enable_customer_cancellation = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivateGiftCardRequest(
          device_id = device_id,
          stripe_ephemeral_key = stripe_ephemeral_key,
          terminal_action_id = terminal_action_id,
          amount = amount,
          currency = currency,
          reader_id = reader_id,
          gift_card_brand = gift_card_brand,
          on_behalf_of = on_behalf_of,
          enable_customer_cancellation = enable_customer_cancellation,
          unknownFields = unknownFields
        )
      }

      // Produces a copy suited to logging. The ephemeral key is blanked to its default and so is
      // no longer encoded. The flag is passed through the wrapper adapter's redact when present,
      // and all unknown bytes are dropped. Other fields, such as device_id and amount, are kept
      // unchanged.
      public override fun redact(`value`: ActivateGiftCardRequest): ActivateGiftCardRequest =
          value.copy(stripe_ephemeral_key = "", enable_customer_cancellation =
          value.enable_customer_cancellation?.let(ProtoAdapter.BOOL_VALUE::redact), unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Kotlin DSL entry point that runs body against a new Builder and builds the result. For
     * example, build { amount = 500; currency = "usd" } gives a request with every other field at
     * its default.
     */
    public inline fun build(body: Builder.() -> Unit): ActivateGiftCardRequest =
        Builder().apply(body).build()
  }
}
