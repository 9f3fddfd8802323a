package com.s.connection

/** A connection name that a config holder decodes, in the scope of its [ConnectionProvider]. */
data class Connection(val provider: ConnectionProvider, val name: String)
