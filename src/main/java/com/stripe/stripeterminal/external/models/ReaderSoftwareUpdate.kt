package com.stripe.stripeterminal.external.models

/**
 * A software version that a reader could install.
 */
data class ReaderSoftwareUpdate(val version: String) : java.io.Serializable
