package com.stripe.sqldelight

import java.sql.SQLException

/** Runs database work and turns what it throws into a [DbOutcome.Failure]. */
class RunDbOperation {
    fun <T> runOperation(block: () -> T): DbOutcome<T> =
        try {
            DbOutcome.Success(block())
        } catch (e: Exception) {
            if (e.isCorruptFile()) DbOutcome.Failure.CorruptFile(e) else DbOutcome.Failure.Error(e)
        }

    // SQLite's primary result codes (the low byte of an extended code) for a damaged file and for
    // a file that is not a database at all.
    private fun Throwable.isCorruptFile(): Boolean =
        generateSequence(this) { it.cause }
            .filterIsInstance<SQLException>()
            .any { (it.errorCode and 0xff) == SQLITE_CORRUPT || (it.errorCode and 0xff) == SQLITE_NOTADB }

    private companion object {
        const val SQLITE_CORRUPT = 11
        const val SQLITE_NOTADB = 26
    }
}
