package com.stripe.stripeterminal.kotlinx.atomicfu

// The SDK reaches atomicfu under this package; these name the library's own classes.

typealias AtomicRef<T> = kotlinx.atomicfu.AtomicRef<T>

fun <T> atomic(initial: T): AtomicRef<T> = kotlinx.atomicfu.atomic(initial)

/** For callers that name the library's file facade. */
object AtomicFU {
    fun <T> atomic(initial: T): AtomicRef<T> = kotlinx.atomicfu.atomic(initial)
}
