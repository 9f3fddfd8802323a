package com.stripe.offlinemode.cipher

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.proto.model.offline_mode.LocalSessionToken
import java.security.KeyStore
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Seals session tokens for the offline-mode store: the encoded [LocalSessionToken] is encrypted
 * with AES-GCM under [key], a fresh IV each time; the entity keeps the lookup columns in clear.
 */
class LocalSessionTokenCipher(private val key: () -> SecretKey) {

    fun encrypt(token: LocalSessionToken): LocalSessionTokenEntity {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key()) }
        val encrypted = cipher.doFinal(LocalSessionToken.ADAPTER.encode(token))
        return LocalSessionTokenEntity(
            accountId = token.account_id,
            serialNumber = token.serial_number,
            deviceType = token.device_type,
            encryptedData = encrypted,
            encryptionIv = cipher.iv,
            created = Instant.ofEpochMilli(token.timestamp),
            id = token.id,
        )
    }

    /** Throws if the data was not sealed under this key or has been altered. */
    fun decrypt(entity: LocalSessionTokenEntity): LocalSessionToken {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, entity.encryptionIv))
        }
        return LocalSessionToken.ADAPTER.decode(cipher.doFinal(entity.encryptedData))
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val TAG_BITS = 128
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "local_session_token_key"

        /** The store's AES key, kept in the Android Keystore and made there on first use. */
        fun androidKeyStoreKey(): SecretKey {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
            (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
            val spec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
            return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                .apply { init(spec) }
                .generateKey()
        }
    }
}
