package com.stripe.stripeterminal.external.models

/**
 * Marks a field that logs and string forms must not show.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Redacted
