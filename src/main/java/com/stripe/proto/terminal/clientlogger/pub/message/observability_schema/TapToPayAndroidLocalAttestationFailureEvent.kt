/*
 * Defines an immutable proto3 message of ten fields, along with its Builder, its enums and the
 * Wire ProtoAdapter that reads and writes it. The fields are a check kind, several device and app
 * strings, an API level and a failure class, and the message also keeps any unknown bytes. Values
 * reach the constructor in four ways: from the Builder, from the companion build block, from copy,
 * or from bytes through ADAPTER.decode. ADAPTER.encode turns an instance back into bytes. Every
 * field uses proto3 implicit presence: a value equal to its default (empty string, zero, or the
 * enum constant numbered 0) is never written, and decode restores that same default when the tag
 * is absent. The only state that changes after construction is the hash code that the Message base
 * class caches.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter is one proto field, and its WireField annotation binds it to a wire
 * tag, an adapter and a JSON name. OMIT_IDENTITY means a field left at its default and a field
 * explicitly set to that default become identical after a round trip. unknownFields holds raw
 * bytes for tags this class does not read or enum numbers it cannot map, so those bytes survive
 * re-encoding.
 */
class TapToPayAndroidLocalAttestationFailureEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent${'$'}CheckType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "checkType",
    schemaIndex = 0,
  )
  @JvmField
  val check_type: CheckType = CheckType.CHECK_TYPE_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serialNumber",
    schemaIndex = 1,
  )
  @JvmField
  val serial_number: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "merchantId",
    schemaIndex = 2,
  )
  @JvmField
  val merchant_id: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sdkVersion",
    schemaIndex = 3,
  )
  @JvmField
  val sdk_version: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidApiLevel",
    schemaIndex = 4,
  )
  @JvmField
  val android_api_level: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "androidPatchLevel",
    schemaIndex = 5,
  )
  @JvmField
  val android_patch_level: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceModel",
    schemaIndex = 6,
  )
  @JvmField
  val device_model: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceManufacturer",
    schemaIndex = 7,
  )
  @JvmField
  val device_manufacturer: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appId",
    schemaIndex = 8,
  )
  @JvmField
  val app_id: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent${'$'}FailureClass#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "failureClass",
    schemaIndex = 9,
  )
  @JvmField
  val failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TapToPayAndroidLocalAttestationFailureEvent, TapToPayAndroidLocalAttestationFailureEvent.Builder>(ADAPTER,
    unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
  // without changes yields a message equal to this one. addUnknownFields appends the bytes to the
  // builder's own buffer, which build() later reads back through buildUnknownFields.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.check_type = check_type
    builder.serial_number = serial_number
    builder.merchant_id = merchant_id
    builder.sdk_version = sdk_version
    builder.android_api_level = android_api_level
    builder.android_patch_level = android_patch_level
    builder.device_model = device_model
    builder.device_manufacturer = device_manufacturer
    builder.app_id = app_id
    builder.failure_class = failure_class
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is compared first, so two events with the same known fields but different
  // unrecognized bytes are unequal. Enums compare by identity, and strings and the Int compare by
  // value.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToPayAndroidLocalAttestationFailureEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (check_type != other.check_type) return false
    if (serial_number != other.serial_number) return false
    if (merchant_id != other.merchant_id) return false
    if (sdk_version != other.sdk_version) return false
    if (android_api_level != other.android_api_level) return false
    if (android_patch_level != other.android_patch_level) return false
    if (device_model != other.device_model) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (app_id != other.app_id) return false
    if (failure_class != other.failure_class) return false
    return true
  }

  // The result is cached in the base class's hashCode field, where 0 means not yet computed. A
  // message whose hash really comes out as 0 is therefore recomputed on every call, which gives
  // the same answer because the fields cannot change. Each step is result * 37 + fieldHash. For
  // example, a running value of 1 followed by a field hash of 5 gives 42.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + check_type.hashCode()
      result = result * 37 + serial_number.hashCode()
      result = result * 37 + merchant_id.hashCode()
      result = result * 37 + sdk_version.hashCode()
      result = result * 37 + android_api_level.hashCode()
      result = result * 37 + android_patch_level.hashCode()
      result = result * 37 + device_model.hashCode()
      result = result * 37 + device_manufacturer.hashCode()
      result = result * 37 + app_id.hashCode()
      result = result * 37 + failure_class.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through sanitize, which escapes characters that would clash with the comma
  // separators and braces of this output. The enums and the Int print their values directly. All
  // ten fields appear even when they hold defaults, in the order of the schema.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """check_type=$check_type"""
    result += """serial_number=${sanitize(serial_number)}"""
    result += """merchant_id=${sanitize(merchant_id)}"""
    result += """sdk_version=${sanitize(sdk_version)}"""
    result += """android_api_level=$android_api_level"""
    result += """android_patch_level=${sanitize(android_patch_level)}"""
    result += """device_model=${sanitize(device_model)}"""
    result += """device_manufacturer=${sanitize(device_manufacturer)}"""
    result += """app_id=${sanitize(app_id)}"""
    result += """failure_class=$failure_class"""
    return result.joinToString(prefix = "TapToPayAndroidLocalAttestationFailureEvent{", separator =
        ", ", postfix = "}")
  }

  // Builds a new instance, and any argument left out keeps this instance's value, including
  // unknownFields. redact in ADAPTER relies on this to change only the unknown bytes.
  fun copy(
    check_type: CheckType = this.check_type,
    serial_number: String = this.serial_number,
    merchant_id: String = this.merchant_id,
    sdk_version: String = this.sdk_version,
    android_api_level: Int = this.android_api_level,
    android_patch_level: String = this.android_patch_level,
    device_model: String = this.device_model,
    device_manufacturer: String = this.device_manufacturer,
    app_id: String = this.app_id,
    failure_class: FailureClass = this.failure_class,
    unknownFields: ByteString = this.unknownFields,
  ): TapToPayAndroidLocalAttestationFailureEvent = TapToPayAndroidLocalAttestationFailureEvent(
      check_type = check_type,
      serial_number = serial_number,
      merchant_id = merchant_id,
      sdk_version = sdk_version,
      android_api_level = android_api_level,
      android_patch_level = android_patch_level,
      device_model = device_model,
      device_manufacturer = device_manufacturer,
      app_id = app_id,
      failure_class = failure_class,
      unknownFields = unknownFields
  )

  // A mutable counterpart of the message whose fields start at the same defaults as the
  // constructor's. Fields can be assigned directly through @JvmField or through the chaining
  // setters below, and both routes set the same storage.
  class Builder : Message.Builder<TapToPayAndroidLocalAttestationFailureEvent, Builder>() {
    @JvmField
    var check_type: CheckType = CheckType.CHECK_TYPE_INVALID

    @JvmField
    var serial_number: String = ""

    @JvmField
    var merchant_id: String = ""

    @JvmField
    var sdk_version: String = ""

    // 0 is both the default and the value meaning unset, so an explicit level of 0 is dropped on
    // encode and cannot be told apart from a level never set.
    @JvmField
    var android_api_level: Int = 0

    @JvmField
    var android_patch_level: String = ""

    @JvmField
    var device_model: String = ""

    @JvmField
    var device_manufacturer: String = ""

    @JvmField
    var app_id: String = ""

    @JvmField
    var failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED

    // Each setter assigns one field and returns this same Builder through apply, so calls can be
    // chained before build().
    fun check_type(check_type: CheckType): Builder = apply {
      this.check_type = check_type
    }

    fun serial_number(serial_number: String): Builder = apply {
      this.serial_number = serial_number
    }

    fun merchant_id(merchant_id: String): Builder = apply {
      this.merchant_id = merchant_id
    }

    fun sdk_version(sdk_version: String): Builder = apply {
      this.sdk_version = sdk_version
    }

    fun android_api_level(android_api_level: Int): Builder = apply {
      this.android_api_level = android_api_level
    }

    fun android_patch_level(android_patch_level: String): Builder = apply {
      this.android_patch_level = android_patch_level
    }

    fun device_model(device_model: String): Builder = apply {
      this.device_model = device_model
    }

    fun device_manufacturer(device_manufacturer: String): Builder = apply {
      this.device_manufacturer = device_manufacturer
    }

    fun app_id(app_id: String): Builder = apply {
      this.app_id = app_id
    }

    fun failure_class(failure_class: FailureClass): Builder = apply {
      this.failure_class = failure_class
    }

    // Performs no validation, so any field never set goes through as its default.
    // buildUnknownFields supplies the bytes gathered by addUnknownFields, or an empty ByteString
    // when none were added.
    override fun build(): TapToPayAndroidLocalAttestationFailureEvent =
        TapToPayAndroidLocalAttestationFailureEvent(
      check_type = check_type,
      serial_number = serial_number,
      merchant_id = merchant_id,
      sdk_version = sdk_version,
      android_api_level = android_api_level,
      android_patch_level = android_patch_level,
      device_model = device_model,
      device_manufacturer = device_manufacturer,
      app_id = app_id,
      failure_class = failure_class,
      unknownFields = buildUnknownFields()
  )
  }

  // The wire form of each constant is its value. CHECK_TYPE_INVALID is number 0, which makes it
  // the proto3 default that encode omits.
  enum class CheckType(
    override val `value`: Int,
  ) : WireEnum {
    CHECK_TYPE_INVALID(0),
    COMPATIBILITY_CHECK(1),
    LOCAL_ATTESTATION_CHECK(2),
    ;

    companion object {
      /**
       * The adapter is built for PROTO_3 with CHECK_TYPE_INVALID as the identity value. When
       * fromValue returns null, the adapter throws EnumConstantNotFoundException, which the
       * message decode catches for tag 1.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CheckType> = object : EnumAdapter<CheckType>(
        CheckType::class,
        Syntax.PROTO_3,
        CHECK_TYPE_INVALID
      ) {
        override fun fromValue(`value`: Int): CheckType? = CheckType.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): CheckType? = when (value) {
        0 -> CHECK_TYPE_INVALID
        1 -> COMPATIBILITY_CHECK
        2 -> LOCAL_ATTESTATION_CHECK
        else -> null
      }
    }
  }

  // Contains 28 constants numbered 0 through 27 with no gaps. FAILURE_CLASS_UNSPECIFIED is number
  // 0 and is the default that encode leaves out.
  enum class FailureClass(
    override val `value`: Int,
  ) : WireEnum {
    FAILURE_CLASS_UNSPECIFIED(0),
    MISSING_NFC_READER(1),
    UNSUPPORTED_PROCESSOR(2),
    UNTRUSTED_HARDWARE(3),
    UNTRUSTED_SOFTWARE(4),
    MISSING_KEY_CERTIFICATES(5),
    ANDROID_VERSION_TOO_OLD(6),
    ROOT_DETECTED(7),
    EMULATOR_DETECTED(8),
    DEVELOPER_OPTIONS_DETECTED(9),
    PTRACE_DETECTED(10),
    HOOKING_DETECTED(11),
    CLASS_TAMPERING_DETECTED(12),
    SDK_VERSION_TOO_OLD(13),
    SDK_VERSION_DENYLISTED(14),
    DEVICE_MODEL_DENYLISTED(15),
    FINGERPRINT_NOT_FOUND(16),
    ANDROID_OS_PATCH_TOO_OLD(17),
    ATTESTATION_DATA_INVALID(18),
    TAMPER_DETECTED(19),
    ATTESTATION_RETRYABLE(20),
    DEVICE_NOT_GMS_CERTIFIED(21),
    DEVICE_BOOTLOADER_UNLOCKED(22),
    INVALID_SIGNATURE(23),
    CERTIFICATE_EXPIRED(24),
    UNRECOGNIZED_EXTERNAL_DEVICE(25),
    INTERNAL_ERROR(26),
    UNKNOWN(27),
    ;

    companion object {
      /**
       * This adapter follows the same pattern as the CheckType adapter, with
       * FAILURE_CLASS_UNSPECIFIED as its identity. An unmapped number raises
       * EnumConstantNotFoundException, which decode catches for tag 11.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<FailureClass> = object : EnumAdapter<FailureClass>(
        FailureClass::class,
        Syntax.PROTO_3,
        FAILURE_CLASS_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): FailureClass? = FailureClass.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): FailureClass? = when (value) {
        0 -> FAILURE_CLASS_UNSPECIFIED
        1 -> MISSING_NFC_READER
        2 -> UNSUPPORTED_PROCESSOR
        3 -> UNTRUSTED_HARDWARE
        4 -> UNTRUSTED_SOFTWARE
        5 -> MISSING_KEY_CERTIFICATES
        6 -> ANDROID_VERSION_TOO_OLD
        7 -> ROOT_DETECTED
        8 -> EMULATOR_DETECTED
        9 -> DEVELOPER_OPTIONS_DETECTED
        10 -> PTRACE_DETECTED
        11 -> HOOKING_DETECTED
        12 -> CLASS_TAMPERING_DETECTED
        13 -> SDK_VERSION_TOO_OLD
        14 -> SDK_VERSION_DENYLISTED
        15 -> DEVICE_MODEL_DENYLISTED
        16 -> FINGERPRINT_NOT_FOUND
        17 -> ANDROID_OS_PATCH_TOO_OLD
        18 -> ATTESTATION_DATA_INVALID
        19 -> TAMPER_DETECTED
        20 -> ATTESTATION_RETRYABLE
        21 -> DEVICE_NOT_GMS_CERTIFIED
        22 -> DEVICE_BOOTLOADER_UNLOCKED
        23 -> INVALID_SIGNATURE
        24 -> CERTIFICATE_EXPIRED
        25 -> UNRECOGNIZED_EXTERNAL_DEVICE
        26 -> INTERNAL_ERROR
        27 -> UNKNOWN
        else -> null
      }
    }
  }

  enum class FailureReason(
    override val `value`: Int,
  ) : WireEnum {
    FAILURE_REASON_INVALID(0),
    UNSUPPORTED_ANDROID_VERSION(1),
    FAILURE_REASON_MISSING_NFC_READER(2),
    FAILURE_REASON_UNTRUSTED_HARDWARE(3),
    DEBUG_NOT_ALLOWED(4),
    FAILURE_REASON_UNTRUSTED_SOFTWARE(5),
    DEVELOPER_MODE_ENABLED(6),
    FAILURE_REASON_MISSING_KEY_CERTIFICATES(7),
    DETECTED_ROOT(8),
    DETECTED_EMULATOR(9),
    DETECTED_DEVELOPER_OPTIONS(10),
    DETECTED_ACTIVE_PTRACE(11),
    DETECTED_HOOKING(12),
    DETECTED_CLASS_TAMPERING(13),
    FAILURE_REASON_UNSUPPORTED_PROCESSOR(14),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FailureReason> = object : EnumAdapter<FailureReason>(
        FailureReason::class,
        Syntax.PROTO_3,
        FAILURE_REASON_INVALID
      ) {
        override fun fromValue(`value`: Int): FailureReason? = FailureReason.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): FailureReason? = when (value) {
        0 -> FAILURE_REASON_INVALID
        1 -> UNSUPPORTED_ANDROID_VERSION
        2 -> FAILURE_REASON_MISSING_NFC_READER
        3 -> FAILURE_REASON_UNTRUSTED_HARDWARE
        4 -> DEBUG_NOT_ALLOWED
        5 -> FAILURE_REASON_UNTRUSTED_SOFTWARE
        6 -> DEVELOPER_MODE_ENABLED
        7 -> FAILURE_REASON_MISSING_KEY_CERTIFICATES
        8 -> DETECTED_ROOT
        9 -> DETECTED_EMULATOR
        10 -> DETECTED_DEVELOPER_OPTIONS
        11 -> DETECTED_ACTIVE_PTRACE
        12 -> DETECTED_HOOKING
        13 -> DETECTED_CLASS_TAMPERING
        14 -> FAILURE_REASON_UNSUPPORTED_PROCESSOR
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used whenever this message is embedded as a field in
     * another message. The type URL and the proto source path identify the schema, and the null is
     * the identity value, since a whole message has none.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TapToPayAndroidLocalAttestationFailureEvent> = object :
        ProtoAdapter<TapToPayAndroidLocalAttestationFailureEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapToPayAndroidLocalAttestationFailureEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidLocalAttestationFailureEvent",
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must apply exactly the same skip conditions as both encode methods, or a length prefix
      // written from this size would not match the bytes written. For example, COMPATIBILITY_CHECK
      // costs 2 bytes (a 1-byte key and a 1-byte varint), an api level of 34 costs 2 bytes, and a
      // 5-character ASCII serial costs 7 bytes (key, length, 5 data bytes). Those three fields
      // give 11 bytes plus any unknown bytes.
      override fun encodedSize(`value`: TapToPayAndroidLocalAttestationFailureEvent): Int {
        var size = value.unknownFields.size
        if (value.check_type != CheckType.CHECK_TYPE_INVALID) size +=
            CheckType.ADAPTER.encodedSizeWithTag(1, value.check_type)
        if (value.serial_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.serial_number)
        if (value.merchant_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.merchant_id)
        if (value.sdk_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.sdk_version)
        if (value.android_api_level != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(6, value.android_api_level)
        if (value.android_patch_level != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.android_patch_level)
        if (value.device_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.device_model)
        if (value.device_manufacturer != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.device_manufacturer)
        if (value.app_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.app_id)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED) size +=
            FailureClass.ADAPTER.encodedSizeWithTag(11, value.failure_class)
        return size
      }

      // Writes known fields in ascending tag order and only when they differ from their defaults,
      // then appends the unknown bytes unchanged. A message with every field at its default and no
      // unknown bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, `value`: TapToPayAndroidLocalAttestationFailureEvent) {
        if (value.check_type != CheckType.CHECK_TYPE_INVALID) CheckType.ADAPTER.encodeWithTag(writer,
            1, value.check_type)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serial_number)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.merchant_id)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.sdk_version)
        if (value.android_api_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.android_api_level)
        if (value.android_patch_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.android_patch_level)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.device_model)
        if (value.device_manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.device_manufacturer)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_id)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED)
            FailureClass.ADAPTER.encodeWithTag(writer, 11, value.failure_class)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run in the opposite order:
      // unknown bytes first, then tag 11 down to tag 1. The resulting bytes match the forward
      // encode, so the two methods must be changed together.
      override fun encode(writer: ReverseProtoWriter,
          `value`: TapToPayAndroidLocalAttestationFailureEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.failure_class != FailureClass.FAILURE_CLASS_UNSPECIFIED)
            FailureClass.ADAPTER.encodeWithTag(writer, 11, value.failure_class)
        if (value.app_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_id)
        if (value.device_manufacturer != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.device_manufacturer)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.device_model)
        if (value.android_patch_level != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.android_patch_level)
        if (value.android_api_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.android_api_level)
        if (value.sdk_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.sdk_version)
        if (value.merchant_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.merchant_id)
        if (value.serial_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.serial_number)
        if (value.check_type != CheckType.CHECK_TYPE_INVALID) CheckType.ADAPTER.encodeWithTag(writer,
            1, value.check_type)
      }

      // Every local starts at its default, so any tag absent from the input leaves that default in
      // place. forEachTag reads each tag until the message ends and returns the bytes recorded as
      // unknown. A tag that appears twice keeps the last value read.
      override fun decode(reader: ProtoReader): TapToPayAndroidLocalAttestationFailureEvent {
        var check_type: CheckType = CheckType.CHECK_TYPE_INVALID
        var serial_number: String = ""
        var merchant_id: String = ""
        var sdk_version: String = ""
        var android_api_level: Int = 0
        var android_patch_level: String = ""
        var device_model: String = ""
        var device_manufacturer: String = ""
        var app_id: String = ""
        var failure_class: FailureClass = FailureClass.FAILURE_CLASS_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant does not fail the decode. It is kept as an unknown
            // VARINT field instead. For example, a check_type of 7 leaves the field at
            // CHECK_TYPE_INVALID, but re-encoding writes tag 1 with 7 again from unknownFields.
            1 -> try {
              check_type = CheckType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Strings are decoded as UTF-8 from a length-delimited payload. If the payload arrives
            // with a different wire type than the one expected, it is rejected by the reader
            // rather than skipped.
            3 -> serial_number = ProtoAdapter.STRING.decode(reader)
            4 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            5 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            6 -> android_api_level = ProtoAdapter.INT32.decode(reader)
            7 -> android_patch_level = ProtoAdapter.STRING.decode(reader)
            8 -> device_model = ProtoAdapter.STRING.decode(reader)
            9 -> device_manufacturer = ProtoAdapter.STRING.decode(reader)
            10 -> app_id = ProtoAdapter.STRING.decode(reader)
            // Handles tag 11 the same way as tag 1. A failure class number from outside 0 through
            // 27 leaves failure_class at FAILURE_CLASS_UNSPECIFIED and keeps the raw number among
            // the unknown bytes.
            11 -> try {
              failure_class = FailureClass.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds every unrecognized tag plus any enum values that could not be
        // mapped, in the order they were read.
        return TapToPayAndroidLocalAttestationFailureEvent(
          check_type = check_type,
          serial_number = serial_number,
          merchant_id = merchant_id,
          sdk_version = sdk_version,
          android_api_level = android_api_level,
          android_patch_level = android_patch_level,
          device_model = device_model,
          device_manufacturer = device_manufacturer,
          app_id = app_id,
          failure_class = failure_class,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes. No field here is marked redacted in its WireField
      // annotation, so serial_number, merchant_id and every other value are returned unchanged.
      override fun redact(`value`: TapToPayAndroidLocalAttestationFailureEvent):
          TapToPayAndroidLocalAttestationFailureEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets callers write build { app_id = "x"; android_api_level = 34 }. The block runs against a
     * fresh Builder, and any field it does not assign keeps its default.
     */
    fun build(body: Builder.() -> Unit): TapToPayAndroidLocalAttestationFailureEvent =
        Builder().apply(body).build()

    private const val serialVersionUID: Long = 0L
  }
}
