package com.stripe.proto.terminal.terminal.pub.message.config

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
import okio.ByteString

/**
 * Has no declared fields, so everything read from the wire lands in unknownFields and is written
 * back unchanged.
 */
class ApiStandaloneConfig(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown fields into the builder so that newBuilder().build() keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
    }

    class Builder : Message.Builder<ApiStandaloneConfig, Builder>() {
        override fun build(): ApiStandaloneConfig {
            return ApiStandaloneConfig(unknownFields = buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object : ProtoAdapter<ApiStandaloneConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            ApiStandaloneConfig::class,
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig",
            Syntax.PROTO_3,
            null,
            "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
            // The size is exactly the retained unknown bytes, which is all that encode writes.
            override fun encodedSize(value: ApiStandaloneConfig): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ApiStandaloneConfig) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ApiStandaloneConfig {
                val token = reader.beginMessage()
                // Every tag goes to readUnknownField until nextTag returns -1 at the end of the
                // message.
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApiStandaloneConfig(
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops all retained bytes, because nothing in them can be checked for
            // sensitive content.
            override fun redact(value: ApiStandaloneConfig): ApiStandaloneConfig = ApiStandaloneConfig(
                    unknownFields = ByteString.EMPTY
            )
        }

        inline fun build(body: Builder.() -> Unit): ApiStandaloneConfig = Builder().apply(body).build()
    }

    /**
     * Proto3 message. With OMIT_IDENTITY, an empty passcode and null submessages are left out of
     * the output, and decode restores them as the same defaults.
     */
    class ReaderSecurity(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "unlockRefundsPasscode",
            redacted = true,
            schemaIndex = 0
        )
        val unlock_refunds_passcode: String = "",

        /**
         * Configurations for the transaction history.
         */
        @field:WireField(
            tag = 2,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig\$ReaderSecurity\$TransactionHistory#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "transactionHistory",
            schemaIndex = 1
        )
        val transaction_history: TransactionHistory? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig\$ReaderSecurity\$Refunds#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val refunds: Refunds? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ReaderSecurity, ReaderSecurity.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.unlock_refunds_passcode = unlock_refunds_passcode
            builder.transaction_history = transaction_history
            builder.refunds = refunds
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ReaderSecurity) return false
            if (unknownFields != other.unknownFields) return false
            if (unlock_refunds_passcode != other.unlock_refunds_passcode) return false
            if (transaction_history != other.transaction_history) return false
            if (refunds != other.refunds) return false
            return true
        }

        /**
         * The result is cached in hashCode, and 0 means "not yet computed". A message whose real
         * hash is 0 is just recomputed each call, with the same result.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Folds each field in with multiplier 37. For example, if the running value is 2
                // and the passcode's hash is 5, the result is 2 * 37 + 5 = 79.
                result = result * 37 + unlock_refunds_passcode.hashCode()
                result = result * 37 + (transaction_history?.hashCode() ?: 0)
                result = result * 37 + (refunds?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Always masked, even when empty, so the passcode never reaches logs through toString.
            result += """unlock_refunds_passcode=██"""
            if (transaction_history != null) result += """transaction_history=$transaction_history"""
            if (refunds != null) result += """refunds=$refunds"""
            return result.joinToString(prefix = "ReaderSecurity{", separator = ", ", postfix = "}")
        }

        fun copy(
            unlock_refunds_passcode: String = this.unlock_refunds_passcode,
            transaction_history: TransactionHistory? = this.transaction_history,
            refunds: Refunds? = this.refunds,
            unknownFields: ByteString = this.unknownFields
        ): ReaderSecurity = ReaderSecurity(unlock_refunds_passcode, transaction_history, refunds, unknownFields)

        class Builder : Message.Builder<ReaderSecurity, Builder>(){
            @JvmField
            var refunds: Refunds? = null
            @JvmField
            var transaction_history: TransactionHistory? = null
            @JvmField
            var unlock_refunds_passcode: String = ""

            fun unlock_refunds_passcode(unlock_refunds_passcode: String): Builder = apply { this.unlock_refunds_passcode = unlock_refunds_passcode }

            fun transaction_history(transaction_history: TransactionHistory?): Builder = apply { this.transaction_history = transaction_history }

            fun refunds(refunds: Refunds?): Builder = apply { this.refunds = refunds }
            override fun build(): ReaderSecurity {
                return ReaderSecurity(
                        unlock_refunds_passcode = unlock_refunds_passcode,
                        transaction_history = transaction_history,
                        refunds = refunds,
                        unknownFields = buildUnknownFields()
                )
            }
        }


        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ReaderSecurity> = object : ProtoAdapter<ReaderSecurity>(
                FieldEncoding.LENGTH_DELIMITED,
                ReaderSecurity::class,
                "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
            ) {
                // Must agree byte for byte with encode. For example, passcode "1234" costs 6
                // bytes: one key byte (tag 1, length-delimited), one length byte and four UTF-8
                // bytes.
                override fun encodedSize(value: ReaderSecurity): Int {
                    var size = value.unknownFields.size
                    if (value.unlock_refunds_passcode != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unlock_refunds_passcode)
                    }
                    // A null submessage adds 0 bytes and is not written, so no explicit null check
                    // is needed.
                    size += TransactionHistory.ADAPTER.encodedSizeWithTag(2, value.transaction_history)
                    size += Refunds.ADAPTER.encodedSizeWithTag(3, value.refunds)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ReaderSecurity) {
                    if (value.unlock_refunds_passcode != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
                    }
                    TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
                    Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills the buffer back to front. Writing unknown fields first
                // and then tags 3, 2, 1 yields the same byte order as the forward encode: tags
                // ascending, unknown fields last.
                override fun encode(writer: ReverseProtoWriter, value: ReaderSecurity) {
                    writer.writeBytes(value.unknownFields)
                    Refunds.ADAPTER.encodeWithTag(writer, 3, value.refunds)
                    TransactionHistory.ADAPTER.encodeWithTag(writer, 2, value.transaction_history)
                    if (value.unlock_refunds_passcode != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unlock_refunds_passcode)
                    }
                }

                override fun decode(reader: ProtoReader): ReaderSecurity {
                    var unlock_refunds_passcode: String = ""
                    var transaction_history: TransactionHistory? = null
                    var refunds: Refunds? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            // If a tag appears more than once, the later value replaces the
                            // earlier one, including for the submessage fields.
                            1 -> unlock_refunds_passcode = ProtoAdapter.STRING.decode(reader)
                            2 -> transaction_history = TransactionHistory.ADAPTER.decode(reader)
                            3 -> refunds = Refunds.ADAPTER.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ReaderSecurity(
                            unlock_refunds_passcode = unlock_refunds_passcode,
                            transaction_history = transaction_history,
                            refunds = refunds,
                            unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Clears the passcode and redacts the nested messages through their own adapters.
                // Unknown fields are dropped because they cannot be inspected.
                override fun redact(value: ReaderSecurity): ReaderSecurity = value.copy(
                        unlock_refunds_passcode = "",
                        transaction_history = value.transaction_history?.let(TransactionHistory.ADAPTER::redact),
                        refunds = value.refunds?.let(Refunds.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                )
            }

            inline fun build(body: ReaderSecurity.Builder.() -> Unit):
                    ReaderSecurity = ReaderSecurity.Builder().apply(body).build()
        }


        /**
         * The availability is INVALID (0) unless set. The passcode is marked redacted and is
         * omitted from the output when empty.
         */
        class Refunds(
            @field:WireField(
                tag = 1,
                adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig\$ReaderSecurity\$Refunds\$RefundsAvailability#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
            )
            val availability: RefundsAvailability = RefundsAvailability.REFUNDS_AVAILABILITY_INVALID,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                redacted = true,
                schemaIndex = 1
            )
            val passcode: String = "",
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Refunds, Refunds.Builder>(ADAPTER, unknownFields) {

            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.availability = availability
                builder.passcode = passcode
                builder.addUnknownFields(unknownFields)
                return builder
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Refunds) return false
                if (unknownFields != other.unknownFields) return false
                if (availability != other.availability) return false
                if (passcode != other.passcode) return false
                return true
            }

            /**
             * Same caching scheme as ReaderSecurity: 0 stands for "not computed yet".
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + availability.hashCode()
                    result = result * 37 + passcode.hashCode()
                    hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """availability=$availability"""
                // The passcode is always printed as a mask, whatever its value.
                result += """passcode=██"""
                return result.joinToString(prefix = "Refunds{", separator = ", ", postfix = "}")
            }

            fun copy(
                availability: RefundsAvailability = this.availability,
                passcode: String = this.passcode,
                unknownFields: ByteString = this.unknownFields
            ): Refunds = Refunds(availability, passcode, unknownFields)

            class Builder : Message.Builder<Refunds, Builder>() {
                @JvmField
                var availability: RefundsAvailability = RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
                @JvmField
                var passcode: String = ""

                fun availability(availability: RefundsAvailability): Builder = apply { this.availability = availability }

                fun passcode(passcode: String): Builder = apply { this.passcode = passcode }

                override fun build(): Refunds {
                    return Refunds(
                            availability = availability,
                            passcode = passcode,
                            unknownFields = buildUnknownFields()
                    )
                }
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<Refunds> = object : ProtoAdapter<Refunds>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Refunds::class,
                    "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.ReaderSecurity.Refunds",
                    Syntax.PROTO_3,
                    null,
                    "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
                ) {
                    override fun encodedSize(value: Refunds): Int {
                        var size = value.unknownFields.size
                        // INVALID is the proto3 default (0), so it is never written. A decoder
                        // that sees no tag 1 falls back to the same value.
                        if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) {
                            size += RefundsAvailability.ADAPTER.encodedSizeWithTag(1, value.availability)
                        }
                        if (value.passcode != "") {
                            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.passcode)
                        }
                        return size
                    }

                    override fun encode(
                        writer: ProtoWriter,
                        value: Refunds
                    ) {
                        if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) {
                            RefundsAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
                        }
                        if (value.passcode != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
                        }
                        writer.writeBytes(value.unknownFields)
                    }

                    // Tag 2 is written before tag 1 because the reverse writer prepends. The final
                    // bytes read tag 1, tag 2, then unknown fields.
                    override fun encode(
                        writer: ReverseProtoWriter,
                        value: Refunds
                    ) {
                        writer.writeBytes(value.unknownFields)
                        if (value.passcode != "") {
                            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
                        }
                        if (value.availability != RefundsAvailability.REFUNDS_AVAILABILITY_INVALID) {
                            RefundsAvailability.ADAPTER.encodeWithTag(writer, 1, value.availability)
                        }
                    }

                    override fun decode(reader: ProtoReader): Refunds {
                        var availability: RefundsAvailability = RefundsAvailability.REFUNDS_AVAILABILITY_INVALID
                        var passcode: String = ""
                        val token = reader.beginMessage()
                        while (true) {
                            when (val tag = reader.nextTag()) {
                                // A number with no constant here, such as 7, leaves availability
                                // at INVALID. The raw number is stored as a VARINT unknown field,
                                // so re-encoding the message sends it back unchanged.
                                1 -> try {
                                    availability = RefundsAvailability.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Keep an unrecognized enum value as an unknown field.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                // An empty passcode on the wire decodes to "", the same as if tag
                                // 2 were absent.
                                2 -> passcode = ProtoAdapter.STRING.decode(reader)
                                -1 -> break
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Refunds(
                                availability = availability,
                                passcode = passcode,
                                unknownFields = reader.endMessageAndGetUnknownFields(token)
                        )
                    }

                    // Availability is kept because it is not marked redacted. Only the passcode
                    // and the unknown bytes are cleared.
                    override fun redact(value: Refunds): Refunds = value.copy(
                            passcode = "",
                            unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Builder DSL: fields not set in the body keep their proto3 defaults.
                 */
                inline fun build(body: Refunds.Builder.() -> kotlin.Unit): Refunds =
                    Refunds.Builder().apply(body).build()
            }

            /**
             * The numbers are the wire values. Renumbering a constant changes how existing encoded
             * data is read.
             */
            enum class RefundsAvailability(override val value: Int) : WireEnum {
                REFUNDS_AVAILABILITY_INVALID(0),
                REFUNDS_AVAILABILITY_ENABLED(1),
                REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE(2),
                REFUNDS_AVAILABILITY_DISABLED(3);

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<RefundsAvailability> = object : EnumAdapter<RefundsAvailability>(
                        RefundsAvailability::class,
                        Syntax.PROTO_3,
                        REFUNDS_AVAILABILITY_INVALID
                    ) {
                        override fun fromValue(value: Int): RefundsAvailability? = RefundsAvailability.fromValue(value)
                    }

                    @JvmStatic
                    fun fromValue(value: Int): RefundsAvailability? = when (value) {
                        0 -> REFUNDS_AVAILABILITY_INVALID
                        1 -> REFUNDS_AVAILABILITY_ENABLED
                        2 -> REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE
                        3 -> REFUNDS_AVAILABILITY_DISABLED
                        else -> null
                    }
                }
            }
        }
    }
}
