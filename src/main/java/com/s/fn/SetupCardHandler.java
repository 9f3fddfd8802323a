/*
 * Stores the step context and callback from handle, then hands control to DolHandler's flow, which
 * was set up with 40760. Its hooks read DOL data for the select response on the kernel channel. On
 * timeout they finish with a TIME_OUT error. On restart they store the polling response's PDOL
 * bytes under 14647569 in session data, then move to the restart step.
 */
package com.s.fn;

import com.s.callback.StepCallback;
import com.s.status.Tier;
import com.s.ep.Payload;
import com.s.dol.DolHandler;
import com.s.message.Message;
import com.s.message.MessagePayload;
import com.s.payload.PollingResponse;
import com.s.session.MessageDispatcher;
import com.s.session.StepContext;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

public final class SetupCardHandler extends DolHandler {
    private final InternedKey key;
    private KernelState sdkBilling;
    private StepCallback callback;

    public SetupCardHandler(MessageDispatcher dispatcher) {
        super(dispatcher, 40760);
        this.key = InternedKey.of("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    }

    @Override
    public final void handle(Message connect, StepContext terminal, StepCallback callback) {
        this.sdkBilling = (KernelState) terminal;
        // onRestart has no callback parameter and uses this one, so handle must run before any
        // restart.
        this.callback = callback;

        // Both fields are set before super.handle, so any hook it triggers can already read them.
        super.handle(connect, terminal, callback);
    }

    @Override
    public final Message onSelectResponse(TreeNode fciIssuerDiscretionaryData) throws InterruptedException {
        return messages.wrap(readDolData(sdkBilling.kernelData.getChannel(), fciIssuerDiscretionaryData));
    }

    @Override
    public final void onTimeout(StepCallback callback) {
        // The TIME_OUT error is finished before the callback moves on to the timeout step.
        finish(session.errors.create(Tier.TIME_OUT));
        callback.proceed(sdkBilling.steps.afterTimeout());
    }

    @Override
    public final void onRestart(MessagePayload restartPollingWith) {
        // The restart payload is assumed to be a PollingResponse; any other type fails this cast.
        PollingResponse terminalPollingResponse = (PollingResponse) restartPollingWith;
        Payload pdol = terminalPollingResponse.pdol;
        // Stored under 14647569, the same id that ProcessingOptionsHandler looks up for its PDOL
        // data.
        session.getData().add(TagFactory.create(14647569, pdol.getBytes()));
        String dataInHex = pdol.toHex();
        new StringBuilder(35).append("PDOL Related Data: ").append(dataInHex);
        callback.proceed(sdkBilling.steps.afterRestart());
    }
}
