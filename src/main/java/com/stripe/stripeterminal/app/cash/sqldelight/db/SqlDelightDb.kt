// See ../SqlDelight.kt: the moved package's names for the served SQLDelight runtime.
package com.stripe.stripeterminal.app.cash.sqldelight.db

typealias QueryResult<T> = app.cash.sqldelight.db.QueryResult<T>

typealias SqlCursor = app.cash.sqldelight.db.SqlCursor

typealias SqlDriver = app.cash.sqldelight.db.SqlDriver
