/*
 * Holds the metrics of one file download (network type, strategy, file size, bytes moved,
 * duration, attempts, outcome and several string identifiers) as an immutable proto3 message and
 * converts it to and from the protobuf wire format. Instances come from the constructor, from
 * `copy`, from `Builder.build()` or from `ADAPTER.decode`, and `newBuilder` turns an instance back
 * into a mutable `Builder`. The companion `ADAPTER` leaves out any field that holds its default
 * value when writing. On reading, it keeps unrecognised tags and unrecognised enum numbers in
 * `unknownFields` so they are written back out unchanged. The three nested enums each carry their
 * own adapter, which maps wire numbers to constants.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * DownloadMetricsEvent captures download/transfer metrics.
 */
class DownloadMetricsEvent(
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent${'$'}NetworkType#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "networkType",
  )
  val network_type: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent${'$'}DownloadStrategy#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val strategy: DownloadStrategy = DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileSizeBytes",
  )
  val file_size_bytes: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalBytesTransferred",
  )
  val total_bytes_transferred: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalDurationMs",
  )
  val total_duration_ms: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "attemptCount",
  )
  val attempt_count: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent${'$'}Outcome#ADAPTER",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
  )
  val error_code: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceAssetVersionId",
  )
  val device_asset_version_id: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "downloadConfigId",
  )
  val download_config_id: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageName",
  )
  val package_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DownloadMetricsEvent, DownloadMetricsEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every declared field and the retained unknown bytes into a new Builder, so calling
  // `build()` on it right away gives an event equal to this one. Later changes to the builder
  // never reach this instance, because the message's properties are read-only `val`s.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.network_type = network_type
    builder.strategy = strategy
    builder.file_size_bytes = file_size_bytes
    builder.total_bytes_transferred = total_bytes_transferred
    builder.total_duration_ms = total_duration_ms
    builder.attempt_count = attempt_count
    builder.outcome = outcome
    builder.error_code = error_code
    builder.device_asset_version_id = device_asset_version_id
    builder.download_config_id = download_config_id
    builder.package_name = package_name
    // Without this call, tags that this class does not declare would be lost whenever an event
    // passes through a builder and is encoded again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Checks `unknownFields` before the declared fields, so two events with the same known values
  // but different retained unknown bytes are not equal. This stays in step with `hashCode`, which
  // mixes in the same bytes.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DownloadMetricsEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (network_type != other.network_type) return false
    if (strategy != other.strategy) return false
    if (file_size_bytes != other.file_size_bytes) return false
    if (total_bytes_transferred != other.total_bytes_transferred) return false
    if (total_duration_ms != other.total_duration_ms) return false
    if (attempt_count != other.attempt_count) return false
    if (outcome != other.outcome) return false
    if (error_code != other.error_code) return false
    if (device_asset_version_id != other.device_asset_version_id) return false
    if (download_config_id != other.download_config_id) return false
    if (package_name != other.package_name) return false
    return true
  }

  // The hash is cached in the base class's `hashCode` slot, and 0 means it has not been computed
  // yet. If the combined value happens to be 0, it is simply computed again on each call; the
  // result is still correct. Every field is folded in with the factor 37 in declaration order, so
  // a new field must be added here as well as in `equals`.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + network_type.hashCode()
      result = result * 37 + strategy.hashCode()
      result = result * 37 + file_size_bytes.hashCode()
      result = result * 37 + total_bytes_transferred.hashCode()
      result = result * 37 + total_duration_ms.hashCode()
      result = result * 37 + attempt_count.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + device_asset_version_id.hashCode()
      result = result * 37 + download_config_id.hashCode()
      result = result * 37 + package_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Prints every declared field, default values included, and passes the four strings through
  // `sanitize`. The retained unknown bytes are not printed, so two events that differ only in
  // those bytes produce the same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """network_type=$network_type"""
    result += """strategy=$strategy"""
    result += """file_size_bytes=$file_size_bytes"""
    result += """total_bytes_transferred=$total_bytes_transferred"""
    result += """total_duration_ms=$total_duration_ms"""
    result += """attempt_count=$attempt_count"""
    result += """outcome=$outcome"""
    result += """error_code=${sanitize(error_code)}"""
    result += """device_asset_version_id=${sanitize(device_asset_version_id)}"""
    result += """download_config_id=${sanitize(download_config_id)}"""
    result += """package_name=${sanitize(package_name)}"""
    return result.joinToString(prefix = "DownloadMetricsEvent{", separator = ", ", postfix = "}")
  }

  // Each named argument defaults to the current value. For example, `copy(outcome =
  // Outcome.FAILURE, error_code = "timeout")` keeps the other nine fields and the unknown bytes.
  // `ADAPTER.redact` relies on this to replace only `unknownFields`.
  fun copy(
    network_type: NetworkType = this.network_type,
    strategy: DownloadStrategy = this.strategy,
    file_size_bytes: Long = this.file_size_bytes,
    total_bytes_transferred: Long = this.total_bytes_transferred,
    total_duration_ms: Long = this.total_duration_ms,
    attempt_count: Int = this.attempt_count,
    outcome: Outcome = this.outcome,
    error_code: String = this.error_code,
    device_asset_version_id: String = this.device_asset_version_id,
    download_config_id: String = this.download_config_id,
    package_name: String = this.package_name,
    unknownFields: ByteString = this.unknownFields,
  ): DownloadMetricsEvent = DownloadMetricsEvent(network_type, strategy, file_size_bytes,
      total_bytes_transferred, total_duration_ms, attempt_count, outcome, error_code,
      device_asset_version_id, download_config_id, package_name, unknownFields)

  // A mutable counterpart of the message. Its `@JvmField` properties can be set directly from
  // Java, and each fluent setter returns the builder so calls can be chained. Its defaults match
  // the constructor defaults, so an untouched builder builds the same event as
  // `DownloadMetricsEvent()`.
  class Builder : Message.Builder<DownloadMetricsEvent, Builder>() {
    @JvmField
    var network_type: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED

    @JvmField
    var strategy: DownloadStrategy = DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED

    @JvmField
    var file_size_bytes: Long = 0L

    @JvmField
    var total_bytes_transferred: Long = 0L

    @JvmField
    var total_duration_ms: Long = 0L

    @JvmField
    var attempt_count: Int = 0

    @JvmField
    var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    var error_code: String = ""

    @JvmField
    var device_asset_version_id: String = ""

    @JvmField
    var download_config_id: String = ""

    @JvmField
    var package_name: String = ""

    fun network_type(network_type: NetworkType): Builder = apply {
      this.network_type = network_type
    }

    fun strategy(strategy: DownloadStrategy): Builder = apply {
      this.strategy = strategy
    }

    fun file_size_bytes(file_size_bytes: Long): Builder = apply {
      this.file_size_bytes = file_size_bytes
    }

    fun total_bytes_transferred(total_bytes_transferred: Long): Builder = apply {
      this.total_bytes_transferred = total_bytes_transferred
    }

    fun total_duration_ms(total_duration_ms: Long): Builder = apply {
      this.total_duration_ms = total_duration_ms
    }

    fun attempt_count(attempt_count: Int): Builder = apply {
      this.attempt_count = attempt_count
    }

    fun outcome(outcome: Outcome): Builder = apply {
      this.outcome = outcome
    }

    fun error_code(error_code: String): Builder = apply {
      this.error_code = error_code
    }

    fun device_asset_version_id(device_asset_version_id: String): Builder = apply {
      this.device_asset_version_id = device_asset_version_id
    }

    fun download_config_id(download_config_id: String): Builder = apply {
      this.download_config_id = download_config_id
    }

    fun package_name(package_name: String): Builder = apply {
      this.package_name = package_name
    }

    // `buildUnknownFields()` returns whatever was added through `addUnknownFields`, for example by
    // `newBuilder`, so those bytes reach the new event.
    override fun build(): DownloadMetricsEvent = DownloadMetricsEvent(network_type, strategy,
        file_size_bytes, total_bytes_transferred, total_duration_ms, attempt_count, outcome,
        error_code, device_asset_version_id, download_config_id, package_name, buildUnknownFields())
  }

  /**
   * DownloadStrategy records the download strategy used.
   */
  enum class DownloadStrategy(
    override val value: Int,
  ) : WireEnum {
    /**
     * The number in parentheses is the value written on the wire. The value 0 is the default and
     * is never written, so an event with an unset strategy and one with an explicitly unspecified
     * strategy look the same after decoding.
     */
    DOWNLOAD_STRATEGY_UNSPECIFIED(0),
    MULTI_PART(1),
    SINGLE_PART(2),
    ;

    companion object {
      /**
       * The adapter is built with proto3 syntax and UNSPECIFIED as its identity value. Decoding
       * goes through `fromValue`, and a number without a matching constant surfaces as
       * `EnumConstantNotFoundException`, which the message decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DownloadStrategy> = object : EnumAdapter<DownloadStrategy>(
        DownloadStrategy::class, 
        Syntax.PROTO_3, 
        DOWNLOAD_STRATEGY_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): DownloadStrategy? = DownloadStrategy.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): DownloadStrategy? = when (value) {
        0 -> DOWNLOAD_STRATEGY_UNSPECIFIED
        1 -> MULTI_PART
        2 -> SINGLE_PART
        else -> null
      }
    }
  }

  /**
   * NetworkType records the network connectivity type.
   */
  enum class NetworkType(
    override val value: Int,
  ) : WireEnum {
    /**
     * Values 1 to 3 name a connection kind. Value 0 is the unset default, which the encoder leaves
     * out.
     */
    NETWORK_TYPE_UNSPECIFIED(0),
    WIFI(1),
    CELLULAR(2),
    ETHERNET(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NetworkType> = object : EnumAdapter<NetworkType>(NetworkType::class,
          Syntax.PROTO_3, NETWORK_TYPE_UNSPECIFIED) {
        override fun fromValue(value: Int): NetworkType? = NetworkType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): NetworkType? = when (value) {
        0 -> NETWORK_TYPE_UNSPECIFIED
        1 -> WIFI
        2 -> CELLULAR
        3 -> ETHERNET
        else -> null
      }
    }
  }

  /**
   * Outcome indicates whether the download succeeded or failed.
   */
  enum class Outcome(
    override val value: Int,
  ) : WireEnum {
    /**
     * SUCCESS and FAILURE are the two reported results. OUTCOME_UNSPECIFIED (0) is what a decoded
     * event holds when tag 8 is absent.
     */
    OUTCOME_UNSPECIFIED(0),
    SUCCESS(1),
    FAILURE(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(Outcome::class, Syntax.PROTO_3,
          OUTCOME_UNSPECIFIED) {
        override fun fromValue(value: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> SUCCESS
        2 -> FAILURE
        else -> null
      }
    }
  }

  companion object {
    /**
     * The message adapter uses length-delimited encoding, proto3 rules and the given type URL. The
     * `null` argument means the adapter has no identity value of its own for the message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DownloadMetricsEvent> = object : ProtoAdapter<DownloadMetricsEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      DownloadMetricsEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.DownloadMetricsEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Starts from the length of the retained unknown bytes and adds the tagged size of each
      // field that differs from its default. The skip tests must match the ones in both `encode`
      // methods exactly, or the computed size will not equal the bytes written. For example,
      // `file_size_bytes = 300` adds 3 bytes: 1 byte for tag 4 and 2 bytes for the varint of 300.
      override fun encodedSize(`value`: DownloadMetricsEvent): Int {
        var size = value.unknownFields.size
        if (value.network_type != DownloadMetricsEvent.NetworkType.NETWORK_TYPE_UNSPECIFIED)
            size += DownloadMetricsEvent.NetworkType.ADAPTER.encodedSizeWithTag(2, value.network_type)
        if (value.strategy != DownloadMetricsEvent.DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED)
            size += DownloadMetricsEvent.DownloadStrategy.ADAPTER.encodedSizeWithTag(3, value.strategy)
        if (value.file_size_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
            value.file_size_bytes)
        if (value.total_bytes_transferred != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.total_bytes_transferred)
        if (value.total_duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.total_duration_ms)
        // A negative `attempt_count` is still written as an INT32 varint. In protobuf, negative
        // int32 values are sign-extended, so this costs 10 bytes plus the tag.
        if (value.attempt_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7,
            value.attempt_count)
        if (value.outcome != DownloadMetricsEvent.Outcome.OUTCOME_UNSPECIFIED)
            size += DownloadMetricsEvent.Outcome.ADAPTER.encodedSizeWithTag(8, value.outcome)
        // An empty string is skipped like any other default. After decoding, an empty identifier
        // cannot be told apart from one that was never set.
        if (value.error_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.error_code)
        if (value.device_asset_version_id != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.device_asset_version_id)
        if (value.download_config_id != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.download_config_id)
        if (value.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
            value.package_name)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknown bytes last, so
      // decoding a message and encoding it again keeps tags this class does not know.
      override fun encode(writer: ProtoWriter, `value`: DownloadMetricsEvent) {
        if (value.network_type != DownloadMetricsEvent.NetworkType.NETWORK_TYPE_UNSPECIFIED)
            DownloadMetricsEvent.NetworkType.ADAPTER.encodeWithTag(writer, 2, value.network_type)
        if (value.strategy != DownloadMetricsEvent.DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED)
            DownloadMetricsEvent.DownloadStrategy.ADAPTER.encodeWithTag(writer, 3, value.strategy)
        if (value.file_size_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.file_size_bytes)
        if (value.total_bytes_transferred != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.total_bytes_transferred)
        if (value.total_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.total_duration_ms)
        if (value.attempt_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
            value.attempt_count)
        if (value.outcome != DownloadMetricsEvent.Outcome.OUTCOME_UNSPECIFIED)
            DownloadMetricsEvent.Outcome.ADAPTER.encodeWithTag(writer, 8, value.outcome)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.error_code)
        if (value.device_asset_version_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_asset_version_id)
        if (value.download_config_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.download_config_id)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.package_name)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. The calls therefore run in the opposite
      // order to the forward encoder: unknown bytes first and tag 2 last, which yields the same
      // byte layout. A new field must be inserted in mirrored order here.
      override fun encode(writer: ReverseProtoWriter, `value`: DownloadMetricsEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
            value.package_name)
        if (value.download_config_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.download_config_id)
        if (value.device_asset_version_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_asset_version_id)
        if (value.error_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.error_code)
        if (value.outcome != DownloadMetricsEvent.Outcome.OUTCOME_UNSPECIFIED)
            DownloadMetricsEvent.Outcome.ADAPTER.encodeWithTag(writer, 8, value.outcome)
        if (value.attempt_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
            value.attempt_count)
        if (value.total_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.total_duration_ms)
        if (value.total_bytes_transferred != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.total_bytes_transferred)
        if (value.file_size_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.file_size_bytes)
        if (value.strategy != DownloadMetricsEvent.DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED)
            DownloadMetricsEvent.DownloadStrategy.ADAPTER.encodeWithTag(writer, 3, value.strategy)
        if (value.network_type != DownloadMetricsEvent.NetworkType.NETWORK_TYPE_UNSPECIFIED)
            DownloadMetricsEvent.NetworkType.ADAPTER.encodeWithTag(writer, 2, value.network_type)
      }

      // Each local starts at its field default, so a tag missing from the input leaves that
      // default in place. `forEachTag` reads until the message ends and returns the bytes of every
      // tag passed to the unknown-field calls.
      override fun decode(reader: ProtoReader): DownloadMetricsEvent {
        var network_type: DownloadMetricsEvent.NetworkType =
            DownloadMetricsEvent.NetworkType.NETWORK_TYPE_UNSPECIFIED
        var strategy: DownloadMetricsEvent.DownloadStrategy =
            DownloadMetricsEvent.DownloadStrategy.DOWNLOAD_STRATEGY_UNSPECIFIED
        var file_size_bytes: Long = 0L
        var total_bytes_transferred: Long = 0L
        var total_duration_ms: Long = 0L
        var attempt_count: Int = 0
        var outcome: DownloadMetricsEvent.Outcome =
            DownloadMetricsEvent.Outcome.OUTCOME_UNSPECIFIED
        var error_code: String = ""
        var device_asset_version_id: String = ""
        var download_config_id: String = ""
        var package_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the input carries network type 7, `decode` throws, the number is stored as a
            // varint unknown field under tag 2, and `network_type` keeps its previous value
            // (UNSPECIFIED unless an earlier tag 2 set it). Encoding the event again writes the 7
            // back out through `unknownFields`.
            2 -> try {
              network_type = DownloadMetricsEvent.NetworkType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              strategy = DownloadMetricsEvent.DownloadStrategy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Plain assignment means that if a tag appears more than once, the last occurrence
            // wins.
            4 -> file_size_bytes = ProtoAdapter.INT64.decode(reader)
            5 -> total_bytes_transferred = ProtoAdapter.INT64.decode(reader)
            6 -> total_duration_ms = ProtoAdapter.INT64.decode(reader)
            7 -> attempt_count = ProtoAdapter.INT32.decode(reader)
            8 -> try {
              outcome = DownloadMetricsEvent.Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> error_code = ProtoAdapter.STRING.decode(reader)
            11 -> device_asset_version_id = ProtoAdapter.STRING.decode(reader)
            12 -> download_config_id = ProtoAdapter.STRING.decode(reader)
            // Tag 10 has no branch, so it falls to `readUnknownField` like any other unlisted tag
            // and is preserved rather than dropped.
            13 -> package_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The collected unknown bytes go into the new event, so later `encode` calls write them
        // back out.
        return DownloadMetricsEvent(
          network_type = network_type,
          strategy = strategy,
          file_size_bytes = file_size_bytes,
          total_bytes_transferred = total_bytes_transferred,
          total_duration_ms = total_duration_ms,
          attempt_count = attempt_count,
          outcome = outcome,
          error_code = error_code,
          device_asset_version_id = device_asset_version_id,
          download_config_id = download_config_id,
          package_name = package_name,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are cleared. Every declared field, including the four
      // strings, stays in the redacted copy.
      override fun redact(`value`: DownloadMetricsEvent): DownloadMetricsEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a fresh Builder and builds it. For example, `build { outcome =
     * Outcome.SUCCESS; attempt_count = 2 }` leaves every other field at its default.
     */
    fun build(body: Builder.() -> Unit): DownloadMetricsEvent = Builder().apply(body).build()
  }
}
