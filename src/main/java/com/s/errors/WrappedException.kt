package com.s.errors

/**
 * An error of a background task's own machinery, with the exception it came from.
 */
class WrappedException(cause: Exception) : Exception(cause)
