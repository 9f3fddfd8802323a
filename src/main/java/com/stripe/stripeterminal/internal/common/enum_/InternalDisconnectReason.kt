package com.stripe.stripeterminal.internal.common.enum_

/**
 * The SDK's own view of why a reader dropped, beside the public DisconnectReason.
 */
enum class InternalDisconnectReason { READER_SERVICE_LOST }
