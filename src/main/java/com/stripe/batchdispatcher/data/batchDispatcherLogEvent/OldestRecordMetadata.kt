package com.stripe.batchdispatcher.data.batchDispatcherLogEvent

import com.stripe.sqldelight.StoredRecordMetadata

typealias OldestRecordMetadata = StoredRecordMetadata
