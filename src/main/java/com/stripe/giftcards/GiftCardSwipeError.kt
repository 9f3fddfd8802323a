package com.stripe.giftcards

/** TRY_AGAIN: the reader asks for another swipe; BAD_SWIPE: the read was unusable. */
enum class GiftCardSwipeError { TRY_AGAIN, BAD_SWIPE }

/** Which swipe prompt to show. */
enum class GiftCardSwipePrompt { NORMAL, TRY_AGAIN, BAD_SWIPE }

/** No error shows the normal prompt; each error shows its own. */
fun GiftCardSwipeError?.toSwipePrompt(): GiftCardSwipePrompt = when (this) {
    null -> GiftCardSwipePrompt.NORMAL
    GiftCardSwipeError.TRY_AGAIN -> GiftCardSwipePrompt.TRY_AGAIN
    GiftCardSwipeError.BAD_SWIPE -> GiftCardSwipePrompt.BAD_SWIPE
}
