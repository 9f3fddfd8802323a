package com.stripe.logwriter

import android.util.Log

/** Writes to the platform log (logcat). */
object PlatformLogWriter : LogWriter {
    override fun i(tag: String, entry: String) {
        Log.i(tag, entry)
    }

    fun d(tag: String, entry: String) {
        Log.d(tag, entry)
    }

    override fun e(tag: String, entry: String, throwable: Throwable?) {
        Log.e(tag, entry, throwable)
    }
}
