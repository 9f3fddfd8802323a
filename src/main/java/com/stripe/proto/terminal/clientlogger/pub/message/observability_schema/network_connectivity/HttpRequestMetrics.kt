/*
 * Holds one HTTP request's connection counts, byte counts, timings and failure details as an
 * immutable proto3 message, and converts it to and from the protobuf wire format. Values come in
 * through the constructor, the Builder, copy or ADAPTER.decode, and they leave through
 * ADAPTER.encode, encodedSize and redact. A field with a proto3 default (0, empty string, empty
 * list or APPLICATION_EC_INVALID) is left out of the encoding when it holds that default; for the
 * nullable fields, null means absent. Tags the decoder does not recognise, and enum numbers it
 * cannot map, are kept in unknownFields and written back after the known fields.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.stripe.proto.net.rpc.base.ApplicationEC
import kotlin.collections.emptyList
import okio.ByteString

/**
 * Constructor parameters map onto proto tags 1 to 24, and each WireField annotation records the
 * tag, adapter, label and JSON name for code that reads fields by annotation; ADAPTER below does
 * the byte-level work by hand. Non-null parameters with defaults follow proto3 implicit presence,
 * so a stored 0 cannot be told apart from an unset value after a round trip. The nullable
 * parameters keep presence, so 0 and null decode differently.
 */
class HttpRequestMetrics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numConnectAttempts",
        schemaIndex = 0,
    )
    val num_connect_attempts: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "numRequestRetries",
        schemaIndex = 1,
    )
    val num_request_retries: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestBytes",
        schemaIndex = 2,
    )
    val request_bytes: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseBytes",
        schemaIndex = 3,
    )
    val response_bytes: Long = 0L,
    dns_duration_ms: List<Long> = emptyList(),
    tls_duration_ms: List<Long> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestDurationMs",
        schemaIndex = 6,
    )
    val request_duration_ms: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.stripe.proto.net.rpc.base.ApplicationEC#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val service: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val method: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "httpUrl",
        schemaIndex = 10,
    )
    val http_url: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Context#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val context: Context? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "ttfbDurationMs",
        schemaIndex = 12,
    )
    val ttfb_duration_ms: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "connectDurationMs",
        schemaIndex = 13,
    )
    val connect_duration_ms: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "responseBodyDurationMs",
        schemaIndex = 14,
    )
    val response_body_duration_ms: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "requestUploadDurationMs",
        schemaIndex = 15,
    )
    val request_upload_duration_ms: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "serverWaitDurationMs",
        schemaIndex = 16,
    )
    val server_wait_duration_ms: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "connectionReused",
        schemaIndex = 17,
    )
    val connection_reused: Boolean? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "httpStatusCode",
        schemaIndex = 18,
    )
    val http_status_code: Int? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "exceptionClass",
        schemaIndex = 19,
    )
    val exception_class: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "exceptionMessage",
        redacted = true,
        schemaIndex = 20,
    )
    val exception_message: String? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.FailureType#ADAPTER",
        jsonName = "failureType",
        schemaIndex = 21,
    )
    val failure_type: FailureType? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.RequestPhase#ADAPTER",
        jsonName = "failurePhase",
        schemaIndex = 22,
    )
    val failure_phase: RequestPhase? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "proxyDurationMs",
        schemaIndex = 23,
    )
    val proxy_duration_ms: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HttpRequestMetrics, HttpRequestMetrics.Builder>(ADAPTER, unknownFields) {
    // dns_duration_ms and tls_duration_ms are plain constructor parameters, not vals, so these
    // body properties of the same name take them through immutableCopyOf and carry the
    // annotations. PACKED means each list is written as one length-delimited run of varints under
    // its tag.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "dnsDurationMs",
        schemaIndex = 4,
    )
    // When tag 5 never appears in the input, decode passes emptyList() here, so an absent list and
    // an empty list give equal messages.
    val dns_duration_ms: List<Long> = immutableCopyOf("dns_duration_ms", dns_duration_ms)

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "tlsDurationMs",
        schemaIndex = 5,
    )
    // Same rules as dns_duration_ms, under tag 6 and schema index 5.
    val tls_duration_ms: List<Long> = immutableCopyOf("tls_duration_ms", tls_duration_ms)

    // Seeds a fresh Builder with every current value and the unknown fields, so calling build() on
    // an untouched builder yields a message equal to this one. The list setters on the builder
    // replace a list; they do not append to it.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.num_connect_attempts = num_connect_attempts
        builder.num_request_retries = num_request_retries
        builder.request_bytes = request_bytes
        builder.response_bytes = response_bytes
        builder.dns_duration_ms = dns_duration_ms
        builder.tls_duration_ms = tls_duration_ms
        builder.request_duration_ms = request_duration_ms
        builder.status = status
        builder.service = service
        builder.method = method
        builder.http_url = http_url
        builder.context = context
        builder.ttfb_duration_ms = ttfb_duration_ms
        builder.connect_duration_ms = connect_duration_ms
        builder.response_body_duration_ms = response_body_duration_ms
        builder.request_upload_duration_ms = request_upload_duration_ms
        builder.server_wait_duration_ms = server_wait_duration_ms
        builder.connection_reused = connection_reused
        builder.http_status_code = http_status_code
        builder.exception_class = exception_class
        builder.exception_message = exception_message
        builder.failure_type = failure_type
        builder.failure_phase = failure_phase
        builder.proxy_duration_ms = proxy_duration_ms
        // Without this step, unrecognised tags kept from an earlier decode would be lost on a
        // newBuilder and build round trip.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Structural equality over all 24 fields plus unknownFields. Two messages decoded from bytes
    // that differ only in an unrecognised tag therefore compare unequal. For the nullable fields,
    // null is distinct from 0 or false.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpRequestMetrics) return false
        if (unknownFields != other.unknownFields) return false
        if (num_connect_attempts != other.num_connect_attempts) return false
        if (num_request_retries != other.num_request_retries) return false
        if (request_bytes != other.request_bytes) return false
        if (response_bytes != other.response_bytes) return false
        // List equality is element by element and in order, so [5, 300] and [300, 5] are not
        // equal.
        if (dns_duration_ms != other.dns_duration_ms) return false
        if (tls_duration_ms != other.tls_duration_ms) return false
        if (request_duration_ms != other.request_duration_ms) return false
        if (status != other.status) return false
        if (service != other.service) return false
        if (method != other.method) return false
        if (http_url != other.http_url) return false
        if (context != other.context) return false
        if (ttfb_duration_ms != other.ttfb_duration_ms) return false
        if (connect_duration_ms != other.connect_duration_ms) return false
        if (response_body_duration_ms != other.response_body_duration_ms) return false
        if (request_upload_duration_ms != other.request_upload_duration_ms) return false
        if (server_wait_duration_ms != other.server_wait_duration_ms) return false
        if (connection_reused != other.connection_reused) return false
        if (http_status_code != other.http_status_code) return false
        if (exception_class != other.exception_class) return false
        if (exception_message != other.exception_message) return false
        if (failure_type != other.failure_type) return false
        if (failure_phase != other.failure_phase) return false
        if (proxy_duration_ms != other.proxy_duration_ms) return false
        return true
    }

    // Computes the hash once and stores it in the hashCode field inherited from Message; this
    // caching relies on every property being a val. Each step multiplies the running value by 37
    // and adds the next field's hash, and a null field adds 0. For example, if unknownFields
    // hashes to 0 and num_connect_attempts is 2, the running value is 0 * 37 + 2 = 2 before
    // num_request_retries is folded in.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero also means "not yet computed". A message whose hash works out to exactly 0
        // recomputes it on every call, and the value returned is the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + num_connect_attempts.hashCode()
            result = result * 37 + num_request_retries.hashCode()
            result = result * 37 + request_bytes.hashCode()
            result = result * 37 + response_bytes.hashCode()
            result = result * 37 + dns_duration_ms.hashCode()
            result = result * 37 + tls_duration_ms.hashCode()
            result = result * 37 + request_duration_ms.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + service.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + (http_url?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            result = result * 37 + (ttfb_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (connect_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (response_body_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (request_upload_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (server_wait_duration_ms?.hashCode() ?: 0)
            result = result * 37 + (connection_reused?.hashCode() ?: 0)
            result = result * 37 + (http_status_code?.hashCode() ?: 0)
            result = result * 37 + (exception_class?.hashCode() ?: 0)
            result = result * 37 + (exception_message?.hashCode() ?: 0)
            result = result * 37 + (failure_type?.hashCode() ?: 0)
            result = result * 37 + (failure_phase?.hashCode() ?: 0)
            result = result * 37 + (proxy_duration_ms?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds a log-friendly string. The proto3 scalars and status always appear, lists appear only
    // when non-empty, and nullable fields appear only when set. service, method and
    // exception_class pass through sanitize, while http_url is printed as stored.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "num_connect_attempts=$num_connect_attempts"
        result += "num_request_retries=$num_request_retries"
        result += "request_bytes=$request_bytes"
        result += "response_bytes=$response_bytes"
        // Omitting empty lists makes an empty list and an absent list print the same way, which
        // matches how they encode.
        if (dns_duration_ms.isNotEmpty()) result += "dns_duration_ms=$dns_duration_ms"
        if (tls_duration_ms.isNotEmpty()) result += "tls_duration_ms=$tls_duration_ms"
        result += "request_duration_ms=$request_duration_ms"
        result += "status=$status"
        result += "service=${sanitize(service)}"
        result += "method=${sanitize(method)}"
        if (http_url != null) result += "http_url=$http_url"
        if (context != null) result += "context=$context"
        if (ttfb_duration_ms != null) result += "ttfb_duration_ms=$ttfb_duration_ms"
        if (connect_duration_ms != null) result += "connect_duration_ms=$connect_duration_ms"
        if (response_body_duration_ms != null) {
            result += "response_body_duration_ms=$response_body_duration_ms"
        }
        if (request_upload_duration_ms != null) {
            result += "request_upload_duration_ms=$request_upload_duration_ms"
        }
        if (server_wait_duration_ms != null) {
            result += "server_wait_duration_ms=$server_wait_duration_ms"
        }
        if (connection_reused != null) result += "connection_reused=$connection_reused"
        if (http_status_code != null) result += "http_status_code=$http_status_code"
        if (exception_class != null) result += "exception_class=${sanitize(exception_class!!)}"
        // exception_message carries redacted = true in its annotation, so only a fixed mask is
        // printed in place of the text; a null value prints nothing.
        if (exception_message != null) result += "exception_message=██"
        if (failure_type != null) result += "failure_type=$failure_type"
        if (failure_phase != null) result += "failure_phase=$failure_phase"
        if (proxy_duration_ms != null) result += "proxy_duration_ms=$proxy_duration_ms"
        // With only num_connect_attempts set to 2, the output lists num_connect_attempts=2, the
        // other three counters as 0, request_duration_ms=0, status=APPLICATION_EC_INVALID and the
        // sanitized service and method, wrapped as HttpRequestMetrics{...}.
        return result.joinToString(prefix = "HttpRequestMetrics{", separator = ", ", postfix = "}")
    }

    // Returns a new message in which the named arguments replace their fields; every other field,
    // unknownFields included, comes from this instance. It goes through the primary constructor,
    // so list arguments pass through immutableCopyOf again. redact uses it to change just four
    // fields.
    fun copy(
        num_connect_attempts: Long = this.num_connect_attempts,
        num_request_retries: Long = this.num_request_retries,
        request_bytes: Long = this.request_bytes,
        response_bytes: Long = this.response_bytes,
        dns_duration_ms: List<Long> = this.dns_duration_ms,
        tls_duration_ms: List<Long> = this.tls_duration_ms,
        request_duration_ms: Long = this.request_duration_ms,
        status: ApplicationEC = this.status,
        service: String = this.service,
        method: String = this.method,
        http_url: String? = this.http_url,
        context: Context? = this.context,
        ttfb_duration_ms: Long? = this.ttfb_duration_ms,
        connect_duration_ms: Long? = this.connect_duration_ms,
        response_body_duration_ms: Long? = this.response_body_duration_ms,
        request_upload_duration_ms: Long? = this.request_upload_duration_ms,
        server_wait_duration_ms: Long? = this.server_wait_duration_ms,
        connection_reused: Boolean? = this.connection_reused,
        http_status_code: Int? = this.http_status_code,
        exception_class: String? = this.exception_class,
        exception_message: String? = this.exception_message,
        failure_type: FailureType? = this.failure_type,
        failure_phase: RequestPhase? = this.failure_phase,
        proxy_duration_ms: Long? = this.proxy_duration_ms,
        unknownFields: ByteString = this.unknownFields,
    ): HttpRequestMetrics = HttpRequestMetrics(num_connect_attempts, num_request_retries,
            request_bytes, response_bytes, dns_duration_ms, tls_duration_ms,
            request_duration_ms, status, service, method, http_url, context, ttfb_duration_ms,
            connect_duration_ms, response_body_duration_ms, request_upload_duration_ms,
            server_wait_duration_ms, connection_reused, http_status_code, exception_class,
            exception_message, failure_type, failure_phase, proxy_duration_ms, unknownFields)

    // Mutable counterpart used by newBuilder, by the companion build function and by Java callers.
    // Its field defaults match the constructor defaults, so build() on a new Builder gives a
    // message equal to HttpRequestMetrics(). Apart from the element check in the list setters,
    // values are not checked before build().
    class Builder : Message.Builder<HttpRequestMetrics, Builder>() {
        // The @JvmField vars can be assigned directly from Java, which skips the setters,
        // including the checkElementsNotNull call in the two list setters.
        @JvmField
        var num_connect_attempts: Long = 0L

        @JvmField
        var num_request_retries: Long = 0L

        @JvmField
        var request_bytes: Long = 0L

        @JvmField
        var response_bytes: Long = 0L

        @JvmField
        var dns_duration_ms: List<Long> = emptyList()

        @JvmField
        var tls_duration_ms: List<Long> = emptyList()

        @JvmField
        var request_duration_ms: Long = 0L

        // APPLICATION_EC_INVALID is the value the adapter treats as unset and does not write.
        @JvmField
        var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID

        // An empty service or method is likewise left out of the encoding.
        @JvmField
        var service: String = ""

        @JvmField
        var method: String = ""

        // null leaves tag 11 out. An empty string is still written as a wrapper value, because
        // encode checks only for null, so null and "" stay distinct after a round trip.
        @JvmField
        var http_url: String? = null

        @JvmField
        var context: Context? = null

        // From here through proxy_duration_ms, null means the value was not recorded. A value
        // explicitly set to 0 is still written and decodes back as 0, not null.
        @JvmField
        var ttfb_duration_ms: Long? = null

        @JvmField
        var connect_duration_ms: Long? = null

        @JvmField
        var response_body_duration_ms: Long? = null

        @JvmField
        var request_upload_duration_ms: Long? = null

        @JvmField
        var server_wait_duration_ms: Long? = null

        @JvmField
        var connection_reused: Boolean? = null

        @JvmField
        var http_status_code: Int? = null

        @JvmField
        var exception_class: String? = null

        @JvmField
        var exception_message: String? = null

        @JvmField
        var failure_type: FailureType? = null

        @JvmField
        var failure_phase: RequestPhase? = null

        @JvmField
        var proxy_duration_ms: Long? = null

        // Each setter returns the same Builder so calls can be chained, for example
        // Builder().num_connect_attempts(2).request_bytes(512).build().
        fun num_connect_attempts(num_connect_attempts: Long): Builder = apply { this.num_connect_attempts = num_connect_attempts }

        fun num_request_retries(num_request_retries: Long): Builder = apply { this.num_request_retries = num_request_retries }

        fun request_bytes(request_bytes: Long): Builder = apply { this.request_bytes = request_bytes }

        fun response_bytes(response_bytes: Long): Builder = apply { this.response_bytes = response_bytes }

        // The list passes through checkElementsNotNull and is then stored exactly as given;
        // assigning the field directly skips that call.
        fun dns_duration_ms(dns_duration_ms: List<Long>): Builder {
            checkElementsNotNull(dns_duration_ms)
            this.dns_duration_ms = dns_duration_ms
            return this
        }

        // Same pattern as the dns_duration_ms setter, for tag 6.
        fun tls_duration_ms(tls_duration_ms: List<Long>): Builder {
            checkElementsNotNull(tls_duration_ms)
            this.tls_duration_ms = tls_duration_ms
            return this
        }

        fun request_duration_ms(request_duration_ms: Long): Builder = apply { this.request_duration_ms = request_duration_ms }

        fun status(status: ApplicationEC): Builder = apply { this.status = status }

        fun service(service: String): Builder = apply { this.service = service }

        fun method(method: String): Builder = apply { this.method = method }

        // Passing null clears a previously set value; the same holds for each nullable setter
        // below.
        fun http_url(http_url: String?): Builder = apply { this.http_url = http_url }

        fun context(context: Context?): Builder = apply { this.context = context }

        fun ttfb_duration_ms(ttfb_duration_ms: Long?): Builder = apply { this.ttfb_duration_ms = ttfb_duration_ms }

        fun connect_duration_ms(connect_duration_ms: Long?): Builder = apply { this.connect_duration_ms = connect_duration_ms }

        fun response_body_duration_ms(response_body_duration_ms: Long?):
                Builder = apply {
            this.response_body_duration_ms = response_body_duration_ms
        }

        fun request_upload_duration_ms(request_upload_duration_ms: Long?):
                Builder = apply {
            this.request_upload_duration_ms = request_upload_duration_ms
        }

        fun server_wait_duration_ms(server_wait_duration_ms: Long?): Builder = apply { this.server_wait_duration_ms = server_wait_duration_ms }

        fun connection_reused(connection_reused: Boolean?): Builder = apply { this.connection_reused = connection_reused }

        fun http_status_code(http_status_code: Int?): Builder = apply { this.http_status_code = http_status_code }

        fun exception_class(exception_class: String?): Builder = apply { this.exception_class = exception_class }

        fun exception_message(exception_message: String?): Builder = apply { this.exception_message = exception_message }

        fun failure_type(failure_type: FailureType?): Builder = apply { this.failure_type = failure_type }

        fun failure_phase(failure_phase: RequestPhase?): Builder = apply { this.failure_phase = failure_phase }

        fun proxy_duration_ms(proxy_duration_ms: Long?): Builder = apply { this.proxy_duration_ms = proxy_duration_ms }

        // Passes every builder field plus buildUnknownFields() to the primary constructor, where
        // the list fields go through immutableCopyOf. Calling build() twice without changes yields
        // two equal messages.
        override fun build(): HttpRequestMetrics = HttpRequestMetrics(num_connect_attempts, num_request_retries,
            request_bytes, response_bytes, dns_duration_ms, tls_duration_ms,
            request_duration_ms, status, service, method, http_url, context,
            ttfb_duration_ms, connect_duration_ms, response_body_duration_ms,
            request_upload_duration_ms, server_wait_duration_ms, connection_reused,
            http_status_code, exception_class, exception_message, failure_type, failure_phase,
            proxy_duration_ms, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The single codec instance handed to the Message superclass. It declares length-delimited
         * encoding, the type URL that identifies the message, proto3 syntax and the schema file
         * path. encodedSize, both encode methods and decode must agree on which fields are
         * skipped; otherwise the size reported for a nested message would not match the bytes
         * written.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HttpRequestMetrics> = object :
                ProtoAdapter<HttpRequestMetrics>(
                FieldEncoding.LENGTH_DELIMITED,
                HttpRequestMetrics::class,
                "type.googleapis.com/com.stripe.terminal.clientlogger.pub.message.observability_schema.network_connectivity.HttpRequestMetrics",
                Syntax.PROTO_3,
                null,
                "src/proto/com/stripe/terminal/clientlogger/pub/message/observability_schema/network_connectivity/network_connectivity_model.proto"
            ) {
            // Sums the bytes that encode will emit, starting from the size of the unknown-field
            // bytes. The conditions mirror encode exactly: an implicit-presence field holding its
            // default adds nothing. For example, num_connect_attempts = 2 adds one tag byte and
            // one varint byte, 2 bytes in all.
            override fun encodedSize(`value`: HttpRequestMetrics): Int {
                var size = value.unknownFields.size
                if (value.num_connect_attempts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.num_connect_attempts)
                if (value.num_request_retries != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.num_request_retries)
                if (value.request_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.request_bytes)
                if (value.response_bytes != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.response_bytes)
                // Packed lists are added without a condition. For dns_duration_ms = [5, 300] this
                // is one tag byte, one length byte, then 1 + 2 varint bytes, 5 bytes in total.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.dns_duration_ms)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.request_duration_ms)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) size += ApplicationEC.ADAPTER.encodedSizeWithTag(8, value.status)
                if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.service)
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.method)
                if (value.http_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(11, value.http_url)
                if (value.context != null) size += Context.ADAPTER.encodedSizeWithTag(12, value.context)
                // From tag 13 on there is no null check: encodedSizeWithTag returns 0 for a null
                // value, while a value set to 0 still costs a tag byte and a value byte.
                size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.ttfb_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.connect_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.response_body_duration_ms)
                size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(16, value.request_upload_duration_ms)
                size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.server_wait_duration_ms)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.connection_reused)
                size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.http_status_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.exception_class)
                size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.exception_message)
                size += FailureType.ADAPTER.encodedSizeWithTag(22, value.failure_type)
                size += RequestPhase.ADAPTER.encodedSizeWithTag(23, value.failure_phase)
                size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.proxy_duration_ms)
                return size
            }

            // Writes the known fields in ascending tag order. A decoded-then-encoded message keeps
            // its unrecognised tags, but they now follow all known fields instead of keeping their
            // original position.
            override fun encode(writer: ProtoWriter, `value`: HttpRequestMetrics) {
                if (value.num_connect_attempts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_connect_attempts)
                if (value.num_request_retries != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.num_request_retries)
                if (value.request_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.request_bytes)
                if (value.response_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.response_bytes)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                if (value.request_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_duration_ms)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.service)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.http_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.http_url)
                if (value.context != null) Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                // encodeWithTag writes nothing for null, which gives the nullable fields explicit
                // presence: null stays absent, while 0 or false is written.
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ttfb_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.connect_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.request_upload_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.server_wait_duration_ms)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.connection_reused)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.http_status_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.exception_class)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.exception_message)
                FailureType.ADAPTER.encodeWithTag(writer, 22, value.failure_type)
                RequestPhase.ADAPTER.encodeWithTag(writer, 23, value.failure_phase)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.proxy_duration_ms)
                // Unknown fields go last, after tag 24, matching where encodedSize counted them.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so this method emits the same
            // fields in descending tag order with unknownFields first. The finished bytes end up
            // in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: HttpRequestMetrics) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.proxy_duration_ms)
                RequestPhase.ADAPTER.encodeWithTag(writer, 23, value.failure_phase)
                FailureType.ADAPTER.encodeWithTag(writer, 22, value.failure_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.exception_message)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.exception_class)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.http_status_code)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.connection_reused)
                ProtoAdapter.INT64.encodeWithTag(writer, 17, value.server_wait_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 16, value.request_upload_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 15, value.response_body_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.connect_duration_ms)
                ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ttfb_duration_ms)
                if (value.context != null) Context.ADAPTER.encodeWithTag(writer, 12, value.context)
                if (value.http_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 11, value.http_url)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.method)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.service)
                if (value.status != ApplicationEC.APPLICATION_EC_INVALID) ApplicationEC.ADAPTER.encodeWithTag(writer, 8, value.status)
                if (value.request_duration_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.request_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.tls_duration_ms)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.dns_duration_ms)
                if (value.response_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.response_bytes)
                if (value.request_bytes != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.request_bytes)
                if (value.num_request_retries != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.num_request_retries)
                // Tag 1 is written last here, so it lands first in the output.
                if (value.num_connect_attempts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.num_connect_attempts)
            }

            // Starts every local at its proto3 or null default, overwrites it for each tag that
            // forEachTag reports, and builds the message once the input ends. A scalar tag that
            // occurs more than once keeps its last value. Tags with no branch go to
            // readUnknownField, and forEachTag returns them as the unknownFields bytes.
            override fun decode(reader: ProtoReader): HttpRequestMetrics {
                var num_connect_attempts: Long = 0L
                var num_request_retries: Long = 0L
                var request_bytes: Long = 0L
                var response_bytes: Long = 0L
                // The lists start as null so that a message without tag 5 or 6 allocates no list;
                // they become emptyList() at construction.
                var dns_duration_ms: MutableList<Long>? = null
                var tls_duration_ms: MutableList<Long>? = null
                var request_duration_ms: Long = 0L
                var status: ApplicationEC = ApplicationEC.APPLICATION_EC_INVALID
                var service: String = ""
                var method: String = ""
                var http_url: String? = null
                var context: Context? = null
                var ttfb_duration_ms: Long? = null
                var connect_duration_ms: Long? = null
                var response_body_duration_ms: Long? = null
                var request_upload_duration_ms: Long? = null
                var server_wait_duration_ms: Long? = null
                var connection_reused: Boolean? = null
                var http_status_code: Int? = null
                var exception_class: String? = null
                var exception_message: String? = null
                var failure_type: FailureType? = null
                var failure_phase: RequestPhase? = null
                var proxy_duration_ms: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> num_connect_attempts = ProtoAdapter.INT64.decode(reader)
                        2 -> num_request_retries = ProtoAdapter.INT64.decode(reader)
                        3 -> request_bytes = ProtoAdapter.INT64.decode(reader)
                        4 -> response_bytes = ProtoAdapter.INT64.decode(reader)
                        // Repeated occurrences of tag 5 add to the same list, which is created
                        // only when the tag is first seen.
                        5 -> {
                            if (dns_duration_ms == null) {
                                // reader.nextFieldMinLengthInBytes() is treated as a byte count
                                // and divided by the one-byte minimum size of an int64 varint, so
                                // a 12-byte run gives a capacity of 12. The value is capped at
                                // Int.MAX_VALUE before toInt, so a very large length cannot wrap
                                // to a negative capacity.
                                val minimumByteSize = 1
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                        .coerceAtMost(Int.MAX_VALUE.toLong())
                                        .toInt()
                                dns_duration_ms = ArrayList(initialCapacity)
                            }
                            // tryDecode is given the list and adds the decoded values to it; its
                            // return value is not used here.
                            ProtoAdapter.INT64.tryDecode(reader, dns_duration_ms!!)
                        }
                        // Same handling as tag 5, for tls_duration_ms.
                        6 -> {
                            if (tls_duration_ms == null) {
                                val minimumByteSize = 1
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                        .coerceAtMost(Int.MAX_VALUE.toLong())
                                        .toInt()
                                tls_duration_ms = ArrayList(initialCapacity)
                            }
                            ProtoAdapter.INT64.tryDecode(reader, tls_duration_ms!!)
                        }
                        7 -> request_duration_ms = ProtoAdapter.INT64.decode(reader)
                        // An enum number that ApplicationEC does not define does not fail the
                        // decode; status keeps whatever value it already had.
                        8 ->
                                try {
                                    status = ApplicationEC.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // The raw number from e.value is recorded as a VARINT unknown
                                    // field under the same tag, so encoding the result writes it
                                    // back unchanged.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT,
                                            e.value.toLong())
                                }
                        9 -> service = ProtoAdapter.STRING.decode(reader)
                        10 -> method = ProtoAdapter.STRING.decode(reader)
                        11 -> http_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        12 -> context = Context.ADAPTER.decode(reader)
                        13 -> ttfb_duration_ms = ProtoAdapter.INT64.decode(reader)
                        14 -> connect_duration_ms = ProtoAdapter.INT64.decode(reader)
                        15 -> response_body_duration_ms = ProtoAdapter.INT64.decode(reader)
                        16 -> request_upload_duration_ms = ProtoAdapter.INT64.decode(reader)
                        17 -> server_wait_duration_ms = ProtoAdapter.INT64.decode(reader)
                        18 -> connection_reused = ProtoAdapter.BOOL.decode(reader)
                        19 -> http_status_code = ProtoAdapter.INT32.decode(reader)
                        20 -> exception_class = ProtoAdapter.STRING.decode(reader)
                        21 -> exception_message = ProtoAdapter.STRING.decode(reader)
                        // failure_type and failure_phase follow the status pattern. Because these
                        // fields are nullable, an unknown number leaves them null unless an
                        // earlier occurrence of the tag set them.
                        22 ->
                                try {
                                    failure_type = FailureType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT,
                                            e.value.toLong())
                                }
                        23 ->
                                try {
                                    failure_phase = RequestPhase.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT,
                                            e.value.toLong())
                                }
                        24 -> proxy_duration_ms = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Missing lists become emptyList() here because the constructor takes non-null
                // lists.
                return HttpRequestMetrics(
                  num_connect_attempts = num_connect_attempts,
                  num_request_retries = num_request_retries,
                  request_bytes = request_bytes,
                  response_bytes = response_bytes,
                  dns_duration_ms = dns_duration_ms ?: emptyList(),
                  tls_duration_ms = tls_duration_ms ?: emptyList(),
                  request_duration_ms = request_duration_ms,
                  status = status,
                  service = service,
                  method = method,
                  http_url = http_url,
                  context = context,
                  ttfb_duration_ms = ttfb_duration_ms,
                  connect_duration_ms = connect_duration_ms,
                  response_body_duration_ms = response_body_duration_ms,
                  request_upload_duration_ms = request_upload_duration_ms,
                  server_wait_duration_ms = server_wait_duration_ms,
                  connection_reused = connection_reused,
                  http_status_code = http_status_code,
                  exception_class = exception_class,
                  exception_message = exception_message,
                  failure_type = failure_type,
                  failure_phase = failure_phase,
                  proxy_duration_ms = proxy_duration_ms,
                  unknownFields = unknownFields
                )
            }

            // Produces a copy fit for logging. exception_message, the field annotated redacted,
            // becomes null. http_url and the nested context each go through their own adapter's
            // redact. unknownFields are dropped because this adapter cannot tell what they
            // contain. Every other field is kept as it is.
            override fun redact(`value`: HttpRequestMetrics): HttpRequestMetrics = value.copy(
              http_url = value.http_url?.let { ProtoAdapter.STRING_VALUE.redact(it) },
              context = value.context?.let { Context.ADAPTER.redact(it) },
              exception_message = null,
              unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Kotlin builder entry point: HttpRequestMetrics.build { num_connect_attempts = 2;
         * request_bytes = 512 } sets fields on a new Builder and then calls its build().
         */
        inline fun build(body: Builder.() -> Unit): HttpRequestMetrics = Builder().apply(body).build()
    }
}
