/*
 * Builds and dispatches a process message. handle finds a ProcessMessageTemplate in
 * ApduResponse2.builders by the incoming message's builder key and throws SecurityException when
 * the key is absent. It fills a new MessageBuilder with the template's header, body.copy(), the
 * message's reply key, and the state's AID profiles, then dispatches the result.
 */
package com.s.processing;

import com.s.builders.ProcessMessageTemplate;
import com.s.callback.StepCallback;
import com.s.flow.ProcessState;
import com.s.handler.StepHandler;
import com.s.keys.MessageKey;
import com.s.message.Message;
import com.s.message.MessageBuilder;
import com.s.payload.AidProfileSet;
import com.gardatia.response.ApduResponse2;
import com.s.session.MessageDispatcher;
import com.s.session.StepContext;
import com.s.tokens.InternedKey;

public final class ProcessMessageHandler implements StepHandler {

    private final InternedKey key;
    /**
     * Receives every message this handler builds.
     */
    private final MessageDispatcher dispatcher;

    public ProcessMessageHandler(MessageDispatcher dispatcher) {
        key = InternedKey.of("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.dispatcher = dispatcher;
    }

    /**
     * 登録済みのテンプレートから処理メッセージを組み立てて送信する.
     */
    @Override
    public final void handle(Message connect, StepContext terminal, StepCallback callback) {
        ProcessState state = (ProcessState) terminal;
        MessageKey builderKey = connect.getBuilderKey();
        if (!ApduResponse2.builders.containsKey(builderKey)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }

        ProcessMessageTemplate builder = (ProcessMessageTemplate) ApduResponse2.builders.get(builderKey);

        MessageBuilder processMessageBuilder = new MessageBuilder();

        processMessageBuilder.replyKey = connect.getReplyKey();
        processMessageBuilder.header = builder.header;
        processMessageBuilder.body = builder.body.copy();
        // Pairs the single aidProfile, which MemoryCounter.handle sets on ProcessState, with the
        // aidProfiles collection.
        processMessageBuilder.payload = new AidProfileSet(state.aidProfile, state.aidProfiles);
        // The callback is never invoked here, so this handler does not advance the step flow
        // itself.
        dispatcher.dispatch(processMessageBuilder.build());
    }

}
