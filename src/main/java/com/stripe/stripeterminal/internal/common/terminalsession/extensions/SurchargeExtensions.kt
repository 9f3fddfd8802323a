package com.stripe.stripeterminal.internal.common.terminalsession.extensions

import com.stripe.currency.Amount
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions
import com.stripe.stripeterminal.internal.common.terminalsession.SurchargeOperationType
import com.stripe.transaction.TransactionRepository

/**
 * Fails with FEATURE_NOT_ENABLED unless the connected reader can surcharge: only mobile POS readers
 * add a surcharge, and only those with a screen for it ask the customer's consent.
 */
internal fun ReaderFeatureFlags.checkSurchargingFeature(deviceType: DeviceType?, operation: SurchargeOperationType) {
    val enabled = deviceType != null && when (operation) {
        SurchargeOperationType.AMOUNT_SURCHARGE -> DeviceTypeExtensions.isMposDevice(deviceType)
        SurchargeOperationType.SURCHARGE_CONSENT -> DeviceTypeExtensions.supportsSurchargeConsent(deviceType)
    }
    if (!enabled) {
        throw TerminalException(
            TerminalErrorCode.FEATURE_NOT_ENABLED,
            "$operation is not available on this reader"
        )
    }
}

/**
 * What the customer is shown while paying: the intent's amount plus any surcharge of this
 * transaction, e.g. 500 + 15 gives 515.
 */
internal fun determineAmountToDisplayForCollection(
    transactionRepository: TransactionRepository,
    intent: PaymentIntent,
    amount: Amount,
): Amount {
    val surcharge = transactionRepository.amountSurcharge?.value ?: 0
    return amount.copy(value = amount.value + surcharge, currency = intent.currency ?: amount.currency)
}
