package com.s.base;

import com.gardatia.tags.AidProfile;
import com.s.callbacks.StepCallback;
import com.s.commands.Command;
import com.s.flow.KernelStep;
import com.s.kernel.ProcessingContext;
import com.s.kernel.ProcessorKernel;
import com.s.messages.KernelMessage;
import com.s.tokens.InternedKey;

/** A kernel step that sends the card a command through the kernel's host. */
public abstract class BaseKernelHandler implements KernelStep {
    protected final ProcessorKernel kernel;
    protected final InternedKey keyHandle = InternedKey.create("ContactlessReaderSdk::core",
            getClass().getSimpleName(), "3.0.6");

    protected BaseKernelHandler(ProcessorKernel kernel) {
        this.kernel = kernel;
    }

    @Override
    public abstract void process(KernelMessage message, ProcessingContext context, StepCallback callback);

    /** Sends the command with these data objects on the channel, for the session. */
    protected void sendCommand(Command command, Object channel, ProcessingContext context, int sessionId,
                               AidProfile data) {
        kernel.dispatch(new KernelMessage(command.name(), sessionId, channel, data, false));
    }
}
