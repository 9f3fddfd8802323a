/*
 * Holds a static network setting as a proto3 message of five strings: address, netmask, gateway
 * and two DNS servers. The binary codec lives in the companion ADAPTER. Messages are made
 * directly, through Builder or the build DSL, or by ADAPTER.decode. Encoding skips empty strings,
 * so on the wire an empty field and a missing field look the same. Unrecognized tags are kept in
 * unknownFields and written back out, so they survive a decode and re-encode. Every field except
 * netmask is marked redacted: toString masks those four fields and redact clears them.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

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
 * Every field defaults to the proto3 empty string, and unknownFields defaults to empty bytes. The
 * tag numbers in these annotations must match the ones written out by hand in the adapter below.
 */
public class StaticIpConfigPb(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ipAddress",
    redacted = true,
    schemaIndex = 0,
  )
  public val ip_address: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val netmask: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    redacted = true,
    schemaIndex = 2,
  )
  public val gateway: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dns1",
    redacted = true,
    schemaIndex = 3,
  )
  public val dns_1: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dns2",
    redacted = true,
    schemaIndex = 4,
  )
  public val dns_2: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StaticIpConfigPb, StaticIpConfigPb.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all five fields and the unknown bytes, so calling build() with no changes gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ip_address = ip_address
    builder.netmask = netmask
    builder.gateway = gateway
    builder.dns_1 = dns_1
    builder.dns_2 = dns_2
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StaticIpConfigPb) return false
    // Unknown bytes take part in equality, so two messages with the same five strings but
    // different kept tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (ip_address != other.ip_address) return false
    if (netmask != other.netmask) return false
    if (gateway != other.gateway) return false
    if (dns_1 != other.dns_1) return false
    if (dns_2 != other.dns_2) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on each call. Starting from the unknown bytes' hash, each field
   * multiplies the running value by 37 and then adds its own hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ip_address.hashCode()
      result = result * 37 + netmask.hashCode()
      result = result * 37 + gateway.hashCode()
      result = result * 37 + dns_1.hashCode()
      result = result * 37 + dns_2.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only netmask is printed as it is. The four redacted fields always show the mask, even when
   * empty, so the output never reveals whether they were set.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ip_address=██"""
    result += """netmask=${sanitize(netmask)}"""
    result += """gateway=██"""
    result += """dns_1=██"""
    result += """dns_2=██"""
    return result.joinToString(prefix = "StaticIpConfigPb{", separator = ", ", postfix = "}")
  }

  /**
   * Replaces only the named fields; unknownFields carries over unless a new value is passed.
   */
  public fun copy(
    ip_address: String = this.ip_address,
    netmask: String = this.netmask,
    gateway: String = this.gateway,
    dns_1: String = this.dns_1,
    dns_2: String = this.dns_2,
    unknownFields: ByteString = this.unknownFields,
  ): StaticIpConfigPb = StaticIpConfigPb(ip_address, netmask, gateway, dns_1, dns_2, unknownFields)

  /**
   * Mutable form of the message. All fields start empty, and each setter returns this so calls can
   * be chained.
   */
  public class Builder : Message.Builder<StaticIpConfigPb, Builder>() {
    @JvmField
    public var ip_address: String = ""

    @JvmField
    public var netmask: String = ""

    @JvmField
    public var gateway: String = ""

    @JvmField
    public var dns_1: String = ""

    @JvmField
    public var dns_2: String = ""

    public fun ip_address(ip_address: String): Builder {
      this.ip_address = ip_address
      return this
    }

    public fun netmask(netmask: String): Builder {
      this.netmask = netmask
      return this
    }

    public fun gateway(gateway: String): Builder {
      this.gateway = gateway
      return this
    }

    public fun dns_1(dns_1: String): Builder {
      this.dns_1 = dns_1
      return this
    }

    public fun dns_2(dns_2: String): Builder {
      this.dns_2 = dns_2
      return this
    }

    // buildUnknownFields gathers what was added through addUnknownFields, such as the bytes copied
    // over by newBuilder.
    public override fun build(): StaticIpConfigPb = StaticIpConfigPb(
      ip_address = ip_address,
      netmask = netmask,
      gateway = gateway,
      dns_1 = dns_1,
      dns_2 = dns_2,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Shared codec used by the Message base, by decode and by redact. Its size, forward-encode and
     * reverse-encode paths must all apply the same rule for skipping empty strings.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StaticIpConfigPb> = object :
        ProtoAdapter<StaticIpConfigPb>(
      FieldEncoding.LENGTH_DELIMITED, 
      StaticIpConfigPb::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.StaticIpConfigPb", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/static_ip_config.proto"
    ) {
      // Must match encode byte for byte. For example, with only ip_address set to "10", the size
      // is 1 key byte, plus 1 length byte, plus 2 content bytes, plus the raw unknown bytes.
      public override fun encodedSize(`value`: StaticIpConfigPb): Int {
        var size = value.unknownFields.size
        if (value.ip_address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip_address)
        if (value.netmask != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.netmask)
        if (value.gateway != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gateway)
        if (value.dns_1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.dns_1)
        if (value.dns_2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.dns_2)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: StaticIpConfigPb) {
        // A field equal to the empty-string default is not written, so a default message encodes
        // as its unknown bytes alone.
        if (value.ip_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip_address)
        if (value.netmask != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.netmask)
        if (value.gateway != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gateway)
        if (value.dns_1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.dns_1)
        if (value.dns_2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.dns_2)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so it writes unknown bytes first and the tags in
      // descending order; the finished output then reads in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: StaticIpConfigPb) {
        writer.writeBytes(value.unknownFields)
        if (value.dns_2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.dns_2)
        if (value.dns_1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.dns_1)
        if (value.gateway != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gateway)
        if (value.netmask != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.netmask)
        if (value.ip_address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip_address)
      }

      public override fun decode(reader: ProtoReader): StaticIpConfigPb {
        // Each local starts empty, so a tag missing from the input keeps its default. If a tag
        // appears twice, the last value read wins.
        var ip_address: String = ""
        var netmask: String = ""
        var gateway: String = ""
        var dns_1: String = ""
        var dns_2: String = ""
        // forEachTag returns the bytes of every tag handed to readUnknownField, and these become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ip_address = ProtoAdapter.STRING.decode(reader)
            2 -> netmask = ProtoAdapter.STRING.decode(reader)
            3 -> gateway = ProtoAdapter.STRING.decode(reader)
            4 -> dns_1 = ProtoAdapter.STRING.decode(reader)
            5 -> dns_2 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StaticIpConfigPb(
          ip_address = ip_address,
          netmask = netmask,
          gateway = gateway,
          dns_1 = dns_1,
          dns_2 = dns_2,
          unknownFields = unknownFields
        )
      }

      // Blanks the four redacted fields and drops the unknown bytes, which could hold anything;
      // netmask is kept.
      public override fun redact(`value`: StaticIpConfigPb): StaticIpConfigPb = value.copy(
        ip_address = "",
        gateway = "",
        dns_1 = "",
        dns_2 = "",
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Runs body on a fresh Builder and builds the result, for example build { netmask = "x" } sets
     * netmask and leaves the other fields empty.
     */
    public fun build(body: Builder.() -> Unit): StaticIpConfigPb {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
