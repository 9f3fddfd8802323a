package com.s.exchange

/**
 * What an exchange with the card gave: a response (ApduResult) or an error (ErrorResult).
 */
interface ExchangeResponse
