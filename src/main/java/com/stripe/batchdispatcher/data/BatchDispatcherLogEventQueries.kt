/*
 * Runs SQL against the BatchDispatcherLogEvent table through a SqlDriver: it inserts events, reads
 * them back by uuid or oldest first, sums their stored sizes, and deletes them by uuid or all at
 * once. Each write calls notifyQueries with the table name afterward, and each query object ties
 * its listeners to that same table name. The generic read methods take a mapper over cursor
 * columns. The plain overloads map rows into the generated data classes.
 */
package com.stripe.batchdispatcher.data

import com.stripe.batchdispatcher.data.batchDispatcherLogEvent.OldestRecordMetadata
import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherLogEventQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 3 follow the SELECT list in SelectByUuidsQuery, and the !! assertions
   * assume that no column comes back null.
   */
  public fun <T : Any> selectByUuids(uuid: Collection<String>, mapper: (
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long
  ) -> T): Query<T> = SelectByUuidsQuery(uuid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getBytes(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherLogEvent> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherLogEvent(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Indexes follow the SELECT in OldestRecordMetadataQuery, where size_bytes is read before
   * timestamp.
   */
  public fun <T : Any> oldestRecordMetadata(limit: Long, mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long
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
   * COALESCE makes an empty table report 0 rather than NULL, so the !! on getLong(0) does not
   * throw.
   */
  public fun getTotalBytes(): Query<Long> = Query(568767655, arrayOf("BatchDispatcherLogEvent"),
      driver, "BatchDispatcherLogEvent.sq", "getTotalBytes",
      "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherLogEvent") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The four placeholders are bound by zero-based index in column order, and the parameter count
    // of 4 must match them.
    driver.execute(2123972815, """
        |INSERT INTO BatchDispatcherLogEvent(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    notifyQueries(2123972815) { emit ->
      emit("BatchDispatcherLogEvent")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // createArguments builds one placeholder per uuid for the IN clause, so three uuids are bound
    // at indexes 0 to 2. No statement identifier is passed, since the SQL text varies with the
    // count.
    val uuidIndexes = createArguments(count = uuid.size)
    driver.execute(null, """
    |DELETE FROM BatchDispatcherLogEvent
    |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
          uuid.forEachIndexed { index, uuid_ ->
            bindString(index, uuid_)
          }
        }
    notifyQueries(1721020160) { emit ->
      emit("BatchDispatcherLogEvent")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(127219714, """DELETE FROM BatchDispatcherLogEvent""", 0)
    notifyQueries(127219714) { emit ->
      emit("BatchDispatcherLogEvent")
    }
  }

  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit = driver.addListener("BatchDispatcherLogEvent",
        listener = listener)

    override fun removeListener(listener: Listener): Unit = driver.removeListener("BatchDispatcherLogEvent",
        listener = listener)

    /**
     * The placeholder list is rebuilt from the held uuid collection on each execution. Rows come
     * back oldest first by timestamp.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherLogEvent
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
            }
          }
    }

    override fun toString(): String = "BatchDispatcherLogEvent.sq:selectByUuids"
  }

  private inner class OldestRecordMetadataQuery<out T : Any>(
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener): Unit = driver.addListener("BatchDispatcherLogEvent",
        listener = listener)

    override fun removeListener(listener: Listener): Unit = driver.removeListener("BatchDispatcherLogEvent",
        listener = listener)

    /**
     * The limit is bound as the single parameter, so the result holds at most that many of the
     * oldest rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-916438507,
        """
    |SELECT uuid, size_bytes, timestamp
    |FROM BatchDispatcherLogEvent
    |ORDER BY timestamp ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherLogEvent.sq:oldestRecordMetadata"
  }
}
