package com.stripe.cots.aidlservice

/**
 * The tap-to-pay service's answer to an activation: the identity of the reader it now runs.
 */
data class TtpActivateReaderResponse(val serialNumber: String, val firmwareVersion: String)
