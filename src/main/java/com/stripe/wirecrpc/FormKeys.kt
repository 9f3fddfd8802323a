package com.stripe.wirecrpc

/**
 * Form and query key of a field named [name] inside the object that [context] names, in the
 * bracket notation the REST API reads: a top-level field (empty context) keeps its name, and a
 * nested one becomes `context[name]`, so "card" under "payment_method_options" is
 * `payment_method_options[card]`.
 */
fun wrapWith(name: String, context: String): String =
    if (context.isEmpty()) name else "$context[$name]"

/** Receiver form of [wrapWith]: `"card".wrapWith(context)`. */
@JvmName("wrapFieldWith")
fun String.wrapWith(context: String): String = wrapWith(this, context)
