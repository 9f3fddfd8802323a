/*
 * Probes the Android keystore by generating an EC key pair under a fixed alias and reporting
 * whether the private key ended up in secure hardware. generatePreFlightKey reads the hardware
 * keystore feature version for logging only. It then builds a KeyGenParameterSpec whose purposes
 * depend on API level and whose StrongBox flag depends on strongBoxEnforcement, and generates the
 * pair. Finally it reads the key's KeyInfo and hands it to isSecuredByHardware. Any exception
 * along the way becomes KeyGenerationFailed instead of propagating.
 */
package com.stripe.cots.common.compatibility

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.stripe.core.device.SdkInt
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

/**
 * Generates a pre-flight key. Pre-flight keys can be used to determine if the device is secured by hardware or software.
 *
 */
class AndroidPreFlightKeyGenerator(
    private val context: Context,
    private val sdkInt: SdkInt,
    private val strongBoxEnforcement: StrongBoxEnforcement,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) : PreFlightKeyGenerator {
    override suspend fun generatePreFlightKey(): PreFlightResult {
        // runCatching covers every step from the feature lookup to KeyInfo retrieval, so a missing
        // provider, a rejected spec or a failed generation is returned as KeyGenerationFailed
        // carrying the throwable.
        return runCatching {
            val availableFeatureInfos = context.packageManager.systemAvailableFeatures ?: arrayOf()
            // The feature version is read only from S onward. On older levels, or when the feature
            // is not listed, 0 is logged. The value does not affect key generation.
            val keystoreVersion = if (sdkInt.isAtLeast(Build.VERSION_CODES.S)) {
                availableFeatureInfos
                    .firstOrNull { it.name == PackageManager.FEATURE_HARDWARE_KEYSTORE }
                    ?.version
                    ?: NO_HARDWARE_KEYSTORE_VERSION
            } else {
                NO_HARDWARE_KEYSTORE_VERSION
            }
            logger.d("Generating preflight key",
                "keystoreVersion" to keystoreVersion,
                "apiLevel" to sdkInt.value)

            val keyPairGenerator =
                KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")

            // PURPOSE_AGREE_KEY is added only from S onward; older levels get sign and verify
            // only.
            val keyPurposes = if (sdkInt.isAtLeast(Build.VERSION_CODES.S)) {
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY or KeyProperties.PURPOSE_AGREE_KEY
            } else {
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            }

            // The alias is constant, so each call generates under the same "preflight" alias in
            // AndroidKeyStore and replaces any earlier key stored there.
            val paramSpecBuilder =
                KeyGenParameterSpec.Builder("preflight", keyPurposes)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setAttestationChallenge("preflight".toByteArray())
                    .setKeySize(256)

            // When StrongBox is required and the device has none, generateKeyPair throws, and the
            // result is KeyGenerationFailed rather than a software-backed key.
            if (strongBoxEnforcement.requiresStrongBox()) {
                paramSpecBuilder.setIsStrongBoxBacked(true)
            }

            keyPairGenerator.initialize(paramSpecBuilder.build())
            val key = keyPairGenerator.generateKeyPair().private
            // Only the private key is inspected; its KeyInfo comes from the AndroidKeyStore
            // KeyFactory, which matches the provider that created it.
            val keyInfo = keyFactory.getKeySpec(key, KeyInfo::class.java)

            PreFlightResult.GeneratedKey(isSecuredByHardware(keyInfo))
        }.getOrElse { PreFlightResult.KeyGenerationFailed(it) }
    }

    /**
     * Returns true only for StrongBox or TEE security levels on S and up, or
     * isInsideSecureHardware below S. Software or unknown levels yield false.
     */
    private fun isSecuredByHardware(keyInfo: KeyInfo) =
        when {
            sdkInt.isAtLeast(Build.VERSION_CODES.S) -> {
                // For API >= S, key must be in StrongBox or the trusted execution environment.
                listOf(
                    KeyProperties.SECURITY_LEVEL_STRONGBOX,
                    KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
                ).contains(keyInfo.securityLevel)
            }
            else -> {
                // For API < S, key must be in secure hardware.
                keyInfo.isInsideSecureHardware
            }
        }

    companion object {
        /**
         * Zero is logged when no hardware keystore version can be read.
         */
        private const val NO_HARDWARE_KEYSTORE_VERSION = 0
    }
}
