package com.stripe.paymentcollection

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/** The class's properties, or null where reflection cannot list them. */
internal fun <T : Any> KClass<T>.getProperties(): Collection<KProperty1<T, *>>? =
    try {
        memberProperties
    } catch (e: UnsupportedOperationException) {
        null
    }
