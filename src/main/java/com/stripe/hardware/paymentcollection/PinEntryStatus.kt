package com.stripe.hardware.paymentcollection

/** Where the reader's PIN entry stands. */
sealed class PinEntryStatus {
    data object NotRequested : PinEntryStatus()
    data object Requested : PinEntryStatus()
    data object Entered : PinEntryStatus()
    data object Success : PinEntryStatus()
    data object ReselectApplication : PinEntryStatus()
    data object Cancel : PinEntryStatus()
    data object IccRemoved : PinEntryStatus()
    data object Timeout : PinEntryStatus()
    data object Bypass : PinEntryStatus()
    data object WrongPinLength : PinEntryStatus()
    data object IncorrectPin : PinEntryStatus()
    data object CardError : PinEntryStatus()
}
