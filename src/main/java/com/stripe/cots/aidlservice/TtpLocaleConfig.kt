package com.stripe.cots.aidlservice

/**
 * Which language the tap-to-pay service's screens use.
 */
enum class TtpLocaleConfig { CARD_LANGUAGE_PREFERENCE_IF_AVAILABLE }
