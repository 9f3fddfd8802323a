package com.stripe.stripeterminal.internal.common

import com.stripe.proto.api.sdk.FetchStandaloneConfigResponse

/** Which transactions a reader may list, as the standalone config that the SDK fetches sets it. */
internal typealias TransactionHistoryScope =
    FetchStandaloneConfigResponse.JackRabbitStandaloneConfig.ReaderSecurity.TransactionHistory.TransactionHistoryScope
