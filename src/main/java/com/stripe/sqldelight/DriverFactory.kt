package com.stripe.sqldelight

import android.content.Context
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.util.Properties

/**
 * Opens SQLDelight databases as files in the app's database directory, through SQLite's JDBC
 * driver. A new file gets [schema]'s tables; an older one is migrated to its version.
 */
class DriverFactory(private val context: Context) {
    fun createDriver(schema: SqlSchema<QueryResult.Value<Unit>>, fileName: String): SqlDriver {
        val file = context.getDatabasePath(fileName)
        file.parentFile?.mkdirs()
        return JdbcSqliteDriver("jdbc:sqlite:${file.path}", Properties(), schema)
    }
}
