package com.stripe.batchdispatcher.data.batchDispatcherProxyEventPb

import com.stripe.sqldelight.StoredRecordMetadata

typealias OldestRecordMetadata = StoredRecordMetadata
