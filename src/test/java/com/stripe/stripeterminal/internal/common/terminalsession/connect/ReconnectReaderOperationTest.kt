package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.TestAdapter
import com.stripe.stripeterminal.internal.common.adapter.connection.DisconnectReasonRepository
import com.stripe.stripeterminal.internal.common.terminalsession.ReaderSession
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository
import com.stripe.stripeterminal.internal.common.terminalsession.getCancelable
import com.stripe.stripeterminal.log.LogLevel
import com.stripe.terminal.tokenrepositories.SessionTokenRepository
import com.stripe.transaction.TransactionRepository
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reconnect that follows an unexpected disconnect: its attempts, failures and cancel window. */
class ReconnectReaderOperationTest {
    private val reader = Reader(DeviceType.TAP_TO_PAY_DEVICE, "SIM-1", true)
    private val adapter = TestAdapter()
    private val status = TerminalStatusManager(object : TerminalListener {})
    private var failure: TerminalException? = null
    private var succeeded = false
    private var attempts = 0

    private fun operation(reason: DisconnectReason = DisconnectReason.UNKNOWN): ReconnectReaderOperation {
        val logger = LoggerFactory(LogLevel.NONE).create(ReconnectReaderOperation::class)
        status.readerConnected(reader, null)
        return ReconnectReaderOperation(
            reader, reason, null, status, adapter, TransactionRepository(),
            ReaderSession(adapter, status, SessionTokenRepository(), logger), DisconnectReasonRepository(),
            TerminalOperationExceptionHandler(), logger, TerminalSessionRepository(),
            object : Callback {
                override fun onSuccess() {
                    succeeded = true
                }

                override fun onFailure(e: TerminalException) {
                    failure = e
                }
            },
        )
    }

    @Test
    fun aFailedAttemptEndsTheReconnectAndDisconnects() {
        val op = operation()
        adapter.onReconnect = { attempts++; throw TerminalException(TerminalErrorCode.READER_CONNECTION_NOT_AVAILABLE, "gone") }
        op.run()
        assertEquals(TerminalErrorCode.READER_CONNECTION_NOT_AVAILABLE, failure?.errorCode)
        assertEquals(1, attempts)
        assertTrue(adapter.disconnected)
        assertEquals(ConnectionStatus.NOT_CONNECTED, status.connectionStatus)
        assertTrue(op.isComplete())
    }

    @Test
    fun disconnectsDuringProcessingAreRetriedThreeTimes() {
        val op = operation()
        adapter.onReconnect = {
            attempts++
            // The reader drops again just after the adapter has reconnected it, on the first two attempts.
            if (attempts < 3) thread { Thread.sleep(20); op.notifyReaderDisconnected(DisconnectReason.UNKNOWN) }
            it
        }
        op.run()
        assertEquals(3, attempts)
        assertTrue(succeeded)
        assertNull(failure)

        val always = operation()
        attempts = 0
        succeeded = false
        adapter.onReconnect = { attempts++; thread { Thread.sleep(20); always.notifyReaderDisconnected(DisconnectReason.UNKNOWN) }; it }
        always.run()
        assertEquals(3, attempts)
        assertEquals(TerminalErrorCode.NOT_CONNECTED_TO_READER, failure?.errorCode)
    }

    @Test
    fun cancelStopsOnlyTheAdapterCall() {
        val op = operation()
        val stopped = CountDownLatch(1)
        adapter.onCancelReconnect = { stopped.countDown() }
        adapter.onReconnect = {
            stopped.await(5, TimeUnit.SECONDS)
            throw TerminalException(TerminalErrorCode.CANCELED, "canceled")
        }
        val running = thread { op.run() }
        Thread.sleep(50)
        val canceled = CancelResult().also { op.getCancelable().cancel(it) }
        running.join()
        assertEquals(true, canceled.ok)
        assertEquals(TerminalErrorCode.CANCELED, failure?.errorCode)

        val late = operation()
        val tooLate = CancelResult()
        adapter.onReconnect = { thread { Thread.sleep(20); late.getCancelable().cancel(tooLate) }; it }
        failure = null
        late.run()
        assertEquals(TerminalErrorCode.CANCEL_FAILED, tooLate.error?.errorCode)
        assertTrue(succeeded)
    }

    private class CancelResult : Callback {
        var ok: Boolean? = null
        var error: TerminalException? = null

        override fun onSuccess() {
            ok = true
        }

        override fun onFailure(e: TerminalException) {
            ok = false
            error = e
        }
    }
}
