/*
 * Holds one set of signal readings as an immutable Wire protobuf message with six optional numeric
 * fields, plus any bytes from tags it does not recognise. Instances come from the constructor,
 * from copy, or from a Builder filled in and finished with build(). newBuilder seeds a Builder
 * from an existing instance. The companion ADAPTER turns messages into protobuf bytes and back,
 * using tags 1 to 6 in encodedSize, in both encoders and in decode. Because decode keeps
 * unrecognised tags in unknownFields, re-encoding a decoded message passes those bytes through
 * unchanged.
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
 * Null in any field means the field is absent. Encoding writes nothing for it, and decoding leaves
 * it null when its tag never appears.
 */
class NRSignalStrength(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  val nci: Long? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  val tac: Int? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "ssRsrp",
    schemaIndex = 2,
  )
  val ss_rsrp: Int? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "ssRsrq",
    schemaIndex = 3,
  )
  val ss_rsrq: Int? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "ssSinr",
    schemaIndex = 4,
  )
  val ss_sinr: Int? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
  )
  val pci: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NRSignalStrength, NRSignalStrength.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies each field and the unknown bytes into a fresh Builder, so later changes to the builder
   * leave this immutable instance untouched.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.nci = nci
    builder.tac = tac
    builder.ss_rsrp = ss_rsrp
    builder.ss_rsrq = ss_rsrq
    builder.ss_sinr = ss_sinr
    builder.pci = pci
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NRSignalStrength) return false
    // Unknown bytes take part in equality, so two messages with identical six fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (nci != other.nci) return false
    if (tac != other.tac) return false
    if (ss_rsrp != other.ss_rsrp) return false
    if (ss_rsrq != other.ss_rsrq) return false
    if (ss_sinr != other.ss_sinr) return false
    if (pci != other.pci) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. A message
    // whose hash really works out to 0 is recomputed on every call. Each step multiplies the
    // running value by 37 and adds the next field's hash, and a null field adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + nci.hashCode()
      result = result * 37 + tac.hashCode()
      result = result * 37 + ss_rsrp.hashCode()
      result = result * 37 + ss_rsrq.hashCode()
      result = result * 37 + ss_sinr.hashCode()
      result = result * 37 + pci.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed and unknown bytes never are. For example, tac=5 and pci=7
    // give "NRSignalStrength{tac=5, pci=7}", and an empty message gives "NRSignalStrength{}".
    val result = mutableListOf<String>()
    if (nci != null) result += """nci=$nci"""
    if (tac != null) result += """tac=$tac"""
    if (ss_rsrp != null) result += """ss_rsrp=$ss_rsrp"""
    if (ss_rsrq != null) result += """ss_rsrq=$ss_rsrq"""
    if (ss_sinr != null) result += """ss_sinr=$ss_sinr"""
    if (pci != null) result += """pci=$pci"""
    return result.joinToString(prefix = "NRSignalStrength{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so naming one field changes only that field.
   * Passing null for a field clears it.
   */
  fun copy(
    nci: Long? = this.nci,
    tac: Int? = this.tac,
    ss_rsrp: Int? = this.ss_rsrp,
    ss_rsrq: Int? = this.ss_rsrq,
    ss_sinr: Int? = this.ss_sinr,
    pci: Int? = this.pci,
    unknownFields: ByteString = this.unknownFields,
  ): NRSignalStrength = NRSignalStrength(nci, tac, ss_rsrp, ss_rsrq, ss_sinr, pci, unknownFields)

  /**
   * Mutable counterpart of the message. Its fields are exposed via JvmField for Java callers, and
   * each setter returns this so calls can be chained.
   */
  class Builder : Message.Builder<NRSignalStrength, Builder>() {
    @JvmField
    var nci: Long? = null

    @JvmField
    var tac: Int? = null

    @JvmField
    var ss_rsrp: Int? = null

    @JvmField
    var ss_rsrq: Int? = null

    @JvmField
    var ss_sinr: Int? = null

    @JvmField
    var pci: Int? = null

    fun nci(nci: Long?): Builder {
      this.nci = nci
      return this
    }

    fun tac(tac: Int?): Builder {
      this.tac = tac
      return this
    }

    fun ss_rsrp(ss_rsrp: Int?): Builder {
      this.ss_rsrp = ss_rsrp
      return this
    }

    fun ss_rsrq(ss_rsrq: Int?): Builder {
      this.ss_rsrq = ss_rsrq
      return this
    }

    fun ss_sinr(ss_sinr: Int?): Builder {
      this.ss_sinr = ss_sinr
      return this
    }

    fun pci(pci: Int?): Builder {
      this.pci = pci
      return this
    }

    // buildUnknownFields gathers any bytes added through addUnknownFields, including those copied
    // in by newBuilder.
    override fun build(): NRSignalStrength = NRSignalStrength(
      nci = nci,
      tac = tac,
      ss_rsrp = ss_rsrp,
      ss_rsrq = ss_rsrq,
      ss_sinr = ss_sinr,
      pci = pci,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire encoding used whenever this message is nested in another. The
     * type URL and proto3 syntax identify the schema.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NRSignalStrength> = object : ProtoAdapter<NRSignalStrength>(
      FieldEncoding.LENGTH_DELIMITED, 
      NRSignalStrength::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NRSignalStrength", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      override fun encodedSize(value: NRSignalStrength): Int {
        // Must match encode byte for byte. A null field adds 0 because encodedSizeWithTag counts
        // nothing for absent values.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.nci)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.tac)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.ss_rsrp)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.ss_rsrq)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.ss_sinr)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.pci)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, value: NRSignalStrength) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nci)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tac)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ss_rsrp)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ss_rsrq)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ss_sinr)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pci)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so calls run in reverse.
      // Unknown bytes written first here still end up last, giving the same layout as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, value: NRSignalStrength) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pci)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.ss_sinr)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ss_rsrq)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ss_rsrp)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tac)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.nci)
      }

      override fun decode(reader: ProtoReader): NRSignalStrength {
        var nci: Long? = null
        var tac: Int? = null
        var ss_rsrp: Int? = null
        var ss_rsrq: Int? = null
        var ss_sinr: Int? = null
        var pci: Int? = null
        // forEachTag visits each field in the input and returns the bytes of every tag passed to
        // readUnknownField. If a tag occurs twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> nci = ProtoAdapter.INT64.decode(reader)
            2 -> tac = ProtoAdapter.INT32.decode(reader)
            3 -> ss_rsrp = ProtoAdapter.INT32.decode(reader)
            4 -> ss_rsrq = ProtoAdapter.INT32.decode(reader)
            5 -> ss_sinr = ProtoAdapter.INT32.decode(reader)
            6 -> pci = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NRSignalStrength(
          nci = nci,
          tac = tac,
          ss_rsrp = ss_rsrp,
          ss_rsrq = ss_rsrq,
          ss_sinr = ss_sinr,
          pci = pci,
          unknownFields = unknownFields
        )
      }

      // None of the six fields is marked sensitive, so redaction keeps them all and drops only the
      // unrecognised bytes.
      override fun redact(value: NRSignalStrength): NRSignalStrength = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body against a fresh Builder and then builds it. For example, build { pci = 7 } yields
     * a message with only pci set.
     */
    fun build(body: Builder.() -> Unit): NRSignalStrength {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
