package com.zaldanix.base;

import com.gardatia.tags.AidProfile;
import com.zaldanix.command.CommandType;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.env.TerminalState;
import com.zaldanix.handler.MessageHandler;
import com.zaldanix.message.MessageAssembler;

/** An entry point handler that sends the card a command through the host. */
public abstract class BaseKernelHandler implements MessageHandler {
    protected final KernelEnvironment environment;

    protected BaseKernelHandler(KernelEnvironment environment) {
        this.environment = environment;
    }

    /** Sends the command with these data objects to the card's endpoint, replies going to the route. */
    protected void sendCommand(CommandType command, Object endpoint, TerminalState terminal, Object routeId,
                               AidProfile data) {
        MessageAssembler assembler = new MessageAssembler();
        assembler.destination = endpoint;
        assembler.source = routeId;
        assembler.replyTo = routeId;
        assembler.payload = new Object[]{command, data};
        environment.send(assembler.assemble());
    }
}
