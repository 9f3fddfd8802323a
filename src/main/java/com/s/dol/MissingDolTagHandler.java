/*
 * Answers a request for a tag that a DOL needs but that is not yet present. It sends the card a
 * command built from the tag's bytes, wraps the card's reply as new state data and hands the
 * rebuilt arguments back to the processor given at construction. The terminal must be an
 * AbsExternalAuthApduHandler and the state data a PayloadData; otherwise the casts throw
 * ClassCastException.
 */
package com.s.dol;

import com.s.engine.ReaderComponent;
import com.s.engine.StateProcessor;
import com.s.ep.Payload;

public final class MissingDolTagHandler implements com.s.handlers.StateHandler {

    private final com.s.tokens.InternedKey logTag;

    private StateProcessor processor;

    public MissingDolTagHandler(final StateProcessor processor) {
        this.logTag = com.s.tokens.InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.processor = processor;
    }

    @Override
    public final void handle(com.s.state.StateArgs stateArgs, ReaderComponent terminal, com.s.context.ProcessingContext context) {
        AbsExternalAuthApduHandler absExternalAuthApduHandler = (AbsExternalAuthApduHandler) terminal;
        Payload payload = ((com.s.payloads.PayloadData) stateArgs.getData()).payload;
        // Ask the card for the value of the tag missing from the DOL.
        byte[] response = absExternalAuthApduHandler.transceiver.transceive(com.s.tlv.ApduCommands.forTag(payload.tagBytes()));
        String connectEmptyTag = payload.toHexString();
        String connectEmtpyTagValue = com.s.ep.Payload.fromBytes(response).toHexString();
        StringBuilder sb = new StringBuilder(62);
        sb.append("Value for missing DOL tag ");
        sb.append(connectEmptyTag);
        sb.append("").append(connectEmtpyTagValue);

        com.s.state.StateArgsBuilder stateBuilder = new com.s.state.StateArgsBuilder();

        stateBuilder.data = new com.s.payloads.PayloadData(com.s.ep.Payload.fromBytes(response));
        // Previous state, current state and context are carried over unchanged, so the next
        // processing step differs from this one only in its data, which now holds the card's reply
        // instead of the requested tag.
        stateBuilder.previous = stateArgs.getPrevious();
        stateBuilder.current = stateArgs.getCurrent();
        stateBuilder.context = stateArgs.getContext();
        com.s.state.StateArgs nextArgs = stateBuilder.build();

        // Control returns to the same processor with the rebuilt arguments.
        this.processor.process(nextArgs);
    }
}
