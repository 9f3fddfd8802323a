/*
 * Sends GET PROCESSING OPTIONS for the selected application. It reads the payload stored under
 * 14647569 in the record store taken at construction, wraps those bytes as tag 131 in an
 * AidProfile, and sends the command on the kernel channel with the application's AID. It then
 * passes the afterProcessingOptions step to the callback.
 */
package com.s.fn;

import com.s.apdu.Command;
import com.s.callback.StepCallback;
import com.s.commands.BaseKernelHandler;
import com.s.ep.Payload;
import com.s.message.Message;
import com.s.outcome.RecordSource;
import com.s.outcome.RecordStore;
import com.s.session.MessageDispatcher;
import com.s.session.StepContext;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TagFactory;
import com.s.tokens.InternedKey;

public final class ProcessingOptionsHandler extends BaseKernelHandler {
    private final InternedKey key;
    private RecordStore recordStore;
    private KernelState sdkBilling;

    public ProcessingOptionsHandler(MessageDispatcher dispatcher) {
        super(dispatcher);
        this.key = InternedKey.of("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        // The store is fetched once, through a cast of baseConnect's source, and is reused for
        // every handle call.
        this.recordStore = ((RecordSource) baseConnect.getSource()).getStore();
    }

    @Override
    public final void handle(Message connect, StepContext terminal, StepCallback callback) {
        // Replaced on each call, so the field always refers to the latest step context.
        sdkBilling = (KernelState) terminal;
        Payload pdol = recordStore.find(14647569).getPayload();
        String dataInHex = pdol.toHex();
        new StringBuilder(35).append("PDOL Related Data: ").append(dataInHex);
        AidProfile params = new AidProfile();
        params.add(TagFactory.create(131, pdol.getBytes()));

        super.sendCommand(Command.GET_PROCESSING_OPTIONS, sdkBilling.application.getAid(), sdkBilling, sdkBilling.kernelData.getChannel(), params);
        // The callback advances only after sendCommand has returned.
        callback.proceed(sdkBilling.steps.afterProcessingOptions());
    }
}
