package com.stripe.stripeterminal.internal.common.resourcerepository

import android.content.Context
import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.LocalSessionTokenDatabase
import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.log.LogLevel
import java.time.Instant
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidLocalSessionTokenRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = LocalSessionTokenDatabase.create(context)
    private val dao = database.localSessionTokenDao()
    private val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private val store = OfflineKeyValueStore(context.getSharedPreferences("offline", Context.MODE_PRIVATE))
    private val repository = AndroidLocalSessionTokenRepository(
        dao,
        LocalSessionTokenCipher { key },
        store,
        LoggerFactory(LogLevel.NONE).create(AndroidLocalSessionTokenRepositoryTest::class),
    )

    @After
    fun close() = database.close()

    @Test
    fun aTokenIsStoredSealedAndReadBackForItsReaderAndAccount() = runBlocking {
        store.setAccountId("acct_1")
        repository.storeToken("SIM-1", DeviceType.TAP_TO_PAY_DEVICE, "rst_secret")

        assertEquals("rst_secret", repository.getToken("SIM-1", DeviceType.TAP_TO_PAY_DEVICE))
        assertNull(repository.getToken("SIM-2", DeviceType.TAP_TO_PAY_DEVICE))
        val row = dao.getOldestByAccount("acct_1", 1).single()
        assertFalse(String(row.encryptedData, Charsets.ISO_8859_1).contains("rst_secret"))

        store.setAccountId("acct_2")
        assertNull(repository.getToken("SIM-1", DeviceType.TAP_TO_PAY_DEVICE))
    }

    @Test
    fun anAlteredTokenReadsAsNone() = runBlocking {
        store.setAccountId("acct_1")
        repository.storeToken("SIM-1", DeviceType.TAP_TO_PAY_DEVICE, "rst_secret")
        val row = dao.getOldestByAccount("acct_1", 1).single()
        val altered = row.encryptedData.copyOf().also { it[0] = (it[0].toInt() xor 1).toByte() }
        dao.insert(LocalSessionTokenEntity(row.accountId, row.serialNumber, row.deviceType, altered, row.encryptionIv, Instant.now(), row.id))

        assertNull(repository.getToken("SIM-1", DeviceType.TAP_TO_PAY_DEVICE))
    }
}
