package com.stripe.offlinemode.storage

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers

/**
 * The Room database of the offline-mode session-token store: one table, `local_session_token`,
 * reached through [localSessionTokenDao]. It opens the file with the Android framework's SQLite.
 */
class LocalSessionTokenDatabase : RoomDatabase() {

    private val dao: LocalSessionTokenDao by lazy { LocalSessionTokenDao_Impl(this) }

    fun localSessionTokenDao(): LocalSessionTokenDao = dao

    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(CREATE_TABLE)
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `${LocalSessionTokenEntity.TABLE_NAME}`")
            }

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val found = TableInfo.read(connection, LocalSessionTokenEntity.TABLE_NAME).columns.keys
                return if (found == COLUMNS) {
                    ValidationResult(true, null)
                } else {
                    ValidationResult(false, "local_session_token: expected $COLUMNS, found $found")
                }
            }

            override fun onCreate(connection: SQLiteConnection) = Unit
            override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
            override fun onPreMigrate(connection: SQLiteConnection) = Unit
            override fun onPostMigrate(connection: SQLiteConnection) = Unit
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), LocalSessionTokenEntity.TABLE_NAME)

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(LocalSessionTokenDao::class to LocalSessionTokenDao_Impl.getRequiredConverters())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    companion object {
        const val FILE_NAME = "local_session_token.db"
        private const val VERSION = 1
        private const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `local_session_token` (`account_id` TEXT NOT NULL, " +
                "`serial_number` TEXT NOT NULL, `device_type` TEXT NOT NULL, `data_blob` BLOB NOT NULL, " +
                "`iv_blob` BLOB NOT NULL, `created_timestamp` INTEGER NOT NULL, " +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        private val COLUMNS = setOf(
            "account_id", "serial_number", "device_type", "data_blob", "iv_blob", "created_timestamp", "id"
        )
        private val IDENTITY_HASH = UUID.nameUUIDFromBytes(CREATE_TABLE.toByteArray()).toString()

        /** Opens (creating it on first use) the store in the app's database directory. */
        fun create(context: Context): LocalSessionTokenDatabase =
            Room.databaseBuilder(context.getDatabasePath(FILE_NAME).path) { LocalSessionTokenDatabase() }
                .setDriver(FrameworkSqliteDriver())
                .setQueryCoroutineContext(Dispatchers.IO)
                .build()
    }

    /**
     * Android's SQLite under Room's own connection pool: Room creates and checks the schema only
     * on connections it opens itself, not over a driver that keeps its own pool.
     */
    private class FrameworkSqliteDriver : SQLiteDriver {
        private val driver = AndroidSQLiteDriver()

        override fun open(fileName: String): SQLiteConnection = driver.open(fileName)
    }
}
