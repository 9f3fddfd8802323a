package com.stripe.offlinemode.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * One encrypted reader session token, stored in the `local_session_token` table. Only the cipher's
 * output is kept: [encryptedData] with the [encryptionIv] it was sealed under.
 */
@Entity(tableName = LocalSessionTokenEntity.TABLE_NAME)
class LocalSessionTokenEntity(
    @ColumnInfo(name = "account_id") val accountId: String,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "device_type") val deviceType: String,
    @ColumnInfo(name = "data_blob") val encryptedData: ByteArray,
    @ColumnInfo(name = "iv_blob") val encryptionIv: ByteArray,
    @ColumnInfo(name = "created_timestamp") val created: Instant,
    // 0 lets SQLite assign a new id on insert (see LocalSessionTokenDao_Impl).
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
) {
    companion object {
        const val TABLE_NAME = "local_session_token"
    }
}
