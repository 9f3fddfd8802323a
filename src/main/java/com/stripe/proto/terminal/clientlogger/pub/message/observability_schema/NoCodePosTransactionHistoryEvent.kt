/*
 * Holds one immutable proto3 record of a transaction-history event: an action, an outcome, a
 * search query length, a result count, a more-results flag and an error code. To make one, set
 * fields on a Builder and call build(), or use copy(); newBuilder() reverses that by loading a
 * Builder from an existing message. ADAPTER turns messages into bytes and back, and two enum
 * adapters map the wire numbers to Action and Outcome. Fields left at their default value are
 * never written. Bytes the adapter does not recognize are kept in unknownFields, so a decode
 * followed by an encode keeps them.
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
 * Each field's wire tag (1 to 6) is fixed by its annotation. OMIT_IDENTITY means a default value
 * (0, false, empty string or the UNSPECIFIED constant) is skipped on encode, so a message whose
 * field was absent on the wire equals one built with that default.
 */
class NoCodePosTransactionHistoryEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal." +
        "clientlogger.pub.message.observability_schema." +
        "NoCodePosTransactionHistoryEvent${'$'}Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val action: Action = Action.ACTION_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.terminal." +
        "clientlogger.pub.message.observability_schema." +
        "NoCodePosTransactionHistoryEvent${'$'}Outcome#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "searchQueryLength",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val search_query_length: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "resultCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val result_count: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasMoreResults",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val has_more_results: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val error_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NoCodePosTransactionHistoryEvent, NoCodePosTransactionHistoryEvent.Builder>(ADAPTER,
    unknownFields) {
  // Copies every field and the unknown bytes into the new Builder, so calling build() on an
  // unchanged builder gives a message equal to this one.
  override fun newBuilder(): Builder = Builder().also {
    it.action = action
    it.outcome = outcome
    it.search_query_length = search_query_length
    it.result_count = result_count
    it.has_more_results = has_more_results
    it.error_code = error_code
    it.addUnknownFields(unknownFields)
  }

  // The unknown bytes take part in equality, so two messages with the same six fields but
  // different unknown bytes are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NoCodePosTransactionHistoryEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    if (outcome != other.outcome) return false
    if (search_query_length != other.search_query_length) return false
    if (result_count != other.result_count) return false
    if (has_more_results != other.has_more_results) return false
    if (error_code != other.error_code) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
  // hash that really is 0 is recomputed on every call. Each field is folded in as result * 37 +
  // fieldHash, in declaration order.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + action.hashCode()
    result = result * 37 + outcome.hashCode()
    result = result * 37 + search_query_length.hashCode()
    result = result * 37 + result_count.hashCode()
    result = result * 37 + has_more_results.hashCode()
    result = result * 37 + error_code.hashCode()
    hashCode = result
    return result
  }

  // Enums and numbers are appended as they are, while error_code goes through sanitize. Unknown
  // bytes are not shown.
  override fun toString(): String = buildString {
    append("NoCodePosTransactionHistoryEvent{")
    append("action=").append(action).append(", ")
    append("outcome=").append(outcome).append(", ")
    append("search_query_length=").append(search_query_length).append(", ")
    append("result_count=").append(result_count).append(", ")
    append("has_more_results=").append(has_more_results).append(", ")
    append("error_code=").append(sanitize(error_code))
    append('}')
  }

  // Any argument left out keeps this message's value, unknownFields included.
  fun copy(
    action: Action = this.action,
    outcome: Outcome = this.outcome,
    search_query_length: Int = this.search_query_length,
    result_count: Int = this.result_count,
    has_more_results: Boolean = this.has_more_results,
    error_code: String = this.error_code,
    unknownFields: ByteString = this.unknownFields,
  ): NoCodePosTransactionHistoryEvent = NoCodePosTransactionHistoryEvent(action, outcome,
      search_query_length, result_count, has_more_results, error_code, unknownFields)

  // Each constant's value is its number on the wire. ACTION_UNSPECIFIED (0) is the default and is
  // never encoded.
  enum class Action(
    override val value: Int,
  ) : WireEnum {
    ACTION_UNSPECIFIED(0),

    ACTION_HISTORY_OPENED(1),

    ACTION_SEARCH_COMPLETED(2),

    ACTION_TRANSACTION_OPENED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
          Action::class, Syntax.PROTO_3,
          ACTION_UNSPECIFIED
      ) {
        // Hands the lookup to the companion's fromValue. A null from there makes decode throw
        // EnumConstantNotFoundException, which the message decoder catches.
        override fun fromValue(value: Int): Action? = Action.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Action? = when (value) {
        0 -> ACTION_UNSPECIFIED
        1 -> ACTION_HISTORY_OPENED
        2 -> ACTION_SEARCH_COMPLETED
        3 -> ACTION_TRANSACTION_OPENED
        else -> null
      }
    }
  }

  // Outcome's wire numbers run 0 to 3. OUTCOME_UNSPECIFIED (0) is the default and is never
  // encoded.
  enum class Outcome(
    override val value: Int,
  ) : WireEnum {
    OUTCOME_UNSPECIFIED(0),

    OUTCOME_SUCCEEDED(1),

    OUTCOME_FAILED(2),

    OUTCOME_CANCELLED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(
          Outcome::class, Syntax.PROTO_3,
          OUTCOME_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): Outcome? = Outcome.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Outcome? = when (value) {
        0 -> OUTCOME_UNSPECIFIED
        1 -> OUTCOME_SUCCEEDED
        2 -> OUTCOME_FAILED
        3 -> OUTCOME_CANCELLED
        else -> null
      }
    }
  }

  // The mutable fields start at the same defaults as the message constructor. Each setter returns
  // this so calls can be chained.
  class Builder : Message.Builder<NoCodePosTransactionHistoryEvent, Builder>() {
    @JvmField
    var action: Action = Action.ACTION_UNSPECIFIED

    @JvmField
    var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

    @JvmField
    var search_query_length: Int = 0

    @JvmField
    var result_count: Int = 0

    @JvmField
    var has_more_results: Boolean = false

    @JvmField
    var error_code: String = ""

    fun action(action: Action): Builder {
      this.action = action
      return this
    }

    fun outcome(outcome: Outcome): Builder {
      this.outcome = outcome
      return this
    }

    fun search_query_length(search_query_length: Int): Builder {
      this.search_query_length = search_query_length
      return this
    }

    fun result_count(result_count: Int): Builder {
      this.result_count = result_count
      return this
    }

    fun has_more_results(has_more_results: Boolean): Builder {
      this.has_more_results = has_more_results
      return this
    }

    fun error_code(error_code: String): Builder {
      this.error_code = error_code
      return this
    }

    /**
     * buildUnknownFields() gathers any unknown bytes added to this builder, such as those copied
     * in by newBuilder().
     */
    override fun build(): NoCodePosTransactionHistoryEvent =
        NoCodePosTransactionHistoryEvent(action, outcome, search_query_length, result_count,
        has_more_results, error_code, buildUnknownFields())
  }

  companion object {
    /**
     * Fixed serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * A nested message is written with a length prefix, hence LENGTH_DELIMITED. The type URL and
     * the .proto path identify the schema this adapter belongs to.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NoCodePosTransactionHistoryEvent> = object :
        ProtoAdapter<NoCodePosTransactionHistoryEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      NoCodePosTransactionHistoryEvent::class,
      "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosTransactionHistoryEvent",
      Syntax.PROTO_3,
      null,
      "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
    ) {
      // The conditions here must match encode() exactly, because a parent message writes this size
      // as the length prefix before the bytes. Example: only action set to ACTION_HISTORY_OPENED
      // gives 1 key byte ((1 << 3) | 0 = 8) plus 1 varint byte, so 2 bytes plus
      // unknownFields.size.
      override fun encodedSize(value: NoCodePosTransactionHistoryEvent): Int {
        var size = value.unknownFields.size
        if (value.action != Action.ACTION_UNSPECIFIED) {
          size += Action.ADAPTER.encodedSizeWithTag(1, value.action)
        }
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) {
          size += Outcome.ADAPTER.encodedSizeWithTag(2, value.outcome)
        }
        if (value.search_query_length != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.search_query_length)
        }
        if (value.result_count != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.result_count)
        }
        if (value.has_more_results) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_more_results)
        }
        // An empty error_code adds nothing. "E1" adds 1 key byte, 1 length byte and 2 data bytes,
        // for 4 in total.
        if (value.error_code != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_code)
        }
        return size
      }

      // Writes the set fields in ascending tag order, then appends the unknown bytes as they were
      // read.
      override fun encode(writer: ProtoWriter, `value`: NoCodePosTransactionHistoryEvent) {
        if (value.action != Action.ACTION_UNSPECIFIED) {
          Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        }
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) {
          Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        }
        if (value.search_query_length != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.search_query_length)
        }
        if (value.result_count != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.result_count)
        }
        if (value.has_more_results) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_more_results)
        }
        if (value.error_code != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in the opposite
      // order: unknown bytes first, then tag 6 down to tag 1. The final bytes match the forward
      // encode().
      override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosTransactionHistoryEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.error_code != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
        }
        if (value.has_more_results) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_more_results)
        }
        if (value.result_count != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.result_count)
        }
        if (value.search_query_length != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.search_query_length)
        }
        if (value.outcome != Outcome.OUTCOME_UNSPECIFIED) {
          Outcome.ADAPTER.encodeWithTag(writer, 2, value.outcome)
        }
        if (value.action != Action.ACTION_UNSPECIFIED) {
          Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        }
      }

      // Each local starts at its default, so a tag missing from the input leaves that default in
      // place. forEachTag returns the bytes collected for unknown tags.
      override fun decode(reader: ProtoReader): NoCodePosTransactionHistoryEvent {
        var action: Action = Action.ACTION_UNSPECIFIED
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
        var search_query_length: Int = 0
        var result_count: Int = 0
        var has_more_results: Boolean = false
        var error_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An action number with no constant, such as 9, is recorded as an unknown varint under
            // tag 1 and action stays ACTION_UNSPECIFIED. Re-encoding then writes the 9 back
            // through unknownFields.
            1 -> try {
              action = Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              outcome = Outcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, the later value overwrites the earlier one.
            3 -> search_query_length = ProtoAdapter.INT32.decode(reader)
            4 -> result_count = ProtoAdapter.INT32.decode(reader)
            5 -> has_more_results = ProtoAdapter.BOOL.decode(reader)
            6 -> error_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NoCodePosTransactionHistoryEvent(
          action = action,
          outcome = outcome,
          search_query_length = search_query_length,
          result_count = result_count,
          has_more_results = has_more_results,
          error_code = error_code,
          unknownFields = unknownFields
        )
      }

      // Keeps all six fields, error_code included, and drops only the unknown bytes.
      override fun redact(`value`: NoCodePosTransactionHistoryEvent):
          NoCodePosTransactionHistoryEvent = NoCodePosTransactionHistoryEvent(
        action = value.action,
        outcome = value.outcome,
        search_query_length = value.search_query_length,
        result_count = value.result_count,
        has_more_results = value.has_more_results,
        error_code = value.error_code,
        unknownFields = okio.ByteString.EMPTY
      )
    }

    /**
     * Lets callers write build { action = ... } with the Builder as receiver. Fields the block
     * leaves alone keep their defaults.
     */
    inline fun build(body: Builder.() -> Unit):
        NoCodePosTransactionHistoryEvent = Builder().apply(body).build()
  }
}
