/*
 * Stores and reads rows of BatchDispatcherProxyEventPb, each holding a uuid, a byte payload, a
 * timestamp and a size in bytes. Reads are lazy Query objects, built by the inner classes or by
 * the Query factory, and they subscribe to the driver under the table name. Each write method
 * executes through the driver first and then emits that table name via notifyQueries, which
 * prompts any listening query to run its SQL again.
 */
package com.stripe.batchdispatcher.data

import com.stripe.batchdispatcher.data.batchDispatcherProxyEventPb.OldestRecordMetadata
import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class BatchDispatcherProxyEventPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Values are taken by column index in the order uuid, payload, timestamp, size, matching
   * SelectByUuidsQuery. A NULL in any column makes the !! throw.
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

  public fun selectByUuids(uuid: Collection<String>): Query<BatchDispatcherProxyEventPb> =
      selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    BatchDispatcherProxyEventPb(
      uuid_ ,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * Here index 1 is size_bytes and index 2 is timestamp, following the SELECT in
   * OldestRecordMetadataQuery rather than the order used by selectByUuids.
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
   * The table name in the array is what this query listens on. COALESCE returns 0 when no rows
   * exist, so the single column is never NULL.
   */
  public fun getTotalBytes(): Query<Long> = Query(-728_315_777, arrayOf("BatchDispatcherProxyEventPb"), driver, "BatchDispatcherProxyEventPb.sq", "getTotalBytes", "SELECT COALESCE(SUM(size_bytes),0) FROM BatchDispatcherProxyEventPb") {
      cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The four binds fill the placeholders in column order, so swapping timestamp and size_bytes
    // here would store each in the other's column.
    driver.execute(347_688_951, """
        |INSERT INTO BatchDispatcherProxyEventPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    notifyQueries(347_688_951) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    val uuidIndexes = createArguments(count = uuid.size)
    // The IN list gets one placeholder per uuid, so the statement text varies and no fixed
    // identifier is given. Uuids are bound at positions 0 to size minus 1.
    driver.execute(null, """
        |DELETE FROM BatchDispatcherProxyEventPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
	uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
        }
        }
    // The notification follows the delete, so listeners re-run against the table without the
    // removed rows.
    notifyQueries(423_936_728) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  public fun deleteAllRecords() {
    driver.execute(535_459_114, """DELETE FROM BatchDispatcherProxyEventPb""", 0)
    notifyQueries(535_459_114) { emit ->
      emit("BatchDispatcherProxyEventPb")
    }
  }

  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registration is by table name, so any write here that emits BatchDispatcherProxyEventPb
     * reaches this listener.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    /**
     * The placeholder string is recreated on each execution because the SQL depends on how many
     * uuids this query holds. Results are ordered by ascending timestamp.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM BatchDispatcherProxyEventPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
	uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
            }
	    }
    }

    override fun toString(): String = "BatchDispatcherProxyEventPb.sq:selectByUuids"
  }

  private inner class OldestRecordMetadataQuery<out T : Any>(
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("BatchDispatcherProxyEventPb", listener = listener)
    }

    /**
     * limit is bound as the only parameter. After the ascending sort, limit 1 on timestamps 5, 3
     * and 9 returns just the row at 3.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(218_278_717,
        """SELECT uuid, size_bytes, timestamp
  |FROM BatchDispatcherProxyEventPb
  |ORDER BY timestamp ASC
  |LIMIT ?""".trimMargin(), mapper, 1) {
      bindLong(0, limit)
    }

    override fun toString(): String = "BatchDispatcherProxyEventPb.sq:oldestRecordMetadata"
  }
}
