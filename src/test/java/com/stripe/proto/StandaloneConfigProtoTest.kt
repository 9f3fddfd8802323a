package com.stripe.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoWriter
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse
import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse.JackRabbitStandaloneConfig
import com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig
import com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings
import com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule
import okio.Buffer
import okio.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class StandaloneConfigProtoTest {
    /** The bytes of one field unknown to the schema: tag [tag], varint [value]. */
    private fun unknownVarint(tag: Int, value: Long): ByteString {
        val buffer = Buffer()
        ProtoWriter(buffer).apply { writeTag(tag, FieldEncoding.VARINT); writeVarint64(value) }
        return buffer.readByteString()
    }

    private val fetchResponse = FetchStandaloneConfigResponse(
        JackRabbitStandaloneConfig(
            enabled = true,
            payment_settings = JackRabbitStandaloneConfig.PaymentSettings(
                payment_method_types = listOf("card_present"),
                currency = "gbp",
                capture_method = JackRabbitStandaloneConfig.PaymentSettings.CaptureMethod.CAPTURE_METHOD_MANUAL,
                payment_method_options = JackRabbitStandaloneConfig.PaymentSettings.PaymentMethodOptions(
                    JackRabbitStandaloneConfig.PaymentSettings.CardPresent(
                        request_extended_authorization = JackRabbitStandaloneConfig.PaymentSettings.CardPresent
                            .CardPresentRequestExtendedAuthorization.CARD_PRESENT_REQUEST_EXTENDED_AUTHORIZATION_IF_AVAILABLE,
                        routing = JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing(
                            JackRabbitStandaloneConfig.PaymentSettings.CardPresent.Routing
                                .CardPresentRoutingRequestedPriority.CARD_PRESENT_ROUTING_REQUESTED_PRIORITY_DOMESTIC,
                        ),
                    ),
                ),
            ),
            device_types_with_printer = listOf("stripe_s700"),
            reader_security = JackRabbitStandaloneConfig.ReaderSecurity(
                unlock_refunds_passcode = "2468",
                refunds = JackRabbitStandaloneConfig.ReaderSecurity.Refunds(
                    JackRabbitStandaloneConfig.ReaderSecurity.Refunds.RefundsAvailability.REFUNDS_AVAILABILITY_ENABLED_WITH_PASSCODE,
                ),
            ),
            timeouts = JackRabbitStandaloneConfig.Timeouts(list_transactions_timeout_ms = 5_000),
            business_settings = JackRabbitStandaloneConfig.BusinessSettings(statement_descriptor = "IXRILIO FC"),
        ),
    )

    @Test
    fun fetchResponseRoundTripKeepsUnknownFields() {
        val unknown = unknownVarint(40, 7)
        val bytes = FetchStandaloneConfigResponse.ADAPTER.encodeByteString(fetchResponse).toByteArray() + unknown.toByteArray()

        val decoded = FetchStandaloneConfigResponse.ADAPTER.decode(bytes)

        assertEquals(unknown, decoded.unknownFields)
        assertEquals(fetchResponse, decoded.copy(unknownFields = ByteString.EMPTY))
        assertArrayEquals(bytes, decoded.encode())
    }

    @Test
    fun cardPresentEnumNumberOutsideTheSchemaIsKeptAsUnknownField() {
        // request_incremental_authorization (tag 1) = 9, which no constant holds.
        val decoded = JackRabbitStandaloneConfig.PaymentSettings.CardPresent.ADAPTER.decode(unknownVarint(1, 9))

        assertEquals(
            JackRabbitStandaloneConfig.PaymentSettings.CardPresent.CardPresentRequestIncrementalAuthorization
                .CARD_PRESENT_REQUEST_INCREMENTAL_AUTHORIZATION_INVALID,
            decoded.request_incremental_authorization,
        )
        assertEquals(unknownVarint(1, 9), decoded.unknownFields)
    }

    @Test
    fun redactionClearsThePasscodeAndHidesItInText() {
        val security = fetchResponse.standalone_config!!.reader_security!!
        assertFalse(security.toString().contains("2468"))

        val redacted = FetchStandaloneConfigResponse.ADAPTER.redact(fetchResponse)

        assertEquals("", redacted.standalone_config!!.reader_security!!.unlock_refunds_passcode)
        assertEquals(security.refunds, redacted.standalone_config!!.reader_security!!.refunds)
    }

    @Test
    fun apiConfigRoundTripKeepsUnknownFields() {
        val config = ApiStandaloneConfig(
            payment_settings = ApiStandaloneConfig.PaymentSettings(currency = "gbp", on_behalf_of = "acct_club"),
            device_types_with_printer = listOf("stripe_s700"),
            reader_security = ApiStandaloneConfig.ReaderSecurity(
                transaction_history = ApiStandaloneConfig.ReaderSecurity.TransactionHistory(
                    scope = ApiStandaloneConfig.ReaderSecurity.TransactionHistory.TransactionHistoryScope.TRANSACTION_HISTORY_SCOPE_LOCATION,
                ),
            ),
            enabled_settings = ApiStandaloneConfig.EnabledSettings(
                ApiStandaloneConfig.EnabledSettings.StandaloneEnabled.STANDALONE_ENABLED_ENABLED,
            ),
            business_settings = ApiStandaloneConfig.BusinessSettings(
                note_settings = NoteSettings(
                    key = "member_no",
                    placeholder_text = "Membership number",
                    required = true,
                    validation_rules = listOf(
                        ValidationRule(length = ValidationRule.Length(ValidationRule.Length.Comparator.COMPARATOR_EQUAL_TO, 6)),
                    ),
                ),
            ),
            payment_method_limits = listOf(
                ApiStandaloneConfig.PaymentMethodLimit("card_present", "gbp", 100, 50_000),
            ),
        )
        val unknown = unknownVarint(7, 1)
        val bytes = config.encode() + unknown.toByteArray()

        val decoded = ApiStandaloneConfig.ADAPTER.decode(bytes)

        assertEquals(unknown, decoded.unknownFields)
        assertEquals(config, decoded.copy(unknownFields = ByteString.EMPTY))
        assertArrayEquals(bytes, decoded.encode())
    }

    @Test
    fun decodeRefusesAValidationRuleWithTwoKindsSet() {
        // length (tag 1) and regex (tag 3) both present: the oneof "type" allows one.
        val bytes = ValidationRule(length = ValidationRule.Length(length = 4)).encode() +
            ValidationRule(regex = "[0-9]+").encode()
        try {
            ValidationRule.ADAPTER.decode(bytes)
            fail("decoded a rule with two kinds")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("At most one of"))
        }
    }
}
