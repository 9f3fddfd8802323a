/*
 * Decides whether relay resistance runs for this transaction, judged by a configuration flag and
 * the card's record. When both allow it, it resets the retry counter in the shared KernelState,
 * lets the runner send the command and moves the flow on. Otherwise it marks the SdaCallback as
 * not performed, posts a process message from the kernel's registered builder and finishes the
 * step. The three tag stores are taken from the session once, in the constructor.
 */
package com.s.fx;

import com.s.builders.MessageBuilderRegistry;
import com.s.flow.StepCallback;
import com.s.handler.BaseKernelHandler;
import com.s.kernel.KernelKey;
import com.s.message.KernelMessage;
import com.s.process.ProcessMessageBuilder;
import com.s.session.KernelSession;
import com.s.session.SessionState;
import com.s.state.KernelState;
import com.s.store.TagStore;
import com.s.store.TagStores;
import com.s.tags.AipRecord;
import com.gardatia.tags.FlagRecord;
import com.gardatia.tags.SdaCallback;

public final class RelayResistanceCheck extends BaseKernelHandler {
    private TagStore transactionStore;
    private TagStore configurationStore;
    private TagStore cardStore;
    private RelayResistanceRunner relayResistanceRunner;

    public RelayResistanceCheck(KernelSession session, RelayResistanceRunner relayResistanceRunner2) {
        super(session);
        // Each store comes from the session's TagStores cast, so the session must hold a TagStores
        // instance or construction fails.
        transactionStore = ((TagStores) session.getTagStores()).transactionData();
        configurationStore = ((TagStores) session.getTagStores()).configurationData();
        cardStore = ((TagStores) session.getTagStores()).cardData();
        relayResistanceRunner = relayResistanceRunner2;
    }

    @Override
    public final void handle(KernelMessage message, SessionState terminal, StepCallback callback) {
        KernelState payload = (KernelState) terminal;
        SdaCallback sdaCallback = (SdaCallback) transactionStore.get(149);
        AipRecord aipRecord = (AipRecord) cardStore.get(130);
        FlagRecord flagRecord = (FlagRecord) configurationStore.get(14647579);
        StringBuilder sb = new StringBuilder(37);
        sb.append("KernelConfiguration supports RRP").append(flagRecord.isRelayResistanceEnabled());
        StringBuilder sb2 = new StringBuilder(21);
        sb2.append("").append(aipRecord.supportsRelayResistance());
        // Without relay resistance on both sides the process message is built right away
        if (!flagRecord.isRelayResistanceEnabled() || !aipRecord.supportsRelayResistance()) {
            // The flag is set before the builder lookup, so it stays set even when the lookup
            // fails below.
            sdaCallback.setRrpNotPerformed();
            KernelKey kernelKey = payload.kernel.getKey();
            // A kernel key with no registered builder ends in a SecurityException instead of a
            // finished step.
            if (MessageBuilderRegistry.BUILDERS.containsKey(kernelKey)) {
                KernelMessage processMessage = ((ProcessMessageBuilder) MessageBuilderRegistry.BUILDERS.get(kernelKey))
                        .build(payload.kernel.getSettings(), null, true);
                messageQueue.post(processMessage);
                callback.onFinished();
                return;
            }
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
        // Restarting at zero gives the response handler's limit of two retries a fresh count for
        // this run.
        payload.rrpCounter = 0;
        this.relayResistanceRunner.handle(message, terminal, callback);
        // The runner has already sent the command when the flow advances, so the card's reply is
        // handled by the response handler, not here.
        callback.onNext(payload.flow.next());
    }
}
