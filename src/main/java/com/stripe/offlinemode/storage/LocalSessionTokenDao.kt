package com.stripe.offlinemode.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Encrypted reader session tokens; [LocalSessionTokenDao_Impl] runs these statements. */
@Dao
interface LocalSessionTokenDao {
    /** Returns the row id; a row with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: LocalSessionTokenEntity): Long

    @Query(
        "SELECT * FROM local_session_token WHERE serial_number = :serialNumber AND " +
            "account_id = :accountId AND device_type = :deviceType LIMIT 1"
    )
    suspend fun getByDeviceAndAccount(
        serialNumber: String,
        accountId: String,
        deviceType: String,
    ): LocalSessionTokenEntity?

    @Query("SELECT COUNT(*) FROM local_session_token WHERE account_id = :accountId")
    suspend fun getCountByAccount(accountId: String): Int

    @Query(
        "SELECT * FROM local_session_token WHERE account_id = :accountId " +
            "ORDER BY created_timestamp ASC LIMIT :limit"
    )
    suspend fun getOldestByAccount(accountId: String, limit: Int): List<LocalSessionTokenEntity>

    @Query("DELETE FROM local_session_token WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
