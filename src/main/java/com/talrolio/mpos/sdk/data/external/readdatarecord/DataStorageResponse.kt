package com.talrolio.mpos.sdk.data.external.readdatarecord

/**
 * The host's data storage records for a card.
 */
data class DataStorageResponse(val storages: List<com.talrolio.mpos.sdk.data.readdatarecord.DataStorage>)
