package com.sdk.context

/** The transaction a session runs in (one interface under the name the sessions use). */
typealias TransactionContext = com.sdk.transaction.TransactionContext
