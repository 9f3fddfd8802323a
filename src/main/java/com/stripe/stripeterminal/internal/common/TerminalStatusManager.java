package com.stripe.stripeterminal.internal.common;

import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.TapToPayReaderListener;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.DisconnectReason;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason;

/**
 * The Terminal's connection and payment state: the connected reader, and what the app's
 * TerminalListener and the reader's TapToPayReaderListener are told when either changes.
 */
public class TerminalStatusManager {
    private final TerminalListener terminalListener;
    private volatile Reader activeReader;
    private volatile TapToPayReaderListener readerListener;
    private volatile ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    private volatile PaymentStatus paymentStatus = PaymentStatus.NOT_READY;

    public TerminalStatusManager(TerminalListener terminalListener) {
        this.terminalListener = terminalListener;
    }

    public Reader getActiveReader() {
        return activeReader;
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void discovering() {
        setConnectionStatus(ConnectionStatus.DISCOVERING);
    }

    public void connecting() {
        setConnectionStatus(ConnectionStatus.CONNECTING);
    }

    /** A discovery or connect ended without a reader. */
    public void connectionEnded() {
        if (activeReader == null) setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
    }

    public void readerConnected(Reader reader, TapToPayReaderListener listener) {
        activeReader = reader;
        readerListener = listener;
        setConnectionStatus(ConnectionStatus.CONNECTED);
        setPaymentStatus(PaymentStatus.READY);
    }

    /** The reader dropped; the listener hears of it unless a reconnect follows. */
    public void readerDisconnected(DisconnectReason reason, boolean reconnecting) {
        activeReader = null;
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
        setPaymentStatus(PaymentStatus.NOT_READY);
        TapToPayReaderListener listener = readerListener;
        if (!reconnecting && listener != null) listener.onDisconnect(reason);
    }

    public void reportReaderReconnecting(Cancelable cancelReconnect, DisconnectReason reason, InternalDisconnectReason internalReason) {
        setConnectionStatus(ConnectionStatus.CONNECTING);
    }

    public void reportReaderReconnected(DisconnectReason reason, InternalDisconnectReason internalReason) {
        setConnectionStatus(ConnectionStatus.CONNECTED);
    }

    public void reportReaderReconnectFailed(DisconnectReason reason, InternalDisconnectReason internalReason) {
        activeReader = null;
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
    }

    /** The reader that a reconnect brought back. */
    public void readerReconnected(Reader reader) {
        activeReader = reader;
        setConnectionStatus(ConnectionStatus.CONNECTED);
        setPaymentStatus(PaymentStatus.READY);
        TapToPayReaderListener listener = readerListener;
        if (listener != null) listener.onReaderReconnectSucceeded(reader);
    }

    /** The reconnect failed; [reader] is the one that was lost. */
    public void readerReconnectFailed(Reader reader) {
        TapToPayReaderListener listener = readerListener;
        if (listener != null) listener.onReaderReconnectFailed(reader);
    }

    public void waitingForInput() {
        setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT);
    }

    public void processing() {
        setPaymentStatus(PaymentStatus.PROCESSING);
    }

    public void endPaymentFlow() {
        setPaymentStatus(activeReader != null ? PaymentStatus.READY : PaymentStatus.NOT_READY);
    }

    private void setConnectionStatus(ConnectionStatus status) {
        if (connectionStatus == status) return;
        connectionStatus = status;
        terminalListener.onConnectionStatusChange(status);
    }

    private void setPaymentStatus(PaymentStatus status) {
        if (paymentStatus == status) return;
        paymentStatus = status;
        terminalListener.onPaymentStatusChange(status);
    }
}
