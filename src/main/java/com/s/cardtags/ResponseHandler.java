package com.s.cardtags;

import com.gardatia.outcome.TransactionController;
import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;
import com.s.bytes.ByteUtils;
import com.s.flow.StepCallback;
import com.s.handler.BaseKernelHandler;
import com.s.message.KernelMessage;
import com.s.outcome.L1Error;
import com.s.parsing.ResponseParser;
import com.s.session.KernelSession;
import com.s.session.SessionState;
import com.s.session.Stopwatch;
import com.s.store.TagStore;

import java.util.List;

/**
 * Handles the card's response to a command of the session: a link error, a status word other
 * than 9000, a body that cannot be parsed, or the data objects it holds. The stopwatch holds the
 * time the card took to answer.
 */
public abstract class ResponseHandler extends BaseKernelHandler {
    protected final TransactionController controller;
    protected final TagStore responseData;
    protected final TagStore transactionData;
    protected final TagStore terminalData;
    protected final Stopwatch stopwatch;
    private final ResponseParser parser;
    protected KernelMessage message;
    protected SessionState state;
    protected StepCallback callback;

    protected ResponseHandler(KernelSession session, ResponseParser parser) {
        super(session);
        this.parser = parser;
        this.controller = session.controller;
        this.responseData = session.getTagStores().cardData();
        this.transactionData = session.getTagStores().transactionData();
        this.terminalData = session.getTagStores().configurationData();
        this.stopwatch = session.stopwatch;
    }

    @Override
    public final void handle(KernelMessage response, SessionState state, StepCallback callback) {
        this.message = response;
        this.state = state;
        this.callback = callback;
        Object payload = response.getPayload();
        if (!(payload instanceof ApduResponse2)) {
            onLinkError(payload instanceof L1Error ? (L1Error) payload : L1Error.TRANSMISSION_ERROR);
            return;
        }
        ApduResponse2 apdu = (ApduResponse2) payload;
        stopwatch.stop(apdu.timestamp);
        if (!apdu.success) {
            onStatusWord((short) ByteUtils.bytesToInt(apdu.trailer));
            return;
        }
        List<TreeNode> nodes;
        try {
            nodes = parser.parse(apdu);
        } catch (Exception e) {
            onParseError();
            return;
        }
        onResponse(nodes);
    }

    /** Ends the step: hands its data objects on (the outcome when it failed), then returns. */
    protected final void finish(AidProfile data, boolean success) {
        messageQueue.post(buildProcessMessage(data, success));
        callback.onFinished();
    }

    public abstract void onStatusWord(short statusWord);

    public abstract void onParseError();

    public abstract void onLinkError(L1Error error);

    public abstract void onResponse(List<TreeNode> nodes);

    public abstract KernelMessage buildProcessMessage(AidProfile data, boolean success);
}
