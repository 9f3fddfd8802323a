/*
 * Holds one reader record (serial number, device type, account id, a secret session token and a
 * stored-at time) and converts it to and from the proto3 wire format through the Wire library. The
 * record is immutable. copy() makes a changed record, and newBuilder() starts a Builder seeded
 * with every field. ADAPTER sizes, encodes, decodes and redacts records. A field equal to its
 * default ("" or 0) is left off the wire and decodes back to that default. toString() and redact()
 * both keep local_session_token out of their output.
 */
package com.stripe.proto.model.offline_mode

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Because every field is OMIT_IDENTITY, an empty string and an absent field cannot be told apart
 * after decoding. unknownFields carries the bytes of tags that decode did not recognise, so they
 * are written out again on encode.
 */
class SdkReaderRecord(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serialNumber",
    schemaIndex = 0,
  )
  @JvmField
  val serial_number: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceType",
    schemaIndex = 1,
  )
  @JvmField
  val device_type: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "accountId",
    schemaIndex = 2,
  )
  @JvmField
  val account_id: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localSessionToken",
    redacted = true,
    schemaIndex = 3,
  )
  @JvmField
  val local_session_token: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storedAt",
    schemaIndex = 4,
  )
  @JvmField
  val stored_at: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SdkReaderRecord, SdkReaderRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown fields are carried over as well, so build() on an unchanged builder gives a record
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.serial_number = serial_number
    builder.device_type = device_type
    builder.account_id = account_id
    builder.local_session_token = local_session_token
    builder.stored_at = stored_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SdkReaderRecord) return false
    // Two records with identical known fields but different unknown bytes are not equal, and
    // hashCode mixes in the same bytes to stay consistent.
    if (unknownFields != other.unknownFields) return false
    if (serial_number != other.serial_number) return false
    if (device_type != other.device_type) return false
    if (account_id != other.account_id) return false
    if (local_session_token != other.local_session_token) return false
    if (stored_at != other.stored_at) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base Message class, where 0 means "not computed yet". A record
    // whose hash happens to be 0 is recomputed on every call, which still gives the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are folded in with a multiplier of 37 in a fixed order, so changing the order
      // changes every hash.
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + device_type.hashCode()
      result = result * 37 + account_id.hashCode()
      result = result * 37 + local_session_token.hashCode()
      // Long.hashCode combines the high and low 32 bits, so timestamps that differ only in the
      // upper bits still hash differently.
      result = result * 37 + stored_at.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """serial_number=${sanitize(serial_number)}"""
    result += """device_type=${sanitize(device_type)}"""
    result += """account_id=${sanitize(account_id)}"""
    // The token value is never printed, not even its length, so logging a record cannot leak it.
    result += """local_session_token=██"""
    result += """stored_at=$stored_at"""
    return result.joinToString(prefix = "SdkReaderRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so a call such as copy(stored_at = 5L) changes
   * only that field.
   */
  fun copy(
    serial_number: String = this.serial_number,
    device_type: String = this.device_type,
    account_id: String = this.account_id,
    local_session_token: String = this.local_session_token,
    stored_at: Long = this.stored_at,
    unknownFields: ByteString = this.unknownFields,
  ): SdkReaderRecord = SdkReaderRecord(serial_number, device_type, account_id, local_session_token,
      stored_at, unknownFields)

  class Builder : Message.Builder<SdkReaderRecord, Builder>() {
    @JvmField
    var serial_number: String = ""

    @JvmField
    var device_type: String = ""

    @JvmField
    var account_id: String = ""

    @JvmField
    var local_session_token: String = ""

    @JvmField
    var stored_at: Long = 0L

    fun serial_number(serial_number: String): Builder {
      this.serial_number = serial_number
      return this
    }

    fun device_type(device_type: String): Builder {
      this.device_type = device_type
      return this
    }

    fun account_id(account_id: String): Builder {
      this.account_id = account_id
      return this
    }

    fun local_session_token(local_session_token: String): Builder {
      this.local_session_token = local_session_token
      return this
    }

    fun stored_at(stored_at: Long): Builder {
      this.stored_at = stored_at
      return this
    }

    // buildUnknownFields() returns whatever was passed to addUnknownFields, for example the bytes
    // carried over by newBuilder.
    override fun build(): SdkReaderRecord = SdkReaderRecord(
      serial_number = serial_number,
      device_type = device_type,
      account_id = account_id,
      local_session_token = local_session_token,
      stored_at = stored_at,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SdkReaderRecord> = object :
        ProtoAdapter<SdkReaderRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SdkReaderRecord::class, 
      "type.googleapis.com/com.stripe.proto.model.offline_mode.SdkReaderRecord", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/offline_mode/sdk_reader_data.proto"
    ) {
      // Example: serial_number "AB" costs 1 tag byte, 1 length byte and 2 data bytes, which is 4
      // bytes. An empty record costs 0 bytes plus any unknown bytes.
      override fun encodedSize(`value`: SdkReaderRecord): Int {
        var size = value.unknownFields.size
        if (value.serial_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.serial_number)
        if (value.device_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_type)
        if (value.account_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_id)
        if (value.local_session_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.local_session_token)
        // UINT64 reads the Long as unsigned, so a negative stored_at takes a full 10-byte varint
        // plus 1 tag byte, which is 11 bytes.
        if (value.stored_at != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.stored_at)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SdkReaderRecord) {
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial_number)
        if (value.device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_type)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_id)
        if (value.local_session_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.local_session_token)
        if (value.stored_at != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.stored_at)
        // Unknown fields go after the known fields in ascending tag order.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run in
      // reverse. The resulting bytes then match the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: SdkReaderRecord) {
        writer.writeBytes(value.unknownFields)
        if (value.stored_at != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.stored_at)
        if (value.local_session_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.local_session_token)
        if (value.account_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_id)
        if (value.device_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_type)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serial_number)
      }

      override fun decode(reader: ProtoReader): SdkReaderRecord {
        var serial_number: String = ""
        var device_type: String = ""
        var account_id: String = ""
        var local_session_token: String = ""
        var stored_at: Long = 0L
        // forEachTag collects the bytes consumed by readUnknownField and returns them. If a tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serial_number = ProtoAdapter.STRING.decode(reader)
            2 -> device_type = ProtoAdapter.STRING.decode(reader)
            3 -> account_id = ProtoAdapter.STRING.decode(reader)
            4 -> local_session_token = ProtoAdapter.STRING.decode(reader)
            // A varint above Long.MAX_VALUE comes back as a negative Long instead of failing.
            5 -> stored_at = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SdkReaderRecord(
          serial_number = serial_number,
          device_type = device_type,
          account_id = account_id,
          local_session_token = local_session_token,
          stored_at = stored_at,
          unknownFields = unknownFields
        )
      }

      // The result drops the token and every unknown field. Unknown bytes are removed because they
      // could hold data that redaction cannot inspect.
      override fun redact(`value`: SdkReaderRecord): SdkReaderRecord = value.copy(
        local_session_token = "",
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * serialVersionUID is fixed at 0 so Java serialization of these messages checks against a
     * constant identifier.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Example: build { stored_at = 7L } applies the block to a fresh Builder, leaving every other
     * field at its default before calling build().
     */
    inline fun build(body: Builder.() -> Unit): SdkReaderRecord = Builder().apply(body).build()
  }
}
