package com.stripe.sqldelight

import android.content.Context

/** File operations on the databases that [DriverFactory] opens. */
class SqlDelightDatabaseFileContext(private val context: Context) {
    /** Deletes the database file and its journal files. */
    fun deleteDatabaseFile(fileName: String) {
        context.deleteDatabase(fileName)
    }
}
