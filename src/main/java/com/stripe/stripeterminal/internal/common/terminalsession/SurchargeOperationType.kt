package com.stripe.stripeterminal.internal.common.terminalsession

internal enum class SurchargeOperationType { AMOUNT_SURCHARGE, SURCHARGE_CONSENT }
