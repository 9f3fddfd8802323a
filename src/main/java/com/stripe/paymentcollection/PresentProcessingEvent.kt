package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.hardware.installments.InstallmentPlan
import com.stripe.hardware.paymentcollection.TransactionType

/**
 * User interaction event presenting the processing state.
 *
 * @property transactionType transaction type
 * @property amount amount to display
 * @property language language to display text in, or null
 * @property applicationLabel application label, or null
 * @property selectedInstallmentPlan selected installment plan, or null
 */
data class PresentProcessingEvent(
    val transactionType: TransactionType,
    val amount: Amount,
    val language: String?,
    val applicationLabel: String? = null,
    val selectedInstallmentPlan: InstallmentPlan? = null
) : UserInteractionEvent()
