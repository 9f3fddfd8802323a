/*
 * Holds one proto3 record about a transaction note: an action, the note's length, and flags for
 * whether it reached a character limit and contains letters, digits, whitespace or symbols.
 * Instances are immutable. Builder collects values mutably and build() turns them into a message,
 * while newBuilder() and copy() go the other way. The companion ADAPTER sizes, encodes (forward
 * and reverse), decodes and redacts the message. Each field is left off the wire when it equals
 * its default, and tags the decoder does not recognise are kept in unknownFields and written back
 * out, so they survive a decode/encode round trip.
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
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every constructor parameter defaults to the proto3 identity value (ACTION_UNSPECIFIED, 0 or
 * false), so a message built with no arguments encodes to zero bytes apart from any unknownFields.
 */
public class NoCodePosTransactionNoteEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionNoteEvent${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val action: Action = Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "noteLength",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val note_length: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "reachedCharacterLimit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val reached_character_limit: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "containsLetters",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val contains_letters: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "containsDigits",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val contains_digits: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "containsWhitespace",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  public val contains_whitespace: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "containsSymbols",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  public val contains_symbols: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosTransactionNoteEvent, NoCodePosTransactionNoteEvent.Builder>(ADAPTER,
    unknownFields) {
  // Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
  // it unchanged yields a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.action = action
    builder.note_length = note_length
    builder.reached_character_limit = reached_character_limit
    builder.contains_letters = contains_letters
    builder.contains_digits = contains_digits
    builder.contains_whitespace = contains_whitespace
    builder.contains_symbols = contains_symbols
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields takes part in the comparison, so two events with identical known fields but
  // different retained unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosTransactionNoteEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (note_length != other.note_length) return false
    if (reached_character_limit != other.reached_character_limit) return false
    if (contains_letters != other.contains_letters) return false
    if (contains_digits != other.contains_digits) return false
    if (contains_whitespace != other.contains_whitespace) return false
    if (contains_symbols != other.contains_symbols) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means "not yet computed". Each
  // field folds in as result * 37 + field hash. For example, note_length = 5 adds 5, and a Boolean
  // adds 1231 for true or 1237 for false.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + note_length.hashCode()
      result = result * 37 + reached_character_limit.hashCode()
      result = result * 37 + contains_letters.hashCode()
      result = result * 37 + contains_digits.hashCode()
      result = result * 37 + contains_whitespace.hashCode()
      result = result * 37 + contains_symbols.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists every known field and leaves out unknownFields. A default instance prints as
  // NoCodePosTransactionNoteEvent{action=ACTION_UNSPECIFIED, note_length=0,
  // reached_character_limit=false, …}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """action=$action"""
    result += """note_length=$note_length"""
    result += """reached_character_limit=$reached_character_limit"""
    result += """contains_letters=$contains_letters"""
    result += """contains_digits=$contains_digits"""
    result += """contains_whitespace=$contains_whitespace"""
    result += """contains_symbols=$contains_symbols"""
    return result.joinToString(prefix = "NoCodePosTransactionNoteEvent{", separator = ", ", postfix =
        "}")
  }

  // Any argument left out keeps this instance's value, including unknownFields. Passing
  // ByteString.EMPTY for unknownFields is how redact() strips them.
  public fun copy(
    action: Action = this.action,
    note_length: Int = this.note_length,
    reached_character_limit: Boolean = this.reached_character_limit,
    contains_letters: Boolean = this.contains_letters,
    contains_digits: Boolean = this.contains_digits,
    contains_whitespace: Boolean = this.contains_whitespace,
    contains_symbols: Boolean = this.contains_symbols,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosTransactionNoteEvent = NoCodePosTransactionNoteEvent(action, note_length,
      reached_character_limit, contains_letters, contains_digits, contains_whitespace,
      contains_symbols, unknownFields)

  // Each constant carries its wire number. Value 0 is the proto3 default, so ACTION_UNSPECIFIED is
  // never written by encode.
  public enum class Action(
    override val `value`: Int,
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),
    ACTION_SAVED(1),
    ACTION_CLEARED(2),
    ;

    public companion object {
      /**
       * An EnumAdapter with ACTION_UNSPECIFIED as its identity value, used by the message adapter
       * for tag 1.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class, 
        Syntax.PROTO_3,
        ACTION_UNSPECIFIED
      ) {
        // Returning null tells the adapter the number has no constant, which surfaces as
        // EnumConstantNotFoundException in decode.
        public override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
      }

      /**
       * Maps the numbers 0, 1 and 2 to constants. Any other number, for example 3 or -1, gives
       * null rather than throwing.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_SAVED
        2 -> ACTION_CLEARED
        else -> null
      }
    }
  }

  // Fields start at the same defaults as the constructor, and nothing is validated. For instance,
  // a negative note_length is stored and encoded as given.
  public class Builder : Message.Builder<NoCodePosTransactionNoteEvent, Builder>() {
    @JvmField
    public var action: Action = Action.ACTION_UNSPECIFIED

    @JvmField
    public var note_length: Int = 0

    @JvmField
    public var reached_character_limit: Boolean = false

    @JvmField
    public var contains_letters: Boolean = false

    @JvmField
    public var contains_digits: Boolean = false

    @JvmField
    public var contains_whitespace: Boolean = false

    @JvmField
    public var contains_symbols: Boolean = false

    /**
     * Each setter assigns one field and returns the same Builder, so calls can be chained before
     * build().
     */
    public fun action(action: Action): Builder {
      this.action = action
      return this
    }

    public fun note_length(note_length: Int): Builder {
      this.note_length = note_length
      return this
    }

    public fun reached_character_limit(reached_character_limit: Boolean): Builder {
      this.reached_character_limit = reached_character_limit
      return this
    }

    public fun contains_letters(contains_letters: Boolean): Builder {
      this.contains_letters = contains_letters
      return this
    }

    public fun contains_digits(contains_digits: Boolean): Builder {
      this.contains_digits = contains_digits
      return this
    }

    public fun contains_whitespace(contains_whitespace: Boolean): Builder {
      this.contains_whitespace = contains_whitespace
      return this
    }

    public fun contains_symbols(contains_symbols: Boolean): Builder {
      this.contains_symbols = contains_symbols
      return this
    }

    /**
     * buildUnknownFields() returns the bytes gathered through addUnknownFields, which newBuilder()
     * fills from the source message.
     */
    public override fun build(): NoCodePosTransactionNoteEvent = NoCodePosTransactionNoteEvent(
      action = action,
      note_length = note_length,
      reached_character_limit = reached_character_limit,
      contains_letters = contains_letters,
      contains_digits = contains_digits,
      contains_whitespace = contains_whitespace,
      contains_symbols = contains_symbols,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Encoded as LENGTH_DELIMITED, so when this message is nested in another it is written with a
     * length prefix. The type URL and proto path identify the schema it comes from.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NoCodePosTransactionNoteEvent> = object :
        ProtoAdapter<NoCodePosTransactionNoteEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NoCodePosTransactionNoteEvent::class, 
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionNoteEvent", 
      Syntax.PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // Adds the size of each non-default field (tag key plus value) to the size of the unknown
      // bytes. For example, action = ACTION_SAVED and note_length = 12 take 2 bytes each, giving 4
      // bytes. Each true flag adds 2 more. These skip conditions must match encode() exactly, or a
      // length prefix written from this size would disagree with the bytes actually written.
      public override fun encodedSize(`value`: NoCodePosTransactionNoteEvent): Int {
        var size = value.unknownFields.size
        if (value.action != Action.ACTION_UNSPECIFIED) size +=
            Action.ADAPTER.encodedSizeWithTag(1, value.action)
        if (value.note_length != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.note_length)
        if (value.reached_character_limit != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.reached_character_limit)
        if (value.contains_letters != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.contains_letters)
        if (value.contains_digits != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.contains_digits)
        if (value.contains_whitespace != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.contains_whitespace)
        if (value.contains_symbols != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.contains_symbols)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. A field is
      // skipped under the same condition encodedSize uses.
      public override fun encode(writer: ProtoWriter, `value`: NoCodePosTransactionNoteEvent) {
        if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1,
            value.action)
        if (value.note_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.note_length)
        if (value.reached_character_limit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.reached_character_limit)
        if (value.contains_letters != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.contains_letters)
        if (value.contains_digits != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.contains_digits)
        if (value.contains_whitespace != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.contains_whitespace)
        if (value.contains_symbols != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.contains_symbols)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so the steps run in the opposite
      // order: unknown bytes first, then tags 7 down to 1. The output bytes match the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosTransactionNoteEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.contains_symbols != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.contains_symbols)
        if (value.contains_whitespace != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.contains_whitespace)
        if (value.contains_digits != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.contains_digits)
        if (value.contains_letters != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.contains_letters)
        if (value.reached_character_limit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.reached_character_limit)
        if (value.note_length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.note_length)
        if (value.action != Action.ACTION_UNSPECIFIED) Action.ADAPTER.encodeWithTag(writer, 1,
            value.action)
      }

      // Each local starts at its default, so any tag absent from the input leaves that field at 0,
      // false or ACTION_UNSPECIFIED.
      public override fun decode(reader: ProtoReader): NoCodePosTransactionNoteEvent {
        var action: Action = Action.ACTION_UNSPECIFIED
        var note_length: Int = 0
        var reached_character_limit: Boolean = false
        var contains_letters: Boolean = false
        var contains_digits: Boolean = false
        var contains_whitespace: Boolean = false
        var contains_symbols: Boolean = false
        // forEachTag runs the block once per tag read and returns the bytes saved through
        // addUnknownField and readUnknownField as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant does not fail the decode. The raw number is kept as
            // a VARINT unknown field so re-encoding reproduces it, and action keeps its previous
            // value, which is the default unless an earlier tag 1 was read.
            1 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the value read earlier, so the last occurrence in the
            // input wins. The same holds for tags 1 and 3 to 7.
            2 -> note_length = ProtoAdapter.INT32.decode(reader)
            3 -> reached_character_limit = ProtoAdapter.BOOL.decode(reader)
            4 -> contains_letters = ProtoAdapter.BOOL.decode(reader)
            5 -> contains_digits = ProtoAdapter.BOOL.decode(reader)
            6 -> contains_whitespace = ProtoAdapter.BOOL.decode(reader)
            7 -> contains_symbols = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message directly from the locals, without a Builder.
        return NoCodePosTransactionNoteEvent(
          action = action,
          note_length = note_length,
          reached_character_limit = reached_character_limit,
          contains_letters = contains_letters,
          contains_digits = contains_digits,
          contains_whitespace = contains_whitespace,
          contains_symbols = contains_symbols,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No known field is treated as sensitive, so action,
      // note_length and all the flags pass through unchanged.
      public override fun redact(`value`: NoCodePosTransactionNoteEvent): NoCodePosTransactionNoteEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Runs the block against a new Builder and then builds it. For example, build { note_length =
     * 8; contains_digits = true } leaves every other field at its default.
     */
    public inline fun build(block: Builder.() -> Unit): NoCodePosTransactionNoteEvent =
        Builder().apply(block).build()
  }
}
