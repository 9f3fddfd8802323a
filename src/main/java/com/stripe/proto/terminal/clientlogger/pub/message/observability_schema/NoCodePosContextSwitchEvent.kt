/*
 * Defines an immutable protobuf message, built with the Wire library, that records a switch of
 * context type, its outcome, an error code, and source and destination account and location IDs.
 * Instances are made through the constructor, the Builder, copy or the companion build lambda;
 * newBuilder and copy carry over every field along with any unknown field bytes. The companion
 * ADAPTER converts between instances and the proto3 wire format. Its encoders skip every field
 * still at its default value, and its decoder turns absent fields back into those defaults.
 * Unrecognized tags and enum numbers are kept as unknown fields, so re-encoding a decoded message
 * does not lose them.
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
 * Captures a switch to another context (an Account or a Location), with its outcome and the
 * source and destination IDs.
 */
class NoCodePosContextSwitchEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent${'$'}ContextType#ADAPTER",
    jsonName = "contextType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val error_code: kotlin.String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val source_account_id: kotlin.String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "destinationAccountId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val destination_account_id: kotlin.String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val source_location_id: kotlin.String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "destinationLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val destination_location_id: kotlin.String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosContextSwitchEvent, NoCodePosContextSwitchEvent.Builder>(ADAPTER,
    unknownFields) {
  // Copies all seven fields and the unknown field bytes into a fresh Builder, so
  // newBuilder().build() gives back an equal message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.context_type = context_type
    builder.outcome = outcome
    builder.error_code = error_code
    builder.source_account_id = source_account_id
    builder.destination_account_id = destination_account_id
    builder.source_location_id = source_location_id
    builder.destination_location_id = destination_location_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Checks unknown field bytes before the known fields, so two events that differ only in
  // preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosContextSwitchEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (context_type != other.context_type) return false
    if (outcome != other.outcome) return false
    if (error_code != other.error_code) return false
    if (source_account_id != other.source_account_id) return false
    if (destination_account_id != other.destination_account_id) return false
    if (source_location_id != other.source_location_id) return false
    if (destination_location_id != other.destination_location_id) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
  // whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
  // field's hash, in the same field order that equals uses.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + context_type.hashCode()
      result = result * 37 + outcome.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + source_account_id.hashCode()
      result = result * 37 + destination_account_id.hashCode()
      result = result * 37 + source_location_id.hashCode()
      result = result * 37 + destination_location_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Enums print by constant name, and string fields go through Wire's sanitize helper before
  // joining. Unknown field bytes are left out of the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """context_type=$context_type"""
    result += """outcome=$outcome"""
    result += """error_code=${sanitize(error_code)}"""
    result += """source_account_id=${sanitize(source_account_id)}"""
    result += """destination_account_id=${sanitize(destination_account_id)}"""
    result += """source_location_id=${sanitize(source_location_id)}"""
    result += """destination_location_id=${sanitize(destination_location_id)}"""
    return result.joinToString(prefix = "NoCodePosContextSwitchEvent{", separator = ", ", postfix =
        "}")
  }

  // Each parameter defaults to the current value, so a call changes only the fields it names.
  // Unknown fields carry over unless they are replaced, which is how redact drops them.
  fun copy(
    context_type: ContextType = this.context_type,
    outcome: Outcome = this.outcome,
    error_code: kotlin.String = this.error_code,
    source_account_id: kotlin.String = this.source_account_id,
    destination_account_id: kotlin.String = this.destination_account_id,
    source_location_id: kotlin.String = this.source_location_id,
    destination_location_id: kotlin.String = this.destination_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosContextSwitchEvent = NoCodePosContextSwitchEvent(context_type, outcome, error_code,
      source_account_id, destination_account_id, source_location_id, destination_location_id,
      unknownFields)

  // Mutable counterpart of the message, with the same proto3 defaults. Each setter returns this so
  // calls can be chained before build().
  class Builder : Message.Builder<NoCodePosContextSwitchEvent, Builder>() {
    // JvmField exposes these as plain public fields to Java callers as well as through the setter
    // methods.
    @JvmField
    var context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED

    @JvmField
    var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    var error_code: kotlin.String = ""

    @JvmField
    var source_account_id: kotlin.String = ""

    @JvmField
    var destination_account_id: kotlin.String = ""

    @JvmField
    var source_location_id: kotlin.String = ""

    @JvmField
    var destination_location_id: kotlin.String = ""

    fun context_type(context_type: ContextType): Builder {
      this.context_type = context_type
      return this
    }

    fun outcome(outcome: Outcome): Builder {
      this.outcome = outcome
      return this
    }

    fun error_code(error_code: kotlin.String): Builder {
      this.error_code = error_code
      return this
    }

    fun source_account_id(source_account_id: kotlin.String): Builder {
      this.source_account_id = source_account_id
      return this
    }

    fun destination_account_id(destination_account_id: kotlin.String): Builder {
      this.destination_account_id = destination_account_id
      return this
    }

    fun source_location_id(source_location_id: kotlin.String): Builder {
      this.source_location_id = source_location_id
      return this
    }

    fun destination_location_id(destination_location_id: kotlin.String): Builder {
      this.destination_location_id = destination_location_id
      return this
    }

    // buildUnknownFields supplies any bytes added through addUnknownFields, for example by
    // newBuilder.
    override fun build(): NoCodePosContextSwitchEvent = NoCodePosContextSwitchEvent(context_type,
        outcome, error_code, source_account_id, destination_account_id, source_location_id,
        destination_location_id, buildUnknownFields())
  }

  // Each constant's value is the number written on the wire, not its ordinal.
  enum class ContextType(
    override val `value`: Int,
  ) : WireEnum {
    /** Required for proto3 enums. */
    CONTEXT_TYPE_UNSPECIFIED(0),
    CONTEXT_TYPE_ACCOUNT(1),
    CONTEXT_TYPE_LOCATION(2),
    ;

    /**
     * The EnumAdapter is given CONTEXT_TYPE_UNSPECIFIED as the proto3 identity value for this
     * field.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ContextType> = object : EnumAdapter<ContextType>(
          ContextType::class, Syntax.PROTO_3, CONTEXT_TYPE_UNSPECIFIED) {
        // When fromValue returns null, the adapter raises EnumConstantNotFoundException, which the
        // message decoder catches.
        override fun fromValue(`value`: Int): ContextType? = ContextType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ContextType? = when (value) {
        0 -> CONTEXT_TYPE_UNSPECIFIED
        1 -> CONTEXT_TYPE_ACCOUNT
        2 -> CONTEXT_TYPE_LOCATION
        else -> null
      }
    }
  }

  // Each constant's value is its wire number. OUTCOME_UNSPECIFIED (0) is the default, and the
  // encoder leaves it off the wire.
  enum class Outcome(
    override val `value`: Int,
  ) : WireEnum {
    /** Required for proto3 enums. */
    OUTCOME_UNSPECIFIED(0),
    OUTCOME_STARTED(1),
    OUTCOME_SUCCEEDED(2),
    OUTCOME_FAILED(3),
    OUTCOME_CANCELLED(4),
    OUTCOME_UNCHANGED(5),
    ;

    companion object {
      /**
       * Uses OUTCOME_UNSPECIFIED as the identity value, in the same way as the ContextType
       * adapter.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(Outcome::class,
          Syntax.PROTO_3, OUTCOME_UNSPECIFIED) {
        override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_STARTED
        2 -> OUTCOME_SUCCEEDED
        3 -> OUTCOME_FAILED
        4 -> OUTCOME_CANCELLED
        5 -> OUTCOME_UNCHANGED
        else -> null
      }
    }
  }

  // Holds the message adapter, the serialization constant and a builder shortcut.
  companion object {
    /**
     * Length-delimited encoding is required because this message is embedded in others as a byte
     * block. The type URL names the message for packing into a protobuf Any. The identity argument
     * is null, since only scalar fields have one.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosContextSwitchEvent> = object :
        ProtoAdapter<NoCodePosContextSwitchEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosContextSwitchEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosContextSwitchEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must skip exactly the same default fields as encode, or the declared size would not match
      // the written bytes. For example, with only outcome = OUTCOME_FAILED set, the size is 1 tag
      // byte plus 1 varint byte, so 2 plus the unknown bytes. An error_code of "E1" would add 1
      // tag byte, 1 length byte and 2 data bytes, for 4 more.
      override fun encodedSize(`value`: NoCodePosContextSwitchEvent): Int {
        var size = value.unknownFields.size
        // In proto3, a field at its default is omitted, so decoding an empty stream yields the
        // same values.
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED)
            size += ContextType.ADAPTER.encodedSizeWithTag(1, value.context_type)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED)
            size += Outcome.ADAPTER.encodedSizeWithTag(2, value.outcome)
        if (value.error_code != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_code)
        if (value.source_account_id != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.source_account_id)
        if (value.destination_account_id != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.destination_account_id)
        if (value.source_location_id != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source_location_id)
        if (value.destination_location_id != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.destination_location_id)
        return size
      }

      // Writes the known fields in ascending tag order and only those that differ from their
      // defaults, then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosContextSwitchEvent) {
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED)
            ContextType.ADAPTER.encodeWithTag(writer, 1, value.context_type)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED)
            Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.error_code != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code)
        if (value.source_account_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_account_id)
        if (value.destination_account_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_account_id)
        if (value.source_location_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_location_id)
        if (value.destination_location_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.destination_location_id)
        // Preserved unknown fields are copied raw after the known fields, so their bytes are kept
        // unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so calls are made in the opposite order. Unknown bytes go
      // first here so they land last, giving the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosContextSwitchEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.destination_location_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.destination_location_id)
        if (value.source_location_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source_location_id)
        if (value.destination_account_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_account_id)
        if (value.source_account_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_account_id)
        if (value.error_code != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code)
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED)
            Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        if (value.context_type != ContextType.CONTEXT_TYPE_UNSPECIFIED)
            ContextType.ADAPTER.encodeWithTag(writer, 1, value.context_type)
      }

      // Each local starts at its proto3 default, so a field missing from the input keeps that
      // value. forEachTag returns the bytes of every field added as unknown during the loop.
      override fun decode(reader: ProtoReader): NoCodePosContextSwitchEvent {
        var context_type: ContextType = ContextType.CONTEXT_TYPE_UNSPECIFIED
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
        var error_code: kotlin.String = ""
        var source_account_id: kotlin.String = ""
        var destination_account_id: kotlin.String = ""
        var source_location_id: kotlin.String = ""
        var destination_location_id: kotlin.String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized enum number, such as 9, leaves context_type at UNSPECIFIED and is
            // stored as an unknown varint for tag 1, so encoding again writes it back out.
            1 -> try {
              context_type = ContextType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handles outcome numbers outside 0 to 5 in the same way, keeping them under tag 2 as
            // unknown varints.
            2 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, the last value read replaces the earlier ones.
            3 -> error_code = ProtoAdapter.STRING.decode(reader)
            4 -> source_account_id = ProtoAdapter.STRING.decode(reader)
            5 -> destination_account_id = ProtoAdapter.STRING.decode(reader)
            6 -> source_location_id = ProtoAdapter.STRING.decode(reader)
            7 -> destination_location_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the collected unknown bytes into the message so they survive a later encode.
        return NoCodePosContextSwitchEvent(
          context_type = context_type,
          outcome = outcome,
          error_code = error_code,
          source_account_id = source_account_id,
          destination_account_id = destination_account_id,
          source_location_id = source_location_id,
          destination_location_id = destination_location_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown field bytes; all seven known fields, including the account and
      // location IDs, are kept as they are.
      override fun redact(`value`: NoCodePosContextSwitchEvent): NoCodePosContextSwitchEvent =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version constant for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Runs the lambda on a new Builder and builds the result. For example, build { outcome =
     * Outcome.OUTCOME_SUCCEEDED } gives an event where every other field keeps its default.
     */
    fun build(body: Builder.() -> Unit): NoCodePosContextSwitchEvent =
        Builder().apply { body(this) }.build()
  }
}
