package com.stripe.offlinemode.storage

import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalSessionTokenDaoTest {
    private val database = LocalSessionTokenDatabase.create(RuntimeEnvironment.getApplication())
    private val dao = database.localSessionTokenDao()

    @After
    fun close() = database.close()

    private fun entity(serial: String, createdMs: Long, id: Long = 0, data: String = serial) =
        LocalSessionTokenEntity("acct_1", serial, "TAP_TO_PAY", data.toByteArray(), byteArrayOf(1, 2), Instant.ofEpochMilli(createdMs), id)

    @Test
    fun insertAssignsNewIdsAndReplacesARowWithTheSameId() = runBlocking {
        val first = dao.insert(entity("A", 1_000))
        val second = dao.insert(entity("B", 2_000))
        assertEquals(first + 1, second)

        dao.insert(entity("A", 3_000, id = first, data = "new"))

        assertEquals(2, dao.getCountByAccount("acct_1"))
        val stored = dao.getByDeviceAndAccount("A", "acct_1", "TAP_TO_PAY")!!
        assertArrayEquals("new".toByteArray(), stored.encryptedData)
        assertEquals(Instant.ofEpochMilli(3_000), stored.created)
        assertEquals(null, dao.getByDeviceAndAccount("A", "acct_2", "TAP_TO_PAY"))
    }

    @Test
    fun oldestByAccountComesOldestFirstAndDeleteByIdsRemovesThem() = runBlocking {
        dao.insert(entity("C", 3_000))
        dao.insert(entity("A", 1_000))
        dao.insert(entity("B", 2_000))
        dao.insert(LocalSessionTokenEntity("acct_2", "Z", "TAP_TO_PAY", byteArrayOf(), byteArrayOf(), Instant.ofEpochMilli(1), 0))

        val oldest = dao.getOldestByAccount("acct_1", 2)
        assertEquals(listOf("A", "B"), oldest.map { it.serialNumber })

        dao.deleteByIds(oldest.map { it.id })
        assertEquals(listOf("C"), dao.getOldestByAccount("acct_1", 10).map { it.serialNumber })
        assertEquals(1, dao.getCountByAccount("acct_2"))
    }
}
