package com.s.paymentmodel

import android.content.res.ColorStateList
import android.os.Process

@JvmField
var cachedUid: Int = 0

@JvmField
var uidCallCount: Int = 0

fun ColorStateList.toHexString(): String {
    // Alpha is dropped and only defaultColor is used, so 0x80FF0000 gives "#FF0000".
    return String.format("#%06X", (0xFFFFFF and defaultColor))
}

// Queries the process uid only on every 8799340th call and returns the cached value otherwise.
fun processUid(): Int {
    val i = uidCallCount % 8799340
    uidCallCount++
    if (i != 0) {
        return cachedUid
    }
    cachedUid = Process.myUid()
    return cachedUid
}
