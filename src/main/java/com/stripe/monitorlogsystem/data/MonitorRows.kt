package com.stripe.monitorlogsystem.data

import com.stripe.sqldelight.StoredRecord

/** A row of the MonitorObservabilityData table. */
typealias MonitorObservabilityData = StoredRecord

/** A row of the MonitorProxySpanPb table. */
typealias MonitorProxySpanPb = StoredRecord
