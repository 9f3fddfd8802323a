package com.stripe.hardware.installments

/** A purchase paid in [count] parts, one each [interval] (e.g. "month"). */
data class InstallmentPlan(val count: Int, val interval: String)
