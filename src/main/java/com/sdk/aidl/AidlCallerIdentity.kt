/*
 * Holds a caller's package name, pid and uid, with data-class equality, hashing and toString.
 */
package com.sdk.aidl

data class AidlCallerIdentity(
    private val packageName: String?,
    private val pid: Int,
    private val uid: Int
)
