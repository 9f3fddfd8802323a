package com.stripe.proto.terminal.clientlogger.pub.api

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import okio.ByteString

/** The client logger's request that uploads a batch of [ObservabilityData] records. */
class ReportObservabilityDataRequest(
  @field:WireField(tag = 1, adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData#ADAPTER", label = WireField.Label.REPEATED)
  val observability_data: List<ObservabilityData> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportObservabilityDataRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not generated for this message", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

  override fun equals(other: Any?): Boolean =
    other is ReportObservabilityDataRequest && unknownFields == other.unknownFields && observability_data == other.observability_data

  override fun hashCode(): Int = unknownFields.hashCode() * 37 + observability_data.hashCode()

  override fun toString(): String = "ReportObservabilityDataRequest{observability_data=$observability_data}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReportObservabilityDataRequest> = object : ProtoAdapter<ReportObservabilityDataRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ReportObservabilityDataRequest::class,
      "type.googleapis.com/com.stripe.proto.terminal.clientlogger.pub.api.ReportObservabilityDataRequest",
      Syntax.PROTO_3,
    ) {
      override fun encodedSize(value: ReportObservabilityDataRequest): Int =
        value.unknownFields.size + ObservabilityData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.observability_data)

      override fun encode(writer: ProtoWriter, value: ReportObservabilityDataRequest) {
        ObservabilityData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.observability_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReportObservabilityDataRequest {
        val observability_data = mutableListOf<ObservabilityData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> observability_data.add(ObservabilityData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportObservabilityDataRequest(observability_data, unknownFields)
      }

      override fun redact(value: ReportObservabilityDataRequest): ReportObservabilityDataRequest = ReportObservabilityDataRequest(value.observability_data.map(ObservabilityData.ADAPTER::redact))
    }
  }
}
