package com.galvevik.errors

/**
 * The card did not return a data container it declared.
 */
class ContainerReadException(message: String) : Exception(message)
