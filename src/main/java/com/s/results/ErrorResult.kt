package com.s.results

import com.s.exchange.ExchangeResponse
import com.s.outcome.L1Error

/**
 * An exchange that failed on the card link.
 */
class ErrorResult(@JvmField val indication: L1Error) : ExchangeResponse
