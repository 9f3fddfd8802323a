/*
 * Gives typed access to the MonitorProxySpanPb table, which stores a uuid, a protobuf blob, a
 * timestamp and a size per row. The lookup and metadata reads return lazy Query objects that map
 * cursor rows through a lambda or into row classes. insert and deleteByUuids change the table and
 * then notify listeners on it, so live queries re-run. Only the metadata read leaves the blob
 * unloaded.
 */
package com.stripe.monitorlogsystem.data

import com.stripe.monitorlogsystem.data.monitorProxySpanPb.AllRecordMetadataOrderedByTimestamp
import com.stripe.stripeterminal.app.cash.sqldelight.Query
import com.stripe.stripeterminal.app.cash.sqldelight.TransacterImpl
import com.stripe.stripeterminal.app.cash.sqldelight.db.QueryResult
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlCursor
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

public class MonitorProxySpanPbQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper receives columns by cursor position 0 to 3, which follows the SELECT order in
   * SelectByUuidsQuery. Any NULL column makes !! throw.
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

  public fun selectByUuids(uuid: Collection<String>): Query<MonitorProxySpanPb> = selectByUuids(uuid) { uuid_, protobuf_data, timestamp, size_bytes ->
    MonitorProxySpanPb(
      uuid_,
      protobuf_data,
      timestamp,
      size_bytes
    )
  }

  /**
   * This query has fixed SQL, so a constant identifier keys its cached statement. The array names
   * the table whose changes notify listeners. The cursor order here is uuid, size_bytes,
   * timestamp, and rows are sorted oldest first.
   */
  public fun <T : Any> allRecordMetadataOrderedByTimestamp(mapper: (
    uuid: String,
    size_bytes: Long,
    timestamp: Long,
  ) -> T): Query<T> = Query(-1316735642, arrayOf("MonitorProxySpanPb"), driver,
      "MonitorProxySpanPb.sq", "allRecordMetadataOrderedByTimestamp", """
  |SELECT uuid, size_bytes, timestamp
  |FROM MonitorProxySpanPb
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
    // The constant identifier allows statement reuse. The 4 must equal the number of bindings at
    // indexes 0 to 3.
    driver.execute(569525446, """
        |INSERT INTO MonitorProxySpanPb(uuid, protobuf_data, timestamp, size_bytes)
        |VALUES (?, ?, ? ,?)
        """.trimMargin(), 4) {
          bindString(0, uuid)
          bindBytes(1, protobuf_data)
          bindLong(2, timestamp)
          bindLong(3, size_bytes)
        }
    // Notifying by table name makes every Query registered on MonitorProxySpanPb re-run after the
    // insert.
    notifyQueries(569525446) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  public fun deleteByUuids(uuid: Collection<String>) {
    // Produces a placeholder list sized to the collection. For example, two uuids yield two
    // placeholders, filled at indexes 0 and 1.
    val uuidIndexes = createArguments(count = uuid.size)
    // No cache identifier is passed, because the statement text differs for each list length.
    driver.execute(null, """
        |DELETE FROM MonitorProxySpanPb
        |WHERE uuid IN $uuidIndexes
        """.trimMargin(), uuid.size) {
      uuid.forEachIndexed { index, uuid_ ->
          bindString(index, uuid_)
      }
    }
    notifyQueries(-622553303) { emit ->
      emit("MonitorProxySpanPb")
    }
  }

  /**
   * Rebuilds its IN clause on each execute, since the placeholder count depends on the uuid
   * collection. Listener registration goes through the driver under the table name.
   */
  private inner class SelectByUuidsQuery<out T : Any>(
    public val uuid: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("MonitorProxySpanPb", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("MonitorProxySpanPb", listener = listener)
    }

    /**
     * Binds each uuid at its index, mirroring deleteByUuids, and returns rows ordered oldest
     * timestamp first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val uuidIndexes = createArguments(count = uuid.size)
      return driver.executeQuery(null, """
          |SELECT uuid, protobuf_data, timestamp, size_bytes
          |FROM MonitorProxySpanPb
          |WHERE uuid IN $uuidIndexes
          |ORDER BY timestamp ASC
          """.trimMargin(), mapper, uuid.size) {
            uuid.forEachIndexed { index, uuid_ ->
              bindString(index, uuid_)
            }
      }
    }

    override fun toString(): String = "MonitorProxySpanPb.sq:selectByUuids"
  }
}
