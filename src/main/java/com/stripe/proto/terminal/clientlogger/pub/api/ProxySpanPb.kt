package com.stripe.proto.terminal.clientlogger.pub.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** A span of the SDK's tracing, as the client logger collects it. Records are told apart and deleted by [uuid]. */
class ProxySpanPb(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  val uuid: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProxySpanPb, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not generated for this message", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

  override fun equals(other: Any?): Boolean =
    other is ProxySpanPb && unknownFields == other.unknownFields && uuid == other.uuid

  override fun hashCode(): Int = unknownFields.hashCode() * 37 + uuid.hashCode()

  override fun toString(): String = "ProxySpanPb{uuid=$uuid}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProxySpanPb> = object : ProtoAdapter<ProxySpanPb>(
      FieldEncoding.LENGTH_DELIMITED,
      ProxySpanPb::class,
      "type.googleapis.com/com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb",
      Syntax.PROTO_3,
    ) {
      override fun encodedSize(value: ProxySpanPb): Int =
        value.unknownFields.size + (if (value.uuid != "") STRING.encodedSizeWithTag(1, value.uuid) else 0)

      override fun encode(writer: ProtoWriter, value: ProxySpanPb) {
        if (value.uuid != "") STRING.encodeWithTag(writer, 1, value.uuid)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ProxySpanPb {
        var uuid = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProxySpanPb(uuid, unknownFields)
      }

      override fun redact(value: ProxySpanPb): ProxySpanPb = ProxySpanPb(value.uuid)
    }
  }
}
