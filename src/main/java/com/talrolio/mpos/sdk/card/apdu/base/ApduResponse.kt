package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * A parsed card response: its content, or the error the card answered with.
 */
interface ApduResponse {
    var content: Any?
    var error: ApduError?

    fun isSuccessful(): Boolean

    fun isExecutionFailed(): Boolean

    /** Checks shared by the response types. */
    object Checks {
        /** Successful: no error and some content. */
        @JvmStatic
        fun isSuccessful(response: ApduResponse): Boolean = response.error == null && response.content != null

        /** Execution failed: the card answered with an error. */
        @JvmStatic
        fun isExecutionFailed(response: ApduResponse): Boolean = response.error != null
    }
}
