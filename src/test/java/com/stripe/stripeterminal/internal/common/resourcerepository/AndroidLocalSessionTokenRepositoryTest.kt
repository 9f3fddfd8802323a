package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.jvmcore.offlinemode.storage.OfflineKeyValueStore
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.offlinemode.cipher.LocalSessionTokenCipher
import com.stripe.offlinemode.storage.LocalSessionTokenDatabase
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.log.LogLevel
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Reader session tokens kept on the device: per account, sealed, and at most 1000 an account. */
@RunWith(RobolectricTestRunner::class)
class AndroidLocalSessionTokenRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = LocalSessionTokenDatabase.create(app)
    private val accounts = OfflineKeyValueStore(app.getSharedPreferences("terminal", 0))
    private val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
    private val repository = AndroidLocalSessionTokenRepository(
        database.localSessionTokenDao(),
        LocalSessionTokenCipher { key },
        accounts,
        LoggerFactory(LogLevel.NONE).create(AndroidLocalSessionTokenRepository::class),
    )
    private val tapToPay = DeviceType.TAP_TO_PAY_DEVICE

    @After
    fun close() = database.close()

    @Test
    fun tokensAreKeptPerReaderAndAccount() = runBlocking {
        repository.storeToken("SIM-1", tapToPay, "sess_without_account")
        accounts.setAccountId("acct_1")
        assertNull(repository.getToken("SIM-1", tapToPay))

        repository.storeToken("SIM-1", tapToPay, "sess_a")
        repository.storeToken("SIM-2", tapToPay, "sess_b")
        assertEquals("sess_a", repository.getToken("SIM-1", tapToPay))
        assertEquals("sess_b", repository.getToken("SIM-2", tapToPay))
        assertNull(repository.getToken("SIM-1", DeviceType.UNKNOWN))

        accounts.setAccountId("acct_2")
        assertNull(repository.getToken("SIM-1", tapToPay))
    }

    @Test
    fun theOldestTokensBeyondTheLimitAreEvicted() = runBlocking {
        accounts.setAccountId("acct_1")
        repeat(1002) { repository.storeToken("SIM-$it", tapToPay, "sess_$it") }
        assertEquals(1000, database.localSessionTokenDao().getCountByAccount("acct_1"))
        assertEquals("sess_1001", repository.getToken("SIM-1001", tapToPay))
    }
}
