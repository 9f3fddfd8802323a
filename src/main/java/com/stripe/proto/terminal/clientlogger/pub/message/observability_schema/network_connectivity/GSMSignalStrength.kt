/*
 * A proto3 message built with the Wire library that holds GSM signal readings: rssi and
 * bit_error_rate are plain ints defaulting to 0, while cell_id and lac are nullable ints.
 * Instances are immutable, so changes go through copy or through newBuilder, which fills a mutable
 * Builder whose build() makes a new message. The companion ADAPTER turns messages into bytes and
 * back: it sizes and writes the fields, decodes them by tag, and keeps any unrecognised tags in
 * unknownFields. equals and hashCode include unknownFields, so two messages that differ only in
 * unknown bytes are not equal.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * OMIT_IDENTITY means a 0 in rssi or bit_error_rate is never written, so a stored 0 and a missing
 * field decode the same way; cell_id and lac have no such label, so a 0 there is written and
 * decodes back as 0, not null.
 */
public class GSMSignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val rssi: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "bitErrorRate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val bit_error_rate: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "cellId",
    schemaIndex = 2,
  )
  public val cell_id: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 3,
  )
  public val lac: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GSMSignalStrength, GSMSignalStrength.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.bit_error_rate = bit_error_rate
    builder.cell_id = cell_id
    builder.lac = lac
    // Carrying the unknown bytes over means a message rebuilt from this builder still re-encodes
    // the tags this class did not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GSMSignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (bit_error_rate != other.bit_error_rate) return false
    if (cell_id != other.cell_id) return false
    if (lac != other.lac) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means it has not been
    // computed yet. Every field is a val, so the cached value stays valid; a hash that really is 0
    // is just recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      result = result * 37 + bit_error_rate.hashCode()
      // Both null and 0 hash to 0 here, so a null cell_id and a cell_id of 0 hash alike, but
      // equals still tells them apart.
      result = result * 37 + (cell_id?.hashCode() ?: 0)
      result = result * 37 + (lac?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """bit_error_rate=$bit_error_rate"""
    // The two int fields are printed even when they are 0, while null optional fields are left
    // out, giving for example GSMSignalStrength{rssi=-70, bit_error_rate=0}.
    if (cell_id != null) result += """cell_id=$cell_id"""
    if (lac != null) result += """lac=$lac"""
    return result.joinToString(prefix = "GSMSignalStrength{", separator = ", ", postfix = "}")
  }

  public fun copy(
    rssi: Int = this.rssi,
    bit_error_rate: Int = this.bit_error_rate,
    cell_id: Int? = this.cell_id,
    lac: Int? = this.lac,
    unknownFields: ByteString = this.unknownFields,
  ): GSMSignalStrength = GSMSignalStrength(rssi, bit_error_rate, cell_id, lac, unknownFields)

  public class Builder : Message.Builder<GSMSignalStrength, Builder>() {
    @JvmField
    public var rssi: Int = 0

    @JvmField
    public var bit_error_rate: Int = 0

    @JvmField
    public var cell_id: Int? = null

    @JvmField
    public var lac: Int? = null

    public fun rssi(rssi: Int): Builder {
      this.rssi = rssi
      return this
    }

    public fun bit_error_rate(bit_error_rate: Int): Builder {
      this.bit_error_rate = bit_error_rate
      return this
    }

    public fun cell_id(cell_id: Int?): Builder {
      this.cell_id = cell_id
      return this
    }

    public fun lac(lac: Int?): Builder {
      this.lac = lac
      return this
    }

    // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those copied
    // in by newBuilder.
    public override fun build(): GSMSignalStrength = GSMSignalStrength(
      rssi = rssi,
      bit_error_rate = bit_error_rate,
      cell_id = cell_id,
      lac = lac,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GSMSignalStrength> = object : ProtoAdapter<GSMSignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      GSMSignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.GSMSignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      public override fun encodedSize(`value`: GSMSignalStrength): Int {
        var size = value.unknownFields.size
        // A negative int32 takes a ten-byte varint, so an rssi of -70 adds 11 bytes here, counting
        // the one-byte tag.
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.bit_error_rate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.bit_error_rate)
        // A null cell_id or lac adds nothing, because encodedSizeWithTag counts 0 bytes for a null
        // value.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.cell_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.lac)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GSMSignalStrength) {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.bit_error_rate)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cell_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lac)
        // Unknown bytes are written after the known fields, which matches the size counted in
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the back, so these steps run in the reverse
      // order of the forward encode to end up with the same byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: GSMSignalStrength) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.lac)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cell_id)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.bit_error_rate)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      public override fun decode(reader: ProtoReader): GSMSignalStrength {
        var rssi: Int = 0
        var bit_error_rate: Int = 0
        var cell_id: Int? = null
        var lac: Int? = null
        // If a tag appears twice in the input, the later value overwrites the earlier one.
        // forEachTag returns the bytes of the tags that readUnknownField skipped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> bit_error_rate = ProtoAdapter.INT32.decode(reader)
            3 -> cell_id = ProtoAdapter.INT32.decode(reader)
            4 -> lac = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GSMSignalStrength(
          rssi = rssi,
          bit_error_rate = bit_error_rate,
          cell_id = cell_id,
          lac = lac,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears the unknown bytes; all four signal values are kept as they are.
      public override fun redact(`value`: GSMSignalStrength): GSMSignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * For example, build { rssi = -70; cell_id = 12 } runs the block on a new Builder and returns
     * the finished message.
     */
    public fun build(body: Builder.() -> Unit): GSMSignalStrength = Builder().apply(body).build()
  }
}
