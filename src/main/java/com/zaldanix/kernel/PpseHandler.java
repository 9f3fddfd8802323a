/*
 * Handles the parsed PPSE result: its entries and profiles are stored on the terminal. If
 * transaction data tag FF000009 holds a non-empty value, that value is sent to the peer as an APDU
 * response message; otherwise the message is passed to the FallbackHandler. Whichever path runs,
 * the tag is then overwritten with Payload.fromInt(0), and the state machine moves to the
 * candidate-list state.
 */
package com.zaldanix.kernel;

import com.gardatia.response.ApduResponse2;
import com.zaldanix.control.KernelControllers;
import com.zaldanix.control.TagStore;
import com.s.ep.Payload;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.handler.MessageHandler;
import com.zaldanix.message.Message;
import com.zaldanix.message.MessageAssembler;
import com.zaldanix.payload.ApduPayload;
import com.zaldanix.payload.PpseResult;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

public final class PpseHandler implements MessageHandler {

  private final InternedKey internedKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(),
          "3.0.6");

  private KernelEnvironment environment;
  private FallbackHandler delegate;

  public PpseHandler(KernelEnvironment environment, FallbackHandler delegate) {
    this.environment = environment;
    this.delegate = delegate;
  }

  @Override
  public final void handle(Message message, TerminalState terminal, StateMachine stateMachine) {
    embVTerminal emvTerminal = (embVTerminal) terminal;
    ((KernelControllers) environment.getControllers()).transactionController.prepareOutcome();
    PpseResult ppseResult = (PpseResult) message.getData();
    emvTerminal.ppseEntries = ppseResult.entries;
    emvTerminal.profiles = ppseResult.profiles;
    TagStore transactionData = ((KernelControllers) environment.getControllers()).getTransactionData();
    TreeNode result = transactionData.getTag(0xFF000009);
    // diagnostic text that is built but not emitted
    new StringBuilder(56).append("PPSE Response from Transaction Context: ").append(String.valueOf(result));

    // Only a tag that is present and has a non-empty payload takes the send path; a null tag or an
    // empty payload goes to the delegate.
    if ((result) != null && !result.getPayload().isEmpty()) {
      new StringBuilder(29).append("TaggedValue: ").append((result).toString());
      MessageAssembler assembler = new MessageAssembler();
      // The message is addressed to the peer, and both source and replyTo are set to this route's
      // id.
      assembler.destination = emvTerminal.peer.getAddress();
      assembler.source = emvTerminal.route.getId();
      assembler.replyTo = emvTerminal.route.getId();
      // The stored bytes are wrapped as an ApduResponse2 inside an ApduPayload.
      assembler.payload = new ApduPayload(new ApduResponse2((result).getPayload().getBytes()));
      Message finalMessage = assembler.assemble();
      this.environment.send(finalMessage);
    } else {
      this.delegate.handle(message, terminal, stateMachine);
    }

    // The stored value is replaced after both paths, so the value read above is not available to a
    // later call.
    transactionData.putTag(TagFactory.create(0xFF000009, Payload.fromInt(0)));
    // This transition also runs after the delegate has handled the message.
    stateMachine.transitionTo(emvTerminal.states.candidateListState());
  }
}
