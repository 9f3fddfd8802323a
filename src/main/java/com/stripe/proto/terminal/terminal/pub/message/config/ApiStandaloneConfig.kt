package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.io.IOException

/**
 * API standalone config
 */
public class ApiStandaloneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  @Deprecated(message = "enabled is deprecated")
  public val enabled: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentSettings",
    schemaIndex = 1,
  )
  @JvmField
  public val payment_settings: PaymentSettings? = null,
  device_types_with_printer: List<String> = emptyList(),
  reader_security: ReaderSecurity? = null,
  timeouts: Timeouts? = null,
  enabled_settings: EnabledSettings? = null,
  business_settings: BusinessSettings? = null,
  payment_method_limits: List<PaymentMethodLimit> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "readerSecurity",
    schemaIndex = 3,
  )
  @JvmField
  public val reader_security: ReaderSecurity? = reader_security

  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}Timeouts#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val timeouts: Timeouts? = timeouts

  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}EnabledSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enabledSettings",
    schemaIndex = 5,
  )
  @JvmField
  public val enabled_settings: EnabledSettings? = enabled_settings

  @field:WireField(
    tag = 8,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessSettings",
    schemaIndex = 6,
  )
  @JvmField
  public val business_settings: BusinessSettings? = business_settings

  /**
   * Tag 3 is declared here, after tags 4 to 8, but schemaIndex 2 and the encoders keep it in tag
   * order.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "deviceTypesWithPrinter",
    schemaIndex = 2,
  )
  @JvmField
  public val device_types_with_printer: List<String> =
      immutableCopyOf("device_types_with_printer", device_types_with_printer)

  @field:WireField(
    tag = 9,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}PaymentMethodLimit#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "paymentMethodLimits",
    schemaIndex = 7,
  )
  @JvmField
  public val payment_method_limits: List<PaymentMethodLimit> =
      immutableCopyOf("payment_method_limits", payment_method_limits)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.enabled = enabled
    builder.payment_settings = payment_settings
    builder.device_types_with_printer = device_types_with_printer
    builder.reader_security = reader_security
    builder.timeouts = timeouts
    builder.enabled_settings = enabled_settings
    builder.business_settings = business_settings
    builder.payment_method_limits = payment_method_limits
    // Carry the unknown bytes into the builder so that build() re-emits them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiStandaloneConfig) return false
    // Unknown bytes count toward equality. Two messages with the same known fields but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (enabled != other.enabled) return false
    if (payment_settings != other.payment_settings) return false
    if (device_types_with_printer != other.device_types_with_printer) return false
    if (reader_security != other.reader_security) return false
    if (timeouts != other.timeouts) return false
    if (enabled_settings != other.enabled_settings) return false
    if (business_settings != other.business_settings) return false
    if (payment_method_limits != other.payment_method_limits) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means "not computed yet". The result is stored in super.hashCode so it is computed only
    // once. If the real hash happens to be 0, it is recomputed on every call; the value stays
    // correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash, in declaration order. For example, 5 * 37
      // + 1231 = 1416. An absent message field adds 0.
      result = result * 37 + enabled.hashCode()
      result = result * 37 + (payment_settings?.hashCode() ?: 0)
      result = result * 37 + device_types_with_printer.hashCode()
      result = result * 37 + (reader_security?.hashCode() ?: 0)
      result = result * 37 + (timeouts?.hashCode() ?: 0)
      result = result * 37 + (enabled_settings?.hashCode() ?: 0)
      result = result * 37 + (business_settings?.hashCode() ?: 0)
      result = result * 37 + payment_method_limits.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // enabled is always shown, even when false. The other fields appear only when set or
    // non-empty.
    result += "enabled=$enabled"
    if (payment_settings != null) result += "payment_settings=$payment_settings"
    // The strings pass through sanitize before they are printed.
    if (device_types_with_printer.isNotEmpty()) result += "device_types_with_printer=${sanitize(device_types_with_printer)}"
    if (reader_security != null) result += "reader_security=$reader_security"
    if (timeouts != null) result += "timeouts=$timeouts"
    if (enabled_settings != null) result += "enabled_settings=$enabled_settings"
    if (business_settings != null) result += "business_settings=$business_settings"
    if (payment_method_limits.isNotEmpty()) result += "payment_method_limits=$payment_method_limits"
    return result.joinToString(prefix = "ApiStandaloneConfig{", separator = ", ", postfix = "}")
  }

  /**
   * By default the copy keeps this message's unknownFields. Pass ByteString.EMPTY to drop them.
   */
  public fun copy(
    enabled: Boolean = this.enabled,
    payment_settings: PaymentSettings? = this.payment_settings,
    device_types_with_printer: List<String> = this.device_types_with_printer,
    reader_security: ReaderSecurity? = this.reader_security,
    timeouts: Timeouts? = this.timeouts,
    enabled_settings: EnabledSettings? = this.enabled_settings,
    business_settings: BusinessSettings? = this.business_settings,
    payment_method_limits: List<PaymentMethodLimit> = this.payment_method_limits,
    unknownFields: ByteString = this.unknownFields,
  ): ApiStandaloneConfig = ApiStandaloneConfig(enabled, payment_settings, device_types_with_printer,
      reader_security, timeouts, enabled_settings, business_settings, payment_method_limits,
      unknownFields)

  public companion object {
    // Runs the block on a fresh Builder, then calls build().
    public inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig = Builder().apply(body).build()

    @JvmField
    public val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object : ProtoAdapter<ApiStandaloneConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiStandaloneConfig::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
    ) {
      override fun encodedSize(value: ApiStandaloneConfig): Int {
        var size = value.unknownFields.size
        // Under proto3 omit-identity rules, false is never written. Decoding starts from false, so
        // a round trip still gives the same value. Size and both encoders must apply this same
        // test or the size will not match the bytes written.
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
        if (value.payment_settings != null) size += PaymentSettings.ADAPTER.encodedSizeWithTag(2, value.payment_settings)
        // A repeated field has no null guard; an empty list adds zero bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.device_types_with_printer)
        if (value.reader_security != null) size += ReaderSecurity.ADAPTER.encodedSizeWithTag(4, value.reader_security)
        if (value.timeouts != null) size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
        if (value.enabled_settings != null) size += EnabledSettings.ADAPTER.encodedSizeWithTag(6, value.enabled_settings)
        if (value.business_settings != null) size += BusinessSettings.ADAPTER.encodedSizeWithTag(8, value.business_settings)
        size += PaymentMethodLimit.ADAPTER.asRepeated().encodedSizeWithTag(9, value.payment_method_limits)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig) {
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
        if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
        if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        if (value.enabled_settings != null) EnabledSettings.ADAPTER.encodeWithTag(writer, 6, value.enabled_settings)
        if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 8, value.business_settings)
        PaymentMethodLimit.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.payment_method_limits)
        // The forward writer appends unknown bytes after every known tag.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in from the highest tag
      // down and unknown fields first. The finished bytes then match the forward encoder: tags in
      // ascending order, with unknown fields last.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
        PaymentMethodLimit.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.payment_method_limits)
        if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 8, value.business_settings)
        if (value.enabled_settings != null) EnabledSettings.ADAPTER.encodeWithTag(writer, 6, value.enabled_settings)
        if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
        if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4, value.reader_security)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
        if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2, value.payment_settings)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var enabled: Boolean = false
        var payment_settings: PaymentSettings? = null
        val device_types_with_printer = mutableListOf<String>()
        var reader_security: ReaderSecurity? = null
        var timeouts: Timeouts? = null
        var enabled_settings: EnabledSettings? = null
        var business_settings: BusinessSettings? = null
        val payment_method_limits = mutableListOf<PaymentMethodLimit>()
        // Tags not listed here, including the unused 7, are kept as raw bytes. They are returned
        // as unknownFields and written back after the known fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
            // For a singular field, a later occurrence of the same tag replaces the earlier value.
            // It is not merged.
            2 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
            // Repeated tags append in wire order and duplicates are kept. An empty list writes
            // nothing, so it decodes back to empty.
            3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
            4 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
            5 -> timeouts = Timeouts.ADAPTER.decode(reader)
            6 -> enabled_settings = EnabledSettings.ADAPTER.decode(reader)
            8 -> business_settings = BusinessSettings.ADAPTER.decode(reader)
            9 -> payment_method_limits.add(PaymentMethodLimit.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists filled above go through immutableCopyOf in the constructor.
        return ApiStandaloneConfig(
          enabled = enabled,
          payment_settings = payment_settings,
          device_types_with_printer = device_types_with_printer,
          reader_security = reader_security,
          timeouts = timeouts,
          enabled_settings = enabled_settings,
          business_settings = business_settings,
          payment_method_limits = payment_method_limits,
          unknownFields = unknownFields
        )
      }

      // Nested messages and list elements go through their own redaction, and unknown bytes are
      // dropped. enabled and device_types_with_printer are copied unchanged.
      override fun redact(value: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
        reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
        timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
        enabled_settings = value.enabled_settings?.let(EnabledSettings.ADAPTER::redact),
        business_settings = value.business_settings?.let(BusinessSettings.ADAPTER::redact),
        payment_method_limits = value.payment_method_limits.redactElements(PaymentMethodLimit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for serialized instances.
    private const val serialVersionUID: Long = 0L
  }
}
