package com.stripe.proto.terminal.clientlogger.pub.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** The client logger's request that uploads a batch of [ProxySpanPb] records. */
class ReportTraceRequest(
  @field:WireField(tag = 1, adapter = "com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb#ADAPTER", label = WireField.Label.REPEATED)
  val proxy_spans: List<ProxySpanPb> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportTraceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not generated for this message", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

  override fun equals(other: Any?): Boolean =
    other is ReportTraceRequest && unknownFields == other.unknownFields && proxy_spans == other.proxy_spans

  override fun hashCode(): Int = unknownFields.hashCode() * 37 + proxy_spans.hashCode()

  override fun toString(): String = "ReportTraceRequest{proxy_spans=$proxy_spans}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportTraceRequest> = object : ProtoAdapter<ReportTraceRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ReportTraceRequest::class,
      "type.googleapis.com/com.stripe.proto.terminal.clientlogger.pub.api.ReportTraceRequest",
      Syntax.PROTO_3,
    ) {
      override fun encodedSize(value: ReportTraceRequest): Int =
        value.unknownFields.size + ProxySpanPb.ADAPTER.asRepeated().encodedSizeWithTag(1, value.proxy_spans)

      override fun encode(writer: ProtoWriter, value: ReportTraceRequest) {
        ProxySpanPb.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.proxy_spans)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReportTraceRequest {
        val proxy_spans = mutableListOf<ProxySpanPb>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> proxy_spans.add(ProxySpanPb.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportTraceRequest(proxy_spans, unknownFields)
      }

      override fun redact(value: ReportTraceRequest): ReportTraceRequest = ReportTraceRequest(value.proxy_spans.map(ProxySpanPb.ADAPTER::redact))
    }
  }
}
