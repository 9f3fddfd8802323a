/*
 * Holds one set of CDMA and EVDO radio readings plus three optional network identifiers as an
 * immutable Wire protobuf message, and converts it to and from proto3 bytes. The message class
 * carries the values, Builder collects them mutably, build() turns a builder into a message, and
 * newBuilder() goes the other way. The companion ADAPTER does all the byte work: encodedSize
 * predicts the length, the two encode methods write the bytes, and decode reads them back. The
 * five plain integers are left out of the bytes when they are zero, while the three nullable
 * identifiers are written whenever they are non-null, so an identifier set to zero is still sent.
 * Tags this class does not recognize are kept in unknownFields and written back out on encode.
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
 * Message holding CDMA and EVDO signal strength values.
 */
class CDMASignalStrength(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cdmaDbm",
    schemaIndex = 0,
  )
  val cdma_dbm: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cdmaEcio",
    schemaIndex = 1,
  )
  val cdma_ecio: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evdoDbm",
    schemaIndex = 2,
  )
  val evdo_dbm: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evdoEcio",
    schemaIndex = 3,
  )
  val evdo_ecio: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "evdoSnr",
    schemaIndex = 4,
  )
  val evdo_snr: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "basestationId",
    schemaIndex = 5,
  )
  val basestation_id: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "systemId",
    schemaIndex = 6,
  )
  val system_id: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "networkId",
    schemaIndex = 7,
  )
  val network_id: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CDMASignalStrength, CDMASignalStrength.Builder>(ADAPTER, unknownFields) {
  // Copies every field, unknown fields included, so calling build() on an untouched builder yields
  // a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cdma_dbm = cdma_dbm
    builder.cdma_ecio = cdma_ecio
    builder.evdo_dbm = evdo_dbm
    builder.evdo_ecio = evdo_ecio
    builder.evdo_snr = evdo_snr
    builder.basestation_id = basestation_id
    builder.system_id = system_id
    builder.network_id = network_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Value equality over all eight fields plus the retained unknown bytes, so two messages decoded
  // from inputs that differ only in an unrecognized tag are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CDMASignalStrength) return false
    if (unknownFields != other.unknownFields) return false
    if (cdma_dbm != other.cdma_dbm) return false
    if (cdma_ecio != other.cdma_ecio) return false
    if (evdo_dbm != other.evdo_dbm) return false
    if (evdo_ecio != other.evdo_ecio) return false
    if (evdo_snr != other.evdo_snr) return false
    if (basestation_id != other.basestation_id) return false
    if (system_id != other.system_id) return false
    if (network_id != other.network_id) return false
    return true
  }

  // Computes the hash lazily and stores it in the inherited hashCode field. Because 0 doubles as
  // "not yet computed", a message whose hash really comes out as 0 is recomputed on every call. A
  // null identifier adds 0 after the multiply by 37, which is the same as an identifier holding 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cdma_dbm.hashCode()
      result = result * 37 + cdma_ecio.hashCode()
      result = result * 37 + evdo_dbm.hashCode()
      result = result * 37 + evdo_ecio.hashCode()
      result = result * 37 + evdo_snr.hashCode()
      result = result * 37 + (basestation_id?.hashCode() ?: 0)
      result = result * 37 + (system_id?.hashCode() ?: 0)
      result = result * 37 + (network_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The five plain integers are always listed, even at 0, while each optional identifier appears
  // only when non-null. With only cdma_dbm = -85 set, the text is CDMASignalStrength{cdma_dbm=-85,
  // cdma_ecio=0, evdo_dbm=0, evdo_ecio=0, evdo_snr=0}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cdma_dbm=$cdma_dbm"""
    result += """cdma_ecio=$cdma_ecio"""
    result += """evdo_dbm=$evdo_dbm"""
    result += """evdo_ecio=$evdo_ecio"""
    result += """evdo_snr=$evdo_snr"""
    if (basestation_id != null) result += """basestation_id=$basestation_id"""
    if (system_id != null) result += """system_id=$system_id"""
    if (network_id != null) result += """network_id=$network_id"""
    return result.joinToString(prefix = "CDMASignalStrength{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the given fields replaced and the rest taken from this one. Passing
  // null for an optional identifier clears it.
  fun copy(
    cdma_dbm: Int = this.cdma_dbm,
    cdma_ecio: Int = this.cdma_ecio,
    evdo_dbm: Int = this.evdo_dbm,
    evdo_ecio: Int = this.evdo_ecio,
    evdo_snr: Int = this.evdo_snr,
    basestation_id: Int? = this.basestation_id,
    system_id: Int? = this.system_id,
    network_id: Int? = this.network_id,
    unknownFields: ByteString = this.unknownFields
  ): CDMASignalStrength = CDMASignalStrength(cdma_dbm, cdma_ecio, evdo_dbm, evdo_ecio, evdo_snr,
      basestation_id, system_id, network_id, unknownFields)

  // Mutable counterpart whose field defaults match the constructor defaults, so any field left
  // unset builds to 0 or null.
  class Builder : Message.Builder<CDMASignalStrength, Builder>() {
    // Exposed as a plain public field for Java callers, as well as through the chaining setter
    // below.
    @JvmField
    var cdma_dbm: Int = 0

    @JvmField
    var cdma_ecio: Int = 0

    @JvmField
    var evdo_dbm: Int = 0

    @JvmField
    var evdo_ecio: Int = 0

    @JvmField
    var evdo_snr: Int = 0

    // Null means absent, and an absent identifier is never written to the bytes, unlike a value of
    // 0.
    @JvmField
    var basestation_id: Int? = null

    @JvmField
    var system_id: Int? = null

    @JvmField
    var network_id: Int? = null

    // Each setter stores its value and returns the same builder, so calls can be chained.
    fun cdma_dbm(cdma_dbm: Int): Builder {
      this.cdma_dbm = cdma_dbm
      return this
    }

    fun cdma_ecio(cdma_ecio: Int): Builder {
      this.cdma_ecio = cdma_ecio
      return this
    }

    fun evdo_dbm(evdo_dbm: Int): Builder {
      this.evdo_dbm = evdo_dbm
      return this
    }

    fun evdo_ecio(evdo_ecio: Int): Builder {
      this.evdo_ecio = evdo_ecio
      return this
    }

    fun evdo_snr(evdo_snr: Int): Builder {
      this.evdo_snr = evdo_snr
      return this
    }

    fun basestation_id(basestation_id: Int?): Builder {
      this.basestation_id = basestation_id
      return this
    }

    fun system_id(system_id: Int?): Builder {
      this.system_id = system_id
      return this
    }

    fun network_id(network_id: Int?): Builder {
      this.network_id = network_id
      return this
    }

    // Unknown fields come from buildUnknownFields(), which holds whatever newBuilder() or
    // addUnknownFields added.
    override fun build(): CDMASignalStrength = CDMASignalStrength(
      cdma_dbm = cdma_dbm,
      cdma_ecio = cdma_ecio,
      evdo_dbm = evdo_dbm,
      evdo_ecio = evdo_ecio,
      evdo_snr = evdo_snr,
      basestation_id = basestation_id,
      system_id = system_id,
      network_id = network_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * One shared adapter, which the constructor also passes to the Message superclass.
     * LENGTH_DELIMITED is the wire type used when this message is nested inside another message.
     * The type URL and the source path identify the schema, and PROTO_3 selects proto3 default
     * handling.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CDMASignalStrength> = object : ProtoAdapter<CDMASignalStrength>(
      FieldEncoding.LENGTH_DELIMITED,
      CDMASignalStrength::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.CDMASignalStrength",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Must match encode byte for byte, because the result is used as the encoded length of the
      // message. For example, cdma_dbm = -85 costs 11 bytes: one tag byte plus a ten-byte varint,
      // since negative int32 values are sign-extended to 64 bits. By contrast, evdo_snr = 5 costs
      // only 2 bytes.
      override fun encodedSize(value: CDMASignalStrength): Int {
        var size = value.unknownFields.size
        if (value.cdma_dbm != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.cdma_dbm)
        if (value.cdma_ecio != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.cdma_ecio)
        if (value.evdo_dbm != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.evdo_dbm)
        if (value.evdo_ecio != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.evdo_ecio)
        if (value.evdo_snr != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.evdo_snr)
        // For the optional identifiers the adapter counts 0 bytes when the value is null, so no
        // guard is needed here. A non-null 0 still costs 2 bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.basestation_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.system_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.network_id)
        return size
      }

      // Writes the fields in tag order 1 to 8, then the unknown bytes unchanged. The zero checks
      // here must stay identical to those in encodedSize.
      override fun encode(writer: ProtoWriter, value: CDMASignalStrength) {
        if (value.cdma_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cdma_dbm)
        if (value.cdma_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cdma_ecio)
        if (value.evdo_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.evdo_dbm)
        if (value.evdo_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.evdo_ecio)
        if (value.evdo_snr != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.evdo_snr)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.basestation_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.system_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.network_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. The calls therefore run in the
      // opposite order, which produces the same bytes as the forward encode: fields 1 to 8 first
      // and the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: CDMASignalStrength) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.network_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.system_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.basestation_id)
        if (value.evdo_snr != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.evdo_snr)
        if (value.evdo_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.evdo_ecio)
        if (value.evdo_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.evdo_dbm)
        if (value.cdma_ecio != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cdma_ecio)
        if (value.cdma_dbm != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cdma_dbm)
      }

      // The locals start at the proto3 defaults, so a missing tag leaves 0 or null. If a tag
      // appears more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): CDMASignalStrength {
        var cdma_dbm: Int = 0
        var cdma_ecio: Int = 0
        var evdo_dbm: Int = 0
        var evdo_ecio: Int = 0
        var evdo_snr: Int = 0
        var basestation_id: Int? = null
        var system_id: Int? = null
        var network_id: Int? = null
        // forEachTag loops over the tags until the message ends and returns the bytes captured by
        // readUnknownField. This lets unrecognized tags survive a decode followed by an encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cdma_dbm = ProtoAdapter.INT32.decode(reader)
            2 -> cdma_ecio = ProtoAdapter.INT32.decode(reader)
            3 -> evdo_dbm = ProtoAdapter.INT32.decode(reader)
            4 -> evdo_ecio = ProtoAdapter.INT32.decode(reader)
            5 -> evdo_snr = ProtoAdapter.INT32.decode(reader)
            // Any decoded value, even 0, makes the identifier non-null, which keeps "sent as 0"
            // apart from "not sent".
            6 -> basestation_id = ProtoAdapter.INT32.decode(reader)
            7 -> system_id = ProtoAdapter.INT32.decode(reader)
            8 -> network_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CDMASignalStrength(
          cdma_dbm = cdma_dbm,
          cdma_ecio = cdma_ecio,
          evdo_dbm = evdo_dbm,
          evdo_ecio = evdo_ecio,
          evdo_snr = evdo_snr,
          basestation_id = basestation_id,
          system_id = system_id,
          network_id = network_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps all eight known fields as they are.
      override fun redact(value: CDMASignalStrength): CDMASignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builder DSL: CDMASignalStrength.build { cdma_dbm = -85; system_id = 4 } runs the block on a
     * fresh builder and returns the built message.
     */
    inline fun build(body: Builder.() -> Unit): CDMASignalStrength = Builder().apply {
        body(this)
    }.build()
  }
}
