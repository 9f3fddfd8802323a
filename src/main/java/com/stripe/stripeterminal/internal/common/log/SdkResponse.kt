package com.stripe.stripeterminal.internal.common.log

/**
 * The log record of what an SDK call returned.
 */
internal data class SdkResponse(val result: Any?) {
    companion object {
        fun success(result: Any) = SdkResponse(result)
    }
}
