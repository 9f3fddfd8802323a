package com.stripe.batchdispatcher.data.batchDispatcherProxySpanPb

import com.stripe.sqldelight.StoredRecordMetadata

typealias OldestRecordMetadata = StoredRecordMetadata
