/*
 * Holds a proto3 message made of an optional URL, a checksum string, a 64-bit size and a content
 * type, plus any wire bytes it does not recognise. Instances are immutable. A changed value comes
 * from newBuilder() and Builder.build(), or from copy(). The companion ADAPTER is the codec: its
 * size, encode and decode methods agree on tags 1 to 4 and skip fields at their default. It also
 * carries unknown fields through, so decoding and re-encoding keeps bytes this type does not
 * understand.
 */
package com.stripe.proto.model.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.common.UrlPb
import okio.ByteString

/**
 * Every field is labelled OMIT_IDENTITY, so a field at its default (null, empty or 0L) is never
 * written and decodes back to that default; an explicitly set default cannot be told apart from an
 * absent field.
 */
public class BootAssetBundleConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.UrlPb#ADAPTER",
    jsonName = "bundleUrl",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val bundle_url: UrlPb? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "checksumSha256",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val checksum_sha256: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "bundleSize",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val bundle_size: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "contentType",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val content_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BootAssetBundleConfig, BootAssetBundleConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four fields and the unknown bytes, so calling build() on an untouched builder
   * returns a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bundle_url = bundle_url
    builder.checksum_sha256 = checksum_sha256
    builder.bundle_size = bundle_size
    builder.content_type = content_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so two messages with identical fields but different
   * preserved unknown data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BootAssetBundleConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (bundle_url != other.bundle_url) return false
    if (checksum_sha256 != other.checksum_sha256) return false
    if (bundle_size != other.bundle_size) return false
    if (content_type != other.content_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * message whose hash really is 0 is recomputed on each call but always yields the same value.
   * Each step multiplies by 37 and adds the next field's hash, and a null bundle_url adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bundle_url?.hashCode() ?: 0)
      result = result * 37 + checksum_sha256.hashCode()
      result = result * 37 + bundle_size.hashCode()
      result = result * 37 + content_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * bundle_url is left out when null, but the other three fields are always listed even at their
   * defaults.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (bundle_url != null) result += """bundle_url=$bundle_url"""
    result += """checksum_sha256=${sanitize(checksum_sha256)}"""
    result += """bundle_size=$bundle_size"""
    result += """content_type=${sanitize(content_type)}"""
    return result.joinToString(prefix = "BootAssetBundleConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(bundle_size = 5L) changes only the size
   * and keeps the other fields and the unknown bytes.
   */
  public fun copy(
    bundle_url: UrlPb? = this.bundle_url,
    checksum_sha256: String = this.checksum_sha256,
    bundle_size: Long = this.bundle_size,
    content_type: String = this.content_type,
    unknownFields: ByteString = this.unknownFields,
  ): BootAssetBundleConfig = BootAssetBundleConfig(bundle_url, checksum_sha256, bundle_size,
      content_type, unknownFields)

  /**
   * A mutable counterpart whose fields start at the same defaults as the constructor; each setter
   * returns the builder so calls can be chained.
   */
  public class Builder : Message.Builder<BootAssetBundleConfig, Builder>() {
    @JvmField
    public var bundle_url: UrlPb? = null

    @JvmField
    public var checksum_sha256: String = ""

    @JvmField
    public var bundle_size: Long = 0L

    @JvmField
    public var content_type: String = ""

    public fun bundle_url(bundle_url: UrlPb?): Builder {
      this.bundle_url = bundle_url
      return this
    }

    public fun checksum_sha256(checksum_sha256: String): Builder {
      this.checksum_sha256 = checksum_sha256
      return this
    }

    public fun bundle_size(bundle_size: Long): Builder {
      this.bundle_size = bundle_size
      return this
    }

    public fun content_type(content_type: String): Builder {
      this.content_type = content_type
      return this
    }

    // buildUnknownFields() returns the bytes added through addUnknownFields, such as those
    // newBuilder() carries over.
    public override fun build(): BootAssetBundleConfig = BootAssetBundleConfig(
      bundle_url = bundle_url,
      checksum_sha256 = checksum_sha256,
      bundle_size = bundle_size,
      content_type = content_type,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Encodes the message as length-delimited proto3 and identifies it by the given type URL.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BootAssetBundleConfig> = object :
        ProtoAdapter<BootAssetBundleConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      BootAssetBundleConfig::class, 
      "type.googleapis.com/com.stripe.proto.model.config.BootAssetBundleConfig", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/armada_config.proto"
    ) {
      // The result must match exactly what encode writes, so it uses the same default checks;
      // unknown bytes are counted at their raw length.
      public override fun encodedSize(`value`: BootAssetBundleConfig): Int {
        var size = value.unknownFields.size
        if (value.bundle_url != null) size += UrlPb.ADAPTER.encodedSizeWithTag(1, value.bundle_url)
        if (value.checksum_sha256 != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.checksum_sha256)
        if (value.bundle_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.bundle_size)
        if (value.content_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.content_type)
        return size
      }

      // Writes the set fields in ascending tag order, then appends the unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: BootAssetBundleConfig): Unit {
        if (value.bundle_url != null) UrlPb.ADAPTER.encodeWithTag(writer, 1, value.bundle_url)
        if (value.checksum_sha256 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.checksum_sha256)
        if (value.bundle_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bundle_size)
        if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.content_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in reverse:
      // unknown bytes first, then tags 4 down to 1. The finished bytes come out in the same order
      // as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: BootAssetBundleConfig): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.content_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.content_type)
        if (value.bundle_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bundle_size)
        if (value.checksum_sha256 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.checksum_sha256)
        if (value.bundle_url != null) UrlPb.ADAPTER.encodeWithTag(writer, 1, value.bundle_url)
      }

      // The locals start at the defaults, so any tag that is missing keeps its default. A repeated
      // tag overwrites the earlier value, so the last one wins. forEachTag collects whatever
      // readUnknownField reads and returns it as the unknown bytes.
      public override fun decode(reader: ProtoReader): BootAssetBundleConfig {
        var bundle_url: UrlPb? = null
        var checksum_sha256: String = ""
        var bundle_size: Long = 0L
        var content_type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bundle_url = UrlPb.ADAPTER.decode(reader)
            2 -> checksum_sha256 = ProtoAdapter.STRING.decode(reader)
            3 -> bundle_size = ProtoAdapter.INT64.decode(reader)
            4 -> content_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BootAssetBundleConfig(
          bundle_url = bundle_url,
          checksum_sha256 = checksum_sha256,
          bundle_size = bundle_size,
          content_type = content_type,
          unknownFields = unknownFields
        )
      }

      // Keeps checksum, size and content type as they are. It redacts the nested URL through its
      // own adapter, leaves a null URL null and drops all unknown bytes.
      public override fun redact(`value`: BootAssetBundleConfig): BootAssetBundleConfig = value.copy(
        bundle_url = value.bundle_url?.let(UrlPb.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmSynthetic
    public inline fun build(body: Builder.() -> Unit): BootAssetBundleConfig = Builder().apply(body).build()
  }
}
