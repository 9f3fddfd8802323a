/*
 * Defines a proto3 request message, built on the Wire library, that names one asset type, version
 * code, package name, hardware vendor and optional device info. Each field defaults to its proto3
 * identity value, and the companion ADAPTER writes a field only when it differs from that default.
 * Decoding reads tags into locals and then constructs an immutable instance. Unrecognised tags and
 * unknown enum numbers are kept as raw bytes in unknownFields, which encoding writes back out. The
 * Builder, newBuilder() and copy() derive modified instances, and equals/hashCode cover every
 * field plus those preserved bytes.
 */
package com.stripe.proto.api.warden

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.common.DeviceAssetInfo
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.HardwareVendor
import okio.ByteString

/**
 * Request for a specific version of a device asset.
 */
class FetchSpecificAssetVersionRequest(
  /**
   * Type of asset.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.common.DeviceAssetInfo${'$'}AssetType#ADAPTER",
    jsonName = "assetType",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val asset_type: DeviceAssetInfo.AssetType = DeviceAssetInfo.AssetType.ASSET_TYPE_INVALID,
  /**
   * Version code of the requested asset.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "versionCode",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val version_code: String = "",
  /**
   * Android application identifier (package name).
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "packageName",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val package_name: String = "",
  /**
   * Hardware vendor of the device.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.common.HardwareVendor#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val vendor: HardwareVendor = HardwareVendor.INVALID_HARDWARE_VENDOR,
  /**
   * Information about the device the asset is being requested for.
   * This field is optional.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.model.common.DeviceInfo#ADAPTER",
    jsonName = "deviceInfo",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val device_info: DeviceInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchSpecificAssetVersionRequest, FetchSpecificAssetVersionRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Every field and the preserved unknown bytes are copied into a fresh Builder, so calling
   * build() right away yields a message equal to this one, and later edits to the builder leave
   * this instance untouched.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.asset_type = asset_type
    builder.version_code = version_code
    builder.package_name = package_name
    builder.vendor = vendor
    builder.device_info = device_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchSpecificAssetVersionRequest) return false
    // Preserved unknown bytes take part in equality, so two messages with identical known fields
    // but different unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (asset_type != other.asset_type) return false
    if (version_code != other.version_code) return false
    if (package_name != other.package_name) return false
    if (vendor != other.vendor) return false
    if (device_info != other.device_info) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
    // message whose hash really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // same values in different fields give different results.
      result = result * 37 + asset_type.hashCode()
      result = result * 37 + version_code.hashCode()
      result = result * 37 + package_name.hashCode()
      result = result * 37 + vendor.hashCode()
      // A null device_info adds 0, which keeps the hash consistent with equals treating two nulls
      // as equal.
      result = result * 37 + (device_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_type=$asset_type"""
    // Both string fields pass through Wire's sanitize before being placed in the braces, rather
    // than being inserted raw.
    result += """version_code=${sanitize(version_code)}"""
    result += """package_name=${sanitize(package_name)}"""
    result += """vendor=$vendor"""
    // Only device_info is left out when unset; the enum and string fields are printed even when
    // they hold their defaults.
    if (device_info != null) result += """device_info=$device_info"""
    return result.joinToString(prefix = "FetchSpecificAssetVersionRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(vendor = x) changes only the vendor and
   * carries unknownFields over unless a new ByteString is passed.
   */
  fun copy(
    asset_type: DeviceAssetInfo.AssetType = this.asset_type,
    version_code: String = this.version_code,
    package_name: String = this.package_name,
    vendor: HardwareVendor = this.vendor,
    device_info: DeviceInfo? = this.device_info,
    unknownFields: ByteString = this.unknownFields,
  ): FetchSpecificAssetVersionRequest = FetchSpecificAssetVersionRequest(asset_type, version_code, package_name,
      vendor, device_info, unknownFields)

  class Builder : Message.Builder<FetchSpecificAssetVersionRequest, Builder>() {
    /**
     * Information about the device the asset is being requested for.
     * This field is optional.
     */
    @JvmField
    var device_info: DeviceInfo? = null

    /**
     * Type of asset.
     */
    @JvmField
    var asset_type: DeviceAssetInfo.AssetType = DeviceAssetInfo.AssetType.ASSET_TYPE_INVALID

    /**
     * Version code of the requested asset.
     */
    @JvmField
    var version_code: String = ""

    /**
     * Android application identifier (package name).
     */
    @JvmField
    var package_name: String = ""

    /**
     * Hardware vendor of the device.
     */
    @JvmField
    var vendor: HardwareVendor = HardwareVendor.INVALID_HARDWARE_VENDOR

    /**
     * Type of asset.
     */
    fun asset_type(asset_type: DeviceAssetInfo.AssetType): Builder = apply {
      this.asset_type = asset_type
    }

    /**
     * Version code of the requested asset.
     */
    fun version_code(version_code: String): Builder = apply {
      this.version_code = version_code
    }

    /**
     * Android application identifier (package name).
     */
    fun package_name(package_name: String): Builder = apply {
      this.package_name = package_name
    }

    /**
     * Hardware vendor of the device.
     */
    fun vendor(vendor: HardwareVendor): Builder = apply {
      this.vendor = vendor
    }

    /**
     * Information about the device the asset is being requested for.
     * This field is optional.
     */
    fun device_info(device_info: DeviceInfo?): Builder = apply {
      // Passing null clears the device info, so the built message will not encode tag 5.
      this.device_info = device_info
    }

    // No validation happens here; a builder left untouched produces a message whose encoding holds
    // only its unknown bytes.
    override fun build(): FetchSpecificAssetVersionRequest = FetchSpecificAssetVersionRequest(
      asset_type = asset_type,
      version_code = version_code,
      package_name = package_name,
      vendor = vendor,
      device_info = device_info,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Fixes the Java serialization version identifier for this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Encodes the message as a length-delimited proto3 value identified by the given type URL; the
     * Message superclass receives it through the constructor call above.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FetchSpecificAssetVersionRequest> =
        object : ProtoAdapter<FetchSpecificAssetVersionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      FetchSpecificAssetVersionRequest::class,
      "type.googleapis.com/com.stripe.proto.api.warden.FetchSpecificAssetVersionRequest",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/terminal/pub/api/armada/warden_service.proto"
    ) {
      // The skip conditions must match encode exactly, or a parent's length prefix would disagree
      // with the bytes written. Example: only version_code = "12" set gives 1 key byte + 1 length
      // byte + 2 data bytes = 4, plus the size of unknownFields.
      override fun encodedSize(value: FetchSpecificAssetVersionRequest): Int {
        var size = value.unknownFields.size
        if (value.asset_type != DeviceAssetInfo.AssetType.ASSET_TYPE_INVALID) size +=
            DeviceAssetInfo.AssetType.ADAPTER.encodedSizeWithTag(1, value.asset_type)
        if (value.version_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.version_code)
        if (value.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.package_name)
        if (value.vendor != HardwareVendor.INVALID_HARDWARE_VENDOR) size +=
            HardwareVendor.ADAPTER.encodedSizeWithTag(4, value.vendor)
        if (value.device_info != null) size += DeviceInfo.ADAPTER.encodedSizeWithTag(5,
            value.device_info)
        return size
      }

      // The forward writer emits fields in ascending tag order and appends the preserved unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, value: FetchSpecificAssetVersionRequest) {
        if (value.asset_type != DeviceAssetInfo.AssetType.ASSET_TYPE_INVALID)
            DeviceAssetInfo.AssetType.ADAPTER.encodeWithTag(writer, 1, value.asset_type)
        if (value.version_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version_code)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.package_name)
        if (value.vendor != HardwareVendor.INVALID_HARDWARE_VENDOR)
            HardwareVendor.ADAPTER.encodeWithTag(writer, 4, value.vendor)
        if (value.device_info != null) DeviceInfo.ADAPTER.encodeWithTag(writer, 5, value.device_info)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in reverse
      // order (unknown bytes first, tag 1 last) to give the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: FetchSpecificAssetVersionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.device_info != null) DeviceInfo.ADAPTER.encodeWithTag(writer, 5, value.device_info)
        if (value.vendor != HardwareVendor.INVALID_HARDWARE_VENDOR)
            HardwareVendor.ADAPTER.encodeWithTag(writer, 4, value.vendor)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.package_name)
        if (value.version_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version_code)
        if (value.asset_type != DeviceAssetInfo.AssetType.ASSET_TYPE_INVALID)
            DeviceAssetInfo.AssetType.ADAPTER.encodeWithTag(writer, 1, value.asset_type)
      }

      // The locals start at the defaults, so a tag absent from the input leaves its default in
      // place. When a tag repeats, the later occurrence overwrites the earlier value, and that
      // includes tag 5.
      override fun decode(reader: ProtoReader): FetchSpecificAssetVersionRequest {
        var asset_type: DeviceAssetInfo.AssetType = DeviceAssetInfo.AssetType.ASSET_TYPE_INVALID
        var version_code: String = ""
        var package_name: String = ""
        var vendor: HardwareVendor = HardwareVendor.INVALID_HARDWARE_VENDOR
        var device_info: DeviceInfo? = null
        // forEachTag returns the bytes gathered for tags handled by readUnknownField or
        // addUnknownField, and those become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build does not know raises EnumConstantNotFoundException. The
            // raw number is then stored as an unknown varint under tag 1, so re-encoding preserves
            // it. Example: 99 on tag 1 leaves asset_type at ASSET_TYPE_INVALID and keeps tag 1 =
            // 99 in unknownFields.
            1 -> try {
              asset_type = DeviceAssetInfo.AssetType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> version_code = ProtoAdapter.STRING.decode(reader)
            3 -> package_name = ProtoAdapter.STRING.decode(reader)
            // Same fallback as tag 1: an unrecognised vendor number is kept as an unknown varint
            // under tag 4, and vendor keeps its prior value.
            4 -> try {
              vendor = HardwareVendor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> device_info = DeviceInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchSpecificAssetVersionRequest(
          asset_type = asset_type,
          version_code = version_code,
          package_name = package_name,
          vendor = vendor,
          device_info = device_info,
          unknownFields = unknownFields
        )
      }

      // Only nested data is transformed. device_info is passed through DeviceInfo's own redaction,
      // unknown bytes are dropped, and the remaining fields are copied unchanged.
      override fun redact(value: FetchSpecificAssetVersionRequest): FetchSpecificAssetVersionRequest =
          value.copy(
        device_info = value.device_info?.let(DeviceInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets callers write FetchSpecificAssetVersionRequest.build { version_code = "12" }, which
     * runs the block on a new Builder and then builds it.
     */
    inline fun build(block: Builder.() -> Unit): FetchSpecificAssetVersionRequest = Builder().apply(block).build()
  }
}
