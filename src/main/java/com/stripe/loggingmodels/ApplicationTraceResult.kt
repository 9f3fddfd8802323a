package com.stripe.loggingmodels

/**
 * The result record of an ApplicationTrace; used as a SimpleLogger type argument.
 */
class ApplicationTraceResult
