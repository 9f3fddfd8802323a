package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Keeps each reader's session token on the device, per account, so that a reconnect can resume
 * the reader's session.
 */
interface LocalSessionTokenRepository {
    suspend fun storeToken(serialNumber: String, deviceType: DeviceType, token: String)

    suspend fun getToken(serialNumber: String, deviceType: DeviceType): String?

    companion object {
        /** Keeps only the last four characters, e.g. "****wxyz". */
        fun redactLocalSessionToken(token: String): String = "****" + token.takeLast(4)
    }
}
