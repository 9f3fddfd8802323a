package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

/**
 * The host is asked for the extended logging data to send to the card with this AID.
 */
data class ExtendedLoggingDataRequest(val aid: String)
