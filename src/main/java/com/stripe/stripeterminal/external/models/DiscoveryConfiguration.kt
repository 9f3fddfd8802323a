package com.stripe.stripeterminal.external.models

sealed class DiscoveryConfiguration {
    /** Finds the phone's own reader; [isSimulated] finds the simulated one instead. */
    class TapToPayDiscoveryConfiguration(val isSimulated: Boolean) : DiscoveryConfiguration()
}
