package com.sybelix.format

import com.s.dx.describe

/** The text of an object for logs: its class and fields. */
fun Any.toDebugString(): String = describe(this)
