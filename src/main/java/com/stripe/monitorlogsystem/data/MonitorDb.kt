package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** The monitor-log database: one table of encoded records for each record type. */
interface MonitorDb : Transacter {
    val monitorObservabilityDataQueries: MonitorObservabilityDataQueries

    val monitorProxySpanPbQueries: MonitorProxySpanPbQueries

    companion object {
        val schema: SqlSchema<QueryResult.Value<Unit>> = Schema

        operator fun invoke(driver: SqlDriver): MonitorDb = MonitorDbImpl(driver)
    }

    private class MonitorDbImpl(driver: SqlDriver) : TransacterImpl(driver), MonitorDb {
        override val monitorObservabilityDataQueries = MonitorObservabilityDataQueries(driver)
        override val monitorProxySpanPbQueries = MonitorProxySpanPbQueries(driver)
    }

    private object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            for (table in listOf("MonitorObservabilityData", "MonitorProxySpanPb")) {
                driver.execute(
                    null,
                    """
                    |CREATE TABLE $table (
                    |  uuid TEXT NOT NULL PRIMARY KEY,
                    |  protobuf_data BLOB NOT NULL,
                    |  timestamp INTEGER NOT NULL,
                    |  size_bytes INTEGER NOT NULL
                    |)
                    """.trimMargin(),
                    0
                )
            }
            return QueryResult.Unit
        }

        // Version 1 is the only version, so there is nothing to migrate from.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
