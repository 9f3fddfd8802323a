package com.lorlatec.aid

import com.s.ep.Payload

/**
 * An application identifier given as hex text.
 */
class ApplicationId private constructor(@JvmField val bytes: ByteArray) {
    companion object {
        fun parse(hex: String): ApplicationId = ApplicationId(Payload.parse(hex).bytes())
    }
}
