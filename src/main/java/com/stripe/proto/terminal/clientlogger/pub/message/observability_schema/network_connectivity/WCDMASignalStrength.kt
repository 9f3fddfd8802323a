/*
 * An immutable proto3 message with four int32 fields that default to zero, three optional int32
 * fields that may be null, and the unknown-field bytes kept from decoding. The companion ADAPTER
 * sizes, encodes, decodes and redacts it. Zero-valued plain fields are left off the wire, while
 * the nullable fields are handed to the INT32 adapter unconditionally. New instances come from the
 * constructor, copy, a Builder (seeded by newBuilder), or the build DSL. hashCode caches its
 * result in an inherited field, so instances must not change after construction.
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
 * Tags 1–4 carry OMIT_IDENTITY, so a zero value means "absent" and cannot be told apart from an
 * unset field after a round trip. Tags 5–7 have no label and use null for unset, so an explicit 0
 * survives. The jsonName values give camelCase names only for bit_error_rate and cell_id.
 */
public class WCDMASignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val rssi: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bitErrorRate",
    schemaIndex = 1,
  )
  @JvmField
  public val bit_error_rate: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val rscp: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val ecno: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "cellId",
    schemaIndex = 4,
  )
  @JvmField
  public val cell_id: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
  )
  @JvmField
  public val lac: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 6,
  )
  @JvmField
  public val psc: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WCDMASignalStrength, WCDMASignalStrength.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() on an untouched builder
   * yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rssi = rssi
    builder.bit_error_rate = bit_error_rate
    builder.rscp = rscp
    builder.ecno = ecno
    builder.cell_id = cell_id
    builder.lac = lac
    builder.psc = psc
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first, so two messages with identical known fields but different
   * retained unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WCDMASignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (rssi != other.rssi) return false
    if (bit_error_rate != other.bit_error_rate) return false
    if (rscp != other.rscp) return false
    if (ecno != other.ecno) return false
    if (cell_id != other.cell_id) return false
    if (lac != other.lac) return false
    if (psc != other.psc) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed", so a message whose hash really comes out as 0 is
   * recomputed on every call. Each step is result * 37 + field hash. For example, a running value
   * r followed by rssi = 5 becomes r * 37 + 5.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rssi.hashCode()
      result = result * 37 + bit_error_rate.hashCode()
      result = result * 37 + rscp.hashCode()
      result = result * 37 + ecno.hashCode()
      // A null field contributes 0 here, the same as Int 0's hash, so cell_id = null and cell_id =
      // 0 hash alike even though equals tells them apart.
      result = result * 37 + (cell_id?.hashCode() ?: 0)
      result = result * 37 + (lac?.hashCode() ?: 0)
      result = result * 37 + (psc?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Always prints the four plain fields, even at zero, but prints the nullable ones only when they
   * are set, and never prints unknownFields. For example, rssi = -70 with everything else default
   * gives "WCDMASignalStrength{rssi=-70, bit_error_rate=0, rscp=0, ecno=0}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """rssi=$rssi"""
    result += """bit_error_rate=$bit_error_rate"""
    result += """rscp=$rscp"""
    result += """ecno=$ecno"""
    if (cell_id != null) result += """cell_id=$cell_id"""
    if (lac != null) result += """lac=$lac"""
    if (psc != null) result += """psc=$psc"""
    return result.joinToString(prefix = "WCDMASignalStrength{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(lac = null) clears only lac, and the
   * unknown bytes carry over unless they are overridden.
   */
  public fun copy(
    rssi: Int = this.rssi,
    bit_error_rate: Int = this.bit_error_rate,
    rscp: Int = this.rscp,
    ecno: Int = this.ecno,
    cell_id: Int? = this.cell_id,
    lac: Int? = this.lac,
    psc: Int? = this.psc,
    unknownFields: ByteString = this.unknownFields,
  ): WCDMASignalStrength =
      WCDMASignalStrength(rssi, bit_error_rate, rscp, ecno, cell_id, lac, psc, unknownFields)

  /**
   * A mutable counterpart that starts from the constructor's defaults. Fields can be assigned
   * directly or through the chaining setters below.
   */
  public class Builder : Message.Builder<WCDMASignalStrength, Builder>() {
    @JvmField
    public var rssi: Int = 0

    @JvmField
    public var bit_error_rate: Int = 0

    @JvmField
    public var rscp: Int = 0

    @JvmField
    public var ecno: Int = 0

    @JvmField
    public var cell_id: Int? = null

    @JvmField
    public var lac: Int? = null

    @JvmField
    public var psc: Int? = null

    public fun rssi(rssi: Int): Builder {
      this.rssi = rssi
      return this
    }

    public fun bit_error_rate(bit_error_rate: Int): Builder {
      this.bit_error_rate = bit_error_rate
      return this
    }

    public fun rscp(rscp: Int): Builder {
      this.rscp = rscp
      return this
    }

    public fun ecno(ecno: Int): Builder {
      this.ecno = ecno
      return this
    }

    // Passing null marks cell_id unset, which also drops it from toString.
    public fun cell_id(cell_id: Int?): Builder {
      this.cell_id = cell_id
      return this
    }

    public fun lac(lac: Int?): Builder {
      this.lac = lac
      return this
    }

    public fun psc(psc: Int?): Builder {
      this.psc = psc
      return this
    }

    // buildUnknownFields supplies whatever bytes were added through addUnknownFields, for example
    // by newBuilder.
    public override fun build(): WCDMASignalStrength = WCDMASignalStrength(
      rssi = rssi,
      bit_error_rate = bit_error_rate,
      rscp = rscp,
      ecno = ecno,
      cell_id = cell_id,
      lac = lac,
      psc = psc,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Uses LENGTH_DELIMITED because, when nested in another message, this message is written as a
     * length-prefixed field. The type URL and the .proto path identify its schema.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WCDMASignalStrength> = object :
        ProtoAdapter<WCDMASignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      WCDMASignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WCDMASignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Must agree byte for byte with encode, so it applies the same zero checks. For example,
      // rssi = 1 adds 2 bytes (one key byte and one varint byte). rssi = -70 adds 11, because a
      // negative int32 is sign-extended to a 10-byte varint.
      public override fun encodedSize(`value`: WCDMASignalStrength): Int {
        var size = value.unknownFields.size
        if (value.rssi != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rssi)
        if (value.bit_error_rate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.bit_error_rate)
        if (value.rscp != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rscp)
        if (value.ecno != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.ecno)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.cell_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.lac)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.psc)
        return size
      }

      // Writes tags in ascending order, then appends the retained unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: WCDMASignalStrength): Unit {
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.bit_error_rate)
        if (value.rscp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rscp)
        if (value.ecno != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ecno)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.cell_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.lac)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.psc)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its output from back to front, so the steps here run in exactly the
      // opposite order. That way the final bytes match the forward encode: known tags 1 to 7, then
      // unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: WCDMASignalStrength): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.psc)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.lac)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.cell_id)
        if (value.ecno != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ecno)
        if (value.rscp != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rscp)
        if (value.bit_error_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.bit_error_rate)
        if (value.rssi != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rssi)
      }

      // The locals start at the constructor defaults, so a tag missing from the input keeps its
      // default. If a tag appears more than once, the later value overwrites the earlier. Tags
      // outside 1–7 are passed to readUnknownField and kept, and -1 marks the end of this message.
      public override fun decode(reader: ProtoReader): WCDMASignalStrength {
        var rssi: Int = 0
        var bit_error_rate: Int = 0
        var rscp: Int = 0
        var ecno: Int = 0
        var cell_id: Int? = null
        var lac: Int? = null
        var psc: Int? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> rssi = ProtoAdapter.INT32.decode(reader)
            2 -> bit_error_rate = ProtoAdapter.INT32.decode(reader)
            3 -> rscp = ProtoAdapter.INT32.decode(reader)
            4 -> ecno = ProtoAdapter.INT32.decode(reader)
            5 -> cell_id = ProtoAdapter.INT32.decode(reader)
            6 -> lac = ProtoAdapter.INT32.decode(reader)
            7 -> psc = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must run after the loop, with the token from beginMessage. It closes this nested message
        // and returns the skipped unknown bytes so they can be re-encoded later.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return WCDMASignalStrength(
          rssi = rssi,
          bit_error_rate = bit_error_rate,
          rscp = rscp,
          ecno = ecno,
          cell_id = cell_id,
          lac = lac,
          psc = psc,
          unknownFields = unknownFields
        )
      }

      // Keeps all seven known fields, since none of them is flagged for redaction, and drops only
      // the retained unknown bytes.
      public override fun redact(`value`: WCDMASignalStrength): WCDMASignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda against a fresh Builder and builds it. For example, build { rssi = -70; psc
     * = 12 } leaves every other field at its default.
     */
    public fun build(body: Builder.() -> Unit): WCDMASignalStrength = Builder().apply(body).build()
  }
}
