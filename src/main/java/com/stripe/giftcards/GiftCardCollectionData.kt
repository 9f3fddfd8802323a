package com.stripe.giftcards

/** The card data that a gift-card operation is executed with. */
sealed class GiftCardCollectionData {
    /** A swiped track 2, encrypted under the key that [ksn] names. */
    data class EncryptedTrackData(val encryptedTrack2: String?, val ksn: String) : GiftCardCollectionData()

    /** A number keyed in, with the PIN if the card has one. */
    data class ManualEntry(val cardNumber: String, val pin: String?) : GiftCardCollectionData()
}
