/*
 * Stores and reads rows of BatchDispatcherObservabilityData, each holding a uuid, a byte payload,
 * a timestamp and a size in bytes. The three query methods return Query objects that run their SQL
 * only when executed and that listen under the table name. insert and both deletes run at once,
 * then call notifyQueries with that same name, so live queries on this table are told to re-run
 * after each write.
 */
package com.stripe.batchdispatcher.data

import com.stripe.batchdispatcher.data.batchDispatcherObservabilityData.OldestRecordMetadata
import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor columns are read by position, so the indexes must follow the SELECT order in
   * SelectByUuidsQuery. Each !! throws if a row holds NULL in that column.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherObservabilityData> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherObservabilityData(
      uuid_ ,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * The column order here is uuid, size_bytes, timestamp, unlike selectByUuids, so index 1 is the
   * size and index 2 the timestamp, matching OldestRecordMetadataQuery's SELECT.
   */
  public fun <T : Any> oldestRecordMetadata(limit: Long, mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = OldestRecordMetadataQuery(limit) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun oldestRecordMetadata(limit: Long): Query<OldestRecordMetadata> = oldestRecordMetadata(limit) {
      uuid, size_bytes, timestamp ->
    OldestRecordMetadata(
      uuid ,
      size_bytes,
      timestamp
    )
  }

  /**
   * COALESCE turns the NULL that SUM gives on an empty table into 0, so the non-null assertion
   * holds. For example, rows of 100 and 250 bytes give 350.
   */
  public fun getTotalBytes(): Query<Long> = Query(1_416_917_686, arrayOf("BatchDispatcherObservabilityData"), driver, "BatchDispatcherObservabilityData.sq", "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherObservabilityData") {
      cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(898_147_744, """
        |INSERT INTO BatchDispatcherObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // This runs only after the insert has returned, and the emitted table name reaches the
    // listeners that the select queries registered.
    notifyQueries(898_147_744) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // One placeholder is built per uuid, so the SQL text changes with the collection size and the
    // identifier passed is null. Each uuid is bound at its own index: three uuids fill positions
    // 0, 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM BatchDispatcherObservabilityData
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
	uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
        }
        }
    notifyQueries(-1_725_797_105) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(72_190_867, """DELETE FROM BatchDispatcherObservabilityData""", 0)
    notifyQueries(72_190_867) { emit ->
      emit("BatchDispatcherObservabilityData")
    }
  }

  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherObservabilityData", listener = listener)
    }

    /**
     * The placeholder list is rebuilt on each execution from the uuid collection this query holds.
     * Matches come back earliest timestamp first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
	uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
            }
	    }
    }

    override fun toString(): String = "BatchDispatcherObservabilityData.sq:selectByUuids"
  }

  private inner class OldestRecordMetadataQuery<out T : Any>(
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherObservabilityData", listener = listener)
    }

    /**
     * Sorting by timestamp ascending and binding limit to the one placeholder keeps only the
     * oldest rows. With limit 2 and timestamps 30, 10 and 20, the rows at 10 and 20 come back.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_135_764_774,
        """SELECT uuid, size_bytes, timestamp
  |FROM BatchDispatcherObservabilityData
  |ORDER BY timestamp ASC
  |LIMIT ?""".trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherObservabilityData.sq:oldestRecordMetadata"
  }
}
