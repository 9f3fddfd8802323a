/*
 * Checks whether the card's usage control permits cashback when the transaction carries a non-zero
 * other amount. The constructor keeps the card and terminal tag stores, an action and a decision
 * rule. performAssessment first requires a non-zero AmountOther (0x9f03). The rule then picks the
 * domestic or international cashback permission, and the action runs when that permission is
 * missing. The returned Optional is empty on every path, so the result is visible only through the
 * action. A static process-id cache is shared by all instances.
 */
package com.s.gb;

import android.os.Process;

import com.zalratec.assessment.Action;
import com.zalratec.assessment.Assessment;
import com.zalratec.assessment.DecisionRule;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.zalratec.sdk.ReaderSdk;
import com.zalratec.tags.AmountOther;
import com.gardatia.tags.TreeNode;
import com.zalratec.tags.UsageControl;
import com.s.tokens.InternedKey;

import java.util.Arrays;
import java.util.Optional;

public final class CashbackUsageAssessment implements Assessment {
  private TagStore connectStripe;

  private TagStore billingPort;

  private DecisionRule decisionRule;

  private Action callback;

  public CashbackUsageAssessment(ReaderSdk aidProfile,
      Action intermediate, DecisionRule afterOutcome) {
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.billingPort = ((TagDatabase) aidProfile.getTagDatabase()).terminalTags();
    this.callback = intermediate;
    this.decisionRule = afterOutcome;
  }

  private Optional<Void> assessSetup() {
    UsageControl tagReadingTags =
        (UsageControl) this.connectStripe.get(0x9f07);

    // Without an AmountOther, or with six zero bytes, the usage control is not consulted and the
    // action never runs.
    if (!isNotAllZero()) {
      return Optional.empty();
    }
    // A true rule result selects the domestic permission; false selects the international one.
    if (this.decisionRule.evaluate()) {
      if (!tagReadingTags.allowsDomesticCashback()) {
        callback.execute();
      }
    } else if (!tagReadingTags.allowsInternationalCashback()) {
      callback.execute();
    }
    return Optional.empty();
  }

  private boolean isNotAllZero() {
    TreeNode ticTerminalTags = (AmountOther) billingPort.get(0x9f03);
    // Only an exact six-zero-byte payload is rejected; a shorter all-zero payload such as four
    // zero bytes compares unequal and counts as non-zero.
    return ticTerminalTags == null? false: !Arrays.equals(ticTerminalTags
        .getPayload()
        .toBytes(), new byte[] { 0, 0, 0, 0, 0, 0 });
  }

  @Override public final Object performAssessment() {
    return assessSetup();
  }

  private InternedKey internedKey;

  {

    internedKey =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }

  public static int counter;

  public static int cachedPid;

  // Re-reads the process id only once every 7524460 calls.
  public static int nextPid() {
    // The counter is read before it is incremented, so the first call (counter 0) fetches the pid.
    // Counters 1 through 7524459 return the cached value, and counter 7524460 refreshes it.
    int nextCounter = counter % 7524460;
    counter++;
    return (nextCounter != 0) ?cachedPid
        : (cachedPid = Process.myPid());
  }
}
