package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.terminal.tokenrepositories.SessionTokenRepository

/**
 * The session of the connected reader: its payment-service session, the update it may have to
 * install, and the way it ends.
 */
internal class ReaderSession(
    private val adapter: Adapter,
    private val statusManager: TerminalStatusManager,
    private val sessionTokenRepository: SessionTokenRepository,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    /** The update that the connected reader announced, to install before it takes payments. */
    @Volatile
    var pendingUpdate: ReaderSoftwareUpdate? = null
        private set

    fun handleMposDeviceUpdates(reader: Reader) {
        pendingUpdate = reader.availableUpdate
    }

    /**
     * Ends the session at once, whatever state the reader is in, then runs [onDisconnected].
     */
    fun emergencyDisconnectReader(reason: DisconnectReason?, onDisconnected: () -> Unit) {
        try {
            adapter.disconnectReader()
        } catch (e: Exception) {
            logger.w("Reader did not disconnect cleanly", "error" to e.message)
        }
        sessionTokenRepository.sessionToken = null
        pendingUpdate = null
        statusManager.readerDisconnected(reason ?: DisconnectReason.UNKNOWN, true)
        onDisconnected()
    }

    /**
     * A simulated reader never works offline here: payments always go to the payment service, so
     * a reconnected simulated reader starts online whatever mode it had.
     */
    fun synchronizeSimulatedOfflineMode(reader: Reader) {
        if (reader.isSimulated) logger.d("Simulated reader reconnected online", "serial_number" to reader.serialNumber)
    }
}
