/*
 * Abstract base process that turns an incoming reader message into a delivered response.
 * processMessage looks up a MessageBuilder in ProcessorRegistry by the context's processor key and
 * throws SecurityException when none is registered. It then sets the reader state's outcome,
 * attaches the message and builds the response under the handler key. Finally it updates
 * currentSource from the context's source before handing the response to sdkContext.
 */
package com.zaldanix.kernel;

import com.zaldanix.config.ReaderConfig;
import com.zaldanix.context.ProcessContext;
import com.zaldanix.data.ReaderState;
import com.zaldanix.data.ResponseBuilder;
import com.zaldanix.emv.MessageBuilder;
import com.s.tokens.InternedKey;
import com.zaldanix.messages.Message;
import com.zaldanix.messages.MessageId;
import com.zaldanix.messages.Outcome;
import com.zaldanix.process.BaseProcess;
import com.zaldanix.registry.ProcessorRegistry;
import com.zaldanix.reporting.Reporter;
import com.zaldanix.response.ProcessResponse;
import com.zaldanix.routing.MessageKey;

public abstract class ReaderTransaction extends BaseProcess {
    private final InternedKey logger = InternedKey.create(
            "ContactlessReaderSdk::core",
            getClass().getSimpleName(),
            // version
            "3.0.6");
    /**
     * Supplies both registry keys and the current source that processMessage reads; it is set
     * once, in the constructor.
     */
    protected ProcessContext provider;

    public ReaderTransaction(ReaderConfig saasConfig, Reporter logger, ProcessContext process) {
        super(saasConfig, logger);
        {
            // Assign the provider.
            this.provider = process;
        }

    }

    /**
     * Declared final, so subclasses cannot change the lookup, build, update and deliver sequence.
     */
    @Override
    public final void processMessage(Message terminal) {
        // Reused: it first holds the processor key for the registry lookup, then the handler key
        // passed to build.
        MessageKey issuerKey;
        ProcessResponse response;
        MessageBuilder message;

        {
            // Build the processor key.
            issuerKey = provider.keys.processorKey();
            // Verify processor type (by key).
            if (!ProcessorRegistry.processors.containsKey(issuerKey)) throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            // The process message builder.
            message = (MessageBuilder) ProcessorRegistry.processors.get(issuerKey);
        } {
            // Identify the EMV Message Handler.
            issuerKey = provider.keys.handlerKey();
            // Setup associated reader.
            ReaderState saas = saasConfig;
            {

                // Assign required data.
                saas.outcome.set(MessageId.TRY_AGAIN);
                // The two set calls take different types, a MessageId and an Outcome, and both run
                // before the response builder is given saas.outcome.
                saas.outcome.set(Outcome.B);
                // The message is attached to the transaction before the response is built from the
                // reader state.
                saas.transaction.attach(terminal);

                // Build the response builder.
                ResponseBuilder b = saas.responseBuilder;
                b.outcome = saas.outcome;

                // Process message.
                response = message
                        .build(issuerKey, b.data(saas.data).build(), false);
            } {
                // Update the current source.
                currentSource.update(this.provider
                        .source
                        .current());
            } {
                // Deliver the response.
                sdkContext
                        .deliver(response);
            }

        }
    }
}
