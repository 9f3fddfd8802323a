package com.talrolio.mpos.sdk.data.external.readdatarecord

/**
 * The host is asked for the data storage records of the card with this PAN token and AID.
 */
data class DataStorageRequest(val cardToken: String, val aid: String)
