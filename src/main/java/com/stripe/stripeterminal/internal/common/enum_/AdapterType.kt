package com.stripe.stripeterminal.internal.common.enum_

/**
 * Which reader stack an adapter drives.
 */
enum class AdapterType { TTP, REMOTE, BBPOS, EMBEDDED }
