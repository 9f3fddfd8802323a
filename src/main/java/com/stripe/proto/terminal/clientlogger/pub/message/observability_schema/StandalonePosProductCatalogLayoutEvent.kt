/*
 * Defines a protobuf message with one enum field, layout, along with the Wire adapter that sizes,
 * encodes, decodes and redacts it. The constructor sets the immutable value. Builder and
 * newBuilder convert between the message and its builder, carrying unknown fields both ways. The
 * companion ADAPTER writes field 1 only when layout is not LAYOUT_UNSPECIFIED, so a default
 * message encodes to just its unknown-field bytes. Decoding starts from that default and keeps
 * unrecognized tags and unrecognized enum numbers as unknown fields, so re-encoding does not lose
 * them.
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
import okio.ByteString

// Source: com.stripe.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogLayoutEvent in com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto
class StandalonePosProductCatalogLayoutEvent(
  layout: Layout = Layout.LAYOUT_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StandalonePosProductCatalogLayoutEvent, StandalonePosProductCatalogLayoutEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 with OMIT_IDENTITY means the zero value LAYOUT_UNSPECIFIED is never written on the wire,
   * which matches the checks in the adapter below.
   */
  @WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogLayoutEvent${'$'}Layout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val layout: Layout = layout

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.layout = layout
    // Copying the unknown fields means that build() on this builder produces a message equal to
    // this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StandalonePosProductCatalogLayoutEvent) return false
    // Unknown fields take part in equality, so two messages with the same layout but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return layout == other.layout
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a hash that
    // works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + layout.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """layout=$layout"""
    return result.joinToString(prefix = "StandalonePosProductCatalogLayoutEvent{", separator =
        ", ", postfix = "}")
  }

  fun copy(layout: Layout = this.layout, unknownFields: ByteString = this.unknownFields):
      StandalonePosProductCatalogLayoutEvent = StandalonePosProductCatalogLayoutEvent(layout,
      unknownFields)

  class Builder : Message.Builder<StandalonePosProductCatalogLayoutEvent, Builder>() {
    @JvmField
    var layout: Layout = Layout.LAYOUT_UNSPECIFIED

    fun layout(layout: Layout): Builder {
      this.layout = layout
      return this
    }

    // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
    // newBuilder copied.
    override fun build(): StandalonePosProductCatalogLayoutEvent =
        StandalonePosProductCatalogLayoutEvent(
      layout = layout,
      unknownFields = buildUnknownFields()
    )
  }

  enum class Layout(
    override val value: Int
  ) : WireEnum {
    /**
     * The numbers are the protobuf wire values, and 0 is the proto3 default that the adapter
     * omits.
     */
    LAYOUT_UNSPECIFIED(0),
    LAYOUT_GRID(1),
    LAYOUT_LIST(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Layout> = object : EnumAdapter<Layout>(
          com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogLayoutEvent.Layout::class,
          Syntax.PROTO_3,
          LAYOUT_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): Layout? = Layout.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Layout? = when (value) {
        0 -> LAYOUT_UNSPECIFIED
        1 -> LAYOUT_GRID
        2 -> LAYOUT_LIST
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StandalonePosProductCatalogLayoutEvent> = object :
        ProtoAdapter<StandalonePosProductCatalogLayoutEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      StandalonePosProductCatalogLayoutEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.StandalonePosProductCatalogLayoutEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      override fun encodedSize(`value`: StandalonePosProductCatalogLayoutEvent): Int {
        var size = value.unknownFields.size
        // Example: LAYOUT_GRID adds one key byte (tag 1, varint) and one value byte, so the size
        // is 2 plus the unknown-field length.
        if (value.layout != Layout.LAYOUT_UNSPECIFIED) size +=
            Layout.ADAPTER.encodedSizeWithTag(1, value.layout)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StandalonePosProductCatalogLayoutEvent) {
        if (value.layout != Layout.LAYOUT_UNSPECIFIED) Layout.ADAPTER.encodeWithTag(writer, 1,
            value.layout)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: StandalonePosProductCatalogLayoutEvent) {
        // The reverse writer fills from the end, so writing unknown fields first places them after
        // field 1, the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.layout != Layout.LAYOUT_UNSPECIFIED) Layout.ADAPTER.encodeWithTag(writer, 1,
            value.layout)
      }

      override fun decode(reader: ProtoReader): StandalonePosProductCatalogLayoutEvent {
        var layout: Layout = Layout.LAYOUT_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              layout = Layout.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognized number such as 7 is kept as a varint unknown field under tag 1,
              // and layout keeps its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return StandalonePosProductCatalogLayoutEvent(
          layout = layout,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and leaves layout as it was.
      override fun redact(`value`: StandalonePosProductCatalogLayoutEvent):
          StandalonePosProductCatalogLayoutEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the body against a fresh Builder and then builds, so any field the body leaves unset
     * keeps its default.
     */
    inline fun build(body: Builder.() -> Unit): StandalonePosProductCatalogLayoutEvent =
        Builder().apply(body).build()
  }
}
