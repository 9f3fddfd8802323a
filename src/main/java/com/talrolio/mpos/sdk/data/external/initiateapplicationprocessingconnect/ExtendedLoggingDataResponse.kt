package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

/**
 * The host's extended logging data (null for none).
 */
data class ExtendedLoggingDataResponse(val data: ByteArray?)
