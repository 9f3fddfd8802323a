/*
 * Stores and retrieves one session token per reader for the current account, encrypting it before
 * it reaches the DAO and decrypting it on read. Both public operations first read the account ID
 * from the key-value store and stop if it is missing. storeToken inserts the token and then runs
 * eviction, which deletes the account's oldest rows until the count is back at the cap, logging
 * each evicted token in redacted form. Errors after the account check are caught and logged rather
 * than thrown, so a failed read returns null.
 */
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.LocalSessionTokenDao
import com.stripe.proto.model.offline_mode.LocalSessionToken
import com.stripe.stripeterminal.external.models.DeviceType

/**
 * Android implementation of [LocalSessionTokenRepository].
 *
 * Tokens are encrypted with [LocalSessionTokenCipher] before being stored.
 * When the cache exceeds [MAX_TOKENS_PER_ACCOUNT], oldest tokens are evicted per account.
 */
class AndroidLocalSessionTokenRepository(
    private val localSessionTokenDao: LocalSessionTokenDao,
    private val localSessionTokenCipher: LocalSessionTokenCipher,
    private val offlineKeyValueStore: OfflineKeyValueStore,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : LocalSessionTokenRepository {

    override suspend fun storeToken(serialNumber: String, deviceType: DeviceType, token: String) {
        val accountId = offlineKeyValueStore.getAccountId()
        if (accountId == null) {
            logger.w("Cannot store token: account ID not set")
            return
        }

        try {
            // Id 0 is passed for the new row, and the timestamp records when this token was
            // stored.
            val localSessionToken = LocalSessionToken(
                id = 0,
                account_id = accountId,
                serial_number = serialNumber,
                device_type = deviceType.deviceName,
                token = token,
                timestamp = System.currentTimeMillis()
            )

            val entity = localSessionTokenCipher.encrypt(localSessionToken)

            localSessionTokenDao.insert(entity)

            logger.i("Stored local session token for reader", "serialNumber" to serialNumber)

            // Eviction runs after the insert so the new token counts toward the cap: with 1000
            // stored, the insert makes 1001 and one oldest row is removed. Eviction catches its
            // own exceptions, so they never reach the catch below.
            evictOldTokensIfNeeded(accountId)
        } catch (e: Exception) {
            logger.e("Failed to store local session token", e)
        }
    }

    override suspend fun getToken(serialNumber: String, deviceType: DeviceType): String? {
        val accountId = offlineKeyValueStore.getAccountId()
        if (accountId == null) {
            logger.w("Cannot get token: account ID not set")
            return null
        }

        return try {
            // The lookup matches serial number, account and device name together, so a token
            // stored under another account is not found here.
            val entity = localSessionTokenDao.getByDeviceAndAccount(serialNumber, accountId, deviceType.deviceName)

            if (entity == null) {
                logger.d("No local session token found")
                return null
            }

            val decryptedToken = localSessionTokenCipher.decrypt(entity)

            // Only the token string is returned, and the other decrypted fields are dropped.
            decryptedToken.token
        } catch (e: Exception) {
            logger.e("Failed to get local session token", e)
            null
        }
    }

    private suspend fun evictOldTokensIfNeeded(accountId: String) {
        try {
            val currentCount = localSessionTokenDao.getCountByAccount(accountId)
            // At or below the cap nothing is deleted, so 1000 rows stay and 1001 triggers
            // eviction.
            if (currentCount <= MAX_TOKENS_PER_ACCOUNT) {
                return
            }

            // With 1003 rows, numToEvict is 3 and the three oldest rows for the account are
            // fetched.
            val numToEvict = currentCount - MAX_TOKENS_PER_ACCOUNT
            val oldestTokens = localSessionTokenDao.getOldestByAccount(accountId, numToEvict)
            if (oldestTokens.isEmpty()) {
                return
            }

            // Log evictions using redaction
            val tokensToLog = oldestTokens.mapNotNull { entity ->
                try {
                    // A row that fails to decrypt is only left out of the log, not out of the
                    // deletion.
                    val decrypted = localSessionTokenCipher.decrypt(entity)
                    Triple(decrypted.serial_number, decrypted.device_type, decrypted.token)
                } catch (e: Exception) {
                    logger.e("Failed to decrypt token for logging during eviction", e)
                    null
                }
            }

            // Each token goes through redactLocalSessionToken before being logged, instead of the
            // decrypted value.
            tokensToLog.forEach { (serial, type, token) ->
                logger.i(
                    "Evicting local session token",
                    "account" to accountId,
                    "serial" to serial,
                    "deviceType" to type,
                    "token" to LocalSessionTokenRepository.redactLocalSessionToken(token)
                )
            }

            // We only need to pass the IDs to delete
            val idsToDelete = oldestTokens.map { it.id }
            // Ids come from the encrypted entities, so deletion does not depend on decryption
            // succeeding.
            localSessionTokenDao.deleteByIds(idsToDelete)

            logger.i("Evicted old local session tokens", "numEvicted" to numToEvict, "account" to accountId)
        } catch (e: Exception) {
            logger.e("Failed to evict old local session tokens", e)
        }
    }

    companion object {
        /**
         * The cap counts all of an account's rows across every reader and device type.
         */
        private const val MAX_TOKENS_PER_ACCOUNT = 1000
    }
}
