package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/** The connected reader; fails with NOT_CONNECTED_TO_READER when there is none. */
internal fun TerminalStatusManager.requireConnectedReader(): Reader =
    getActiveReader() ?: throw TerminalException(
        TerminalErrorCode.NOT_CONNECTED_TO_READER,
        "No reader is connected. Connect to a reader first."
    )
