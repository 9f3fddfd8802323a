package com.stripe.stripeterminal.internal.common.terminalsession.giftcard

import com.stripe.giftcards.GiftCardCreationException
import com.stripe.giftcards.GiftCardOperationFailureReason
import com.stripe.giftcards.GiftCardOperationResult
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.ApiError
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.enum_.AdapterType
import com.stripe.stripeterminal.log.LogLevel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class GiftCardOperationResultNotifierTest {
    private val notified = mutableListOf<GiftCardOperationResult>()
    private val logger = object : SimpleLogger<ApplicationTrace, ApplicationTraceResult> {
        override fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable?, fields: Array<out Pair<String, Any?>>) = Unit
    }

    /** An adapter of [type] that records the results it is told of. */
    private fun adapter(type: AdapterType) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Adapter::class.java)) { _, method, args ->
        when (method.name) {
            "adapterType" -> type
            "handleGiftCardOperationResult" -> notified.add(args[0] as GiftCardOperationResult).let { null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Adapter

    private fun fail(adapter: Adapter, exception: Exception) = assertThrows(TerminalException::class.java) {
        adapter.handleGiftCardOperationFailure(exception, GiftCardOperationType.CASHOUT, logger, "cashout failed", "Cashout failed.")
    }

    private fun failure(reason: GiftCardOperationFailureReason) =
        GiftCardOperationResult.Failure(reason = reason, operationType = GiftCardOperationType.CASHOUT)

    @Test
    fun failuresAreToldToTheReaderAndRaisedAsTerminalExceptions() {
        val reader = adapter(AdapterType.BBPOS)
        val creation = GiftCardCreationException("no card")
        val declined = fail(reader, creation)
        assertEquals(TerminalErrorCode.DECLINED_BY_READER, declined.errorCode)
        assertSame(creation, declined.cause)

        val refused = TerminalException(TerminalErrorCode.DECLINED_BY_READER, "refused", apiError = ApiError("card_error", null, "insufficient_funds", null))
        assertSame(refused, fail(reader, refused))
        val unexplained = TerminalException(TerminalErrorCode.DECLINED_BY_READER, "refused", apiError = ApiError("card_error", null, "do_not_honor", null))
        fail(reader, unexplained)

        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, fail(reader, IllegalStateException("boom")).errorCode)
        assertEquals(
            listOf(
                failure(GiftCardOperationFailureReason.GIFT_CARD_CREATION_FAILED),
                failure(GiftCardOperationFailureReason.INSUFFICIENT_FUNDS),
                failure(GiftCardOperationFailureReason.UNKNOWN),
                failure(GiftCardOperationFailureReason.UNKNOWN),
            ),
            notified,
        )
    }

    @Test
    fun onlyReadersThatRunGiftCardOperationsAreTold() {
        adapter(AdapterType.EMBEDDED).notifyGiftCardOperationResult(failure(GiftCardOperationFailureReason.UNKNOWN))
        adapter(AdapterType.TTP).notifyGiftCardOperationResult(failure(GiftCardOperationFailureReason.UNKNOWN))
        adapter(AdapterType.REMOTE).notifyGiftCardOperationResult(failure(GiftCardOperationFailureReason.UNKNOWN))
        assertEquals(1, notified.size)
    }
}
