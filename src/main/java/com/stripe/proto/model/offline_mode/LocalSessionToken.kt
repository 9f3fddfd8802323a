package com.stripe.proto.model.offline_mode

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A reader session token as the offline-mode store keeps it (sealed by LocalSessionTokenCipher).
 * Proto3: empty strings and 0 are the defaults and are not written.
 */
class LocalSessionToken(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY)
  val id: Long = 0L,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  val account_id: String = "",
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  val serial_number: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY)
  val device_type: String = "",
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, redacted = true)
  val token: String = "",
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY)
  val timestamp: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalSessionToken, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not generated for this message", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not generated for this message")

  override fun equals(other: Any?): Boolean =
    other is LocalSessionToken && unknownFields == other.unknownFields && id == other.id &&
      account_id == other.account_id && serial_number == other.serial_number &&
      device_type == other.device_type && token == other.token && timestamp == other.timestamp

  override fun hashCode(): Int =
    listOf(unknownFields, id, account_id, serial_number, device_type, token, timestamp).hashCode()

  // The token is always masked so that it never reaches a log.
  override fun toString(): String =
    "LocalSessionToken{id=$id, account_id=$account_id, serial_number=$serial_number, " +
      "device_type=$device_type, token=██, timestamp=$timestamp}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocalSessionToken> = object : ProtoAdapter<LocalSessionToken>(
      FieldEncoding.LENGTH_DELIMITED,
      LocalSessionToken::class,
      "type.googleapis.com/com.stripe.proto.model.offline_mode.LocalSessionToken",
      Syntax.PROTO_3,
    ) {
      override fun encodedSize(value: LocalSessionToken): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += INT64.encodedSizeWithTag(1, value.id)
        if (value.account_id != "") size += STRING.encodedSizeWithTag(2, value.account_id)
        if (value.serial_number != "") size += STRING.encodedSizeWithTag(3, value.serial_number)
        if (value.device_type != "") size += STRING.encodedSizeWithTag(4, value.device_type)
        if (value.token != "") size += STRING.encodedSizeWithTag(5, value.token)
        if (value.timestamp != 0L) size += INT64.encodedSizeWithTag(6, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LocalSessionToken) {
        if (value.id != 0L) INT64.encodeWithTag(writer, 1, value.id)
        if (value.account_id != "") STRING.encodeWithTag(writer, 2, value.account_id)
        if (value.serial_number != "") STRING.encodeWithTag(writer, 3, value.serial_number)
        if (value.device_type != "") STRING.encodeWithTag(writer, 4, value.device_type)
        if (value.token != "") STRING.encodeWithTag(writer, 5, value.token)
        if (value.timestamp != 0L) INT64.encodeWithTag(writer, 6, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LocalSessionToken {
        var id = 0L
        var account_id = ""
        var serial_number = ""
        var device_type = ""
        var token = ""
        var timestamp = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = INT64.decode(reader)
            2 -> account_id = STRING.decode(reader)
            3 -> serial_number = STRING.decode(reader)
            4 -> device_type = STRING.decode(reader)
            5 -> token = STRING.decode(reader)
            6 -> timestamp = INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalSessionToken(id, account_id, serial_number, device_type, token, timestamp, unknownFields)
      }

      override fun redact(value: LocalSessionToken): LocalSessionToken = LocalSessionToken(
        value.id, value.account_id, value.serial_number, value.device_type, "", value.timestamp
      )
    }
  }
}
