package com.talrolio.mpos.sdk.transaction.outcome

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A user-interface request: the message to show, the reader status, how long to hold it, and a
 * value (an amount or a balance) with its currency.
 */
data class UiRequest(
    val messageIdentifier: MessageIdentifier,
    val status: Status?,
    val holdTime: Long?,
    val languagePreference: String?,
    val qualifier: ValueQualifier?,
    val value: ByteArray?,
    val currencyCode: Int?,
) {
    constructor(messageIdentifier: MessageIdentifier, status: Status?) :
        this(messageIdentifier, status, null, null, null, null, null)

    constructor(
        messageIdentifier: MessageIdentifier,
        status: Status?,
        qualifier: ValueQualifier?,
        value: ByteArray?,
        currencyCode: Int?,
    ) : this(messageIdentifier, status, null, null, qualifier, value, currencyCode)

    /** Java callers' form of the defaults: each set bit of mask from 4 up leaves that argument null. */
    constructor(
        messageIdentifier: MessageIdentifier, status: Status?, holdTime: Long?, languagePreference: String?,
        qualifier: ValueQualifier?, value: ByteArray?, currencyCode: Int?, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?,
    ) : this(
        messageIdentifier, status,
        holdTime.takeIf { mask and 4 == 0 }, languagePreference.takeIf { mask and 8 == 0 },
        qualifier.takeIf { mask and 16 == 0 }, value.takeIf { mask and 32 == 0 },
        currencyCode.takeIf { mask and 64 == 0 },
    )

    enum class MessageIdentifier {
        APPROVED,
        NOT_AUTHORISED,
        AUTHORISING_PLEASE_WAIT,
        PRESENT_CARD,
        PRESENT_CARD_AGAIN,
        TRY_AGAIN,
        CARD_READ_OK_REMOVE_CARD,
        PLEASE_INSERT_OR_SWIPE_CARD,
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
        PROCESSING_ERROR
    }

    enum class Status {
        NOT_READY,
        IDLE,
        READY_TO_READ,
        PROCESSING,
        CARD_READ_SUCCESSFULLY,
        PROCESSING_ERROR
    }

    enum class ValueQualifier {
        AMOUNT,
        BALANCE
    }

    override fun equals(other: Any?): Boolean =
        other is UiRequest && other.messageIdentifier == messageIdentifier && other.status == status &&
            other.holdTime == holdTime && other.languagePreference == languagePreference &&
            other.qualifier == qualifier && other.value.contentEquals(value) && other.currencyCode == currencyCode

    override fun hashCode(): Int = 31 * messageIdentifier.hashCode() + (status?.hashCode() ?: 0)
}
