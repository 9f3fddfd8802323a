package com.stripe.hardware.emv

/**
 * A kind of fleet-card prompt (odometer, driver id ...); [tag] is the EMV tag that carries its
 * answer, when it has one.
 */
data class FleetPromptType(val tag: String?)
