package com.zalratec.steps;

import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.ho.TlvParser;
import com.s.store.TagStore;
import com.zalratec.errors.KernelStatus;
import com.zalratec.events.EventSource;
import com.zalratec.events.TransactionContext;
import com.zalratec.kernel.KernelSession;
import com.zalratec.kernel.OutcomeBuilder;
import com.zalratec.listener.StepListener;
import com.zalratec.messages.KernelMessage;
import com.zalratec.results.ResultHandler;
import com.zalratec.tags.TlvList;

import java.util.List;

/**
 * A kernel step that handles the card's answer to its command: a link error, a status word other
 * than 9000, a record that cannot be parsed, or the data objects of the record (template 70).
 */
public abstract class BaseTransactionFlow {
    protected final KernelSession session;
    protected final OutcomeBuilder saasConfig;
    protected final TagStore tagStore;
    protected final TagStore cardStore;
    protected final TagStore cardData;
    private final StepListener listener;
    protected TransactionContext terminal;
    protected ApduResponse2 lastResponse;
    protected KernelMessage kernelMessage;
    protected ResultHandler connectData;

    protected BaseTransactionFlow(EventSource source, StepListener listener) {
        this.session = (KernelSession) source.myKernelManager();
        this.listener = listener;
        this.saasConfig = new OutcomeBuilder(new com.gardatia.outcome.TransactionController());
        this.tagStore = session.getTagStore();
        this.cardStore = session.getConfiguration();
        this.cardData = session.getCardData();
    }

    public final void handle(KernelMessage response, TransactionContext context, ResultHandler results) {
        this.kernelMessage = response;
        this.terminal = context;
        this.connectData = results;
        Object payload = response.getPayload();
        if (payload instanceof KernelStatus) {
            onKernelError((KernelStatus) payload);
            return;
        }
        lastResponse = (ApduResponse2) payload;
        if (!lastResponse.success) {
            onStatusWord((short) ((lastResponse.trailer[0] & 0xFF) << 8 | lastResponse.trailer[1] & 0xFF));
            return;
        }
        List<TreeNode> nodes;
        try {
            nodes = TlvParser.parse(Payload.wrap(lastResponse.body), null);
            if (nodes.size() != 1 || nodes.get(0).getTag() != 0x70) {
                throw new Exception("A record is one template 70");
            }
            nodes = TlvParser.parse(nodes.get(0).getPayload(), nodes.get(0));
        } catch (Exception e) {
            onFailed();
            return;
        }
        onRecordData(nodes);
    }

    /** Ends the step with its message: the data objects handed on (the outcome when it failed). */
    protected final void publishResult(TlvList data, boolean success) {
        listener.onStepFinished(createMessage(data, success));
    }

    public abstract void onStatusWord(short statusWord);

    public abstract void onFailed();

    public abstract void onKernelError(KernelStatus status);

    public abstract void onRecordData(List<TreeNode> nodes);

    public abstract KernelMessage createMessage(TlvList data, boolean success);
}
