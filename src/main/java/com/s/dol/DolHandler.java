package com.s.dol;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TagLength;
import com.gardatia.tags.TreeNode;
import com.s.callback.StepCallback;
import com.s.ep.Payload;
import com.s.ep.TlvUtil;
import com.s.ho.LengthFitter;
import com.s.ho.TlvParser;
import com.s.handler.StepHandler;
import com.s.message.Message;
import com.s.message.MessagePayload;
import com.s.session.KernelSession;
import com.s.session.MessageDispatcher;
import com.s.session.StepContext;

/**
 * Fills a data object list of the card (such as the PDOL, 9F38) from the session's data. The
 * host's message is the SELECT response's data objects, a restart with new data, or a time out
 * (no payload) while the kernel waited for data.
 */
public abstract class DolHandler implements StepHandler {
    /** PDOL Related Data. */
    private static final int DOL_RELATED_DATA = 0xDF8111;

    protected final MessageDispatcher messages;
    protected final KernelSession session;
    private final int tag;

    protected DolHandler(MessageDispatcher dispatcher, int tag) {
        this.messages = dispatcher;
        this.session = dispatcher.getSource();
        this.tag = tag;
    }

    @Override
    public void handle(Message message, StepContext context, StepCallback callback) {
        Object payload = message.getPayload();
        if (payload instanceof MessagePayload) {
            onRestart((MessagePayload) payload);
        } else if (payload instanceof AidProfile && ((AidProfile) payload).hasTag(tag)) {
            try {
                Message dolData = onSelectResponse(((AidProfile) payload).getTag(tag));
                session.getData().add(TagFactory.create(DOL_RELATED_DATA, (Payload) dolData.getPayload()));
                messages.dispatch(dolData);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                onTimeout(callback);
            }
        } else {
            onTimeout(callback);
        }
    }

    public abstract Message onSelectResponse(TreeNode dol) throws InterruptedException;

    public abstract void onTimeout(StepCallback callback);

    public abstract void onRestart(MessagePayload restart);

    /**
     * The values of the list's tags from the session's data, each fitted to the length the list
     * asks for; a tag the session has no value for is zero-filled.
     */
    protected Payload readDolData(Object channel, TreeNode dol) {
        Payload data = Payload.allocate(0);
        try {
            for (TagLength entry : TlvParser.parseTagLengthList(dol.getPayload())) {
                TreeNode node = session.getData().get(TlvUtil.tagToInt(entry.getTag().bytes()));
                data.append(node == null || node.getPayload().isEmpty() ? Payload.allocate(entry.getLength())
                        : LengthFitter.fitToLength(node.getPayload(), entry.getLength(), node.getFormat()));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Data object list cannot be read: " + dol, e);
        }
        return data;
    }

    /** Ends the step with this message (an error outcome). */
    protected void finish(Message message) {
        messages.dispatch(message);
    }
}
