/*
 * Stops the transaction when the transaction data has no amount entry, returning a tier response
 * built by the controller for the amount-not-present case. Otherwise it returns an empty Optional
 * so processing can go on.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.tokens.InternedKey;
import com.s.status.Tier;
import com.s.session.TagStore;
import com.s.session.TransactionContext;
import com.gardatia.outcome.TransactionController;
import com.s.state.ContextProvider;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;

import java.util.Optional;

public final class AmountPresentCheck implements Assessment {
  private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(),
      "3.0.6");
  private TagStore transactionData;
  private TransactionController transactionController;

  @Override
  public final Object performAssessment() {
    return checkAmount();
  }

  public AmountPresentCheck(ContextProvider sessionContext) {
    TransactionContext context = (TransactionContext) sessionContext.getContext();
    this.transactionData = context.getTransactionData();
    this.transactionController = context.transactionController;
  }

  private Optional<AidProfile> checkAmount() {
    Optional<AidProfile> result = Optional.empty();
    // Only a null result counts as missing. An entry that is present passes whatever its payload
    // holds, so this check does not validate the amount's value.
    TreeNode monetaryValue = this.transactionData.get(40706);
    if (monetaryValue == null) {
      return Optional.of(transactionController.buildTierResponse(Tier.AMOUNT_NOT_PRESENT));
    }
    return result;
  }
}
