/*
 * Defines an immutable protocol-buffers message that holds eight integer LTE radio readings, along
 * with a mutable Builder and a ProtoAdapter that turns it into and out of proto3 wire bytes.
 * Values come in through the constructor, copy, the Builder or ADAPTER.decode, and ADAPTER.encode
 * and encodedSize turn them back into bytes. Unrecognised tags travel in unknownFields, so a round
 * trip keeps them. The first three readings are plain Ints where zero means absent on the wire.
 * The last five are nullable and are written whenever they are non-null, even when zero.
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
 * Captures LTE signal strength.
 */
class LTESignalStrength(
  /**
   * Received Signal Strength Indication
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val rssi: Int = 0,
  /**
   * Reference Signal Received Power
   */
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val rsrp: Int = 0,
  /**
   * Reference Signal Received Quality
   */
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val rsrq: Int = 0,
  /**
   * Cell ID
   */
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "cellId",
      schemaIndex = 3,
  )
  val cell_id: Int? = null,
  /**
   * Tracking Area Code
   */
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 4,
  )
  val tac: Int? = null,
  /**
   * Reference Signal Signal to Noise Ratio
   */
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 5,
  )
  val rssnr: Int? = null,
  /**
   * Physical Cell ID
   */
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 6,
  )
  val pci: Int? = null,
  /**
   * Channel Quality Indicator
   */
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      schemaIndex = 7,
  )
  val cqi: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LTESignalStrength, LTESignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so builder.build() yields
   * a message equal to this one. Changing the builder never touches this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.rsrp = rsrp
    builder.rsrq = rsrq
    builder.cell_id = cell_id
    builder.tac = tac
    builder.rssnr = rssnr
    builder.pci = pci
    builder.cqi = cqi
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A null optional differs from an explicit 0, so cell_id = null and cell_id = 0 make unequal
   * messages, and they also encode differently.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LTESignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (rsrp != other.rsrp) return false
    if (rsrq != other.rsrq) return false
    if (cell_id != other.cell_id) return false
    if (tac != other.tac) return false
    if (rssnr != other.rssnr) return false
    if (pci != other.pci) return false
    if (cqi != other.cqi) return false
    return true
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field, where 0 means not yet
   * computed. A message whose combined hash happens to be 0 is recomputed on each call. A null
   * optional contributes 0 at its step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      result = result * 37 + rsrp.hashCode()
      result = result * 37 + rsrq.hashCode()
      result = result * 37 + (cell_id?.hashCode() ?: 0)
      result = result * 37 + (tac?.hashCode() ?: 0)
      result = result * 37 + (rssnr?.hashCode() ?: 0)
      result = result * 37 + (pci?.hashCode() ?: 0)
      result = result * 37 + (cqi?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Always lists the three plain readings, and lists each nullable reading only when set. For
   * example, rssi = -70 with only tac = 5 set prints LTESignalStrength{rssi=-70, rsrp=0, rsrq=0,
   * tac=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """rsrp=$rsrp"""
    result += """rsrq=$rsrq"""
    if (cell_id != null) result += """cell_id=$cell_id"""
    if (tac != null) result += """tac=$tac"""
    if (rssnr != null) result += """rssnr=$rssnr"""
    if (pci != null) result += """pci=$pci"""
    if (cqi != null) result += """cqi=$cqi"""
    return result.joinToString(prefix = "LTESignalStrength{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message with the chosen fields replaced. Passing null for an optional reading
   * clears it.
   */
  fun copy(
    rssi: Int = this.rssi,
    rsrp: Int = this.rsrp,
    rsrq: Int = this.rsrq,
    cell_id: Int? = this.cell_id,
    tac: Int? = this.tac,
    rssnr: Int? = this.rssnr,
    pci: Int? = this.pci,
    cqi: Int? = this.cqi,
    unknownFields: ByteString = this.unknownFields,
  ): LTESignalStrength = LTESignalStrength(rssi, rsrp, rsrq, cell_id, tac, rssnr, pci, cqi,
      unknownFields)

  /**
   * Mutable counterpart whose fields start at the same defaults as the constructor. The setters
   * return the builder for chaining, and build snapshots the current values into an immutable
   * message.
   */
  class Builder : Message.Builder<LTESignalStrength, Builder>() {
    @JvmField
    var rssi: Int = 0

    @JvmField
    var rsrp: Int = 0

    @JvmField
    var rsrq: Int = 0

    @JvmField
    var cell_id: Int? = null

    @JvmField
    var tac: Int? = null

    @JvmField
    var rssnr: Int? = null

    @JvmField
    var pci: Int? = null

    @JvmField
    var cqi: Int? = null

    /**
     * Received Signal Strength Indication
     */
    fun rssi(rssi: Int) = apply { this.rssi = rssi }

    /**
     * Reference Signal Received Power
     */
    fun rsrp(rsrp: Int) = apply { this.rsrp = rsrp }

    /**
     * Reference Signal Received Quality
     */
    fun rsrq(rsrq: Int) = apply { this.rsrq = rsrq }

    /**
     * Cell ID
     */
    fun cell_id(cell_id: Int?) = apply { this.cell_id = cell_id }

    /**
     * Tracking Area Code
     */
    fun tac(tac: Int?) = apply { this.tac = tac }

    /**
     * Reference Signal Signal to Noise Ratio
     */
    fun rssnr(rssnr: Int?) = apply { this.rssnr = rssnr }

    /**
     * Physical Cell ID
     */
    fun pci(pci: Int?) = apply { this.pci = pci }

    /**
     * Channel Quality Indicator
     */
    fun cqi(cqi: Int?) = apply { this.cqi = cqi }

    // buildUnknownFields gathers the bytes added through addUnknownFields, such as those that
    // newBuilder carries over.
    override fun build(): LTESignalStrength = LTESignalStrength(
      rssi = rssi,
      rsrp = rsrp,
      rsrq = rsrq,
      cell_id = cell_id,
      tac = tac,
      rssnr = rssnr,
      pci = pci,
      cqi = cqi,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Passed to the Message superclass constructor, so this one adapter serves encoding and
     * decoding for every instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<LTESignalStrength> = object : ProtoAdapter<LTESignalStrength>(
      FieldEncoding.LENGTH_DELIMITED,
      LTESignalStrength::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.LTESignalStrength",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Must agree byte for byte with encode: zero plain readings are skipped in both, and the
      // INT32 adapter counts nothing for a null optional. For example, cell_id = 0 costs 2 bytes
      // (one tag byte and one varint byte). rsrp = -100 costs 11 bytes, because a negative int32
      // is written as a ten-byte varint.
      override fun encodedSize(value: LTESignalStrength): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.rsrp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rsrp)
        if (value.rsrq != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rsrq)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.cell_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.tac)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.rssnr)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.pci)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.cqi)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown-field bytes last.
      override fun encode(writer: ProtoWriter, `value`: LTESignalStrength) {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.rsrp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rsrp)
        if (value.rsrq != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rsrq)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cell_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.tac)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.rssnr)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.pci)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cqi)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from back to front, so these steps run in the
      // reverse order of the forward encode: unknown bytes first, then tags 8 down to 1. The
      // result is the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: LTESignalStrength) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cqi)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.pci)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.rssnr)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.tac)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cell_id)
        if (value.rsrq != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rsrq)
        if (value.rsrp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rsrp)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // The locals start at the proto3 defaults, so a field missing from the input decodes as 0 or
      // null. If a tag occurs more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): LTESignalStrength {
        var rssi: Int = 0
        var rsrp: Int = 0
        var rsrq: Int = 0
        var cell_id: Int? = null
        var tac: Int? = null
        var rssnr: Int? = null
        var pci: Int? = null
        var cqi: Int? = null
        // forEachTag visits each field in turn and returns the bytes that readUnknownField
        // collected for tags outside 1 to 8, which keeps them for re-encoding.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> rsrp = ProtoAdapter.INT32.decode(reader)
            3 -> rsrq = ProtoAdapter.INT32.decode(reader)
            4 -> cell_id = ProtoAdapter.INT32.decode(reader)
            5 -> tac = ProtoAdapter.INT32.decode(reader)
            6 -> rssnr = ProtoAdapter.INT32.decode(reader)
            7 -> pci = ProtoAdapter.INT32.decode(reader)
            8 -> cqi = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LTESignalStrength(
          rssi = rssi,
          rsrp = rsrp,
          rsrq = rsrq,
          cell_id = cell_id,
          tac = tac,
          rssnr = rssnr,
          pci = pci,
          cqi = cqi,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown-field bytes dropped. Every declared reading, cell_id
      // included, is kept as it is.
      override fun redact(`value`: LTESignalStrength): LTESignalStrength = value.copy(
        cell_id = value.cell_id,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda against a new Builder and builds the result, for example
     * LTESignalStrength.build { rssi = -70; tac = 5 }.
     */
    inline fun build(body: Builder.() -> Unit): LTESignalStrength = Builder().apply(body).build()
  }
}
