/*
 * Defines a protocol buffer response message that holds one optional nested
 * JackRabbitStandaloneConfig. Each type's companion ADAPTER converts between objects and the
 * proto3 wire format through the Wire runtime. Decoding runs the outer adapter, which hands the
 * bytes of tag 1 to the nested adapter; that adapter in turn hands tags 2, 4, 5 and 7 to the
 * adapters of further nested types. Encoding and size computation follow the same path downward.
 * Tags neither adapter knows are kept as raw unknownFields bytes and written back after the known
 * fields, so they survive a decode-encode round trip. Instances are immutable, so changes go
 * through copy or through a Builder obtained from newBuilder.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Holds at most one config, and a null standalone_config means tag 1 was absent on the wire.
 * unknownFields must be passed through so that re-encoding keeps tags this code doesn't recognise.
 */
class FetchStandaloneConfigResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig#ADAPTER",
    jsonName = "standaloneConfig",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val standalone_config: JackRabbitStandaloneConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchStandaloneConfigResponse, FetchStandaloneConfigResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Seeds a Builder with the current field and the raw unknown bytes, so build() on an unchanged
   * builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.standalone_config = standalone_config
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchStandaloneConfigResponse) return false
    // Unknown bytes take part in equality, so two responses with the same config but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (standalone_config != other.standalone_config) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is simply recomputed on each call. Example: with empty
    // unknown bytes the hash is ByteString.EMPTY.hashCode() * 37 plus the config's hash, or plus 0
    // when the config is null.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (standalone_config?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a present config is listed, so an empty response prints
    // FetchStandaloneConfigResponse{}; unknown bytes are never shown.
    if (standalone_config != null) result += """standalone_config=$standalone_config"""
    return result.joinToString(prefix = """FetchStandaloneConfigResponse{""", separator = """, """,
        postfix = """}""")
  }

  /**
   * Each default keeps the current value, so copy(standalone_config = null) drops only the config
   * and keeps the unknown bytes.
   */
  fun copy(standalone_config: JackRabbitStandaloneConfig? = this.standalone_config,
      unknownFields: ByteString = this.unknownFields): FetchStandaloneConfigResponse =
      FetchStandaloneConfigResponse(standalone_config, unknownFields)

  /**
   * Mutable counterpart used by newBuilder and the companion build function. Fields may be set
   * directly or through the chaining setter, and build() snapshots them into a new immutable
   * message.
   */
  class Builder : Message.Builder<FetchStandaloneConfigResponse, Builder>() {
    var standalone_config: JackRabbitStandaloneConfig? = null

    // Returns the same builder so that calls can be chained.
    fun standalone_config(standalone_config: JackRabbitStandaloneConfig?): Builder = apply {
      this.standalone_config = standalone_config
    }

    // The unknown bytes come from buildUnknownFields, which gathers whatever was added through
    // addUnknownFields, such as the bytes copied in newBuilder.
    override fun build(): FetchStandaloneConfigResponse = FetchStandaloneConfigResponse(
      standalone_config = standalone_config,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * A proto3 message whose scalar fields default to their identity values (false, empty string,
   * empty list) and whose nested message fields default to null. Every default is left off the
   * wire, so a decoded false or empty string cannot be told apart from an absent tag. schemaIndex
   * follows declaration order while tags run from 1 to 7, with tag 3 declared below as a body
   * property.
   */
  class JackRabbitStandaloneConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val enabled: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}PaymentSettings#ADAPTER",
      jsonName = "paymentSettings",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val payment_settings: PaymentSettings? = null,
    device_types_with_printer: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}ReaderSecurity#ADAPTER",
      jsonName = "readerSecurity",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val reader_security: ReaderSecurity? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}Timeouts#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val timeouts: Timeouts? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "splashScreenContentUri",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val splash_screen_content_uri: String = "",
    @field:WireField(
      tag = 7,
      adapter = "com.stripe.proto.api.sdk.FetchStandaloneConfigResponse${'$'}JackRabbitStandaloneConfig${'$'}BusinessSettings#ADAPTER",
      jsonName = "businessSettings",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val business_settings: BusinessSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JackRabbitStandaloneConfig, JackRabbitStandaloneConfig.Builder>(ADAPTER,
      unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "deviceTypesWithPrinter",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    // Kept out of the constructor property list so the incoming list can pass through
    // immutableCopyOf. The stored list is then detached from the caller's list, including the
    // mutable list that the decoder fills.
    val device_types_with_printer: List<String> =
        immutableCopyOf("device_types_with_printer", device_types_with_printer)

    // Copies every field, including the raw unknown bytes, so an unchanged builder rebuilds an
    // equal message.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.enabled = enabled
      builder.payment_settings = payment_settings
      builder.device_types_with_printer = device_types_with_printer
      builder.reader_security = reader_security
      builder.timeouts = timeouts
      builder.splash_screen_content_uri = splash_screen_content_uri
      builder.business_settings = business_settings
      builder.addUnknownFields(unknownFields)
      return builder
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * A shared codec that holds no state of its own. It uses LENGTH_DELIMITED because this
       * message is written as a length-prefixed byte block when nested under the response's tag 1.
       * The null argument is the identity value, since messages have none.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<JackRabbitStandaloneConfig> = object :
          ProtoAdapter<JackRabbitStandaloneConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        JackRabbitStandaloneConfig::class, 
        "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
      ) {
        // Must agree byte for byte with encode, because writers use this size as the length prefix
        // when the message is nested. Example: enabled = true alone gives 1 key byte plus 1 value
        // byte, which is 2. Adding splash_screen_content_uri = "abc" adds 1 key byte, 1 length
        // byte and 3 content bytes, for 7 in all.
        override fun encodedSize(value: JackRabbitStandaloneConfig): Int {
          var size = value.unknownFields.size
          if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
          if (value.payment_settings != null) size +=
              PaymentSettings.ADAPTER.encodedSizeWithTag(2, value.payment_settings)
          // No guard is needed here: the repeated adapter yields 0 for an empty list, and
          // otherwise counts one tagged, length-prefixed entry per element.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
              value.device_types_with_printer)
          if (value.reader_security != null) size +=
              ReaderSecurity.ADAPTER.encodedSizeWithTag(4, value.reader_security)
          if (value.timeouts != null) size += Timeouts.ADAPTER.encodedSizeWithTag(5, value.timeouts)
          if (value.splash_screen_content_uri != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.splash_screen_content_uri)
          if (value.business_settings != null) size +=
              BusinessSettings.ADAPTER.encodedSizeWithTag(7, value.business_settings)
          return size
        }

        // Writes known tags in ascending order and appends the unknown bytes last. Each guard
        // mirrors encodedSize, so the written length matches the computed one.
        override fun encode(writer: ProtoWriter, value: JackRabbitStandaloneConfig): Unit {
          if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2,
              value.payment_settings)
          // Each string becomes its own tag 3 entry, in list order, and an empty list writes
          // nothing.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
          if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4,
              value.reader_security)
          if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          if (value.splash_screen_content_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.splash_screen_content_uri)
          if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 7,
              value.business_settings)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: JackRabbitStandaloneConfig): Unit {
          // The reverse writer fills its buffer from the end, so the unknown bytes are written
          // first and the fields follow from tag 7 down to tag 1. This gives the same final byte
          // order as the forward encode.
          writer.writeBytes(value.unknownFields)
          if (value.business_settings != null) BusinessSettings.ADAPTER.encodeWithTag(writer, 7,
              value.business_settings)
          if (value.splash_screen_content_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.splash_screen_content_uri)
          if (value.timeouts != null) Timeouts.ADAPTER.encodeWithTag(writer, 5, value.timeouts)
          if (value.reader_security != null) ReaderSecurity.ADAPTER.encodeWithTag(writer, 4,
              value.reader_security)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.device_types_with_printer)
          if (value.payment_settings != null) PaymentSettings.ADAPTER.encodeWithTag(writer, 2,
              value.payment_settings)
          if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        }

        override fun decode(reader: ProtoReader): JackRabbitStandaloneConfig {
          var enabled: Boolean = false
          var payment_settings: PaymentSettings? = null
          val device_types_with_printer = mutableListOf<String>()
          var reader_security: ReaderSecurity? = null
          var timeouts: Timeouts? = null
          var splash_screen_content_uri: String = ""
          var business_settings: BusinessSettings? = null
          // forEachTag calls the lambda once per tag read and returns the bytes that
          // readUnknownField saved for unrecognised tags. When a singular tag appears twice, the
          // later value overwrites the earlier one, and nested messages are replaced rather than
          // merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> enabled = ProtoAdapter.BOOL.decode(reader)
              2 -> payment_settings = PaymentSettings.ADAPTER.decode(reader)
              // Each tag 3 entry appends one string, so the entries keep their wire order.
              3 -> device_types_with_printer.add(ProtoAdapter.STRING.decode(reader))
              4 -> reader_security = ReaderSecurity.ADAPTER.decode(reader)
              5 -> timeouts = Timeouts.ADAPTER.decode(reader)
              6 -> splash_screen_content_uri = ProtoAdapter.STRING.decode(reader)
              7 -> business_settings = BusinessSettings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JackRabbitStandaloneConfig(
            enabled = enabled,
            payment_settings = payment_settings,
            device_types_with_printer = device_types_with_printer,
            reader_security = reader_security,
            timeouts = timeouts,
            splash_screen_content_uri = splash_screen_content_uri,
            business_settings = business_settings,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which nested messages are passed to their own adapters' redact and the
        // unknown bytes are dropped. enabled, device_types_with_printer and
        // splash_screen_content_uri keep their values.
        override fun redact(value: JackRabbitStandaloneConfig): JackRabbitStandaloneConfig =
            value.copy(
          payment_settings = value.payment_settings?.let(PaymentSettings.ADAPTER::redact),
          reader_security = value.reader_security?.let(ReaderSecurity.ADAPTER::redact),
          timeouts = value.timeouts?.let(Timeouts.ADAPTER::redact),
          business_settings = value.business_settings?.let(BusinessSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Creates a fresh builder, lets body configure it and then builds it, for example
       * JackRabbitStandaloneConfig.build { enabled = true }.
       */
      fun build(body: Builder.() -> Unit): JackRabbitStandaloneConfig =
          Builder().apply(body).build()
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The outer codec, whose only known field is tag 1; that field is delegated in full to
     * JackRabbitStandaloneConfig.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FetchStandaloneConfigResponse> = object :
        ProtoAdapter<FetchStandaloneConfigResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchStandaloneConfigResponse::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.FetchStandaloneConfigResponse", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // Example: a config holding only enabled = true takes 2 bytes, so the response takes 1 key
      // byte plus 1 length byte plus 2, which is 4 bytes, plus any unknown bytes.
      override fun encodedSize(value: FetchStandaloneConfigResponse): Int {
        var size = value.unknownFields.size
        if (value.standalone_config != null) size +=
            JackRabbitStandaloneConfig.ADAPTER.encodedSizeWithTag(1, value.standalone_config)
        return size
      }

      // A null config writes nothing for tag 1, so an empty response encodes to just its unknown
      // bytes, which may be zero bytes.
      override fun encode(writer: ProtoWriter, value: FetchStandaloneConfigResponse): Unit {
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FetchStandaloneConfigResponse): Unit {
        // The unknown bytes go first into the reverse buffer, so in the output they end up after
        // tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.standalone_config != null) JackRabbitStandaloneConfig.ADAPTER.encodeWithTag(writer,
            1, value.standalone_config)
      }

      override fun decode(reader: ProtoReader): FetchStandaloneConfigResponse {
        var standalone_config: JackRabbitStandaloneConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the config decoded from the first instead of merging with
            // it.
            1 -> standalone_config = JackRabbitStandaloneConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchStandaloneConfigResponse(
          standalone_config = standalone_config,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested config through its adapter and clears the unknown bytes; a null config
      // stays null.
      override fun redact(value: FetchStandaloneConfigResponse): FetchStandaloneConfigResponse =
          value.copy(
        standalone_config = value.standalone_config?.let(JackRabbitStandaloneConfig.ADAPTER::redact)
            ,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Example: FetchStandaloneConfigResponse.build { standalone_config(cfg) } yields a response
     * that holds cfg and has no unknown bytes.
     */
    fun build(body: Builder.() -> Unit): FetchStandaloneConfigResponse =
        Builder().apply(body).build()
  }
}
