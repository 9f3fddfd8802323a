/*
 * Groups FormattedString types: a fixed header message, plus selection and card-amount types that
 * each pass their one string into a resource template.
 */
package com.s.kv

import com.stripe.cots.R
import com.s.kp.FormattedString

class BillingOptions {

    data object Header : FormattedString(R.string.message_choose_an_option)

    data class SelectionOption(val selection: String) : FormattedString(R.string.selection_option, selection)

    data class CardAmount(val amount: String) : FormattedString(R.string.card_amount, amount)
}
