/*
 * Checks whether the card's usage control permits purchases of goods or services. The terminal's
 * TransactionType (0x9c) must be flagged as purchase or as purchase with cashback. The decision
 * rule then selects the domestic or international permissions, and the action runs only when
 * neither goods nor services is allowed for that scope. Other transaction types return
 * immediately; the result is always an empty Optional.
 */
package com.s.gb;

import com.zalratec.assessment.Action;
import com.zalratec.assessment.Assessment;
import com.zalratec.assessment.DecisionRule;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.zalratec.sdk.ReaderSdk;
import com.zalratec.tags.TransactionType;
import com.zalratec.tags.UsageControl;
import com.s.tokens.InternedKey;

import java.util.Optional;

public final class PurchaseUsageAssessment implements Assessment {
  private TagStore connectStripe;

  private TagStore billingStripe;

  private DecisionRule decisionRule;

  private Action callback;

  public PurchaseUsageAssessment(ReaderSdk aidProfile,
      Action intermediate, DecisionRule afterOutcome) {
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.billingStripe = ((TagDatabase) aidProfile.getTagDatabase()).terminalTags();
    this.callback = intermediate;
    this.decisionRule = afterOutcome;
  }

  private Optional<Void> assessOutcome() {
    UsageControl tagReadingTags =
        (UsageControl) this.connectStripe.get(0x9f07);

    if (!hasCvmFlag()) {
      return Optional.empty();
    }
    // Either permission is enough to avoid the action; a card allowing domestic services but not
    // domestic goods passes when the rule is true.
    if (this.decisionRule.evaluate()) {
      if (!tagReadingTags.allowsDomesticGoods()
          && !tagReadingTags.allowsDomesticServices()) {
        callback.execute();
      }
    } else if (!tagReadingTags.allowsInternationalGoods()
        && !tagReadingTags.allowsInternationalServices()) {
      callback.execute();
    }
    return Optional.empty();
  }

  private boolean hasCvmFlag() {
    TransactionType aipTags = (TransactionType) billingStripe.get(0x9c);
    // Purchase with cashback passes this gate too, so it is held to the same goods-or-services
    // test as a plain purchase.
    return aipTags.isPurchase() || aipTags.isPurchaseWithCashback();
  }

  @Override public final Object performAssessment() {
    return assessOutcome();
  }

  private InternedKey internedKey;

  {

    internedKey =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }
}
