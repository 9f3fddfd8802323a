package com.stripe.stripeterminal.external.models

/**
 * Set on a PaymentIntent created while offline; [id] stands in for the online id until it syncs.
 */
data class OfflineDetails(val id: String) : java.io.Serializable
