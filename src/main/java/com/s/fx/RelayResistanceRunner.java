/*
 * Sends the relay resistance command carrying freshly generated bytes. The check calls it first,
 * and the response handler calls it again for each retry, so every attempt draws a new number. The
 * bytes are stored under two tags in the transaction store, and only the entropy tag goes into the
 * command's profile.
 */
package com.s.fx;

import com.s.ep.Payload;
import com.s.commands.CommandType;
import com.s.errors.CommandException;
import com.s.flow.StepCallback;
import com.s.handler.BaseKernelHandler;
import com.s.message.KernelMessage;
import com.s.random.UnpredictableNumberSource;
import com.s.session.KernelSession;
import com.s.session.SessionState;
import com.s.state.KernelState;
import com.s.store.TagStore;
import com.s.store.TagStores;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;

public final class RelayResistanceRunner extends BaseKernelHandler {
    private TagStore transactionStore;
    private UnpredictableNumberSource numberSource;

    public RelayResistanceRunner(KernelSession session, UnpredictableNumberSource source) {
        super(session);
        transactionStore = ((TagStores) session.getTagStores()).transactionData();
        numberSource = source;
    }

    @Override
    public final void handle(KernelMessage message, SessionState terminal, StepCallback callback) {
        KernelState payload = (KernelState) terminal;
        TreeNode entropyNode;
        try {
            // The same random bytes serve as unpredictable number and as relay resistance entropy
            byte[] unpredictableNumber = numberSource.nextNumber();
            TreeNode unpredictableNumberNode = TagFactory.create(40759, unpredictableNumber);
            transactionStore.add(unpredictableNumberNode);
            String hex = Payload.fromBytes(unpredictableNumber).toHex();
            new StringBuilder(42).append("RRP Unpredictable number =").append(hex);
            entropyNode = TagFactory.create(14648065, unpredictableNumber);
            transactionStore.put(entropyNode);
        } catch (CommandException e) {
            callback.onError(message, e);
            return;
        }
        // The profile holds only the entropy node, so that is the only data the command carries.
        AidProfile aidProfile = new AidProfile();
        aidProfile.add(entropyNode);
        sendCommand(CommandType.RELAY_RESISTANCE, payload.card.getReader(), payload, payload.kernel.getSettings(), aidProfile);
    }
}
