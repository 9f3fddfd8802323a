/*
 * Verifies that the card data store holds all three entries read as tag5a, tag5f24 and tag8c. If
 * any is absent it returns the controller's card-data-missing response; an empty Optional means
 * all three were found.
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

import java.util.Optional;

public final class CardDataCheck implements Assessment {
  private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(),
      "3.0.6");
  private TagStore cardData;
  private TransactionController transactionController;

  @Override
  public final Object performAssessment() {
    return checkCardData();
  }

  public CardDataCheck(ContextProvider sessionContext) {
    TransactionContext context = (TransactionContext) sessionContext.getContext();
    this.cardData = context.getCardData();
    this.transactionController = context.transactionController;
  }

  private Optional<AidProfile> checkCardData() {
    Optional<AidProfile> result = Optional.empty();
    TreeNode tag5a = this.cardData.get(90);
    TreeNode tag5f24 = this.cardData.get(24356);
    TreeNode tag8c = this.cardData.get(140);
    // One absent entry is enough to fail, and the error code does not show which one was missing.
    // The return happens before any payload is read, so the later lines never see a null entry.
    if (tag5a == null || tag5f24 == null || tag8c == null) {
      return Optional.of(transactionController.buildResponse(ErrorCode.CARD_DATA_MISSING));
    }
    new StringBuilder(33).append("Application PAN: ").append(tag5a.getPayload().asText());
    new StringBuilder(41).append("Application Expiry Date: ").append(tag5f24.getPayload().asText());
    new StringBuilder(28).append("CDOL1 Data: ").append(tag8c.getPayload().asText());
    return result;
  }
}
