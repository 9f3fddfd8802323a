package com.stripe.stripeterminal.external.models

/**
 * Which language the reader's screens use.
 */
sealed class LocaleConfig {
    /** The card's preferred language where the reader has it, else the phone's. */
    object CardLanguagePreferenceIfAvailable : LocaleConfig()
}
