/*
 * Small predicates used while handling payment collection state. They read the interface type or a
 * fleet flag from a TLV string, classify collected data as a transaction error, and test for the
 * gift card payment method.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.InterfaceType
import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.emv.TransactionResult
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Interface type retrieved from the TLV blob, or null if the blob can't be parsed.
 */
internal fun interfaceTypeFromTlv(blob: String): InterfaceType? {
    // A blob that toTlvMap cannot parse gives null, and the safe call passes that null on.
    return TlvMap.toTlvMap(blob)?.interfaceType
}

/**
 * Whether [newPaymentCollectionData] is in a transaction error state.
 */
internal fun isTransactionErrorState(
    newPaymentCollectionData: PaymentCollectionData
): Boolean {
    // True if the card read was bad, the payment was declined, or the hardware result is one of
    // the eight listed outcomes; any other result counts as no error.
    return newPaymentCollectionData.badCardRead ||
        newPaymentCollectionData.isDeclined ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.CHECK_MOBILE_DEVICE ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.CONTACTLESS_LIMIT_EXCEEDED ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.INSERT_OR_SWIPE_REQUIRED ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.MULTIPLE_CARDS_DETECTED ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.CARD_BLOCKED ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.EMPTY_CANDIDATE_LIST ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.TERMINATED ||
        newPaymentCollectionData.hardwareTransactionResult ==
        TransactionResult.Result.CARD_STILL_INSERTED
}

internal fun PaymentCollectionData.hasFleetPurchaseRestrictions(): Boolean {
    // Missing authorization data, or data that does not parse as TLV, resolves to false through
    // the elvis fallback.
    return onlineAuthorizationData
        ?.let {
            TlvMap.toTlvMap(it)
        }?.isFleetPurchaseRestrictionsRequired
        ?: false
}

/**
 * Only the GIFT_CARD type matches; every other payment method type returns false.
 */
internal fun PaymentMethodType.isGiftCardPaymentMethodType(): Boolean {
    return this == PaymentMethodType.GIFT_CARD
}
