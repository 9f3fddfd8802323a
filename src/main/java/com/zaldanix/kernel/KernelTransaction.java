/*
 * Receives the parsed results of a card response through ResponseHandlerBase callbacks. A
 * directory entry list is stored on the session and passed on to CandidateHandler for candidate
 * building and selection. A parse failure or a reported status word instead ends the transaction:
 * the shared TransactionController builds an outcome with the matching KernelError, and
 * sendOutcome sends it. buildMessage turns an outcome profile into a process message, using the
 * builder registered for the route's kernel type.
 */
package com.zaldanix.kernel;

import com.gardatia.response.ApduResponse2;
import com.gardatia.outcome.TransactionController;
import com.s.ep.Payload;
import com.zaldanix.dispatch.ResponseDispatcher;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.message.Message;
import com.zaldanix.outcome.KernelError;
import com.zaldanix.process.ProcessMessageBuilder;
import com.zaldanix.step.StepId;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

import java.util.List;

public final class KernelTransaction extends ResponseHandlerBase {

  private final InternedKey internedKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(),
          "3.0.6");

  /**
   * Receives the directory entries together with the message, terminal and state machine held by
   * the base class.
   */
  private final CandidateHandler kernelSelector;

  public KernelTransaction(
          KernelEnvironment environment,
          embVTerminal session,
          CandidateHandler kernelSelector,
          ResponseDispatcher dispatcher
  ) {
    super(environment, dispatcher, session);
    this.kernelSelector = kernelSelector;
  }

  @Override
  public final void onDirectoryEntries(List<TreeNode> adfNameList) {
    // The entries are stored before the handler runs, because CandidateHandler reads
    // directoryEntries from the terminal it is given.
    this.session.directoryEntries = adfNameList;
    kernelSelector.handle(this.message, this.terminal,
            this.stateMachine);
  }

  @Override
  public final void onFailed() {
    Payload txnAborted = session.holdTime;
    TransactionController transactionController = controller;
    KernelError resultCode = KernelError.PARSING_ERROR;
    // The session hold time goes into the user interface request, which is attached to the outcome
    // before it is built with PARSING_ERROR.
    transactionController.userInterfaceRequest.setHoldTime(txnAborted);
    transactionController.outcome.setUserInterfaceRequest(transactionController.userInterfaceRequest);
    AidProfile shortValues = transactionController.buildOutcome(resultCode);
    sendOutcome(shortValues, false);
  }

  @Override
  public final void onStatusWord(short sw12) {
    TransactionController transactionController = controller;
    KernelError resultCode = KernelError.STATUS_BYTES;
    // The status word is recorded in the error indication; no hold time or user interface request
    // is set on this path.
    transactionController.errorIndication.setStatusWord(sw12);
    AidProfile shortValues = transactionController.buildOutcome(resultCode);
    sendOutcome(shortValues, false);
  }

  @Override
  public final Message buildMessage(AidProfile aidProfile, boolean addCvm) {
    StepId respType = session.route.getKernelType();
    // Throws SecurityException when no builder is registered for the route's kernel type.
    if (ApduResponse2.builders.containsKey(respType)) {
      Message processMessage = ((ProcessMessageBuilder) ApduResponse2.builders.get(respType))
              .build(this.session.route.getId(), aidProfile,
                      addCvm);
      return processMessage;
    } else {
      throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
  }
}
