package com.sdk.util

/** The text of a response for logs: its class and fields. */
fun describe(value: Any?): String = com.s.dx.describe(value)
