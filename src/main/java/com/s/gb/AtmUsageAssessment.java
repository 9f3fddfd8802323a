/*
 * Decides whether the card's usage control permits the transaction in its ATM or non-ATM context.
 * The constructor keeps the card and terminal tag stores from the reader SDK's tag database, plus
 * an action. performAssessment reads the card's UsageControl (0x9f07) and classifies the
 * transaction through isAtmTransaction. When the matching permission is absent it runs the action
 * and returns false; otherwise it returns true.
 */
package com.s.gb;

import com.zalratec.assessment.Action;
import com.zalratec.assessment.Assessment;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.zalratec.sdk.ReaderSdk;
import com.gardatia.tags.MemoryProbe;
import com.zalratec.tags.TerminalType;
import com.zalratec.tags.UsageControl;
import com.s.tokens.InternedKey;

public final class AtmUsageAssessment implements Assessment {
  private TagStore connectStripe;

  private TagStore billingStripe;

  private Action callback;

  public AtmUsageAssessment(ReaderSdk aidProfile, Action intermediate) {
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.billingStripe = ((TagDatabase) aidProfile.getTagDatabase()).terminalTags();
    this.callback = intermediate;
  }

  private Boolean evaluateTransaction() {
    UsageControl tagReadingTags =
        (UsageControl) this.connectStripe.get(0x9f07);

    // The action runs before false is returned, so its side effect happens even if a caller
    // ignores the Boolean result.
    if (isAtmTransaction()) {
      if (!tagReadingTags.allowsAtm()) {
        callback.execute();
        return false;
      }
    } else {
      if (!tagReadingTags.allowsNonAtm()) {
        callback.execute();
        return false;
      }
    }
    return true;
  }

  private boolean isAtmTransaction() {
    MemoryProbe transactionTags = (MemoryProbe) billingStripe.get(0x9f40);
    TerminalType aipTags = (TerminalType) billingStripe.get(0x9f35);

    // If either terminal tag is missing, the transaction is treated as non-ATM and is checked
    // against allowsNonAtm.
    if(aipTags==null || transactionTags == null){
      return false;
    }

    // ATM needs one of the three ATM terminal types and an enabled MemoryProbe; an ATM
    // offline-only terminal with a disabled probe counts as non-ATM.
    boolean isAtm =
        (aipTags.isAtmOnlineOnly() || aipTags.isAtmOfflineWithOnline() || aipTags.isAtmOfflineOnly())
            && transactionTags.isEnabled();
    new StringBuilder("isAtmTransaction: ").append(isAtm);
    return isAtm;
  }

  @Override public final Object performAssessment() {
    return evaluateTransaction();
  }

  private InternedKey internedKey;

  {

    internedKey =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }
}
