package com.stripe.sqldelight

/** What a database operation run by [RunDbOperation] came to. */
sealed interface DbOutcome<out T> {
    class Success<out T>(val value: T) : DbOutcome<T>

    sealed interface Failure : DbOutcome<Nothing> {
        /** The file is not a readable database: it is to be closed and deleted. */
        class CorruptFile(val cause: Throwable) : Failure

        class Error(val cause: Throwable) : Failure
    }
}

fun DbOutcome.Failure.throwable(): Throwable = when (this) {
    is DbOutcome.Failure.CorruptFile -> cause
    is DbOutcome.Failure.Error -> cause
}
