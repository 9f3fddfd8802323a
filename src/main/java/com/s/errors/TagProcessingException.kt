package com.s.errors

/**
 * A card response whose data objects cannot be taken (e.g. a tag given twice).
 */
class TagProcessingException(message: String?) : Exception(message)
