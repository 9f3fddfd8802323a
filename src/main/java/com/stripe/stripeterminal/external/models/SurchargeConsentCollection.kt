package com.stripe.stripeterminal.external.models

enum class SurchargeConsentCollection { DISABLED, ENABLED }
