/*
 * Checks that the card supplied a CVM list (0x8e) and records a no-CVM result when it did not. If
 * the list is missing, the outcome parameters get NO_CVM and the kernel's CvmResults (0x9f34) are
 * set to no CVM required with an unknown result. The SdaCallback (0x95) also marks ICC data
 * missing, and false is returned. Otherwise it returns true without changing anything.
 */
package com.s.gd;

import com.zalratec.assessment.Assessment;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.gardatia.outcome.TransactionController;
import com.zalratec.outcome.CvmOutcome;
import com.zalratec.sdk.ReaderSdk;
import com.zalratec.tags.CvmResults;
import com.gardatia.tags.SdaCallback;
import com.s.tokens.InternedKey;

public final class CvmListAssessment implements Assessment {

  private TransactionController outcomeRecorder;

  private TagStore readerPort;

  private TagStore terminalStripe;

  public CvmListAssessment(ReaderSdk aidProfile) {
    this.outcomeRecorder = ((TagDatabase) aidProfile.getTagDatabase()).transactionController;
    this.readerPort = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.terminalStripe = ((TagDatabase) aidProfile.getTagDatabase()).kernelTags();
  }

  private Boolean assessCvmList() {
    CvmResults ticInitiate =
        (CvmResults) this.terminalStripe.get(0x9f34);
    SdaCallback accessory =
        (SdaCallback) this.terminalStripe.get(0x95);

    // Only the list's presence is tested here; its contents and validity are not examined.
    boolean isCvmListPresent = readerPort.get(0x8e) != null;

    new StringBuilder("isCvmListPresent: ").append(isCvmListPresent);

    // All three updates happen together, so the outcome parameters, the CVM results and the 0x95
    // record agree that no list was available.
    if (!isCvmListPresent) {
      outcomeRecorder.outcomeParameters.setCvm(CvmOutcome.NO_CVM);
      ticInitiate.set(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Result.UNKNOWN);
      accessory.markIccDataMissing();

      return false;
    }
    return true;
  }

  @Override public final Object performAssessment() {
    return assessCvmList();
  }

  private InternedKey logger;

  {

    logger =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }
}
