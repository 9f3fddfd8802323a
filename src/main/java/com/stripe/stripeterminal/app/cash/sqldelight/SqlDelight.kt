// The SDK's sources import the SQLDelight runtime under this moved package. These aliases bridge
// them to the served runtime (app.cash.sqldelight) with no code of their own.
package com.stripe.stripeterminal.app.cash.sqldelight

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

typealias Query<RowType> = app.cash.sqldelight.Query<RowType>

typealias TransacterImpl = app.cash.sqldelight.TransacterImpl

fun <RowType : Any> Query(
    identifier: Int,
    queryKeys: Array<out String>,
    driver: SqlDriver,
    fileName: String,
    label: String,
    query: String,
    mapper: (SqlCursor) -> RowType,
): Query<RowType> = app.cash.sqldelight.Query(identifier, queryKeys, driver, fileName, label, query, mapper)
