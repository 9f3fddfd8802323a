/*
 * Defines a proto3 message holding an outcome, four tap and item counters, a 64-bit total and a
 * currency string, and the Wire machinery that builds, compares, prints and serializes it. Values
 * are created through the constructor, copy(), the Builder or the companion build() block, then
 * turned into bytes by ADAPTER.encode and read back by ADAPTER.decode. Every field whose value
 * equals its zero default is left out of the bytes, so an absent tag and a zero value decode to
 * the same object. Tags this class does not recognize are kept in unknownFields, so they survive a
 * decode and re-encode.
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
 * Each default here is the proto3 zero value of its field, and OMIT_IDENTITY means a field still
 * holding that value is never written. The adapter strings name the Wire adapter used for each
 * tag, and schemaIndex gives the field's position in the schema.
 */
class NoCodePosCalculatorEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.NoCodePosCalculatorEvent${'$'}Outcome#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "plusTapCount",
        schemaIndex = 1
    )
    val plus_tap_count: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemCount",
        schemaIndex = 2
    )
    val item_count: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "backspaceTapCount",
        schemaIndex = 3
    )
    val backspace_tap_count: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clearTapCount",
        schemaIndex = 4
    )
    val clear_tap_count: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalAmount",
        schemaIndex = 5
    )
    val total_amount: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val currency: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NoCodePosCalculatorEvent, NoCodePosCalculatorEvent.Builder>(ADAPTER, unknownFields) {
    // Copies every field plus the unknown bytes, so calling build() on the result without changes
    // gives an event equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.outcome = outcome
        builder.plus_tap_count = plus_tap_count
        builder.item_count = item_count
        builder.backspace_tap_count = backspace_tap_count
        builder.clear_tap_count = clear_tap_count
        builder.total_amount = total_amount
        builder.currency = currency
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // unknownFields is compared too, so two events with the same seven visible fields but
    // different unrecognized bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoCodePosCalculatorEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (outcome != other.outcome) return false
        if (plus_tap_count != other.plus_tap_count) return false
        if (item_count != other.item_count) return false
        if (backspace_tap_count != other.backspace_tap_count) return false
        if (clear_tap_count != other.clear_tap_count) return false
        if (total_amount != other.total_amount) return false
        if (currency != other.currency) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed. It
    // folds the same eight values that equals compares, each step multiplying by 37, so equal
    // events always hash alike.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + outcome.hashCode()
            result = result * 37 + plus_tap_count.hashCode()
            result = result * 37 + item_count.hashCode()
            result = result * 37 + backspace_tap_count.hashCode()
            result = result * 37 + clear_tap_count.hashCode()
            result = result * 37 + total_amount.hashCode()
            result = result * 37 + currency.hashCode()
            hashCode = result
        }
        return result
    }

    // Only currency goes through sanitize; the numbers and the enum name print as they are, and
    // unknownFields is not shown. Example: outcome OUTCOME_SUBMITTED and plus_tap_count 3 print as
    // "NoCodePosCalculatorEvent{outcome=OUTCOME_SUBMITTED, plus_tap_count=3, ...}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "outcome=$outcome"
        result += "plus_tap_count=$plus_tap_count"
        result += "item_count=$item_count"
        result += "backspace_tap_count=$backspace_tap_count"
        result += "clear_tap_count=$clear_tap_count"
        result += "total_amount=$total_amount"
        result += "currency=${sanitize(currency)}"
        return result.joinToString(prefix = "NoCodePosCalculatorEvent{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to this event's current value, so naming one argument changes only
    // that field; unknownFields is carried over unless passed explicitly, which redact relies on.
    fun copy(
        outcome: Outcome = this.outcome,
        plus_tap_count: Int = this.plus_tap_count,
        item_count: Int = this.item_count,
        backspace_tap_count: Int = this.backspace_tap_count,
        clear_tap_count: Int = this.clear_tap_count,
        total_amount: Long = this.total_amount,
        currency: String = this.currency,
        unknownFields: ByteString = this.unknownFields
    ): NoCodePosCalculatorEvent = NoCodePosCalculatorEvent(
        outcome = outcome,
        plus_tap_count = plus_tap_count,
        item_count = item_count,
        backspace_tap_count = backspace_tap_count,
        clear_tap_count = clear_tap_count,
        total_amount = total_amount,
        currency = currency,
        unknownFields = unknownFields
    )

    // A mutable holder that starts at the same defaults as the constructor; each setter returns
    // the builder itself so calls can be chained, and build() may be called more than once.
    class Builder : Message.Builder<NoCodePosCalculatorEvent, Builder>() {
        // @JvmField exposes these as plain public fields to Java callers, alongside the chaining
        // setters below.
        @JvmField
        var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED

        @JvmField
        var plus_tap_count: Int = 0

        @JvmField
        var item_count: Int = 0

        @JvmField
        var backspace_tap_count: Int = 0

        @JvmField
        var clear_tap_count: Int = 0

        @JvmField
        var total_amount: Long = 0L

        @JvmField
        var currency: String = ""

        fun outcome(outcome: Outcome): Builder = apply {
            this.outcome = outcome
        }

        fun plus_tap_count(plus_tap_count: Int): Builder = apply {
            this.plus_tap_count = plus_tap_count
        }

        fun item_count(item_count: Int): Builder = apply {
            this.item_count = item_count
        }

        fun backspace_tap_count(backspace_tap_count: Int): Builder = apply {
            this.backspace_tap_count = backspace_tap_count
        }

        fun clear_tap_count(clear_tap_count: Int): Builder = apply {
            this.clear_tap_count = clear_tap_count
        }

        fun total_amount(total_amount: Long): Builder = apply {
            this.total_amount = total_amount
        }

        fun currency(currency: String): Builder = apply {
            this.currency = currency
        }

        // buildUnknownFields() returns whatever was added through addUnknownFields, such as the
        // bytes newBuilder copies over.
        override fun build(): NoCodePosCalculatorEvent = NoCodePosCalculatorEvent(
            outcome = outcome,
            plus_tap_count = plus_tap_count,
            item_count = item_count,
            backspace_tap_count = backspace_tap_count,
            clear_tap_count = clear_tap_count,
            total_amount = total_amount,
            currency = currency,
            unknownFields = buildUnknownFields()
        )
    }

    // Each constant carries the number written on the wire; 0 is the proto3 default, and it is
    // omitted from encoded output.
    enum class Outcome(
        override val value: Int
    ) : WireEnum {
        OUTCOME_UNSPECIFIED(0),
        OUTCOME_SUBMITTED(1),
        OUTCOME_ABANDONED(2);

        companion object {
            /**
             * Built with PROTO_3 and OUTCOME_UNSPECIFIED as the identity value, and it looks
             * numbers up through fromValue below.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Outcome> = object : EnumAdapter<Outcome>(Outcome::class,
                Syntax.PROTO_3, OUTCOME_UNSPECIFIED) {
                override fun fromValue(`value`: Int): Outcome? = Outcome.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Outcome? = when (value) {
                0 -> OUTCOME_UNSPECIFIED
                1 -> OUTCOME_SUBMITTED
                2 -> OUTCOME_ABANDONED
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the encoding used when this event is nested inside another message.
         * The type URL and the .proto path are descriptive metadata handed to ProtoAdapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NoCodePosCalculatorEvent> = object :
            ProtoAdapter<NoCodePosCalculatorEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            NoCodePosCalculatorEvent::class,
            "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.NoCodePosCalculatorEvent",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/event_data.proto"
        ) {
            // The sum must match byte for byte what encode writes, and it uses the same
            // skip-if-default tests. Example: plus_tap_count 3 adds a one-byte key and a one-byte
            // varint, 2 bytes; total_amount 1500 adds a key and a two-byte varint, 3 bytes; a
            // three-character currency adds key, length and 3 bytes, 5 in all. A negative Int32
            // still takes a ten-byte varint plus its key.
            override fun encodedSize(`value`: NoCodePosCalculatorEvent): Int {
                var size = value.unknownFields.size
                if (value.outcome !== Outcome.OUTCOME_UNSPECIFIED) size +=
                        Outcome.ADAPTER.encodedSizeWithTag(1, value.outcome)
                if (value.plus_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                        value.plus_tap_count)
                if (value.item_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.item_count)
                if (value.backspace_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
                        value.backspace_tap_count)
                if (value.clear_tap_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
                        value.clear_tap_count)
                if (value.total_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
                        value.total_amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                        value.currency)
                return size
            }

            // Writes tags in ascending order 1 to 7 and appends the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: NoCodePosCalculatorEvent) {
                if (value.outcome !== Outcome.OUTCOME_UNSPECIFIED)
                        Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
                if (value.plus_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.plus_tap_count)
                if (value.item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.item_count)
                if (value.backspace_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                        value.backspace_tap_count)
                if (value.clear_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                        value.clear_tap_count)
                if (value.total_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                        value.total_amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.currency)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so the steps run in
            // reverse to produce the same layout as the forward encode: tags 1 to 7 in ascending
            // order, followed by the unknown bytes. Changing the order here would change the bytes
            // on the wire.
            override fun encode(writer: ReverseProtoWriter, `value`: NoCodePosCalculatorEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.currency)
                if (value.total_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                        value.total_amount)
                if (value.clear_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
                        value.clear_tap_count)
                if (value.backspace_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
                        value.backspace_tap_count)
                if (value.item_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
                        value.item_count)
                if (value.plus_tap_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.plus_tap_count)
                if (value.outcome !== Outcome.OUTCOME_UNSPECIFIED)
                        Outcome.ADAPTER.encodeWithTag(writer, 1, value.outcome)
            }

            // The locals start at the defaults, so a field whose tag never appears in the input
            // keeps its zero value, which matches how encode omits it.
            override fun decode(reader: ProtoReader): NoCodePosCalculatorEvent {
                var outcome: Outcome = Outcome.OUTCOME_UNSPECIFIED
                var plus_tap_count: Int = 0
                var item_count: Int = 0
                var backspace_tap_count: Int = 0
                var clear_tap_count: Int = 0
                var total_amount: Long = 0L
                var currency: String = ""
                // forEachTag calls the block once per field until the message ends, then returns
                // the bytes collected through readUnknownField and addUnknownField as a
                // ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no Outcome constant is kept as an unknown varint under tag
                        // 1 rather than failing the decode, and outcome keeps its earlier value,
                        // the default unless a valid tag 1 came before.
                        1 -> try {
                            outcome = Outcome.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        // If a tag appears more than once, each read overwrites the previous one,
                        // so the last value in the bytes wins.
                        2 -> plus_tap_count = ProtoAdapter.INT32.decode(reader)
                        3 -> item_count = ProtoAdapter.INT32.decode(reader)
                        4 -> backspace_tap_count = ProtoAdapter.INT32.decode(reader)
                        5 -> clear_tap_count = ProtoAdapter.INT32.decode(reader)
                        6 -> total_amount = ProtoAdapter.INT64.decode(reader)
                        7 -> currency = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NoCodePosCalculatorEvent(
                    outcome = outcome,
                    plus_tap_count = plus_tap_count,
                    item_count = item_count,
                    backspace_tap_count = backspace_tap_count,
                    clear_tap_count = clear_tap_count,
                    total_amount = total_amount,
                    currency = currency,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all seven declared fields are returned
            // unchanged.
            override fun redact(`value`: NoCodePosCalculatorEvent): NoCodePosCalculatorEvent =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Runs the block against a new Builder and builds it, so fields not set in the block keep
         * their defaults.
         */
        fun build(body: Builder.() -> Unit): NoCodePosCalculatorEvent {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
