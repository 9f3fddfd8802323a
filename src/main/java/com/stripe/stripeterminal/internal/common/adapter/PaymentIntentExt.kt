package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/** The intent's payment-service id, or its offline id before it has one. */
internal fun PaymentIntent.requireOnlineOrOfflineId(): String =
    id ?: offlineDetails?.id ?: throw TerminalException(
        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
        "The PaymentIntent has neither an id nor an offline id"
    )
