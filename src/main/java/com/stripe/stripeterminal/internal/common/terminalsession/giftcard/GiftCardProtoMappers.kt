/*
 * Maps gift card operation records from the proto REST model into the SDK's external models. The
 * main conversion takes the card id from the passed GiftCard rather than from the proto. It throws
 * IllegalStateException when the id or created time is missing, and it treats a missing livemode
 * as false. Its balance comes from whichever per-type detail block matches the operation type.
 * Type and status go through the enum mappers below, so an operation whose type has no external
 * counterpart makes the whole conversion throw.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.currency.Amount
import com.stripe.giftcards.GiftCard
import com.stripe.proto.model.rest.GiftCardOperation.BalanceAmount
import com.stripe.proto.model.rest.GiftCardOperationStatus
import com.stripe.proto.model.rest.GiftCardOperationType
import com.stripe.stripeterminal.external.models.GiftCardOperation
import com.stripe.stripeterminal.external.models.GiftCardStatus
import com.stripe.proto.model.rest.GiftCardOperation as ProtoGiftCardOperation
import com.stripe.stripeterminal.external.models.GiftCardOperationType as ExternalGiftCardOperationType

/** Converts a proto [ProtoGiftCardOperation] to [GiftCardOperation]. */
internal fun ProtoGiftCardOperation.toGiftCardOperation(giftCard: GiftCard): GiftCardOperation =
    GiftCardOperation(
        id = checkNotNull(id) { "Gift card operation returned null id" },
        giftCardId = giftCard.id,
        livemode = livemode ?: false,
        created = checkNotNull(created) { "Gift card operation returned null created" },
        completedAt = completed_at,
        onBehalfOf = on_behalf_of,
        status = status.toExternalGiftCardStatus(),
        balance = detailBalance().toAmount(),
        type = type.toExternalGiftCardOperationType(),
        failureCode = failure_code,
    )

/**
 * Each operation type keeps its balance in its own detail field, and a null detail field yields
 * null. An unspecified type reads the activation detail.
 */
internal fun ProtoGiftCardOperation.detailBalance(): BalanceAmount? = when (type) {
    GiftCardOperationType.activation -> this.activation?.balance
    GiftCardOperationType.reload -> this.reload?.balance
    GiftCardOperationType.cashout -> this.cashout?.balance
    GiftCardOperationType.balance_check -> this.balance_check?.balance
    GiftCardOperationType.activation_void -> this.activation_void?.balance
    GiftCardOperationType.reload_void -> this.reload_void?.balance
    GiftCardOperationType.cashout_void -> this.cashout_void?.balance
    GiftCardOperationType.type_unspecified -> this.activation?.balance
}

/**
 * Only reload and cashout carry a previous balance. Every other type returns null without reading
 * its detail.
 */
internal fun ProtoGiftCardOperation.detailPreviousBalance(): BalanceAmount? = when (type) {
    GiftCardOperationType.activation -> null
    GiftCardOperationType.reload -> this.reload?.previous_balance
    GiftCardOperationType.cashout -> this.cashout?.previous_balance
    GiftCardOperationType.balance_check -> null
    GiftCardOperationType.activation_void -> null
    GiftCardOperationType.reload_void -> null
    GiftCardOperationType.cashout_void -> null
    GiftCardOperationType.type_unspecified -> null
}

/** Converts a proto [BalanceAmount] to [Amount]. */
internal fun BalanceAmount?.toAmount(): Amount? {
    // Returns null when the receiver, its amount or its currency is null, so a partial balance
    // never becomes an Amount. For example, amount 500 with no currency gives null.
    return Amount(
        this?.amount ?: return null,
        this?.currency ?: return null
    )
}

/** Converts a proto [GiftCardOperationType] to external [ExternalGiftCardOperationType]. */
internal fun GiftCardOperationType.toExternalGiftCardOperationType(): ExternalGiftCardOperationType {
    // Void and unspecified types have no external counterpart and throw IllegalStateException.
    return when (this) {
        GiftCardOperationType.activation -> ExternalGiftCardOperationType.ACTIVATION
        GiftCardOperationType.reload -> ExternalGiftCardOperationType.RELOAD
        GiftCardOperationType.cashout -> ExternalGiftCardOperationType.CASHOUT
        GiftCardOperationType.balance_check -> ExternalGiftCardOperationType.BALANCE_CHECK
        GiftCardOperationType.activation_void,
        GiftCardOperationType.reload_void,
        GiftCardOperationType.cashout_void,
        GiftCardOperationType.type_unspecified ->
            error("Unsupported gift card operation type: $this")
    }
}

/** Converts a proto [GiftCardOperationStatus] to external [GiftCardStatus]. */
internal fun GiftCardOperationStatus.toExternalGiftCardStatus(): GiftCardStatus {
    // An unspecified status is reported as FAILED, so only an explicit success maps to SUCCEEDED.
    return when (this) {
        GiftCardOperationStatus.succeeded -> GiftCardStatus.SUCCEEDED
        GiftCardOperationStatus.failed,
        GiftCardOperationStatus.status_unspecified -> GiftCardStatus.FAILED
    }
}
