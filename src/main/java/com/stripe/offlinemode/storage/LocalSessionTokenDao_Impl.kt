/*
 * Stores encrypted session tokens in the local_session_token table, one row per account, serial
 * number and device type, and reads them back. Inserts go through one insert adapter that binds an
 * entity's fields to a replacing INSERT. Each read prepares a statement, binds arguments by
 * 1-based index, maps rows into LocalSessionTokenEntity and closes the statement in finally. The
 * created Instant is stored as a Long and read back through the same DateTimeConverter.
 * getOldestByAccount returns rows whose id values fit the list that deleteByIds takes.
 */
package com.stripe.offlinemode.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.Instant
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class LocalSessionTokenDao_Impl(
  __db: RoomDatabase,
) : LocalSessionTokenDao {
  /**
   * The database that every query and write runs against through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance, used both when binding created on insert and when rebuilding it on
   * read, so both directions stay consistent.
   */
  private val __dateTimeConverter: DateTimeConverter = DateTimeConverter()

  /**
   * Built once in init and reused by every insert call.
   */
  private val __insertAdapterOfLocalSessionTokenEntity: EntityInsertAdapter<LocalSessionTokenEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfLocalSessionTokenEntity = object : EntityInsertAdapter<LocalSessionTokenEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id hits
      // that row, and OR REPLACE deletes the conflicting row before inserting. For example, id=0
      // adds a row, while id=5 overwrites row 5.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `local_session_token` (`account_id`,`serial_number`,`device_type`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

      // The indices 1–7 follow the column list in the query, so adding or reordering a column
      // means renumbering here.
      protected override fun bind(statement: SQLiteStatement, entity: LocalSessionTokenEntity) {
        statement.bindText(1, entity.accountId)
        statement.bindText(2, entity.serialNumber)
        statement.bindText(3, entity.deviceType)
        statement.bindBlob(4, entity.encryptedData)
        statement.bindBlob(5, entity.encryptionIv)
        // created is stored as a Long; toInstant reverses this on read.
        val _tmp: Long = __dateTimeConverter.toTimeMs(entity.created)
        statement.bindLong(6, _tmp)
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * The call is writable and wrapped in a transaction (isReadOnly=false, inTransaction=true). It
   * returns the rowid of the inserted or replacing row.
   */
  public override suspend fun insert(entity: LocalSessionTokenEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfLocalSessionTokenEntity.insertAndReturnId(_connection,
        entity)
    _result
  }

  public override suspend fun getByDeviceAndAccount(
    serialNumber: String,
    accountId: String,
    deviceType: String,
  ): LocalSessionTokenEntity? {
    // The filter uses all three key columns. LIMIT 1 means that if several rows match, only one
    // comes back, and no order decides which.
    val _sql: String = "SELECT * FROM local_session_token WHERE serial_number = ? AND account_id = ? AND device_type = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, serialNumber)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 3
        _stmt.bindText(_argIndex, deviceType)
        // Columns are found by name, so the column order of SELECT * does not matter. A missing
        // column throws instead of reading the wrong data.
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: LocalSessionTokenEntity?
        if (_stmt.step()) {
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmpCreated: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          _tmpCreated = __dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result = LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every token row for one account regardless of device.
   */
  public override suspend fun getCountByAccount(accountId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_session_token WHERE account_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, accountId)
        val _result: Int
        // COUNT(*) yields a row even when nothing matches, in which case the value read here is 0.
        // The else branch only covers a statement that yields no row.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getOldestByAccount(accountId: String, limit: Int):
      List<LocalSessionTokenEntity> {
    // Ascending created_timestamp puts the oldest rows first. For example, with 10 rows and
    // limit=3, the three earliest-created come back. Rows with equal timestamps have no defined
    // order among themselves.
    val _sql: String = "SELECT * FROM local_session_token WHERE account_id = ? ORDER BY created_timestamp ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        // The limit is bound as a Long for the second placeholder.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSerialNumber: Int = getColumnIndexOrThrow(_stmt, "serial_number")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "device_type")
        val _columnIndexOfEncryptedData: Int = getColumnIndexOrThrow(_stmt, "data_blob")
        val _columnIndexOfEncryptionIv: Int = getColumnIndexOrThrow(_stmt, "iv_blob")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created_timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<LocalSessionTokenEntity> = mutableListOf<LocalSessionTokenEntity>()
        // Loops until step() reports no more rows, so an account with no rows yields an empty
        // list.
        while (_stmt.step()) {
          val _item: LocalSessionTokenEntity
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpSerialNumber: String
          _tmpSerialNumber = _stmt.getText(_columnIndexOfSerialNumber)
          val _tmpDeviceType: String
          _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          val _tmpEncryptedData: ByteArray
          _tmpEncryptedData = _stmt.getBlob(_columnIndexOfEncryptedData)
          val _tmpEncryptionIv: ByteArray
          _tmpEncryptionIv = _stmt.getBlob(_columnIndexOfEncryptionIv)
          val _tmpCreated: Instant
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreated)
          _tmpCreated = __dateTimeConverter.toInstant(_tmp)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item =
              LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIds(ids: List<Long>) {
    // The SQL is built on each call because the number of placeholders depends on ids.size. For
    // example, [4, 9] gives "DELETE ... WHERE id IN (?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM local_session_token WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs writable and inside a transaction, like insert.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Values are bound in list order from index 1, matching the placeholders appended above.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step runs the DELETE; it returns no rows, so the step result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }

  public companion object {
    /**
     * Returns an empty list because the converter is constructed inside this class, so none has to
     * be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
