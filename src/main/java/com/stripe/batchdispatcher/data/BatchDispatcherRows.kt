package com.stripe.batchdispatcher.data

import com.stripe.sqldelight.StoredRecord

/** Rows of the batch dispatcher's four tables of encoded records. */
typealias BatchDispatcherLogEvent = StoredRecord

typealias BatchDispatcherObservabilityData = StoredRecord

typealias BatchDispatcherProxyEventPb = StoredRecord

typealias BatchDispatcherProxySpanPb = StoredRecord
