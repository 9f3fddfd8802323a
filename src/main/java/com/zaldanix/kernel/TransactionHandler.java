/*
 * When the terminal has an outcome pending, sends the controller's collected result as a process
 * message for the route's kernel type, clears the flag and moves to the completed state. Otherwise
 * the message is passed unchanged to the delegate handler.
 */
package com.zaldanix.kernel;

import com.gardatia.response.ApduResponse2;
import com.zaldanix.control.KernelControllers;
import com.gardatia.outcome.TransactionController;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.handler.MessageHandler;
import com.zaldanix.message.Message;
import com.zaldanix.process.ProcessMessageBuilder;
import com.zaldanix.step.StepId;

public final class TransactionHandler implements MessageHandler {

  private MessageHandler delegate;
  private KernelEnvironment environment;
  /**
   * Taken from the environment's controllers at construction and used only on the pending-outcome
   * path.
   */
  private TransactionController transactionController;

  public TransactionHandler(KernelEnvironment environment, MessageHandler delegate) {
    this.delegate = delegate;
    this.environment = environment;
    this.transactionController = ((KernelControllers) this.environment.getControllers()).transactionController;
  }

  @Override
  public final void handle(Message message, TerminalState terminal, StateMachine stateMachine) {
    embVTerminal emvTerminal = (embVTerminal) terminal;
    if (emvTerminal.outcomePending) {
      // collectResult is called twice: here its value is discarded, and the argument to build
      // calls it again.
      this.transactionController.collectResult();
      StepId respType = emvTerminal.route.getKernelType();
      if (ApduResponse2.builders.containsKey(respType)) {
        Message finalMessage = ((ProcessMessageBuilder) ApduResponse2.builders.get(respType))
                .build(emvTerminal.route.getId(), this.transactionController.collectResult(), false);
        this.environment.send(finalMessage);
        // The flag is cleared only after the message has been sent, so it stays true if building
        // throws.
        emvTerminal.outcomePending = false;
        stateMachine.transitionTo(emvTerminal.states.completedState());
      } else {
        // If no builder is registered, the flag and the state are left unchanged.
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
      }
    } else {
      delegate.handle(message, terminal, stateMachine);
    }
  }
}
