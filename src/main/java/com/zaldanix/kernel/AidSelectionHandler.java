/*
 * Takes the next entry from the terminal's candidate list and sends a SELECT AID command for its
 * ADF name, or ends the transaction with an empty-candidate-list outcome when no entries remain.
 * Before the command is sent, the chosen candidate's profile tags are merged into the session
 * data, and the state machine is moved to the select-AID step so the card's reply is handled
 * there. On the empty path, the hold time goes into the controller's user interface request, an
 * outcome is built with EMPTY_CANDIDATE_LIST, and it is sent as a process message built for the
 * route's kernel type before the state machine finishes.
 */
package com.zaldanix.kernel;

import com.gardatia.response.ApduResponse2;
import com.zaldanix.base.BaseKernelHandler;
import com.zaldanix.command.CommandType;
import com.zaldanix.control.KernelControllers;
import com.zaldanix.control.TagStore;
import com.gardatia.outcome.TransactionController;
import com.s.ep.Payload;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.KernelEnvironment;
import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.message.Message;
import com.zaldanix.outcome.KernelError;
import com.zaldanix.process.ProcessMessageBuilder;
import com.zaldanix.step.StepId;
import com.gardatia.tags.AidProfile;
import com.s.tokens.InternedKey;

public final class AidSelectionHandler extends BaseKernelHandler {

  private final InternedKey internedKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(),
          "3.0.6");

  /**
   * Transaction controller taken from the environment's controllers at construction; only the
   * empty-list path uses it, to build the final outcome.
   */
  private TransactionController kernelContext;

  public AidSelectionHandler(KernelEnvironment environment) {
    super(environment);
    this.kernelContext = ((KernelControllers) environment.getControllers()).transactionController;
  }

  @Override
  public final void handle(Message message, TerminalState terminal, StateMachine stateMachine) {
    embVTerminal extTerminal = (embVTerminal) terminal;
    if (!extTerminal.candidates.entries.isEmpty()) {
      // The taken entry becomes the selected entry, and the profile lookup on the next line uses
      // it as the key into profilesByEntry.
      extTerminal.selectedEntry = extTerminal.candidates.takeNext();
      AidProfile candidateProfile = extTerminal.candidates.profilesByEntry.get(extTerminal.selectedEntry);
      // values read for diagnostics only
      if (candidateProfile.hasTag(0x00009F05)) {
        candidateProfile.getTag(0x00009F05);
      }
      candidateProfile.getAll();
      TagStore sessionData = ((KernelControllers) environment.getControllers()).getSessionData();
      // Every tag of the candidate's profile is copied into session data, so later steps read the
      // selected application's parameters from there.
      sessionData.putAll(candidateProfile);
      sessionData.getTag(0x00009F05);

      // SELECT parameters: tag FF000007 carries the ADF name to select and tag FF000006 is set to
      // the single byte 00.
      AidProfile updateTransaction = new AidProfile();
      updateTransaction.putTag(0xFF000007, extTerminal.selectedEntry.getAdfName());
      updateTransaction.putTag(0xFF000006, Payload.fromHex("00"));
      sendCommand(
              CommandType.SELECT_AID,
              extTerminal.peer.getEndpoint(), extTerminal,
              extTerminal.route.getId(),
              updateTransaction);
      StepId respType = extTerminal.states.selectAidState();
      // The transition is skipped when the current step id already equals the select-AID step id.
      if (stateMachine.getCurrentState().stepId != respType) {
        stateMachine.transitionTo(extTerminal.states.selectAidState());
      }
    } else {
      Payload holdTime = extTerminal.holdTime;
      new StringBuilder(27).append("Hold Time: ").append(holdTime.toHexString());
      TransactionController transactionController = this.kernelContext;
      KernelError resultCode = KernelError.EMPTY_CANDIDATE_LIST;
      // The hold time is set on the controller's shared user interface request, which is then
      // attached to the outcome before buildOutcome runs.
      transactionController.userInterfaceRequest.setHoldTime(holdTime);
      transactionController.outcome.setUserInterfaceRequest(transactionController.userInterfaceRequest);
      AidProfile postProcessingTxn = transactionController.buildOutcome(resultCode);
      StepId respType = extTerminal.route.getKernelType();
      // With no ProcessMessageBuilder registered for this kernel type, the method throws
      // SecurityException before anything is sent, and the state machine is not finished.
      if (!ApduResponse2.builders.containsKey(respType)) {
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
      }
      Message processMessage = ((ProcessMessageBuilder) ApduResponse2.builders.get(respType))
              .build(extTerminal.route.getId(), postProcessingTxn, false);
      environment.send(processMessage);
      stateMachine.finish();
    }
  }
}
