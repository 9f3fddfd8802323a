package com.s.errors

/**
 * A task's error that was already reported to its error callback.
 */
class HandledException : Exception()
