/*
 * Applies on-device cardholder verification when both the kernel configuration and the card allow
 * it. performAssessment first checks the terminal's FlagRecord (0xdf811b) and the card's
 * ApplicationInterchangeProfile (0x82). If either refuses, it returns true without touching any
 * state. Otherwise it compares the transaction amount (0x9f02) with the CVM required limit
 * (0xdf8126) and records one of two results: CONFIRMATION_CODE_VERIFIED with a successful CDCVM
 * result, or NO_CVM with a successful no-CVM-required result. In both cases it then returns false.
 */
package com.s.gd;

import com.zalratec.assessment.Assessment;
import com.zalratec.bytes.ByteUtils;
import com.s.ep.Payload;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.gardatia.outcome.TransactionController;
import com.zalratec.outcome.CvmOutcome;
import com.zalratec.sdk.ReaderSdk;
import com.zalratec.tags.ApplicationInterchangeProfile;
import com.zalratec.tags.CvmResults;
import com.gardatia.tags.FlagRecord;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

public final class OnDeviceCvmAssessment implements Assessment {

  private TransactionController transactionController;

  private TagStore connectStripe;

  private TagStore billingStripe;

  private TagStore initiateStripe;

  public OnDeviceCvmAssessment(ReaderSdk aidProfile) {
    this.transactionController = ((TagDatabase) aidProfile.getTagDatabase()).transactionController;
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.billingStripe = ((TagDatabase) aidProfile.getTagDatabase()).terminalTags();
    this.initiateStripe = ((TagDatabase) aidProfile.getTagDatabase()).kernelTags();
  }

  private Boolean assessCvm() {
    CvmResults ticInitiate =
        (CvmResults) this.initiateStripe.get(0x9f34);

    // A true result means nothing was recorded; false always means a CVM outcome and CvmResults
    // have been set.
    if (!isKernelReady()) {
      return true;
    }

    // The confirmation-code branch runs only when the comparison in isAmountWithinCvmLimit reports
    // exactly 1; any other result records NO_CVM.
    if (isAmountWithinCvmLimit()) {
      transactionController.outcomeParameters.setCvm(CvmOutcome.CONFIRMATION_CODE_VERIFIED);
      ticInitiate.set(CvmResults.Method.CDCVM, CvmResults.Result.SUCCESSFUL);
    } else {
      transactionController.outcomeParameters.setCvm(CvmOutcome.NO_CVM);
      // Both branches mark CvmResults as successful; only the method and the outcome's CVM value
      // differ.
      ticInitiate.set(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Result.SUCCESSFUL);
    }
    return false;
  }

  private boolean isKernelReady() {
    FlagRecord ticConfiguration =
        (FlagRecord) this.billingStripe.get(0xdf811b);
    ApplicationInterchangeProfile ticAid =
        (ApplicationInterchangeProfile) this.connectStripe.get(0x82);

    String kernelConfiguration = ticConfiguration.getPayload().toHexString();
    new StringBuilder("Kernel Configuration: ").append(kernelConfiguration);
    String aip = ticAid.getPayload().toHexString();
    new StringBuilder("AIP: ").append(aip);

    // both the kernel configuration and the card's AIP have to allow on-device CVM
    return ticConfiguration.isOnDeviceCvmEnabled()
        && ticAid.supportsOnDeviceCvm();
  }

  private boolean isAmountWithinCvmLimit() {
    TreeNode transactionAmount =
        this.billingStripe.get(0x9f02);

    TreeNode cvmRequiredLimit =
        this.billingStripe.get(0xdf8126);

    byte[] amount = transactionAmount.getPayload().toBytes();
    byte[] limit = cvmRequiredLimit.getPayload().toBytes();

    String s = Payload.ofBytes(amount).toHexString();
    new StringBuilder("Transaction Amount: ").append(s);
    String d = Payload.ofBytes(limit).toHexString();
    new StringBuilder("CVM Required Limit: ").append(d);

    // Only amount.length bytes are compared, from offset 0 of each array, so any trailing bytes of
    // a longer limit are ignored. Two six-byte values are compared over all six bytes.
    int result =
        ByteUtils.compare(amount, 0, limit, 0, amount.length);
    // Every comparison result other than 1, including equality, returns false and so leads to
    // NO_CVM.
    return result == 1;
  }

  @Override public final Object performAssessment() {
    return assessCvm();
  }

  private InternedKey logger;

  {

    logger =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }
}
