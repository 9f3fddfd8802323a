/*
 * Stores serialized span records (a uuid, protobuf bytes, a timestamp and a size) in one table,
 * and gives typed SQL reads and writes over the driver passed in. Reads return Query objects that
 * bind their arguments and run SQL only when executed. Each mapper reads the columns by position,
 * then passes them to a caller's lambda or builds a default row type. Each write runs its
 * statement and then notifies listeners registered under the table name. Any live query for that
 * table is then told its results are stale.
 */
package com.stripe.batchdispatcher.data

import com.stripe.batchdispatcher.data.batchDispatcherProxySpanPb.OldestRecordMetadata
import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper reads the columns in SELECT order (uuid, protobuf_data, timestamp, size_bytes). The
   * !! assertions make mapping throw if any column is null.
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

  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherProxySpanPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * The cursor order here is uuid, size_bytes, timestamp. This differs from the table's order, so
   * index 1 is the size and index 2 is the timestamp.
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

  public fun oldestRecordMetadata(limit: Long): Query<OldestRecordMetadata> =
      oldestRecordMetadata(limit) { uuid, size_bytes, timestamp ->
    OldestRecordMetadata(
      uuid,
      size_bytes,
      timestamp
    )
  }

  /**
   * COALESCE turns the NULL that SUM gives for an empty table into 0, so getLong(0)!! gets a
   * value. For example, no rows give 0, and rows of 10 and 32 bytes give 42.
   */
  public fun getTotalBytes(): Query<Long> = Query(-410_278_121, arrayOf("BatchDispatcherProxySpanPb"),
      driver, "BatchDispatcherProxySpanPb.sq", "getTotalBytes",
      "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxySpanPb") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    driver.execute(-1_708_184_481,
        """
        |INSERT INTO BatchDispatcherProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          // Bind indexes start at zero and follow the order of the INSERT column list.
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Listeners are notified after the write runs, so a re-query sees the new row.
    notifyQueries(-1_708_184_481) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // One placeholder is made per uuid. For example, three uuids give a three-slot IN list, bound
    // at indexes 0, 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
        |DELETE FROM BatchDispatcherProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
            bindString(index, uuid_)
          }
        }
    notifyQueries(741_974_384) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  public fun deleteAllRecords() {
    // The statement has no parameters, so the bind count is 0 and no binder block is passed.
    driver.execute(497_414_034, """DELETE FROM BatchDispatcherProxySpanPb""", 0)
    notifyQueries(497_414_034) { emit ->
      emit("BatchDispatcherProxySpanPb")
    }
  }

  /**
   * This query listens on the table name, so insert, deleteByUuids and deleteAllRecords all mark
   * it for re-running.
   */
  private inner class OldestRecordMetadataQuery<out T : Any>(
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    /**
     * Ordering by ascending timestamp puts the oldest rows first, and LIMIT caps how many rows
     * come back.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_915_400_613,
        """
        |SELECT uuid, size_bytes, timestamp
        |FROM BatchDispatcherProxySpanPb
        |ORDER BY timestamp ASC
        |LIMIT ?
        """.trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:oldestRecordMetadata"
  }

  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherProxySpanPb", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // The placeholder list is rebuilt on each execute, because the SQL text changes with the
      // collection size. That is also why the identifier passed is null.
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null,
          """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
            }
          }
    }

    /**
     * The file name and query label are joined with a colon, the same pair that getTotalBytes
     * passes to its Query.
     */
    override fun toString(): String = "BatchDispatcherProxySpanPb.sq:selectByUuids"
  }
}
