package com.s.en

/**
 * A command that cannot be built (e.g. an unknown instruction for its class).
 */
class CommandException(message: String) : RuntimeException(message)
