/*
 * Holds seven boolean network-capability flags as an immutable proto3 message and converts it to
 * and from protobuf bytes with Wire. An instance is made directly, through copy, through the
 * mutable Builder, or by ADAPTER.decode; ADAPTER.encode turns it back into bytes. A flag that is
 * false is never written on the wire, so an absent tag and false decode to the same value. Tags
 * the decoder does not recognise are kept as raw bytes in unknownFields and written back out on
 * encode, so a decode-then-encode round trip preserves them. Equality and hashing cover the seven
 * flags plus those unknown bytes.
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
 * Every flag defaults to false, the proto3 identity value; OMIT_IDENTITY tells Wire to skip a
 * field while it holds that value, so a message with all flags false and no unknown fields encodes
 * to zero bytes.
 */
class NetworkCapabilitiesChanged(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasInternet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val has_internet: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isValidated",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val is_validated: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isCaptivePortal",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val is_captive_portal: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotSuspended",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val is_not_suspended: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotCongested",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val is_not_congested: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotRoaming",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val is_not_roaming: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNotMetered",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val is_not_metered: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkCapabilitiesChanged, NetworkCapabilitiesChanged.Builder>(ADAPTER, unknownFields) {
  // Copies each flag and the unknown-field bytes into a fresh Builder, so calling build() on it
  // without changes yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.has_internet = has_internet
    builder.is_validated = is_validated
    builder.is_captive_portal = is_captive_portal
    builder.is_not_suspended = is_not_suspended
    builder.is_not_congested = is_not_congested
    builder.is_not_roaming = is_not_roaming
    builder.is_not_metered = is_not_metered
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkCapabilitiesChanged) return false
    // Unknown bytes take part in equality, so two messages with identical flags but different
    // unrecognised tags from decoding are not equal.
    if (unknownFields != other.unknownFields) return false
    if (has_internet != other.has_internet) return false
    if (is_validated != other.is_validated) return false
    if (is_captive_portal != other.is_captive_portal) return false
    if (is_not_suspended != other.is_not_suspended) return false
    if (is_not_congested != other.is_not_congested) return false
    if (is_not_roaming != other.is_not_roaming) return false
    if (is_not_metered != other.is_not_metered) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed; a
    // message whose real hash is 0 recomputes it on every call. Booleans hash as 1231 for true and
    // 1237 for false, so with unknown-bytes hash h and has_internet true the first step gives
    // h*37+1231.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + has_internet.hashCode()
      result = result * 37 + is_validated.hashCode()
      result = result * 37 + is_captive_portal.hashCode()
      result = result * 37 + is_not_suspended.hashCode()
      result = result * 37 + is_not_congested.hashCode()
      result = result * 37 + is_not_roaming.hashCode()
      result = result * 37 + is_not_metered.hashCode()
      hashCode = result
    }
    return result
  }

  // Prints all seven flags, false ones included, but leaves out unknownFields, for example
  // NetworkCapabilitiesChanged{has_internet=true, is_validated=false, ...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "has_internet=$has_internet"
    result += "is_validated=$is_validated"
    result += "is_captive_portal=$is_captive_portal"
    result += "is_not_suspended=$is_not_suspended"
    result += "is_not_congested=$is_not_congested"
    result += "is_not_roaming=$is_not_roaming"
    result += "is_not_metered=$is_not_metered"
    return result.joinToString(prefix = "NetworkCapabilitiesChanged{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(is_validated = true) changes only that
  // flag and keeps the unknown bytes.
  fun copy(
    has_internet: Boolean = this.has_internet,
    is_validated: Boolean = this.is_validated,
    is_captive_portal: Boolean = this.is_captive_portal,
    is_not_suspended: Boolean = this.is_not_suspended,
    is_not_congested: Boolean = this.is_not_congested,
    is_not_roaming: Boolean = this.is_not_roaming,
    is_not_metered: Boolean = this.is_not_metered,
    unknownFields: ByteString = this.unknownFields
  ): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet, is_validated,
      is_captive_portal, is_not_suspended, is_not_congested, is_not_roaming, is_not_metered,
      unknownFields)

  // Mutable counterpart of the message; its fields start at false like the constructor defaults,
  // and each setter returns the same Builder so calls can be chained.
  class Builder : Message.Builder<NetworkCapabilitiesChanged, Builder>() {
    @JvmField
    var has_internet: Boolean = false

    @JvmField
    var is_validated: Boolean = false

    @JvmField
    var is_captive_portal: Boolean = false

    @JvmField
    var is_not_suspended: Boolean = false

    @JvmField
    var is_not_congested: Boolean = false

    @JvmField
    var is_not_roaming: Boolean = false

    @JvmField
    var is_not_metered: Boolean = false

    fun has_internet(has_internet: Boolean): Builder {
      this.has_internet = has_internet
      return this
    }

    fun is_validated(is_validated: Boolean): Builder {
      this.is_validated = is_validated
      return this
    }

    fun is_captive_portal(is_captive_portal: Boolean): Builder {
      this.is_captive_portal = is_captive_portal
      return this
    }

    fun is_not_suspended(is_not_suspended: Boolean): Builder {
      this.is_not_suspended = is_not_suspended
      return this
    }

    fun is_not_congested(is_not_congested: Boolean): Builder {
      this.is_not_congested = is_not_congested
      return this
    }

    fun is_not_roaming(is_not_roaming: Boolean): Builder {
      this.is_not_roaming = is_not_roaming
      return this
    }

    fun is_not_metered(is_not_metered: Boolean): Builder {
      this.is_not_metered = is_not_metered
      return this
    }

    // buildUnknownFields gathers any bytes passed to addUnknownFields, such as those copied in by
    // newBuilder.
    override fun build(): NetworkCapabilitiesChanged = NetworkCapabilitiesChanged(has_internet,
        is_validated, is_captive_portal, is_not_suspended, is_not_congested, is_not_roaming,
        is_not_metered, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested inside another; the
     * string arguments give the type URL and source proto path, and PROTO_3 selects
     * implicit-presence rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkCapabilitiesChanged> = object :
        ProtoAdapter<NetworkCapabilitiesChanged>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkCapabilitiesChanged::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkCapabilitiesChanged", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
    ) {
      // Adds the unknown bytes to the cost of each true flag. Every tag here is below 16, so the
      // key fits in one byte and a bool value in one more. With has_internet and is_validated true
      // and no unknown fields, the size is 2 + 2 = 4. The skip conditions must match encode
      // exactly, or the length prefix written for a nested message would be wrong.
      override fun encodedSize(`value`: NetworkCapabilitiesChanged): Int {
        var size = value.unknownFields.size
        if (value.has_internet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_internet)
        if (value.is_validated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_validated)
        if (value.is_captive_portal != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_captive_portal)
        if (value.is_not_suspended != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_not_suspended)
        if (value.is_not_congested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_not_congested)
        if (value.is_not_roaming != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_not_roaming)
        if (value.is_not_metered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_not_metered)
        return size
      }

      // Writes true flags in ascending tag order, then appends the preserved unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: NetworkCapabilitiesChanged) {
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_internet)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_validated)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so everything is
      // written in the opposite order to the forward encode. Unknown bytes go first and tags run
      // from 7 down to 1, which leaves the finished bytes in the same order as the forward path.
      override fun encode(writer: ReverseProtoWriter, `value`: NetworkCapabilitiesChanged) {
        writer.writeBytes(value.unknownFields)
        if (value.is_not_metered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.is_not_metered)
        if (value.is_not_roaming != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.is_not_roaming)
        if (value.is_not_congested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_not_congested)
        if (value.is_not_suspended != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_not_suspended)
        if (value.is_captive_portal != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_captive_portal)
        if (value.is_validated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_validated)
        if (value.has_internet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.has_internet)
      }

      // Locals start at false so any tag missing from the input keeps the proto3 default.
      // forEachTag visits each field in turn; if a tag appears twice, the later value overwrites
      // the earlier one.
      override fun decode(reader: ProtoReader): NetworkCapabilitiesChanged {
        var has_internet: Boolean = false
        var is_validated: Boolean = false
        var is_captive_portal: Boolean = false
        var is_not_suspended: Boolean = false
        var is_not_congested: Boolean = false
        var is_not_roaming: Boolean = false
        var is_not_metered: Boolean = false
        // forEachTag returns the bytes recorded by readUnknownField for any tag outside 1 to 7,
        // which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> has_internet = ProtoAdapter.BOOL.decode(reader)
            2 -> is_validated = ProtoAdapter.BOOL.decode(reader)
            3 -> is_captive_portal = ProtoAdapter.BOOL.decode(reader)
            4 -> is_not_suspended = ProtoAdapter.BOOL.decode(reader)
            5 -> is_not_congested = ProtoAdapter.BOOL.decode(reader)
            6 -> is_not_roaming = ProtoAdapter.BOOL.decode(reader)
            7 -> is_not_metered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkCapabilitiesChanged(
          has_internet = has_internet,
          is_validated = is_validated,
          is_captive_portal = is_captive_portal,
          is_not_suspended = is_not_suspended,
          is_not_congested = is_not_congested,
          is_not_roaming = is_not_roaming,
          is_not_metered = is_not_metered,
          unknownFields = unknownFields
        )
      }

      // Since none of the flags is marked as redacted, every flag is kept and only the unknown
      // bytes are dropped, so hidden data in unrecognised tags cannot leak through a redacted
      // copy.
      override fun redact(`value`: NetworkCapabilitiesChanged): NetworkCapabilitiesChanged =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder with that Builder as its receiver and then builds, so
     * build { has_internet = true } yields a message with only that flag set.
     */
    fun build(body: Builder.() -> Unit): NetworkCapabilitiesChanged {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
