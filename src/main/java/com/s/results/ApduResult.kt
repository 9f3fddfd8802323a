package com.s.results

import com.gardatia.response.ApduResponse2
import com.s.exchange.ExchangeResponse

/**
 * The card's response to an exchange.
 */
class ApduResult(@JvmField val response: ApduResponse2) : ExchangeResponse
