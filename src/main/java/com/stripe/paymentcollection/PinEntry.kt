package com.stripe.paymentcollection

import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.PinSound

/** For screen readers: how many PIN digits are entered, and whether that changed with this update. */
data class PinEntryAccessibilityData(val digitsEntered: Int, val changed: Boolean)

internal fun PaymentCollectionData.getPinEntryAccessibilityData(old: PaymentCollectionData?) =
    PinEntryAccessibilityData(pinAsterisks, old == null || old.pinAsterisks != pinAsterisks)

/** The tone for a finished PIN entry: correct, or incorrect for a wrong or wrong-length PIN. */
internal fun PinEntryStatus.toPinSound(): PinSound? = when (this) {
    PinEntryStatus.Success -> PinSound.CORRECT
    PinEntryStatus.IncorrectPin, PinEntryStatus.WrongPinLength -> PinSound.INCORRECT
    else -> null
}
