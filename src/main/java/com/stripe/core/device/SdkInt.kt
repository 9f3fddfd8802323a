package com.stripe.core.device

import android.os.Build

/** The Android API level the SDK runs on. */
class SdkInt(val value: Int = Build.VERSION.SDK_INT) {
    fun isAtLeast(level: Int): Boolean = value >= level
}
