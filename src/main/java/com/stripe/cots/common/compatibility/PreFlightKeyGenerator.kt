package com.stripe.cots.common.compatibility

/** Makes a throwaway key to learn whether this device keeps keys in secure hardware. */
interface PreFlightKeyGenerator {
    suspend fun generatePreFlightKey(): PreFlightResult
}

sealed interface PreFlightResult {
    data class GeneratedKey(val isSecuredByHardware: Boolean) : PreFlightResult

    data class KeyGenerationFailed(val cause: Throwable) : PreFlightResult
}

/** Whether the pre-flight key must be made in StrongBox. */
fun interface StrongBoxEnforcement {
    fun requiresStrongBox(): Boolean
}
