package com.stripe.stripeterminal.external.callable

/**
 * Would follow payments taken while offline. This SDK takes none, so Terminal.init takes null.
 */
interface OfflineListener
