package com.stripe.loggingmodels

/**
 * The trace that SDK log records belong to; used as a SimpleLogger type argument.
 */
class ApplicationTrace
