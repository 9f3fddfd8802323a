/*
 * Checks whether the card's ApplicationInterchangeProfile (0x82) supports cardholder verification.
 * When it does not, the outcome parameters are set to NO_CVM and the kernel's CvmResults (0x9f34)
 * record no CVM required with an unknown result, and false is returned. When it does, nothing is
 * changed and the result is true.
 */
package com.s.gd;

import com.zalratec.assessment.Assessment;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.gardatia.outcome.TransactionController;
import com.zalratec.outcome.CvmOutcome;
import com.zalratec.sdk.ReaderSdk;
import com.zalratec.tags.ApplicationInterchangeProfile;
import com.zalratec.tags.CvmResults;
import com.s.tokens.InternedKey;

public final class CvmSupportAssessment implements Assessment {
  private final TransactionController outcomeRecorder;

  private TagStore connectStripe;

  private TagStore terminalStripe;

  public CvmSupportAssessment(ReaderSdk aidProfile) {
    this.outcomeRecorder = ((TagDatabase) aidProfile.getTagDatabase()).transactionController;
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.terminalStripe = ((TagDatabase) aidProfile.getTagDatabase()).kernelTags();
  }

  private Boolean assessCvmRequired() {
    ApplicationInterchangeProfile ticAid =
        (ApplicationInterchangeProfile) this.connectStripe.get(0x82);
    CvmResults ticInitiate =
        (CvmResults) this.terminalStripe.get(0x9f34);

    String aip = ticAid.getPayload().toHexString();
    new StringBuilder("AIP: ").append(aip);

    // The outcome parameters and CvmResults are both written before returning, so the two agree on
    // the no-CVM result whenever false comes back.
    if (!ticAid.supportsCardholderVerification()) {
      outcomeRecorder.outcomeParameters.setCvm(CvmOutcome.NO_CVM);
      ticInitiate.set(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Result.UNKNOWN);
      return false;
    }
    return true;
  }

  @Override public final Object performAssessment() {
    return assessCvmRequired();
  }

  private InternedKey logger;

  {

    logger =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }
}
