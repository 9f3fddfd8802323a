package com.zaldanix.kernel;

import com.gardatia.outcome.TransactionController;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;
import com.zaldanix.control.KernelControllers;
import com.zaldanix.dispatch.ResponseDispatcher;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.handler.MessageHandler;
import com.zaldanix.message.Message;
import com.zaldanix.payload.ApduPayload;

import java.util.List;

/**
 * Handles the card's answer to PPSE selection: its directory entries, a status word other than
 * 9000, or an answer that cannot be parsed.
 */
public abstract class ResponseHandlerBase implements MessageHandler {
    protected final KernelEnvironment environment;
    protected final embVTerminal session;
    protected final TransactionController controller;
    private final ResponseDispatcher dispatcher;
    protected Message message;
    protected TerminalState terminal;
    protected StateMachine stateMachine;

    protected ResponseHandlerBase(KernelEnvironment environment, ResponseDispatcher dispatcher, embVTerminal session) {
        this.environment = environment;
        this.dispatcher = dispatcher;
        this.session = session;
        this.controller = ((KernelControllers) environment.getControllers()).transactionController;
    }

    @Override
    public final void handle(Message message, TerminalState terminal, StateMachine stateMachine) {
        this.message = message;
        this.terminal = terminal;
        this.stateMachine = stateMachine;
        ApduPayload payload = (ApduPayload) message.getData();
        if (!payload.response.success) {
            onStatusWord((short) ((payload.response.trailer[0] & 0xFF) << 8 | payload.response.trailer[1] & 0xFF));
            return;
        }
        List<TreeNode> entries;
        try {
            entries = dispatcher.directoryEntries(payload.response);
        } catch (Exception e) {
            onFailed();
            return;
        }
        onDirectoryEntries(entries);
    }

    /** Sends the outcome to the kernel's process and ends the entry point. */
    protected final void sendOutcome(AidProfile outcome, boolean addCvm) {
        environment.send(buildMessage(outcome, addCvm));
        stateMachine.finish();
    }

    public abstract void onDirectoryEntries(List<TreeNode> entries);

    public abstract void onFailed();

    public abstract void onStatusWord(short statusWord);

    public abstract Message buildMessage(AidProfile outcome, boolean addCvm);
}
