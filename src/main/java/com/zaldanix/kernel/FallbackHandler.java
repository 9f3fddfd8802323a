package com.zaldanix.kernel;

import com.gardatia.tags.AidProfile;
import com.s.ep.Payload;
import com.zaldanix.command.CommandType;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.message.Message;

/** Without a cached PPSE answer, asks the card for it: SELECT of the PPSE (2PAY.SYS.DDF01). */
public final class FallbackHandler extends com.zaldanix.base.BaseKernelHandler {
    private static final Payload PPSE = Payload.parse("325041592E5359532E4444463031");

    public FallbackHandler(KernelEnvironment environment) {
        super(environment);
    }

    @Override
    public void handle(Message message, TerminalState terminal, StateMachine stateMachine) {
        embVTerminal emvTerminal = (embVTerminal) terminal;
        AidProfile select = new AidProfile();
        select.putTag(0x84, PPSE);
        sendCommand(CommandType.SELECT_AID, emvTerminal.peer.getEndpoint(), terminal, emvTerminal.route.getId(), select);
    }
}
