package com.stripe.transaction

import com.stripe.stripeterminal.external.models.NextAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LuxeIntentPathParserTest {
    private val nextAction = NextAction(
        type = "display_qr_code",
        nonCardPaymentMethodTypeAndImageUrl = "https://qr.example/p/1.png",
        qrCodeExpirationMs = 1_700_000_000_000,
    )

    @Test
    fun intentPathResolvesAgainstTheSerializedNextAction() {
        assertEquals(
            "https://qr.example/p/1.png",
            LuxeIntentPathParser.getImageUrlFromIntentPath(nextAction, "next_action[non_card_payment_method_type_and_image_url]"),
        )
        assertEquals(1_700_000_000_000, LuxeIntentPathParser.getLongFromIntentPath(nextAction, "next_action[qr_code_expiration_ms]"))
    }

    @Test
    fun pathSegmentsBecomeLowerCamelCase() {
        assertEquals(
            listOf("displayThreeDSecureData", "acsUrl"),
            LuxeIntentPathParser.parseIntentPath("next_action[display_three_d_secure_data][acs_url]"),
        )
        assertEquals(listOf("acs3ds", "X"), LuxeIntentPathParser.parseIntentPath("next_action[acs_3ds][_x]"))
        assertEquals(emptyList<String>(), LuxeIntentPathParser.parseIntentPath("next_action"))
    }

    @Test
    fun imageUrlMustBeAPresentString() {
        assertThrows(IllegalArgumentException::class.java) {
            LuxeIntentPathParser.getImageUrlFromIntentPath(nextAction, "next_action[qr_code_expiration_ms]")
        }
        assertThrows(IllegalArgumentException::class.java) {
            LuxeIntentPathParser.getImageUrlFromIntentPath(nextAction, "next_action[missing]")
        }
        assertThrows(IllegalArgumentException::class.java) {
            LuxeIntentPathParser.getImageUrlFromIntentPath(nextAction, "next_action[type][nested]")
        }
    }

    @Test
    fun longLookupGivesNullForWhatIsNotANumber() {
        assertEquals(null, LuxeIntentPathParser.getLongFromIntentPath(nextAction, "next_action[type]"))
        assertEquals(null, LuxeIntentPathParser.getLongFromIntentPath(nextAction, "next_action[missing][deeper]"))
        assertEquals(null, LuxeIntentPathParser.getLongFromIntentPath(nextAction, "next_action"))
    }

    @Test
    fun rawJsonIsReadWithSnakeCaseKeys() {
        val json = """{"wechat_pay_display_qr_code":{"image_url_png":"https://qr.example/w.png"}}"""
        assertEquals(
            "https://qr.example/w.png",
            LuxeIntentPathParser.getStringFromJsonString(json, "next_action[wechat_pay_display_qr_code][image_url_png]"),
        )
        assertEquals(null, LuxeIntentPathParser.getStringFromJsonString("{not json", "next_action[a]"))
        assertEquals(null, LuxeIntentPathParser.getStringFromJsonString(json, "next_action[wechat_pay_display_qr_code][image_url_svg]"))
    }
}
