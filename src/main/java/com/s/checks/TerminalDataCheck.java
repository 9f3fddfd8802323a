/*
 * Fails the transaction with a terminal-data-error response when the terminal data store has no
 * entry read as terminalId. Otherwise it returns an empty Optional so processing can continue.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.tokens.InternedKey;
import com.s.model.ErrorCode;
import com.s.session.TagStore;
import com.s.session.TransactionContext;
import com.gardatia.outcome.TransactionController;
import com.s.state.ContextProvider;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;

import java.util.Objects;
import java.util.Optional;

public final class TerminalDataCheck implements Assessment {
  private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(),
      "3.0.6");
  private TagStore terminalData;
  private TransactionController transactionController;

  @Override
  public final Object performAssessment() {
    return checkTerminalData();
  }

  public TerminalDataCheck(ContextProvider sessionContext) {
    TransactionContext context = (TransactionContext) sessionContext.getContext();
    this.terminalData = context.getTerminalData();
    this.transactionController = context.transactionController;
  }

  private Optional<AidProfile> checkTerminalData() {
    Optional<AidProfile> result = Optional.empty();
    TreeNode terminalId = this.terminalData.get(40759);
    Objects.isNull(terminalId);
    // Only a null entry counts as missing. A present entry passes whatever its payload contains.
    if (terminalId == null) {
      return Optional.of(transactionController.buildResponse(ErrorCode.TERMINAL_DATA_ERROR));
    }
    return result;
  }

}
