/*
 * Holds the result of a refund call as a proto3 message: at most one of a refund, an error or a
 * decline response, plus a request id, with unrecognised fields kept as raw bytes. Instances are
 * immutable. Builder gathers the fields and build() creates an instance, while newBuilder() and
 * copy() go from an instance back to editable values. The companion ADAPTER sizes, writes, parses
 * and redacts the message, handing each nested field to that type's own adapter. Every path that
 * creates an instance goes through the constructor, so its init check applies to decoded, built
 * and copied values alike.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import com.stripe.proto.model.rest.ErrorWrapper
import com.stripe.proto.model.rest.Refund
import com.stripe.proto.model.sdk.Error
import okio.ByteString

@Suppress("DEPRECATION")
class CreateRefundResponse(
    @field:WireField(
        tag = 1,
        oneofName = "refund_result",
        adapter = "com.stripe.proto.model.rest.Refund#ADAPTER",
        schemaIndex = 0,
    )
    @JvmField
    val refund: Refund? = null,
    @field:WireField(
        tag = 2,
        oneofName = "refund_result",
        adapter = "com.stripe.proto.model.sdk.Error#ADAPTER",
        schemaIndex = 1,
    )
    @JvmField
    val error: Error? = null,
    @field:WireField(
        tag = 3,
        oneofName = "refund_result",
        adapter = "com.stripe.proto.model.rest.ErrorWrapper#ADAPTER",
        jsonName = "declineResponse",
        schemaIndex = 2,
    )
    @JvmField
    val decline_response: ErrorWrapper? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestId",
        schemaIndex = 3,
    )
    @JvmField
    val request_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateRefundResponse, CreateRefundResponse.Builder>(ADAPTER, unknownFields) {
    init {
        // Enforces the refund_result oneof. Decode assigns each tag to its own variable, so input
        // holding both tag 1 and tag 2 leaves refund and error non-null, and the constructor
        // throws IllegalArgumentException here.
        require(countNonNull(refund, error, decline_response) <= 1) {
            "At most one of refund, error, decline_response may be non-null"
        }
    }

    /**
     * Assigns the builder's fields directly instead of calling its setters, because each setter
     * clears the other oneof members. This instance already has at most one of them set.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.refund = refund
        builder.error = error
        builder.decline_response = decline_response
        builder.request_id = request_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateRefundResponse) return false
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (refund != other.refund) return false
        if (error != other.error) return false
        if (decline_response != other.decline_response) return false
        if (request_id != other.request_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field, where 0 means "not computed
        // yet". A message whose hash really is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null members contribute 0. Each step multiplies by 37 before adding, so field order
            // matters: the hash of (refund A, no error) differs from the hash of (no refund, error
            // A).
            result = result * 37 + (refund?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (decline_response?.hashCode() ?: 0)
            result = result * 37 + request_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String =
        buildList {
            if (refund != null) add("refund=$refund")
            if (error != null) add("error=$error")
            if (decline_response != null) add("decline_response=$decline_response")
            // Lists request_id even when it is empty, unlike the oneof members. It is passed
            // through sanitize before being added to the text.
            add("request_id=${sanitize(request_id)}")
        }.joinToString(
            prefix = "CreateRefundResponse{",
            separator = ", ",
            postfix = "}",
        )

    /**
     * Builds a new instance through the constructor, so the oneof check runs again. copy(error =
     * e) on a message that already holds a refund throws unless refund = null is passed too.
     */
    fun copy(
        refund: Refund? = this.refund,
        error: Error? = this.error,
        decline_response: ErrorWrapper? = this.decline_response,
        request_id: String = this.request_id,
        unknownFields: ByteString = this.unknownFields,
    ): CreateRefundResponse =
        CreateRefundResponse(
            refund = refund,
            error = error,
            decline_response = decline_response,
            request_id = request_id,
            unknownFields = unknownFields,
        )

    /**
     * The fields are public. Assigning two oneof members directly, without using the setters, is
     * only caught when build() runs the constructor check.
     */
    class Builder : Message.Builder<CreateRefundResponse, Builder>() {
        @JvmField
        var refund: Refund? = null

        @JvmField
        var error: Error? = null

        @JvmField
        var decline_response: ErrorWrapper? = null

        @JvmField
        var request_id: String = ""

        fun request_id(request_id: String): Builder {
            this.request_id = request_id
            return this
        }

        // Clears the other two members so the builder keeps at most one. Passing null therefore
        // leaves none of the three set.
        fun refund(refund: Refund?): Builder {
            this.refund = refund
            this.error = null
            this.decline_response = null
            return this
        }

        fun error(error: Error?): Builder {
            this.error = error
            this.refund = null
            this.decline_response = null
            return this
        }

        fun decline_response(decline_response: ErrorWrapper?): Builder {
            this.decline_response = decline_response
            this.refund = null
            this.error = null
            return this
        }

        // buildUnknownFields() returns the bytes collected through addUnknownFields, such as those
        // copied in by newBuilder().
        override fun build(): CreateRefundResponse =
            CreateRefundResponse(
                refund = refund,
                error = error,
                decline_response = decline_response,
                request_id = request_id,
                unknownFields = buildUnknownFields(),
            )
    }

    companion object {
        /**
         * Uses length-delimited encoding when nested in another message, and registers the type
         * URL, proto3 syntax and the source .proto path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CreateRefundResponse> =
            object : ProtoAdapter<CreateRefundResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                CreateRefundResponse::class,
                "type.googleapis.com/com.stripe.proto.api.sdk.CreateRefundResponse",
                Syntax.PROTO_3,
                null,
                "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
            ) {
                override fun encodedSize(value: CreateRefundResponse): Int {
                    var size = value.unknownFields.size
                    // Wire's encodedSizeWithTag returns 0 for a null value, so unset oneof members
                    // add nothing.
                    size += Refund.ADAPTER.encodedSizeWithTag(1, value.refund)
                    size += Error.ADAPTER.encodedSizeWithTag(2, value.error)
                    size += ErrorWrapper.ADAPTER.encodedSizeWithTag(3, value.decline_response)
                    // Proto3 omits the identity value. An empty request_id adds no bytes here and
                    // must also be skipped by both encoders so that the size and the written bytes
                    // stay in step.
                    if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: CreateRefundResponse) {
                    // Writes tag 4 before tags 1–3, so field order on the wire is not tag order.
                    // Parsers accept fields in any order.
                    if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                    Refund.ADAPTER.encodeWithTag(writer, 1, value.refund)
                    Error.ADAPTER.encodeWithTag(writer, 2, value.error)
                    ErrorWrapper.ADAPTER.encodeWithTag(writer, 3, value.decline_response)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end backwards. These steps are the
                // forward encode in reverse order, which produces the same layout: request_id,
                // then tags 1, 2 and 3, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: CreateRefundResponse) {
                    writer.writeBytes(value.unknownFields)
                    ErrorWrapper.ADAPTER.encodeWithTag(writer, 3, value.decline_response)
                    Error.ADAPTER.encodeWithTag(writer, 2, value.error)
                    Refund.ADAPTER.encodeWithTag(writer, 1, value.refund)
                    if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
                }

                // Starts from the same defaults as the constructor. A repeated tag overwrites the
                // earlier value, so the last occurrence wins.
                override fun decode(reader: ProtoReader): CreateRefundResponse {
                    var refund: Refund? = null
                    var error: Error? = null
                    var decline_response: ErrorWrapper? = null
                    var request_id: String = ""
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> refund = Refund.ADAPTER.decode(reader)
                            2 -> error = Error.ADAPTER.decode(reader)
                            3 -> decline_response = ErrorWrapper.ADAPTER.decode(reader)
                            4 -> request_id = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CreateRefundResponse(
                        refund = refund,
                        error = error,
                        decline_response = decline_response,
                        request_id = request_id,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // Redacts each present nested member with its own adapter and drops the unknown
                // bytes. request_id is kept as it is.
                override fun redact(value: CreateRefundResponse): CreateRefundResponse =
                    value.copy(
                        refund = value.refund?.let(Refund.ADAPTER::redact),
                        error = value.error?.let(Error.ADAPTER::redact),
                        decline_response = value.decline_response?.let(ErrorWrapper.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        @Suppress("DEPRECATION")
        @JvmSynthetic
        inline fun build(body: Builder.() -> Unit): CreateRefundResponse =
            Builder().apply(body).build()
    }
}
