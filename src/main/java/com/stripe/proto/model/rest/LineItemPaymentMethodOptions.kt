/*
 * Defines immutable proto3 messages and the codecs that convert them to and from protobuf bytes
 * through the Wire library. The outer message holds an optional Card and an optional CardPresent.
 * Those two have the same shape, and each can carry a string plus a FleetData and an EvCharging.
 * Encoding runs top-down: each type's ADAPTER sizes and writes only its non-null fields and hands
 * nested messages to the child type's ADAPTER. Decoding builds the children first and then the
 * parent. Every type keeps the bytes of tags it does not recognise in unknownFields, so they
 * survive decode, newBuilder, build and encode unchanged; instances change only through a Builder
 * or copy, which both produce new objects.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Top-level message with two optional nested messages at tags 1 and 2, where null means the field
 * is absent and nothing is written for it. Passing ADAPTER and unknownFields to the Message
 * superclass lets the library's encode, serialization and unknownFields accessors work on this
 * type without further code here.
 */
@Suppress("ClassName", "Unused")
class LineItemPaymentMethodOptions(
    @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}Card#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val card: Card? = null,
    card_present: CardPresent? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LineItemPaymentMethodOptions,
        LineItemPaymentMethodOptions.Builder>(ADAPTER, unknownFields) {
    /**
     * card_present arrives as a plain constructor parameter and is stored in this body property,
     * which has the same effect as the val-in-constructor form used for card. The tag and the
     * adapter named here must match the tag 2 handling in ADAPTER below, and jsonName gives the
     * camelCase key used when the message is mapped to JSON.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}CardPresent#ADAPTER",
        jsonName = "cardPresent",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val card_present: CardPresent? = card_present

    /**
     * Copies both fields and the retained unknown bytes into a fresh Builder, so calling build()
     * on an untouched builder yields a message equal to this one. Editing the builder never
     * changes this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.card = card
        builder.card_present = card_present
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Value equality checks identity first, then type, then unknownFields, then each field in
     * declaration order. Nested messages are compared with their own equals, so the check recurses
     * down through Card or CardPresent into FleetData and EvCharging.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is LineItemPaymentMethodOptions -> false
        // Unknown bytes count toward equality. Two messages with identical known fields but
        // different retained extra tags are unequal, and so are two messages whose extra tags are
        // the same but appear in a different byte order.
        unknownFields != other.unknownFields -> false
        card != other.card -> false
        card_present != other.card_present -> false
        else -> true
    }

    /**
     * Folds unknownFields and each field with the multiplier 37, treating null as 0. For example,
     * with unknownFields hashing to u, card hashing to c and card_present null, the result is
     * (u*37 + c)*37. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // The inherited hashCode field caches the result, and 0 means not yet computed. A message
        // whose real hash happens to be 0 is recomputed on every call; the answer is still the
        // same each time because the fields never change.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (card?.hashCode() ?: 0)
            result = result * 37 + (card_present?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a message with both fields null prints as
     * LineItemPaymentMethodOptions{}. Nested values print through their own toString, and
     * unknownFields never appear in the output.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (card != null) result += """card=$card"""
        if (card_present != null) result += """card_present=$card_present"""
        return result.joinToString(
            prefix = "LineItemPaymentMethodOptions{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Each argument defaults to the current value. Naming one argument replaces just that field
     * and carries the others, including unknownFields, into the new instance unchanged.
     */
    fun copy(
        card: Card? = this.card,
        card_present: CardPresent? = this.card_present,
        unknownFields: ByteString = this.unknownFields
    ): LineItemPaymentMethodOptions = LineItemPaymentMethodOptions(card,
            card_present, unknownFields)

    /**
     * Mutable staging area for a new message. The fields are public JVM fields so Java callers can
     * assign them directly, and each setter returns the builder so calls can be chained.
     */
    class Builder : Message.Builder<LineItemPaymentMethodOptions,
            LineItemPaymentMethodOptions.Builder>() {
        @JvmField
        var card: Card? = null

        @JvmField
        var card_present: CardPresent? = null

        fun card(card: Card?): Builder {
            this.card = card
            return this
        }

        fun card_present(card_present: CardPresent?): Builder {
            this.card_present = card_present
            return this
        }

        // Captures the current field values plus any bytes added through addUnknownFields, which
        // is how newBuilder preserves them. The builder stays usable afterward, and later edits to
        // it do not affect the message already built.
        override fun build(): LineItemPaymentMethodOptions = LineItemPaymentMethodOptions(
            card = card,
            card_present = card_present,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Message is Serializable, and a fixed serial version keeps Java serialization from
         * deriving one from the class shape.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Single shared codec for this type, exposed as a static field to Java and also handed to
         * the Message superclass. LENGTH_DELIMITED means that when this message appears inside
         * another, it is written as a key, a byte length and then its body.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LineItemPaymentMethodOptions> = object :
                ProtoAdapter<LineItemPaymentMethodOptions>(
            FieldEncoding.LENGTH_DELIMITED,
            LineItemPaymentMethodOptions::class,
            "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions",
            Syntax.PROTO_3,
            null,
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
            // Must return exactly the number of bytes encode writes, because encodeWithTag writes
            // this number as the length prefix before the body. A field added to encode but not
            // here, or the other way round, corrupts every message that contains this one.
            override fun encodedSize(value: LineItemPaymentMethodOptions): Int {
                // Unknown bytes are written back verbatim, so their raw length is added as-is. A
                // null field adds nothing. A set card adds one key byte, (1 shl 3) or 2 = 10 for
                // tag 1 with the length-delimited wire type, then a length varint, then the nested
                // body.
                var size = value.unknownFields.size
                if (value.card != null) size += Card.ADAPTER.encodedSizeWithTag(1, value.card)
                if (value.card_present != null) size +=
                        CardPresent.ADAPTER.encodedSizeWithTag(2, value.card_present)
                return size
            }

            // Writes the fields in ascending tag order and appends the retained unknown bytes
            // last. Each nested message recursively writes its own key, length and body through
            // its adapter.
            override fun encode(writer: ProtoWriter, value: LineItemPaymentMethodOptions) {
                if (value.card != null) Card.ADAPTER.encodeWithTag(writer, 1, value.card)
                if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 2,
                        value.card_present)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order: unknown bytes first, then the highest tag down to tag 1. The finished bytes
            // therefore read the same as the forward encoder's output, and the two overloads must
            // stay mirrored.
            override fun encode(writer: ReverseProtoWriter, value: LineItemPaymentMethodOptions) {
                writer.writeBytes(value.unknownFields)
                if (value.card_present != null) CardPresent.ADAPTER.encodeWithTag(writer, 2,
                        value.card_present)
                if (value.card != null) Card.ADAPTER.encodeWithTag(writer, 1, value.card)
            }

            // Reads one message body. Both fields start as null, each recognised tag overwrites
            // its variable, and the loop ends when nextTag reports -1 at the end of the body.
            override fun decode(reader: ProtoReader): LineItemPaymentMethodOptions {
                var card: Card? = null
                var card_present: CardPresent? = null
                // beginMessage returns a token that must be passed back to
                // endMessageAndGetUnknownFields after the loop. That call closes this nested scope
                // and returns the unknown bytes collected inside it.
                val token = reader.beginMessage()
                while (true) {
                    // Tags other than 1 and 2 go to readUnknownField, which keeps their bytes for
                    // the new message's unknownFields instead of dropping them. If tag 1 or 2
                    // appears twice, the later value replaces the earlier one rather than being
                    // merged with it.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> card = Card.ADAPTER.decode(reader)
                        2 -> card_present = CardPresent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LineItemPaymentMethodOptions(
                    card = card,
                    card_present = card_present,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy in which each present child has been passed through its own adapter's
            // redact. Null children stay null, and all unknown bytes are dropped.
            override fun redact(value: LineItemPaymentMethodOptions):
                    LineItemPaymentMethodOptions = value.copy(
                card = value.card?.let(Card.ADAPTER::redact),
                card_present = value.card_present?.let(CardPresent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Entry point for building with a lambda: the body runs against a fresh Builder, which is
         * then built. For example, LineItemPaymentMethodOptions.build { card = someCard } yields a
         * message with card set and card_present null.
         */
        inline fun build(body: Builder.() -> Unit): LineItemPaymentMethodOptions =
                Builder().apply(body).build()
    }

    /**
     * Nested message with a string at tag 1 and two nested messages at tags 2 and 3.
     * commodity_code uses the STRING_VALUE wrapper adapter, so it travels as a small nested
     * message and decode can tell an absent value, which stays null, from a present one.
     */
    class Card(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "commodityCode",
            schemaIndex = 0
        )
        val commodity_code: String? = null,
        fleet_data: FleetData? = null,
        ev_charging: EvCharging? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Card, Card.Builder>(ADAPTER, unknownFields) {
        /**
         * Refers to FleetData's ADAPTER by its JVM name so the library can resolve it. The tag and
         * adapter declared here must agree with the tag 2 branches in Card's ADAPTER below.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}FleetData#ADAPTER",
            jsonName = "fleetData",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val fleet_data: FleetData? = fleet_data

        @field:WireField(
            tag = 3,
            adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}EvCharging#ADAPTER",
            jsonName = "evCharging",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val ev_charging: EvCharging? = ev_charging

        /**
         * All three fields and the unknown bytes move into the builder, which gives the same round
         * trip as the outer newBuilder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.commodity_code = commodity_code
            builder.fleet_data = fleet_data
            builder.ev_charging = ev_charging
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * A Card never equals a CardPresent even when their fields are identical, because the type
         * check rejects the other class before any field is compared.
         */
        override fun equals(other: Any?): Boolean = when {
            other === this -> true
            other !is Card -> false
            unknownFields != other.unknownFields -> false
            commodity_code != other.commodity_code -> false
            fleet_data != other.fleet_data -> false
            ev_charging != other.ev_charging -> false
            else -> true
        }

        /**
         * Folds four terms as h = ((u*37 + a)*37 + b)*37 + c, where u is the unknown-bytes hash
         * and a, b and c are the field hashes, or 0 for null. Strings hash by content, so equal
         * codes give equal hashes, as equals requires.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (commodity_code?.hashCode() ?: 0)
                result = result * 37 + (fleet_data?.hashCode() ?: 0)
                result = result * 37 + (ev_charging?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints commodity_code as it is and prints nested messages through their own toString.
         * For example, a Card with only fleet_data set prints as Card{fleet_data=FleetData{...}}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (commodity_code != null) result += """commodity_code=$commodity_code"""
            if (fleet_data != null) result += """fleet_data=$fleet_data"""
            if (ev_charging != null) result += """ev_charging=$ev_charging"""
            return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
        }

        /**
         * Arguments go to the constructor positionally, so their order here must match the
         * constructor's parameter order.
         */
        fun copy(
            commodity_code: String? = this.commodity_code,
            fleet_data: FleetData? = this.fleet_data,
            ev_charging: EvCharging? = this.ev_charging,
            unknownFields: ByteString = this.unknownFields
        ): Card = Card(commodity_code, fleet_data, ev_charging, unknownFields)

        /**
         * Follows the same builder contract as the outer type: public fields, setters that return
         * the builder for chaining, and build() fixing the values together with
         * buildUnknownFields().
         */
        class Builder : Message.Builder<Card, Card.Builder>() {
            @JvmField
            var commodity_code: String? = null

            @JvmField
            var fleet_data: FleetData? = null

            @JvmField
            var ev_charging: EvCharging? = null

            fun commodity_code(commodity_code: String?): Builder {
                this.commodity_code = commodity_code
                return this
            }

            fun fleet_data(fleet_data: FleetData?): Builder {
                this.fleet_data = fleet_data
                return this
            }

            fun ev_charging(ev_charging: EvCharging?): Builder {
                this.ev_charging = ev_charging
                return this
            }

            override fun build(): Card = Card(
                commodity_code = commodity_code,
                fleet_data = fleet_data,
                ev_charging = ev_charging,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Codec for Card. Parents reach it through their own adapters whenever their tag for a
             * Card is present.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
                FieldEncoding.LENGTH_DELIMITED,
                Card::class,
                "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.Card",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Each present field costs one key byte, since tags 1 to 3 each fit in a single
                // byte, plus a length varint and its body. Only null is skipped, so any non-null
                // commodity_code is counted.
                override fun encodedSize(value: Card): Int {
                    var size = value.unknownFields.size
                    if (value.commodity_code != null) size +=
                            STRING_VALUE.encodedSizeWithTag(1, value.commodity_code)
                    if (value.fleet_data != null) size +=
                            FleetData.ADAPTER.encodedSizeWithTag(2, value.fleet_data)
                    if (value.ev_charging != null) size +=
                            EvCharging.ADAPTER.encodedSizeWithTag(3, value.ev_charging)
                    return size
                }

                // Writes tags 1, 2 and 3, then the unknown bytes. This is exactly the reverse of
                // the call sequence in the ReverseProtoWriter overload below.
                override fun encode(writer: ProtoWriter, value: Card) {
                    if (value.commodity_code != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.commodity_code)
                    if (value.fleet_data != null) FleetData.ADAPTER.encodeWithTag(writer, 2,
                            value.fleet_data)
                    if (value.ev_charging != null) EvCharging.ADAPTER.encodeWithTag(writer, 3,
                            value.ev_charging)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encoder: unknown bytes first, then tag 3, tag 2 and tag 1,
                // so the finished buffer reads in ascending tag order.
                override fun encode(writer: ReverseProtoWriter, value: Card) {
                    writer.writeBytes(value.unknownFields)
                    if (value.ev_charging != null) EvCharging.ADAPTER.encodeWithTag(writer, 3,
                            value.ev_charging)
                    if (value.fleet_data != null) FleetData.ADAPTER.encodeWithTag(writer, 2,
                            value.fleet_data)
                    if (value.commodity_code != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.commodity_code)
                }

                // Uses the same loop and token protocol as the outer decoder. STRING_VALUE.decode
                // unwraps the wrapper message into a plain String, while nested FleetData and
                // EvCharging bodies are parsed recursively by their own adapters.
                override fun decode(reader: ProtoReader): Card {
                    var commodity_code: String? = null
                    var fleet_data: FleetData? = null
                    var ev_charging: EvCharging? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> commodity_code = STRING_VALUE.decode(reader)
                            2 -> fleet_data = FleetData.ADAPTER.decode(reader)
                            3 -> ev_charging = EvCharging.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // endMessageAndGetUnknownFields must run after the loop has consumed the whole
                    // body, because it closes the scope that beginMessage opened.
                    return Card(
                        commodity_code = commodity_code,
                        fleet_data = fleet_data,
                        ev_charging = ev_charging,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Present fields go through the redact of the adapter that encodes them, nulls
                // pass through untouched, and the unknown bytes are cleared rather than carried
                // over.
                override fun redact(value: Card): Card = value.copy(
                    commodity_code = value.commodity_code?.let(STRING_VALUE::redact),
                    fleet_data = value.fleet_data?.let(FleetData.ADAPTER::redact),
                    ev_charging = value.ev_charging?.let(EvCharging.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * For example, Card.build { fleet_data = someFleet } yields a Card whose other two
             * fields are null.
             */
            inline fun build(body: Builder.() -> Unit): Card = Builder().apply(body).build()
        }
    }

    /**
     * Has the same three fields, tags and adapters as Card but is a separate type with its own
     * type URL. Bytes encoded from one therefore decode field for field as the other, while Kotlin
     * values of the two types never compare equal.
     */
    class CardPresent(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "commodityCode",
            schemaIndex = 0
        )
        val commodity_code: String? = null,
        fleet_data: FleetData? = null,
        ev_charging: EvCharging? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CardPresent, CardPresent.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}FleetData#ADAPTER",
            jsonName = "fleetData",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val fleet_data: FleetData? = fleet_data

        @field:WireField(
            tag = 3,
            adapter = "com.stripe.proto.model.rest.LineItemPaymentMethodOptions${'$'}EvCharging#ADAPTER",
            jsonName = "evCharging",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val ev_charging: EvCharging? = ev_charging

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.commodity_code = commodity_code
            builder.fleet_data = fleet_data
            builder.ev_charging = ev_charging
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Uses the same ordered checks as Card.equals, and the type test means only another
         * CardPresent can match.
         */
        override fun equals(other: Any?): Boolean = when {
            other === this -> true
            other !is CardPresent -> false
            unknownFields != other.unknownFields -> false
            commodity_code != other.commodity_code -> false
            fleet_data != other.fleet_data -> false
            ev_charging != other.ev_charging -> false
            else -> true
        }

        /**
         * Uses the same cached four-term fold with 37 as Card, so a Card and a CardPresent with
         * identical fields get equal hash codes even though they are never equal.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (commodity_code?.hashCode() ?: 0)
                result = result * 37 + (fleet_data?.hashCode() ?: 0)
                result = result * 37 + (ev_charging?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (commodity_code != null) result +=
                    """commodity_code=$commodity_code"""
            if (fleet_data != null) result += """fleet_data=$fleet_data"""
            if (ev_charging != null) result += """ev_charging=$ev_charging"""
            // The prefix is the only thing that distinguishes this output from a Card with the
            // same values.
            return result.joinToString(prefix = "CardPresent{", separator = ", ", postfix = "}")
        }

        fun copy(
            commodity_code: String? = this.commodity_code,
            fleet_data: FleetData? = this.fleet_data,
            ev_charging: EvCharging? = this.ev_charging,
            unknownFields: ByteString = this.unknownFields
        ): CardPresent = CardPresent(commodity_code, fleet_data, ev_charging, unknownFields)

        class Builder : Message.Builder<CardPresent, CardPresent.Builder>() {
            @JvmField
            var commodity_code: String? = null

            @JvmField
            var fleet_data: FleetData? = null

            @JvmField
            var ev_charging: EvCharging? = null

            fun commodity_code(commodity_code: String?): Builder {
                this.commodity_code = commodity_code
                return this
            }

            fun fleet_data(fleet_data: FleetData?): Builder {
                this.fleet_data = fleet_data
                return this
            }

            fun ev_charging(ev_charging: EvCharging?): Builder {
                this.ev_charging = ev_charging
                return this
            }

            // As in the other builders, the unknown bytes collected through addUnknownFields are
            // attached here.
            override fun build(): CardPresent = CardPresent(
                commodity_code = commodity_code,
                fleet_data = fleet_data,
                ev_charging = ev_charging,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Codec for CardPresent. Its sizing, writing and reading steps are the same as Card's,
             * so a change to one adapter usually needs the same change in the other.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CardPresent> = object : ProtoAdapter<CardPresent>(
                FieldEncoding.LENGTH_DELIMITED,
                CardPresent::class,
                "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.CardPresent",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                override fun encodedSize(value: CardPresent): Int {
                    var size = value.unknownFields.size
                    if (value.commodity_code != null) size +=
                            STRING_VALUE.encodedSizeWithTag(1, value.commodity_code)
                    if (value.fleet_data != null) size +=
                            FleetData.ADAPTER.encodedSizeWithTag(2, value.fleet_data)
                    if (value.ev_charging != null) size +=
                            EvCharging.ADAPTER.encodedSizeWithTag(3, value.ev_charging)
                    return size
                }

                // Writes in ascending tag order, then the unknown bytes; this must stay in step
                // with encodedSize above, which supplies the length prefix.
                override fun encode(writer: ProtoWriter, value: CardPresent) {
                    if (value.commodity_code != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.commodity_code)
                    if (value.fleet_data != null) FleetData.ADAPTER.encodeWithTag(writer, 2,
                            value.fleet_data)
                    if (value.ev_charging != null) EvCharging.ADAPTER.encodeWithTag(writer, 3,
                            value.ev_charging)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes tag 3 down to tag 1 after the unknown bytes, so the result matches the
                // forward overload byte for byte.
                override fun encode(writer: ReverseProtoWriter, value: CardPresent) {
                    writer.writeBytes(value.unknownFields)
                    if (value.ev_charging != null) EvCharging.ADAPTER.encodeWithTag(writer, 3,
                            value.ev_charging)
                    if (value.fleet_data != null) FleetData.ADAPTER.encodeWithTag(writer, 2,
                            value.fleet_data)
                    if (value.commodity_code != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.commodity_code)
                }

                // Any tag absent from the input leaves its field null, and unrecognised tags are
                // kept in unknownFields.
                override fun decode(reader: ProtoReader): CardPresent {
                    var commodity_code: String? = null
                    var fleet_data: FleetData? = null
                    var ev_charging: EvCharging? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> commodity_code = STRING_VALUE.decode(reader)
                            2 -> fleet_data = FleetData.ADAPTER.decode(reader)
                            3 -> ev_charging = EvCharging.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CardPresent(
                        commodity_code = commodity_code,
                        fleet_data = fleet_data,
                        ev_charging = ev_charging,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Nested FleetData and EvCharging redaction recurses into their own adapters, and
                // this level's unknown bytes are discarded.
                override fun redact(value: CardPresent): CardPresent = value.copy(
                    commodity_code = value.commodity_code?.let(STRING_VALUE::redact),
                    fleet_data = value.fleet_data?.let(FleetData.ADAPTER::redact),
                    ev_charging = value.ev_charging?.let(EvCharging.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            inline fun build(body: Builder.() -> Unit): CardPresent = Builder().apply(body).build()
        }
    }

    /**
     * Flat message holding one wrapped string and seven wrapped 64-bit integers at tags 1 to 8.
     * Every value is nullable, and null is the only way to leave a field off the wire.
     */
    @Suppress("LongParameterList")
    class EvCharging(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "connectorType",
            schemaIndex = 0
        )
        val connector_type: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "maximumPowerDispensedKw",
            schemaIndex = 1
        )
        val maximum_power_dispensed_kw: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "chargingPowerOutputCapacityKw",
            schemaIndex = 2
        )
        val charging_power_output_capacity_kw: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "chargingStartedAt",
            schemaIndex = 3
        )
        val charging_started_at: Long? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "chargingEndedAt",
            schemaIndex = 4
        )
        val charging_ended_at: Long? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "estimatedRangeAdded",
            schemaIndex = 5
        )
        val estimated_range_added: Long? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "estimatedRangeLeft",
            schemaIndex = 6
        )
        val estimated_range_left: Long? = null,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
            jsonName = "carbonFootprintAvoidedGramsCo2",
            schemaIndex = 7
        )
        val carbon_footprint_avoided_grams_co2: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EvCharging, EvCharging.Builder>(ADAPTER, unknownFields) {
        // Moves all eight fields plus the unknown bytes into the builder. A field added to the
        // class must also be added here, or it would be lost whenever a message goes through
        // newBuilder.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.connector_type = connector_type
            builder.maximum_power_dispensed_kw = maximum_power_dispensed_kw
            builder.charging_power_output_capacity_kw = charging_power_output_capacity_kw
            builder.charging_started_at = charging_started_at
            builder.charging_ended_at = charging_ended_at
            builder.estimated_range_added = estimated_range_added
            builder.estimated_range_left = estimated_range_left
            builder.carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Long? values are compared with equals on their boxed values, so 5L matches 5L regardless
        // of boxing identity, and null matches only null.
        override fun equals(other: Any?): Boolean = when {
            other === this -> true
            other !is EvCharging -> false
            unknownFields != other.unknownFields -> false
            connector_type != other.connector_type -> false
            maximum_power_dispensed_kw != other.maximum_power_dispensed_kw -> false
            charging_power_output_capacity_kw != other.charging_power_output_capacity_kw -> false
            charging_started_at != other.charging_started_at -> false
            charging_ended_at != other.charging_ended_at -> false
            estimated_range_added != other.estimated_range_added -> false
            estimated_range_left != other.estimated_range_left -> false
            carbon_footprint_avoided_grams_co2 != other.carbon_footprint_avoided_grams_co2 -> false
            else -> true
        }

        // Folds nine terms with 37. A Long hashes as the xor of its high and low 32-bit halves, so
        // 1L contributes 1, and a null field contributes 0.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (connector_type?.hashCode() ?: 0)
                result = result * 37 + (maximum_power_dispensed_kw?.hashCode() ?: 0)
                result = result * 37 + (charging_power_output_capacity_kw?.hashCode() ?: 0)
                result = result * 37 + (charging_started_at?.hashCode() ?: 0)
                result = result * 37 + (charging_ended_at?.hashCode() ?: 0)
                result = result * 37 + (estimated_range_added?.hashCode() ?: 0)
                result = result * 37 + (estimated_range_left?.hashCode() ?: 0)
                result = result * 37 + (carbon_footprint_avoided_grams_co2?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Fields are appended in tag order and null ones are skipped. For example, an EvCharging
        // with only tag 2 set to 7 prints as EvCharging{maximum_power_dispensed_kw=7}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (connector_type != null) result +=
                    """connector_type=$connector_type"""
            if (maximum_power_dispensed_kw != null) result +=
                    """maximum_power_dispensed_kw=$maximum_power_dispensed_kw"""
            if (charging_power_output_capacity_kw != null) result +=
                    """charging_power_output_capacity_kw=$charging_power_output_capacity_kw"""
            if (charging_started_at != null) result +=
                    """charging_started_at=$charging_started_at"""
            if (charging_ended_at != null) result += """charging_ended_at=$charging_ended_at"""
            if (estimated_range_added != null) result +=
                    """estimated_range_added=$estimated_range_added"""
            if (estimated_range_left != null) result +=
                    """estimated_range_left=$estimated_range_left"""
            if (carbon_footprint_avoided_grams_co2 != null) result +=
                    """carbon_footprint_avoided_grams_co2=$carbon_footprint_avoided_grams_co2"""
            return result.joinToString(prefix = "EvCharging{", separator = ", ", postfix = "}")
        }

        // The arguments are passed to the constructor positionally, so their order must keep
        // matching the constructor's eight fields followed by unknownFields.
        @Suppress("LongParameterList")
        fun copy(
            connector_type: String? = this.connector_type,
            maximum_power_dispensed_kw: Long? = this.maximum_power_dispensed_kw,
            charging_power_output_capacity_kw: Long? = this.charging_power_output_capacity_kw,
            charging_started_at: Long? = this.charging_started_at,
            charging_ended_at: Long? = this.charging_ended_at,
            estimated_range_added: Long? = this.estimated_range_added,
            estimated_range_left: Long? = this.estimated_range_left,
            carbon_footprint_avoided_grams_co2: Long? = this.carbon_footprint_avoided_grams_co2,
            unknownFields: ByteString = this.unknownFields
        ): EvCharging = EvCharging(connector_type,
                maximum_power_dispensed_kw,
                charging_power_output_capacity_kw,
                charging_started_at, charging_ended_at,
                estimated_range_added, estimated_range_left,
                carbon_footprint_avoided_grams_co2, unknownFields)

        // Exposes eight public fields and chainable setters that mirror the message. Unset fields
        // stay null in the built message.
        class Builder : Message.Builder<EvCharging, EvCharging.Builder>() {
            @JvmField
            var connector_type: String? = null

            @JvmField
            var maximum_power_dispensed_kw: Long? = null

            @JvmField
            var charging_power_output_capacity_kw: Long? = null

            @JvmField
            var charging_started_at: Long? = null

            @JvmField
            var charging_ended_at: Long? = null

            @JvmField
            var estimated_range_added: Long? = null

            @JvmField
            var estimated_range_left: Long? = null

            @JvmField
            var carbon_footprint_avoided_grams_co2: Long? = null

            fun connector_type(connector_type: String?): Builder {
                this.connector_type = connector_type
                return this
            }

            fun maximum_power_dispensed_kw(maximum_power_dispensed_kw: Long?): Builder {
                this.maximum_power_dispensed_kw = maximum_power_dispensed_kw
                return this
            }

            fun charging_power_output_capacity_kw(charging_power_output_capacity_kw: Long?): Builder {
                this.charging_power_output_capacity_kw = charging_power_output_capacity_kw
                return this
            }

            fun charging_started_at(charging_started_at: Long?): Builder {
                this.charging_started_at = charging_started_at
                return this
            }

            fun charging_ended_at(charging_ended_at: Long?): Builder {
                this.charging_ended_at = charging_ended_at
                return this
            }

            fun estimated_range_added(estimated_range_added: Long?): Builder {
                this.estimated_range_added = estimated_range_added
                return this
            }

            fun estimated_range_left(estimated_range_left: Long?): Builder {
                this.estimated_range_left = estimated_range_left
                return this
            }

            fun carbon_footprint_avoided_grams_co2(carbon_footprint_avoided_grams_co2: Long?):
                    Builder {
                this.carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2
                return this
            }

            // Uses named arguments, so the mapping does not depend on parameter order. Unknown
            // bytes come only from what was added to this builder.
            override fun build(): EvCharging = EvCharging(
                connector_type = connector_type,
                maximum_power_dispensed_kw = maximum_power_dispensed_kw,
                charging_power_output_capacity_kw = charging_power_output_capacity_kw,
                charging_started_at = charging_started_at,
                charging_ended_at = charging_ended_at,
                estimated_range_added = estimated_range_added,
                estimated_range_left = estimated_range_left,
                carbon_footprint_avoided_grams_co2 = carbon_footprint_avoided_grams_co2,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Codec for EvCharging. Every numeric field goes through INT64_VALUE, the 64-bit
             * wrapper adapter, and the text field goes through STRING_VALUE.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EvCharging> = object : ProtoAdapter<EvCharging>(
                FieldEncoding.LENGTH_DELIMITED,
                EvCharging::class,
                "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.EvCharging",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Only null fields are skipped, so zero still takes space.
                // maximum_power_dispensed_kw = 0 adds the key byte (2 shl 3) or 2 = 18, a length
                // varint and the wrapper's body, and it decodes back as 0 rather than null. Tag 8
                // gives key byte 66, which still fits in one byte.
                override fun encodedSize(value: EvCharging): Int {
                    var size = value.unknownFields.size
                    if (value.connector_type != null) size +=
                            STRING_VALUE.encodedSizeWithTag(1, value.connector_type)
                    if (value.maximum_power_dispensed_kw != null) size +=
                            INT64_VALUE.encodedSizeWithTag(2, value.maximum_power_dispensed_kw)
                    if (value.charging_power_output_capacity_kw != null) size +=
                            INT64_VALUE.encodedSizeWithTag(3, value.charging_power_output_capacity_kw)
                    if (value.charging_started_at != null) size +=
                            INT64_VALUE.encodedSizeWithTag(4, value.charging_started_at)
                    if (value.charging_ended_at != null) size +=
                            INT64_VALUE.encodedSizeWithTag(5, value.charging_ended_at)
                    if (value.estimated_range_added != null) size +=
                            INT64_VALUE.encodedSizeWithTag(6, value.estimated_range_added)
                    if (value.estimated_range_left != null) size +=
                            INT64_VALUE.encodedSizeWithTag(7, value.estimated_range_left)
                    if (value.carbon_footprint_avoided_grams_co2 != null) size +=
                            INT64_VALUE.encodedSizeWithTag(8, value.carbon_footprint_avoided_grams_co2)
                    return size
                }

                // Writes tags 1 to 8 in ascending order, then the unknown bytes. Every branch here
                // must have a matching term in encodedSize.
                override fun encode(writer: ProtoWriter, value: EvCharging) {
                    if (value.connector_type != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.connector_type)
                    if (value.maximum_power_dispensed_kw != null) INT64_VALUE.encodeWithTag(writer,
                            2, value.maximum_power_dispensed_kw)
                    if (value.charging_power_output_capacity_kw != null)
                            INT64_VALUE.encodeWithTag(writer, 3,
                                    value.charging_power_output_capacity_kw)
                    if (value.charging_started_at != null) INT64_VALUE.encodeWithTag(writer, 4,
                            value.charging_started_at)
                    if (value.charging_ended_at != null) INT64_VALUE.encodeWithTag(writer, 5,
                            value.charging_ended_at)
                    if (value.estimated_range_added != null) INT64_VALUE.encodeWithTag(writer, 6,
                            value.estimated_range_added)
                    if (value.estimated_range_left != null) INT64_VALUE.encodeWithTag(writer, 7,
                            value.estimated_range_left)
                    if (value.carbon_footprint_avoided_grams_co2 != null)
                            INT64_VALUE.encodeWithTag(writer, 8,
                                    value.carbon_footprint_avoided_grams_co2)
                    writer.writeBytes(value.unknownFields)
                }

                // Calls run from tag 8 down to tag 1 after the unknown bytes, so the finished
                // buffer holds tags 1 to 8 in ascending order followed by the unknown bytes, like
                // the forward overload.
                override fun encode(writer: ReverseProtoWriter, value: EvCharging) {
                    writer.writeBytes(value.unknownFields)
                    if (value.carbon_footprint_avoided_grams_co2 != null)
                            INT64_VALUE.encodeWithTag(writer, 8,
                            value.carbon_footprint_avoided_grams_co2)
                    if (value.estimated_range_left != null) INT64_VALUE.encodeWithTag(writer, 7,
                            value.estimated_range_left)
                    if (value.estimated_range_added != null) INT64_VALUE.encodeWithTag(writer, 6,
                            value.estimated_range_added)
                    if (value.charging_ended_at != null) INT64_VALUE.encodeWithTag(writer, 5,
                            value.charging_ended_at)
                    if (value.charging_started_at != null) INT64_VALUE.encodeWithTag(writer, 4,
                            value.charging_started_at)
                    if (value.charging_power_output_capacity_kw != null)
                            INT64_VALUE.encodeWithTag(writer, 3,
                                    value.charging_power_output_capacity_kw)
                    if (value.maximum_power_dispensed_kw != null) INT64_VALUE.encodeWithTag(writer,
                            2, value.maximum_power_dispensed_kw)
                    if (value.connector_type != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.connector_type)
                }

                // The suppression only silences a static-analysis length rule. Eight locals start
                // as null, and any tag missing from the input leaves its field null in the result.
                @Suppress("LongMethod")
                override fun decode(reader: ProtoReader): EvCharging {
                    var connector_type: String? = null
                    var maximum_power_dispensed_kw: Long? = null
                    var charging_power_output_capacity_kw: Long? = null
                    var charging_started_at: Long? = null
                    var charging_ended_at: Long? = null
                    var estimated_range_added: Long? = null
                    var estimated_range_left: Long? = null
                    var carbon_footprint_avoided_grams_co2: Long? = null
                    // The token ties this body to the endMessageAndGetUnknownFields call after the
                    // loop. The unknown bytes gathered for tags outside 1 to 8 come back from that
                    // call.
                    val token = reader.beginMessage()
                    while (true) {
                        // Each recognised tag assigns its variable, so a repeated tag keeps the
                        // last value read. Tags outside 1 to 8 go to readUnknownField.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> connector_type = STRING_VALUE.decode(reader)
                            2 -> maximum_power_dispensed_kw = INT64_VALUE.decode(reader)
                            3 -> charging_power_output_capacity_kw = INT64_VALUE.decode(reader)
                            4 -> charging_started_at = INT64_VALUE.decode(reader)
                            5 -> charging_ended_at = INT64_VALUE.decode(reader)
                            6 -> estimated_range_added = INT64_VALUE.decode(reader)
                            7 -> estimated_range_left = INT64_VALUE.decode(reader)
                            8 -> carbon_footprint_avoided_grams_co2 = INT64_VALUE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return EvCharging(
                        connector_type = connector_type,
                        maximum_power_dispensed_kw = maximum_power_dispensed_kw,
                        charging_power_output_capacity_kw = charging_power_output_capacity_kw,
                        charging_started_at = charging_started_at,
                        charging_ended_at = charging_ended_at,
                        estimated_range_added = estimated_range_added,
                        estimated_range_left = estimated_range_left,
                        carbon_footprint_avoided_grams_co2 =
                        carbon_footprint_avoided_grams_co2,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Each present field is routed through the redact of the wrapper adapter that
                // encodes it, nulls pass through, and unknownFields becomes empty.
                override fun redact(value: EvCharging): EvCharging = value.copy(
                    connector_type = value.connector_type?.let(STRING_VALUE::redact),
                    maximum_power_dispensed_kw = value.maximum_power_dispensed_kw?.let(INT64_VALUE::redact),
                    charging_power_output_capacity_kw =
                    value.charging_power_output_capacity_kw?.let(INT64_VALUE::redact),
                    charging_started_at = value.charging_started_at?.let(INT64_VALUE::redact),
                    charging_ended_at = value.charging_ended_at?.let(INT64_VALUE::redact),
                    estimated_range_added = value.estimated_range_added?.let(INT64_VALUE::redact),
                    estimated_range_left = value.estimated_range_left?.let(INT64_VALUE::redact),
                    carbon_footprint_avoided_grams_co2 =
                    value.carbon_footprint_avoided_grams_co2?.let(INT64_VALUE::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * For example, EvCharging.build { charging_started_at = 100L } yields a message with
             * only tag 4 set.
             */
            inline fun build(body: Builder.() -> Unit): EvCharging = Builder().apply(body).build()
        }
    }

    /**
     * Two wrapped strings at tags 1 and 2. Card and CardPresent both embed this type at their own
     * tag 2.
     */
    class FleetData(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "productType",
            schemaIndex = 0
        )
        val product_type: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            jsonName = "serviceType",
            schemaIndex = 1
        )
        val service_type: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FleetData, FleetData.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.product_type = product_type
            builder.service_type = service_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Compares unknown bytes first, then product_type, then service_type, and returns false at
         * the first mismatch.
         */
        override fun equals(other: Any?): Boolean = when {
            other === this -> true
            other !is FleetData -> false
            unknownFields != other.unknownFields -> false
            product_type != other.product_type -> false
            service_type != other.service_type -> false
            else -> true
        }

        /**
         * With both fields null, the result is u*37*37 = u*1369, where u is the hash of
         * unknownFields. As in the other types, 0 acts as the not-yet-computed marker.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (product_type?.hashCode() ?: 0)
                result = result * 37 + (service_type?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * A FleetData with only service_type set prints just that pair inside FleetData{...}, and
         * one with neither field set prints as FleetData{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (product_type != null) result += """product_type=$product_type"""
            if (service_type != null) result += """service_type=$service_type"""
            return result.joinToString(prefix = "FleetData{", separator = ", ", postfix = "}")
        }

        /**
         * Defaults keep the current values, so copy(service_type = null) removes that field from
         * the copy while keeping product_type and the unknown bytes.
         */
        fun copy(
            product_type: String? = this.product_type,
            service_type: String? = this.service_type,
            unknownFields: ByteString = this.unknownFields
        ): FleetData = FleetData(product_type, service_type, unknownFields)

        /**
         * Same builder contract as the other types. Values set here are fixed only when build()
         * runs.
         */
        class Builder : Message.Builder<FleetData, FleetData.Builder>() {
            @JvmField
            var product_type: String? = null

            @JvmField
            var service_type: String? = null

            fun product_type(product_type: String?): Builder {
                this.product_type = product_type
                return this
            }

            fun service_type(service_type: String?): Builder {
                this.service_type = service_type
                return this
            }

            override fun build(): FleetData = FleetData(
                product_type = product_type,
                service_type = service_type,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            private const val serialVersionUID: Long = 0L

            /**
             * Codec for FleetData, reached from the Card and CardPresent adapters through their
             * tag 2.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<FleetData> = object : ProtoAdapter<FleetData>(
                FieldEncoding.LENGTH_DELIMITED,
                FleetData::class,
                "type.googleapis.com/com.stripe.proto.model.rest.LineItemPaymentMethodOptions.FleetData",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
            ) {
                // Starts from the raw length of the unknown bytes and adds a key byte, a length
                // varint and a wrapper body for each non-null string.
                override fun encodedSize(value: FleetData): Int {
                    var size = value.unknownFields.size
                    if (value.product_type != null) size +=
                            STRING_VALUE.encodedSizeWithTag(1, value.product_type)
                    if (value.service_type != null) size +=
                            STRING_VALUE.encodedSizeWithTag(2, value.service_type)
                    return size
                }

                // Writes tag 1, then tag 2, then the unknown bytes, and must agree with
                // encodedSize byte for byte.
                override fun encode(writer: ProtoWriter, value: FleetData) {
                    if (value.product_type != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.product_type)
                    if (value.service_type != null) STRING_VALUE.encodeWithTag(writer, 2,
                            value.service_type)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes the unknown bytes first, then tag 2, then tag 1, because the reverse
                // writer prepends each piece.
                override fun encode(writer: ReverseProtoWriter, value: FleetData) {
                    writer.writeBytes(value.unknownFields)
                    if (value.service_type != null) STRING_VALUE.encodeWithTag(writer, 2,
                            value.service_type)
                    if (value.product_type != null) STRING_VALUE.encodeWithTag(writer, 1,
                            value.product_type)
                }

                // Both strings start as null and are set only when their tag is read, and
                // unrecognised tags are kept as unknown bytes.
                override fun decode(reader: ProtoReader): FleetData {
                    var product_type: String? = null
                    var service_type: String? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> product_type = STRING_VALUE.decode(reader)
                            2 -> service_type = STRING_VALUE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FleetData(
                        product_type = product_type,
                        service_type = service_type,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Both strings go through STRING_VALUE's redact when present, and the unknown
                // bytes are cleared.
                override fun redact(value: FleetData): FleetData = value.copy(
                    product_type = value.product_type?.let(STRING_VALUE::redact),
                    service_type = value.service_type?.let(STRING_VALUE::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * For example, FleetData.build { product_type = someType } yields a FleetData whose
             * service_type is null.
             */
            inline fun build(body: Builder.() -> Unit): FleetData = Builder().apply(body).build()
        }
    }
}
