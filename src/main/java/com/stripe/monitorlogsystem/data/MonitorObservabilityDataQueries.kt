/*
 * Runs typed read, insert and delete statements through a SqlDriver against the
 * MonitorObservabilityData table, whose rows hold a uuid, a protobuf byte blob, a timestamp and a
 * size in bytes. Reads return Query objects that run their SQL only when executed, and each cursor
 * row is mapped through a caller lambda or into a row class. After each write, notifyQueries names
 * the table so that listeners on it are told to re-run. The metadata query selects every column
 * except the blob.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.monitorlogsystem.data.monitorObservabilityData.AllRecordMetadataOrderedByTimestamp
import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class MonitorObservabilityDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The cursor is read by position 0 to 3, in the column order of the SELECT in
   * SelectByUuidsQuery. Each !! throws if that column is NULL.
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

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorObservabilityData> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorObservabilityData(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * The integer keys the driver's cached statement, and the table array says which table's changes
   * wake listeners. Rows come oldest timestamp first. Cursor positions 1 and 2 are size_bytes and
   * then timestamp, which is a different order from selectByUuids.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(489263365, arrayOf("MonitorObservabilityData"), driver, "MonitorObservabilityData.sq",
      "allRecordMetadataOrderedByTimestamp", """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorObservabilityData
  |ORDER BY timestamp ASC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun allRecordMetadataOrderedByTimestamp(): Query<AllRecordMetadataOrderedByTimestamp> =
      allRecordMetadataOrderedByTimestamp { uuid, size_bytes, timestamp ->
    AllRecordMetadataOrderedByTimestamp(
      uuid,
      size_bytes,
      timestamp
    )
  }

  public fun insert(
    uuid: String,
    protobuf_data: ByteArray,
    timestamp: Long,
    size_bytes: Long,
  ) {
    // The fixed identifier lets the driver reuse the prepared statement. The 4 is the parameter
    // count, which must match binding indexes 0 to 3 below.
    driver.execute(2101056711, """
        |INSERT INTO MonitorObservabilityData(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Emitting the table name tells queries listening on MonitorObservabilityData, such as both
    // select queries, to re-run.
    notifyQueries(2101056711) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Builds one placeholder per uuid, so three uuids give three placeholders, bound below at
    // indexes 0, 1 and 2.
    val uuidIndexes = createArguments(count = uuid.size)
    // The identifier is null because the SQL text changes with the list size, so no single
    // statement can be cached under one key.
    driver.execute(null, """
        |DELETE FROM MonitorObservabilityData
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
      }
    }
    notifyQueries(-1318947832) { emit ->
      emit("MonitorObservabilityData")
    }
  }

  /**
   * Kept as its own class because the IN list must be rebuilt on every execute from the current
   * uuid count. Its listeners attach to the table through the driver.
   */
  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorObservabilityData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorObservabilityData", listener = listener)
    }

    /**
     * Uses the same placeholder and binding scheme as deleteByUuids. Rows come back oldest
     * timestamp first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorObservabilityData
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
            }
      }
    }

    override fun toString(): String = "MonitorObservabilityData.sq:selectByUuids"
  }
}
