package com.stripe.monitorlogsystem

import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import com.stripe.sqldelight.throwable
import com.stripe.stripeterminal.app.cash.sqldelight.db.SqlDriver

internal val TAG = "DefaultOnDiskMonitorLogRepository"

/**
 * Default implementation of the [OnDiskMonitorLogRepository] interface.
 *
 * @param driverFactory A factory for creating the underlying SqlDriver.
 * @param logWriter A logger for logging errors.
 * @param runDbOperation A runner for database operations.
 * @param databaseFileContext A context for database file operations, such as deleting database file.
 * @param inMemoryMonitorLogRepository A fallback repository for monitor objects when the database
 *  is inaccessible (e.g. if it is full or otherwise corrupted).
 */
internal class DefaultOnDiskMonitorLogRepository(
    private val driverFactory: DriverFactory,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
    private val databaseFileContext: SqlDelightDatabaseFileContext,
    private val inMemoryMonitorLogRepository: InMemoryMonitorLogRepository,
    private val monitorLogSystemDbSurface: MonitorLogSystemDbSurface
) : OnDiskMonitorLogRepository {

    /**
     * The driver is kept so closeDb can close it.
     */
    private var driver: SqlDriver? = null

    private var _database: MonitorDb? = null

    private val database: MonitorDb
        get() {
            // The database is opened lazily on first use and reopened after closeDb resets it to
            // null.
            return _database ?: createDatabase().also { _database = it }
        }

    /**
     * Creates and configures the MonitorDb instance.
     *
     * Returns a new MonitorDb instance backed by the SQLDelight driver created from the
     * [driverFactory]. Opens the database file.
     */
    private fun createDatabase(): MonitorDb {
        logWriter.i(
            TAG,
            "Creating ${monitorLogSystemDbSurface.fileName}"
        )
        driver = driverFactory.createDriver(
            schema = MonitorDb.Companion.schema,
            fileName = monitorLogSystemDbSurface.fileName
        )
        // driver was assigned just above, so the non-null assertion holds here.
        return MonitorDb.Companion.invoke(driver!!)
    }

    /**
     * Closes the database and resets the internal state.
     */
    private fun closeDb() {
        driver?.close()
        driver = null
        _database = null
    }

    /**
     * Runs a database operation on the given [block].
     *
     * Executes the given block through [runDbOperation]. On failure the error is logged and,
     * if the database file is corrupt, the database is closed and its file deleted.
     *
     * @param block The block to run.
     * @return The result of the block, or an [DbOutcome.Failure] if an error occurs.
     */
    private fun <T> runDb(block: MonitorDb.() -> T): DbOutcome<T> =
        runDbOperation.runOperation {
            // The database is first reached inside runOperation, so opening it happens under the
            // same outcome handling as the queries.
            database.block()
        }.also { outcome ->
            if (outcome is DbOutcome.Failure) {
                val throwable = outcome.throwable()
                logWriter.e(TAG, "Error while running MonitorDb operation", throwable)
                if (outcome is DbOutcome.Failure.CorruptFile) {
                    // Because closeDb clears _database, the next operation builds a new driver and
                    // database file instead of reusing the closed one.
                    closeDb()
                    databaseFileContext.deleteDatabaseFile(
                        monitorLogSystemDbSurface.fileName
                    )
                }
            }
        }

    // Queries

    private val observabilityDataQueries
        get() = database.monitorObservabilityDataQueries

    private val proxySpanPbQueries
        get() = database.monitorProxySpanPbQueries

    // Write operations

    override fun insertProxySpanPb(proxySpanPb: ProxySpanPb, timestamp: Long) {
        val outcome = runDb {
            val protobufData = ProxySpanPb.ADAPTER.encode(proxySpanPb)
            // Each row's size_bytes is the encoded length plus a fixed 160, so a 340-byte encoding
            // is stored as 500. Encoding happens inside runDb, so an encoding error also counts as
            // a failure and takes the in-memory path.
            val sizeBytes = protobufData.size.toLong() + 160L
            proxySpanPbQueries.insert(
                uuid = proxySpanPb.uuid,
                protobuf_data = protobufData,
                timestamp = timestamp,
                size_bytes = sizeBytes
            )
        }
        // On failure the span is kept in memory instead of being lost.
        when (outcome) {
            is DbOutcome.Success -> Unit
            is DbOutcome.Failure ->
                inMemoryMonitorLogRepository.insertProxySpanPb(
                    proxySpanPb,
                    timestamp
                )
        }
    }

    /**
     * Uses the same size rule and in-memory fallback as insertProxySpanPb.
     */
    override fun insertObservabilityData(observabilityData: ObservabilityData, timestamp: Long) {
        val outcome = runDb {
            val protobufData = ObservabilityData.ADAPTER.encode(observabilityData)
            val sizeBytes = protobufData.size.toLong() + 160L
            observabilityDataQueries.insert(
                uuid = observabilityData.uuid,
                protobuf_data = protobufData,
                timestamp = timestamp,
                size_bytes = sizeBytes
            )
        }
        when (outcome) {
            is DbOutcome.Success -> Unit
            is DbOutcome.Failure ->
                inMemoryMonitorLogRepository.insertObservabilityData(
                    observabilityData,
                    timestamp
                )
        }
    }

    // Read operations

    override fun getAllRecordMetadata(recordType: MonitorRecordType): List<MonitorRecordMetadata> {
        val outcome = runDb {
            when (recordType) {
                MonitorRecordType.OBSERVABILITY_DATA ->
                    observabilityDataQueries
                        .allRecordMetadataOrderedByTimestamp(::MonitorRecordMetadata)
                        .executeAsList()
                MonitorRecordType.PROXY_SPAN_PB ->
                    proxySpanPbQueries
                        .allRecordMetadataOrderedByTimestamp(::MonitorRecordMetadata)
                        .executeAsList()
            }
        }
        // A failed read returns an empty list, so callers cannot tell it apart from having no
        // records.
        return when (outcome) {
            is DbOutcome.Success -> outcome.value
            is DbOutcome.Failure -> emptyList()
        }
    }

    /**
     * With 2000 uuids this makes chunks of 900, 900 and 200. Each chunk runs in its own runDb, so
     * a failing chunk adds nothing while the others still return rows. An empty list runs no query
     * and returns empty.
     */
    override fun getRecords(uuids: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        // SQLite has a limit on the number of parameters in a single query.
        // We chunk it into 900 to stay safely within the limit.
        return uuids.chunked(900).flatMap { chunk -> getRecordsByUuidChunk(chunk, recordType) }
    }

    private fun getRecordsByUuidChunk(uuidChunk: List<String>, recordType: MonitorRecordType): List<MonitorRecord> {
        val outcome = runDb {
            when (recordType) {
                MonitorRecordType.OBSERVABILITY_DATA ->
                    observabilityDataQueries.selectByUuids(uuid = uuidChunk).executeAsList()
                        .map { data ->
                            MonitorRecord(
                                uuid = data.uuid,
                                protobufData = data.protobuf_data,
                                timestamp = data.timestamp,
                                sizeBytes = data.size_bytes
                            )
                        }
                MonitorRecordType.PROXY_SPAN_PB ->
                    proxySpanPbQueries.selectByUuids(uuid = uuidChunk).executeAsList()
                        .map { data ->
                            MonitorRecord(
                                uuid = data.uuid,
                                protobufData = data.protobuf_data,
                                timestamp = data.timestamp,
                                sizeBytes = data.size_bytes
                            )
                        }
            }
        }
        // A failed chunk contributes no records rather than failing the whole getRecords call.
        return when (outcome) {
            is DbOutcome.Success -> outcome.value
            is DbOutcome.Failure -> emptyList()
        }
    }

    override fun deleteRecordsByUuids(uuids: List<String>, recordType: MonitorRecordType) {
        // All chunks share one runDb call. A throw in any chunk ends the loop, so later chunks are
        // not attempted. The outcome is dropped, and nothing falls back to memory; runDb only logs
        // the failure and handles a corrupt file.
        runDb {
            // Chunk the UUIDs to avoid exceeding SQLite query parameter limits
            uuids.chunked(900).forEach { chunk ->
                deleteRecordsByUuidsChunk(chunk, recordType)
            }
        }
    }

    /**
     * This runs on the caller's thread and must only be called from inside a runDb block, so that
     * its errors are handled.
     */
    private fun deleteRecordsByUuidsChunk(uuidChunk: List<String>, recordType: MonitorRecordType) {
        when (recordType) {
            MonitorRecordType.OBSERVABILITY_DATA ->
                observabilityDataQueries.deleteByUuids(uuid = uuidChunk)
            MonitorRecordType.PROXY_SPAN_PB ->
                proxySpanPbQueries.deleteByUuids(uuid = uuidChunk)
        }
    }
}
