/*
 * Holds one cart event record as an immutable protobuf (proto3) message and converts it to and
 * from the wire format through the Wire library. Values reach the message through the constructor,
 * `copy`, the mutable `Builder` or the companion `build` block, and leave it through `ADAPTER`,
 * which sizes, writes, reads and redacts it. Every field skips encoding when it holds its default
 * (zero, empty string or the `*_UNSPECIFIED` enum constant), so a default and an absent field look
 * the same on the wire. Enum numbers or tags that this code does not know are kept as
 * unknown-field bytes, so decoding and then encoding again does not lose them.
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
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * Cart event for the standalone POS product catalog.
 */
class StandalonePosProductCatalogCartEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogCartEvent${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val action: Action = Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogCartEvent${'$'}Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val source: Source = Source.SOURCE_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lineItemCount",
    schemaIndex = 2
  )
  val line_item_count: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalQuantity",
    schemaIndex = 3
  )
  val total_quantity: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cartTotalAmount",
    schemaIndex = 4
  )
  val cart_total_amount: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val currency: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "addTapCount",
    schemaIndex = 6
  )
  val add_tap_count: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "removeTapCount",
    schemaIndex = 7
  )
  val remove_tap_count: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clearTapCount",
    schemaIndex = 8
  )
  val clear_tap_count: Int = 0,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "setQuantityCount",
    schemaIndex = 9
  )
  val set_quantity_count: Int = 0,
  /**
   * Re-uses the StandalonePosProductCatalogLayoutEvent.Layout enum.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogLayoutEvent${'$'}Layout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val layout: StandalonePosProductCatalogLayoutEvent.Layout = StandalonePosProductCatalogLayoutEvent.Layout.LAYOUT_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StandalonePosProductCatalogCartEvent, StandalonePosProductCatalogCartEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a new Builder, including the raw unknown-field bytes. Calling
  // `build()` on the result without changes gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.source = source
    builder.line_item_count = line_item_count
    builder.total_quantity = total_quantity
    builder.cart_total_amount = cart_total_amount
    builder.currency = currency
    builder.add_tap_count = add_tap_count
    builder.remove_tap_count = remove_tap_count
    builder.clear_tap_count = clear_tap_count
    builder.set_quantity_count = set_quantity_count
    builder.layout = layout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StandalonePosProductCatalogCartEvent) return false
    // Unknown-field bytes count toward equality. A decoded event that kept an unrecognised enum
    // number is therefore not equal to one with the same known fields and no extra bytes.
    if (unknownFields != other.unknownFields) return false
    return action == other.action
        && source == other.source
        && line_item_count == other.line_item_count
        && total_quantity == other.total_quantity
        && cart_total_amount == other.cart_total_amount
        && currency == other.currency
        && add_tap_count == other.add_tap_count
        && remove_tap_count == other.remove_tap_count
        && clear_tap_count == other.clear_tap_count
        && set_quantity_count == other.set_quantity_count
        && layout == other.layout
  }

  override fun hashCode(): Int {
    // `hashCode` here is the cache field inherited from `Message`, and 0 means "not computed yet".
    // If the combined hash happens to be 0, nothing is cached and the value is worked out again on
    // every call, but the result stays the same because the message is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, in
      // declaration order. Swapping two equal-typed counts, such as add and remove taps, therefore
      // usually changes the hash.
      result = result * 37 + action.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + line_item_count.hashCode()
      result = result * 37 + total_quantity.hashCode()
      result = result * 37 + cart_total_amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + add_tap_count.hashCode()
      result = result * 37 + remove_tap_count.hashCode()
      result = result * 37 + clear_tap_count.hashCode()
      result = result * 37 + set_quantity_count.hashCode()
      result = result * 37 + layout.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "action=$action"
    result += "source=$source"
    result += "line_item_count=$line_item_count"
    result += "total_quantity=$total_quantity"
    result += "cart_total_amount=$cart_total_amount"
    // Only the string field goes through `sanitize`, so characters that would break the `{a=b,
    // c=d}` layout are escaped. Enum and number fields print as they are.
    result += "currency=${sanitize(currency)}"
    result += "add_tap_count=$add_tap_count"
    result += "remove_tap_count=$remove_tap_count"
    result += "clear_tap_count=$clear_tap_count"
    result += "set_quantity_count=$set_quantity_count"
    result += "layout=$layout"
    return result.joinToString(prefix = "StandalonePosProductCatalogCartEvent{", separator = ", ", postfix = "}")
  }

  // Builds a new immutable instance that takes any argument you pass and keeps this instance's
  // value for the rest. `redact` uses this to drop only the unknown fields.
  fun copy(
    action: Action = this.action,
    source: Source = this.source,
    line_item_count: Int = this.line_item_count,
    total_quantity: Int = this.total_quantity,
    cart_total_amount: Long = this.cart_total_amount,
    currency: String = this.currency,
    add_tap_count: Int = this.add_tap_count,
    remove_tap_count: Int = this.remove_tap_count,
    clear_tap_count: Int = this.clear_tap_count,
    set_quantity_count: Int = this.set_quantity_count,
    layout: StandalonePosProductCatalogLayoutEvent.Layout = this.layout,
    unknownFields: ByteString = this.unknownFields
  ): StandalonePosProductCatalogCartEvent = StandalonePosProductCatalogCartEvent(action, source, line_item_count, total_quantity, cart_total_amount, currency, add_tap_count, remove_tap_count, clear_tap_count, set_quantity_count, layout, unknownFields)

  // Tells what happened to the cart. The `value` numbers are the protobuf wire numbers and must
  // stay stable, because decoding maps them back through `fromValue`.
  enum class Action(
    override val value: Int
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),
    ACTION_ITEM_ADDED(1),
    ACTION_ITEM_REMOVED(2),
    ACTION_CART_CLEARED(3),
    ACTION_CHECKOUT_STARTED(4),
    ACTION_ITEM_QUANTITY_SET(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        Syntax.PROTO_3,
        ACTION_UNSPECIFIED
      ) {
        // Routes number-to-constant lookup through `fromValue`. When that returns null, the
        // adapter's `decode` throws `EnumConstantNotFoundException`, which the message decoder
        // catches for tag 1.
        override fun fromValue(value: Int) = Action.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_ITEM_ADDED
        2 -> ACTION_ITEM_REMOVED
        3 -> ACTION_CART_CLEARED
        4 -> ACTION_CHECKOUT_STARTED
        5 -> ACTION_ITEM_QUANTITY_SET
        else -> null
      }
    }
  }

  // Mutable counterpart of the message with public `@JvmField` fields and chainable setters. The
  // fields start at the same defaults as the constructor, so an untouched builder builds the
  // all-default event.
  class Builder : Message.Builder<StandalonePosProductCatalogCartEvent, Builder>() {
    @JvmField
    var action: Action = Action.ACTION_UNSPECIFIED

    @JvmField
    var source: Source = Source.SOURCE_UNSPECIFIED

    @JvmField
    var line_item_count: Int = 0

    @JvmField
    var total_quantity: Int = 0

    @JvmField
    var cart_total_amount: Long = 0L

    @JvmField
    var currency: String = ""

    @JvmField
    var add_tap_count: Int = 0

    @JvmField
    var remove_tap_count: Int = 0

    @JvmField
    var clear_tap_count: Int = 0

    @JvmField
    var set_quantity_count: Int = 0

    @JvmField
    var layout: StandalonePosProductCatalogLayoutEvent.Layout = StandalonePosProductCatalogLayoutEvent.Layout.LAYOUT_UNSPECIFIED

    fun action(action: Action): Builder {
      this.action = action
      return this
    }

    fun source(source: Source): Builder {
      this.source = source
      return this
    }

    fun line_item_count(line_item_count: Int): Builder {
      this.line_item_count = line_item_count
      return this
    }

    fun total_quantity(total_quantity: Int): Builder {
      this.total_quantity = total_quantity
      return this
    }

    fun cart_total_amount(cart_total_amount: Long): Builder {
      this.cart_total_amount = cart_total_amount
      return this
    }

    fun currency(currency: String): Builder {
      this.currency = currency
      return this
    }

    fun add_tap_count(add_tap_count: Int): Builder {
      this.add_tap_count = add_tap_count
      return this
    }

    fun remove_tap_count(remove_tap_count: Int): Builder {
      this.remove_tap_count = remove_tap_count
      return this
    }

    fun clear_tap_count(clear_tap_count: Int): Builder {
      this.clear_tap_count = clear_tap_count
      return this
    }

    fun set_quantity_count(set_quantity_count: Int): Builder {
      this.set_quantity_count = set_quantity_count
      return this
    }

    fun layout(layout: StandalonePosProductCatalogLayoutEvent.Layout): Builder {
      this.layout = layout
      return this
    }

    /**
     * Passes the collected unknown fields through, so a builder made by `newBuilder()` keeps the
     * bytes it copied.
     */
    public override fun build(): StandalonePosProductCatalogCartEvent = StandalonePosProductCatalogCartEvent(
      action = action,
      source = source,
      line_item_count = line_item_count,
      total_quantity = total_quantity,
      cart_total_amount = cart_total_amount,
      currency = currency,
      add_tap_count = add_tap_count,
      remove_tap_count = remove_tap_count,
      clear_tap_count = clear_tap_count,
      set_quantity_count = set_quantity_count,
      layout = layout,
      unknownFields = buildUnknownFields()
    )
  }

  // Tells where in the catalog UI the cart action started. It behaves like `Action`: numbers 0..4
  // map to constants, any other number gives null from `fromValue`.
  enum class Source(
    override val value: Int
  ) : WireEnum {
    SOURCE_UNSPECIFIED(0),
    SOURCE_CATALOG(1),
    SOURCE_PRODUCT_DETAIL(2),
    SOURCE_SEARCH_RESULTS(3),
    SOURCE_CART_REVIEW(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
        Source::class,
        Syntax.PROTO_3,
        SOURCE_UNSPECIFIED
      ) {
        override fun fromValue(value: Int) = Source.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Source? = when (value) {
        0 -> SOURCE_UNSPECIFIED
        1 -> SOURCE_CATALOG
        2 -> SOURCE_PRODUCT_DETAIL
        3 -> SOURCE_SEARCH_RESULTS
        4 -> SOURCE_CART_REVIEW
        else -> null
      }
    }
  }

  companion object {
    /**
     * Length-delimited, because a message nested in another is written as a length prefix and then
     * its bytes. The type URL and the `.proto` path identify the schema, and the null argument
     * means the adapter has no identity instance of its own.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StandalonePosProductCatalogCartEvent> = object : ProtoAdapter<StandalonePosProductCatalogCartEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      StandalonePosProductCatalogCartEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogCartEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must skip exactly the same default values as both `encode` methods. A writer that sizes
      // the nested bytes first would otherwise write a wrong length prefix.
      override fun encodedSize(value: StandalonePosProductCatalogCartEvent): Int {
        var size = value.unknownFields.size
        // Example: `ACTION_ITEM_ADDED` (1) under tag 1 costs 2 bytes: one key byte `(1 shl 3) or 0
        // = 8` and one varint byte for 1.
        if (value.action != Action.ACTION_UNSPECIFIED) size += Action.ADAPTER.encodedSizeWithTag(1, value.action)
        if (value.source != Source.SOURCE_UNSPECIFIED) size += Source.ADAPTER.encodedSizeWithTag(2, value.source)
        // INT32 writes negative numbers as 10-byte varints, so a count of -1 costs 11 bytes with
        // its tag, while any value 1..127 costs 2.
        if (value.line_item_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.line_item_count)
        if (value.total_quantity != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_quantity)
        if (value.cart_total_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.cart_total_amount)
        // A string costs one key byte, the varint length and the UTF-8 bytes. A 3-character ASCII
        // code under tag 6 costs 1 + 1 + 3 = 5 bytes.
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.currency)
        if (value.add_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.add_tap_count)
        if (value.remove_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.remove_tap_count)
        if (value.clear_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.clear_tap_count)
        if (value.set_quantity_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.set_quantity_count)
        if (value.layout != StandalonePosProductCatalogLayoutEvent.Layout.LAYOUT_UNSPECIFIED) size += StandalonePosProductCatalogLayoutEvent.Layout.ADAPTER.encodedSizeWithTag(11, value.layout)
        return size
      }

      // Writes the known fields in ascending tag order and appends the preserved unknown bytes
      // last. Fields equal to their default are left out.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: StandalonePosProductCatalogCartEvent) {
        if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 2, value.source)
        if (value.line_item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.line_item_count)
        if (value.total_quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_quantity)
        if (value.cart_total_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.cart_total_amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
        if (value.add_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.add_tap_count)
        if (value.remove_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.remove_tap_count)
        if (value.clear_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.clear_tap_count)
        if (value.set_quantity_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.set_quantity_count)
        if (value.layout != StandalonePosProductCatalogLayoutEvent.Layout.LAYOUT_UNSPECIFIED) StandalonePosProductCatalogLayoutEvent.Layout.ADAPTER.encodeWithTag(writer, 11, value.layout)
        writer.writeBytes(value.unknownFields)
      }

      // `ReverseProtoWriter` fills its buffer from the end toward the front, so the steps run in
      // the opposite order of the forward `encode`. This yields the same byte layout: tags 1..11
      // ascending, then unknown fields.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: StandalonePosProductCatalogCartEvent) {
        // Written first here so that the unknown bytes end up last in the finished output,
        // matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.layout != StandalonePosProductCatalogLayoutEvent.Layout.LAYOUT_UNSPECIFIED) StandalonePosProductCatalogLayoutEvent.Layout.ADAPTER.encodeWithTag(writer, 11, value.layout)
        if (value.set_quantity_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.set_quantity_count)
        if (value.clear_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.clear_tap_count)
        if (value.remove_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.remove_tap_count)
        if (value.add_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.add_tap_count)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.currency)
        if (value.cart_total_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.cart_total_amount)
        if (value.total_quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_quantity)
        if (value.line_item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.line_item_count)
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 2, value.source)
        if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      // Starts every local at its default, so a field missing from the input, which is how an
      // encoded default looks, decodes back to that default.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): StandalonePosProductCatalogCartEvent {
        var action: Action = Action.ACTION_UNSPECIFIED
        var source: Source = Source.SOURCE_UNSPECIFIED
        var line_item_count: Int = 0
        var total_quantity: Int = 0
        var cart_total_amount: Long = 0L
        var currency: String = ""
        var add_tap_count: Int = 0
        var remove_tap_count: Int = 0
        var clear_tap_count: Int = 0
        var set_quantity_count: Int = 0
        var layout: StandalonePosProductCatalogLayoutEvent.Layout = StandalonePosProductCatalogLayoutEvent.Layout.LAYOUT_UNSPECIFIED
        // `forEachTag` calls the block once for each field in the input and returns the bytes
        // saved by `addUnknownField` or `readUnknownField`. Tags other than 1..11 are saved whole
        // through the `else` branch.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number this code does not know (for example 9 under tag 1) is stored as an unknown
            // VARINT field instead of failing the decode. `action` keeps its earlier value, and
            // re-encoding writes the 9 back out after the known fields.
            1 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, each occurrence overwrites the local, so the last
            // value read wins.
            3 -> line_item_count = ProtoAdapter.INT32.decode(reader)
            4 -> total_quantity = ProtoAdapter.INT32.decode(reader)
            5 -> cart_total_amount = ProtoAdapter.INT64.decode(reader)
            6 -> currency = ProtoAdapter.STRING.decode(reader)
            7 -> add_tap_count = ProtoAdapter.INT32.decode(reader)
            8 -> remove_tap_count = ProtoAdapter.INT32.decode(reader)
            9 -> clear_tap_count = ProtoAdapter.INT32.decode(reader)
            10 -> set_quantity_count = ProtoAdapter.INT32.decode(reader)
            // The layout enum is decoded by the adapter of
            // `StandalonePosProductCatalogLayoutEvent.Layout`. A number it rejects is kept as an
            // unknown field in the same way as for tags 1 and 2.
            11 -> try {
              layout = StandalonePosProductCatalogLayoutEvent.Layout.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The saved unknown bytes are attached to the result, so `equals`, `hashCode` and both
        // encoders see them.
        return StandalonePosProductCatalogCartEvent(
          action = action,
          source = source,
          line_item_count = line_item_count,
          total_quantity = total_quantity,
          cart_total_amount = cart_total_amount,
          currency = currency,
          add_tap_count = add_tap_count,
          remove_tap_count = remove_tap_count,
          clear_tap_count = clear_tap_count,
          set_quantity_count = set_quantity_count,
          layout = layout,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown-field bytes. No field here is marked for redaction, so every known
      // value, including `currency` and the amounts, stays in the redacted copy.
      override fun redact(value: StandalonePosProductCatalogCartEvent): StandalonePosProductCatalogCartEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builder DSL: runs `body` on a fresh `Builder` and builds it, so `build { action =
     * Action.ACTION_ITEM_ADDED }` gives an event with that action and every other field at its
     * default.
     */
    inline fun build(body: Builder.() -> Unit): StandalonePosProductCatalogCartEvent = Builder().apply(body).build()
  }
}
