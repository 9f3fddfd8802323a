package com.s.cardtags;

import com.gardatia.outcome.TransactionController;
import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;
import com.s.bytes.ByteUtils;
import com.s.callback.StepCallback;
import com.s.ep.Payload;
import com.s.handler.StepHandler;
import com.s.message.Message;
import com.s.outcome.L1Error;
import com.s.parsing.ResponseParser;
import com.s.session.KernelSession;
import com.s.session.MessageDispatcher;
import com.s.session.StepContext;
import com.s.settings.KernelSettings;
import com.s.store.TagStore;

import java.util.List;

/**
 * Handles the card's answer to GET PROCESSING OPTIONS: a link error, a status word other than
 * 9000, a body that cannot be parsed, or its data objects (a format 1 answer is the AIP and the
 * AFL). The step's result goes to the host.
 */
public abstract class CardTagHandler implements StepHandler {
    private static final ResponseParser PARSER = new ResponseParser(Payload.parse("82029400"));

    protected final MessageDispatcher dispatcher;
    protected final KernelSettings sdk;
    protected final TransactionController saasConfig;
    protected final TagStore terminal;
    protected final TagStore cardStore;
    protected final TagStore sdkBilling;
    protected StepCallback callback;

    protected CardTagHandler(MessageDispatcher dispatcher, KernelSettings sdk) {
        this.dispatcher = dispatcher;
        this.sdk = sdk;
        KernelSession session = dispatcher.getSource();
        this.saasConfig = session.controller;
        this.terminal = session.getTagStores().cardData();
        this.cardStore = session.getTagStores().configurationData();
        this.sdkBilling = session.getTagStores().transactionData();
    }

    @Override
    public void handle(Message message, StepContext context, StepCallback callback) {
        this.callback = callback;
        Object payload = message.getPayload();
        if (!(payload instanceof ApduResponse2)) {
            onL1Error(payload instanceof L1Error ? (L1Error) payload : L1Error.TRANSMISSION_ERROR);
            return;
        }
        ApduResponse2 response = (ApduResponse2) payload;
        if (!response.success) {
            onStatusWords((short) ByteUtils.bytesToInt(response.trailer));
            return;
        }
        List<TreeNode> nodes;
        try {
            nodes = PARSER.parse(response);
        } catch (Exception e) {
            onParsingError();
            return;
        }
        onCardData(nodes);
    }

    /** Sends the step's result to the host: the message given, or on success the card's data handed on. */
    protected void publishResult(Message result, boolean success) {
        if (result == null) {
            AidProfile data = new AidProfile();
            for (TreeNode node : terminal.getAll()) {
                data.add(node);
            }
            result = buildResponse(data, success);
        }
        dispatcher.dispatch(result);
    }

    public abstract void onCardData(List<TreeNode> nodes);

    public abstract void onStatusWords(short statusWord);

    public abstract void onParsingError();

    public abstract void onL1Error(L1Error error);

    public abstract Message buildResponse(AidProfile data, boolean success);
}
