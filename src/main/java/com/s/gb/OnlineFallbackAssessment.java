/*
 * Checks whether the card's usage control allows cash for a cash transaction. The constructor
 * keeps the card and terminal tag stores, an action and a decision rule. performAssessment
 * continues only when the terminal's TransactionType (0x9c) marks cash or unattended cash. The
 * rule then chooses the domestic or international cash permission, and the action runs if that
 * permission is missing. The returned Optional is always empty, and all instances share a static
 * thread-id cache.
 */
package com.s.gb;

import android.os.Process;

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

public final class OnlineFallbackAssessment implements Assessment {
  private TagStore connectStripe;

  private TagStore billingStripe;

  private DecisionRule decisionRule;

  private Action callback;

  public OnlineFallbackAssessment(ReaderSdk aidProfile,
      Action intermediate, DecisionRule afterOutcome) {
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.billingStripe = ((TagDatabase) aidProfile.getTagDatabase()).terminalTags();
    this.callback = intermediate;
    this.decisionRule = afterOutcome;
  }

  private Optional<Void> assessOnline() {
    UsageControl tagReadingTags =
        (UsageControl) this.connectStripe.get(0x9f07);

    // For other transaction types the usage control is never read, so the action cannot fire.
    if (!isFallbackEligible()) {
      return Optional.empty();
    }
    // A true rule result maps to the domestic cash permission; false maps to the international
    // one.
    if (decisionRule.evaluate()) {
      if (!tagReadingTags.allowsDomesticCash()) {
        callback.execute();
      }
    } else if (!tagReadingTags.allowsInternationalCash()) {
      callback.execute();
    }

    return Optional.empty();
  }

  private boolean isFallbackEligible() {
    TransactionType aipTags = (TransactionType) this.billingStripe.get(0x9c);
    // Unattended cash and ordinary cash pass this gate alike.
    return aipTags.isUnattendedCash() || aipTags.isCash();
  }

  @Override public final Object performAssessment() {
    return assessOnline();
  }

  private InternedKey internedKey;

  {

    internedKey =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }

  public static int tidCounter;

  public static int cachedTid;

  // Re-reads the thread id only once every 9478671 calls.
  public static int nextTid() {
    // Counter 0 triggers the first Process.myTid read, and each later multiple of 9478671
    // refreshes it. The cache is static, so between refreshes every caller gets the id of
    // whichever thread made the last refresh.
    int nextCounter = tidCounter % 9478671;
    tidCounter++;
    return (nextCounter != 0) ? cachedTid : (cachedTid = Process.myTid());
  }

}
