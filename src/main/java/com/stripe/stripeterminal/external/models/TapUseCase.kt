package com.stripe.stripeterminal.external.models

sealed class TapUseCase {
    /** Take payments for the given location. */
    class Pay(val locationId: String) : TapUseCase()
}
