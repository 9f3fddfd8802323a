package com.s.gv

/** A name that the dashboard holder decodes, in the scope of its [Dashboard]. */
data class Connect(val dashboard: Dashboard, val name: String)
