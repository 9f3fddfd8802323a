package com.stripe.stripeterminal.internal.common.terminalsession

import kotlin.reflect.KProperty

/**
 * A collected value that can now be confirmed, under the id that identifies it to the payment
 * service; read as a property delegate.
 */
internal class Confirmable<T>(private val value: T, val uniqueId: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
