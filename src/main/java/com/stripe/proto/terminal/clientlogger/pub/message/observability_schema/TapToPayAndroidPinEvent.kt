/*
 * Defines an immutable protobuf message, built on the Wire runtime, that records one PIN entry
 * event: three enum fields (phase, trigger, outcome) and three strings. Instances come from the
 * constructor, from `copy`, from the mutable `Builder`, or from the `build { }` lambda, which
 * fills a `Builder` and then calls `build()`. The companion `ADAPTER` turns instances into bytes
 * and back. Under proto3 rules it skips any field that holds its default value, except `outcome`,
 * which is nullable and is written whenever it is non-null. Tags the adapter does not recognise,
 * and enum numbers it cannot map, are kept in `unknownFields`, so a decode followed by an encode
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * TapToPayAndroidPinEvent contains fields for collecting data related to TTPA PIN entry.
 */
@Suppress("RESERVED_MEMBER_INSERTION")
class TapToPayAndroidPinEvent(
  /**
   * Phase: "requested" or "finished"
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidPinEvent${'$'}Phase#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val phase: Phase = Phase.PHASE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidPinEvent${'$'}Trigger#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val trigger: Trigger = Trigger.TRIGGER_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidPinEvent${'$'}Outcome#ADAPTER",
    schemaIndex = 2
  )
  val outcome: Outcome? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "failureReason",
    schemaIndex = 3
  )
  val failure_reason: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intentId",
    schemaIndex = 4
  )
  val intent_id: String = "",
  /**
   * Id of the PIN attempt
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pinAttemptId",
    schemaIndex = 5
  )
  val pin_attempt_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TapToPayAndroidPinEvent, TapToPayAndroidPinEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every declared field and the retained unknown bytes into a fresh builder. Changing that
  // builder and building from it produces a new message and leaves this instance untouched.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.phase = phase
    builder.trigger = trigger
    builder.outcome = outcome
    builder.failure_reason = failure_reason
    builder.intent_id = intent_id
    builder.pin_attempt_id = pin_attempt_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknown fields before the declared fields. Two events whose declared values match but
  // whose retained unknown bytes differ are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TapToPayAndroidPinEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (phase != other.phase) return false
    if (trigger != other.trigger) return false
    if (outcome != other.outcome) return false
    if (failure_reason != other.failure_reason) return false
    if (intent_id != other.intent_id) return false
    if (pin_attempt_id != other.pin_attempt_id) return false
    return true
  }

  // Caches the result in the inherited `hashCode` field, where 0 means "not computed yet". A
  // message whose hash really works out to 0 is recomputed on every call, with the same result
  // each time.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Builds the hash with a running multiply-by-37 chain in declaration order. A null `outcome`
      // adds 0 at its step.
      result = result * 37 + phase.hashCode()
      result = result * 37 + trigger.hashCode()
      result = result * 37 + (outcome?.hashCode() ?: 0)
      result = result * 37 + failure_reason.hashCode()
      result = result * 37 + intent_id.hashCode()
      result = result * 37 + pin_attempt_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists `phase` and `trigger` even when they are unspecified, but leaves `outcome` out entirely
  // when it is null. The three strings go through `sanitize` before they are printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """phase=$phase"""
    result += """trigger=$trigger"""
    if (outcome != null) result += """outcome=$outcome"""
    result += """failure_reason=${sanitize(failure_reason)}"""
    result += """intent_id=${sanitize(intent_id)}"""
    result += """pin_attempt_id=${sanitize(pin_attempt_id)}"""
    return result.joinToString(prefix = "TapToPayAndroidPinEvent{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, including `unknownFields`. `redact` relies
  // on this to clear only the unknown bytes.
  fun copy(
    phase: Phase = this.phase,
    trigger: Trigger = this.trigger,
    outcome: Outcome? = this.outcome,
    failure_reason: String = this.failure_reason,
    intent_id: String = this.intent_id,
    pin_attempt_id: String = this.pin_attempt_id,
    unknownFields: ByteString = this.unknownFields
  ): TapToPayAndroidPinEvent = TapToPayAndroidPinEvent(phase, trigger, outcome, failure_reason,
      intent_id, pin_attempt_id, unknownFields)

  // Mutable counterpart of the message, with the same defaults as the constructor. The fields are
  // exposed as plain Java fields through `@JvmField`, and each setter returns the builder so calls
  // can be chained.
  class Builder : Message.Builder<TapToPayAndroidPinEvent,
      Builder>() {
    @JvmField
    var phase: Phase = Phase.PHASE_UNSPECIFIED

    @JvmField
    var trigger: Trigger = Trigger.TRIGGER_UNSPECIFIED

    @JvmField
    var outcome: Outcome? = null

    @JvmField
    var failure_reason: String = ""

    @JvmField
    var intent_id: String = ""

    @JvmField
    var pin_attempt_id: String = ""

    fun phase(phase: Phase): Builder {
      this.phase = phase
      return this
    }

    fun trigger(trigger: Trigger): Builder {
      this.trigger = trigger
      return this
    }

    fun outcome(outcome: Outcome?): Builder {
      this.outcome = outcome
      return this
    }

    fun failure_reason(failure_reason: String): Builder {
      this.failure_reason = failure_reason
      return this
    }

    fun intent_id(intent_id: String): Builder {
      this.intent_id = intent_id
      return this
    }

    fun pin_attempt_id(pin_attempt_id: String): Builder {
      this.pin_attempt_id = pin_attempt_id
      return this
    }

    // Attaches whatever unknown fields were added to this builder, for example those copied in by
    // `newBuilder`.
    override fun build(): TapToPayAndroidPinEvent {
      return TapToPayAndroidPinEvent(
        phase = phase,
        trigger = trigger,
        outcome = outcome,
        failure_reason = failure_reason,
        intent_id = intent_id,
        pin_attempt_id = pin_attempt_id,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Each constant carries its wire number in `value`. Number 0 is the proto3 default, so a message
  // whose phase is 0 leaves the field off the wire.
  enum class Phase(
    override val value: Int
  ) : WireEnum {
    PHASE_UNSPECIFIED(0),
    REQUESTED(1),
    FINISHED(2);

    companion object {
      /**
       * `PHASE_UNSPECIFIED` is passed in as the identity value. `fromValue` returning null is what
       * makes the adapter raise `EnumConstantNotFoundException`, which the message decoder
       * catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Phase> = object : EnumAdapter<Phase>(
        Phase::class,
        Syntax.PROTO_3,
        PHASE_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Phase? = Phase.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Phase? = when (value) {
        0 -> PHASE_UNSPECIFIED
        1 -> REQUESTED
        2 -> FINISHED
        else -> null
      }
    }
  }

  // Works like `Phase`: the wire number lives in `value`, and 0 is the default that is never
  // written.
  enum class Trigger(
    override val value: Int
  ) : WireEnum {
    TRIGGER_UNSPECIFIED(0),
    KERNEL_ONLINE_PIN(1),
    SCA(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Trigger> = object : EnumAdapter<Trigger>(
        Trigger::class,
        Syntax.PROTO_3,
        TRIGGER_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Trigger? = Trigger.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Trigger? = when (value) {
        0 -> TRIGGER_UNSPECIFIED
        1 -> KERNEL_ONLINE_PIN
        2 -> SCA
        else -> null
      }
    }
  }

  // Unlike the other two enums, this type is used through a nullable field, so
  // `OUTCOME_UNSPECIFIED` (0) is still written when it is set explicitly; only null is omitted.
  enum class Outcome(
    override val value: Int
  ) : WireEnum {
    OUTCOME_UNSPECIFIED(0),
    COLLECTED(1),
    FAILED(2),
    CANCELED(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
        Outcome::class,
        Syntax.PROTO_3,
        OUTCOME_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> COLLECTED
        2 -> FAILED
        3 -> CANCELED
        else -> null
      }
    }
  }

  companion object {
    /**
     * Declares the message as length-delimited and proto3 and names its type URL. This adapter is
     * the one handed to the `Message` base class by the constructor.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TapToPayAndroidPinEvent> = object : ProtoAdapter<TapToPayAndroidPinEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TapToPayAndroidPinEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.TapToPayAndroidPinEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Must total exactly the bytes that `encode` writes. Fields equal to their defaults add
      // nothing; for example, an event whose fields are all defaults has a size equal to its
      // unknown bytes alone.
      override fun encodedSize(`value`: TapToPayAndroidPinEvent): Int {
        var size = value.unknownFields.size
        if (value.phase != TapToPayAndroidPinEvent.Phase.PHASE_UNSPECIFIED) size +=
            TapToPayAndroidPinEvent.Phase.ADAPTER.encodedSizeWithTag(1, value.phase)
        if (value.trigger != TapToPayAndroidPinEvent.Trigger.TRIGGER_UNSPECIFIED) size +=
            TapToPayAndroidPinEvent.Trigger.ADAPTER.encodedSizeWithTag(2, value.trigger)
        // No default check here: the adapter adds nothing for null, but counts
        // `OUTCOME_UNSPECIFIED` once it is set.
        size += TapToPayAndroidPinEvent.Outcome.ADAPTER.encodedSizeWithTag(3, value.outcome)
        if (value.failure_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.failure_reason)
        if (value.intent_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.intent_id)
        if (value.pin_attempt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.pin_attempt_id)
        return size
      }

      // Writes tags in ascending order and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: TapToPayAndroidPinEvent) {
        if (value.phase != TapToPayAndroidPinEvent.Phase.PHASE_UNSPECIFIED)
            TapToPayAndroidPinEvent.Phase.ADAPTER.encodeWithTag(writer, 1, value.phase)
        if (value.trigger != TapToPayAndroidPinEvent.Trigger.TRIGGER_UNSPECIFIED)
            TapToPayAndroidPinEvent.Trigger.ADAPTER.encodeWithTag(writer, 2, value.trigger)
        TapToPayAndroidPinEvent.Outcome.ADAPTER.encodeWithTag(writer, 3, value.outcome)
        if (value.failure_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.failure_reason)
        if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.intent_id)
        if (value.pin_attempt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.pin_attempt_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so calls run in the opposite order. Writing the unknown bytes
      // first and tag 1 last yields the same byte layout as the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, `value`: TapToPayAndroidPinEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.pin_attempt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.pin_attempt_id)
        if (value.intent_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.intent_id)
        if (value.failure_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.failure_reason)
        TapToPayAndroidPinEvent.Outcome.ADAPTER.encodeWithTag(writer, 3, value.outcome)
        if (value.trigger != TapToPayAndroidPinEvent.Trigger.TRIGGER_UNSPECIFIED)
            TapToPayAndroidPinEvent.Trigger.ADAPTER.encodeWithTag(writer, 2, value.trigger)
        if (value.phase != TapToPayAndroidPinEvent.Phase.PHASE_UNSPECIFIED)
            TapToPayAndroidPinEvent.Phase.ADAPTER.encodeWithTag(writer, 1, value.phase)
      }

      // Each local starts at its default, so a field missing from the input keeps that default. If
      // a tag appears more than once, the last occurrence wins.
      override fun decode(reader: ProtoReader): TapToPayAndroidPinEvent {
        var phase: TapToPayAndroidPinEvent.Phase = TapToPayAndroidPinEvent.Phase.PHASE_UNSPECIFIED
        var trigger: TapToPayAndroidPinEvent.Trigger =
            TapToPayAndroidPinEvent.Trigger.TRIGGER_UNSPECIFIED
        var outcome: TapToPayAndroidPinEvent.Outcome? = null
        var failure_reason: String = ""
        var intent_id: String = ""
        var pin_attempt_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // An unmapped number, say 5 on tag 1, leaves `phase` at `PHASE_UNSPECIFIED` and
              // keeps the 5 as a varint unknown field, so re-encoding writes it back.
              phase = TapToPayAndroidPinEvent.Phase.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              trigger = TapToPayAndroidPinEvent.Trigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              outcome = TapToPayAndroidPinEvent.Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> failure_reason = ProtoAdapter.STRING.decode(reader)
            5 -> intent_id = ProtoAdapter.STRING.decode(reader)
            6 -> pin_attempt_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TapToPayAndroidPinEvent(
          phase = phase,
          trigger = trigger,
          outcome = outcome,
          failure_reason = failure_reason,
          intent_id = intent_id,
          pin_attempt_id = pin_attempt_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. The failure reason and the two ids are kept unchanged.
      override fun redact(`value`: TapToPayAndroidPinEvent): TapToPayAndroidPinEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets callers write `TapToPayAndroidPinEvent.build { phase = Phase.REQUESTED }`. Any field
     * not set in the lambda keeps the builder default.
     */
    fun build(body: Builder.() -> Unit): TapToPayAndroidPinEvent {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }
}
