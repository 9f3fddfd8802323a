/*
 * Reports the outcome of gift card operations to the reader adapter and turns failures into thrown
 * TerminalExceptions. notifyGiftCardOperationResult forwards a result only for BBPOS and EMBEDDED
 * adapters, and does nothing for the rest. handleGiftCardOperationFailure logs the error, sends a
 * Failure result through that notifier and then throws, so it returns Nothing and callers can use
 * it as a terminal step. The failure reason and error code depend on the kind of exception: gift
 * card creation errors, TerminalExceptions and anything else.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.giftcards.GIFT_CARD_LOGGING_TAG
import com.stripe.giftcards.GiftCardCreationException
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.toGiftCardOperationFailureReason
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.enum_.AdapterType

/**
 * Notifies the gift card operation result to the adapter, for adapter types that consume it.
 */
internal fun Adapter.notifyGiftCardOperationResult(
    operationResult: GiftCardOperationResult,
) {
    // For any other adapter type the result is dropped with no log or error.
    if (
        adapterType() == AdapterType.BBPOS ||
        adapterType() == AdapterType.EMBEDDED
    ) {
        handleGiftCardOperationResult(operationResult)
    }
}

/**
 * Handles gift card operation failures, log messages, and throws the appropriate errors.
 */
@Suppress("TooGenericExceptionThrown", "ThrowsCount")
internal fun Adapter.handleGiftCardOperationFailure(
    exception: Exception,
    operationType: GiftCardOperationType,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    logMessage: String,
    sdkErrorMessage: String,
): Nothing {
    // Every branch logs with the same tag and operation type and notifies before it throws. That
    // order lets the adapter learn of the failure even though the caller only sees the exception.
    when (exception) {
        is GiftCardCreationException -> {
            logger.e(
                logMessage,
                exception,
                GIFT_CARD_LOGGING_TAG,
                "operationType" to operationType,
            )
            notifyGiftCardOperationResult(
                GiftCardOperationResult.Failure(
                    reason = GiftCardOperationFailureReason.GIFT_CARD_CREATION_FAILED,
                    operationType = operationType,
                ),
            )
            // A card creation failure surfaces as DECLINED_BY_READER with sdkErrorMessage, and the
            // original exception is kept as the cause.
            throw TerminalException(
                TerminalErrorCode.DECLINED_BY_READER,
                sdkErrorMessage,
                cause = exception,
            )
        }
        is TerminalException -> {
            logger.e(
                logMessage,
                exception,
                GIFT_CARD_LOGGING_TAG,
                "operationType" to operationType,
            )
            // The reason is derived from the API error's decline code.
            notifyGiftCardOperationResult(exception.toGiftCardOperationFailureResult(operationType))
            // The exception is rethrown unchanged, so the caller keeps its original error code and
            // message; sdkErrorMessage is not used in this branch.
            throw exception
        }
        else -> {
            logger.e(
                logMessage,
                exception,
                GIFT_CARD_LOGGING_TAG,
                "operationType" to operationType,
            )
            notifyGiftCardOperationResult(
                GiftCardOperationResult.Failure(
                    reason = GiftCardOperationFailureReason.UNKNOWN,
                    operationType = operationType,
                ),
            )
            // Any other exception becomes UNEXPECTED_SDK_ERROR, and the notified reason is
            // UNKNOWN.
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                sdkErrorMessage,
                cause = exception,
            )
        }
    }
}

/**
 * The reason falls back to UNKNOWN in three cases: apiError is null, it has no decline code, or
 * the mapping of that code yields null.
 */
private fun TerminalException.toGiftCardOperationFailureResult(
    operationType: GiftCardOperationType,
): GiftCardOperationResult.Failure = GiftCardOperationResult.Failure(
    reason = apiError?.declineCode.toGiftCardOperationFailureReason()
        ?: GiftCardOperationFailureReason.UNKNOWN,
    operationType = operationType,
)
