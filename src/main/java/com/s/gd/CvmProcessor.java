/*
 * Walks the card's CVM list rule by rule to choose a cardholder verification method. It records
 * the choice in the CVM results entry of terminal data, sets the mode on the controller's cardIo
 * and notifies an SdaCallback. Rules whose condition does not hold are skipped, and the first
 * supported rule that has not failed is applied and ends the walk. A rule that is unsupported, or
 * supported but failed, either ends the walk with failure or lets the next rule be tried. runCvm
 * always returns Boolean.TRUE, so the result is carried only by the state it changes.
 */
package com.s.gd;

import com.s.assessment.Assessment;
import com.s.tokens.InternedKey;
import com.s.model.CvmMode;
import com.s.session.TagStore;
import com.s.session.TransactionContext;
import com.gardatia.outcome.TransactionController;
import com.s.state.ContextProvider;
import com.s.tags.CvmList;
import com.s.tags.CvmResults;
import com.gardatia.tags.SdaCallback;

public final class CvmProcessor implements Assessment {
  private InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(),
      "3.0.6");
  private TransactionContext context;
  private final TransactionController transactionController;

  public CvmProcessor(ContextProvider cardSession) {
    this.context = (TransactionContext) cardSession.getContext();
    this.transactionController = ((TransactionContext) cardSession.getContext()).transactionController;
    this.cardData = ((TransactionContext) cardSession.getContext()).getCardData();
    this.terminalData = ((TransactionContext) cardSession.getContext()).getTerminalData();
  }

  @Override
  public final Object performAssessment() {
    return runCvm();
  }

  private TagStore terminalData;

  private TagStore cardData;

  private Boolean runCvm() {
    Boolean result = Boolean.TRUE;
    CvmResults cvmResult = null;
    // All three entries are cast and used without null checks, so terminal data must hold the
    // results and callback entries, and card data must hold the CVM list.
    cvmResult = (CvmResults) terminalData.get(40756);
    SdaCallback PerformSda = (SdaCallback) terminalData.get(149);
    CvmList cvmList = (CvmList) cardData.get(142);
    // Log messages are assembled but not emitted
    new StringBuilder(26).append("CVM List: ").append(cvmList.getPayload().asText());
    // The list works as an iterator: each next() consumes one rule, so hasNext() inside the loop
    // tells whether the current rule was the last. An empty list skips the loop and leaves
    // cvmResult unchanged.
    while (cvmList.hasNext()) {
      CvmRule cvm = new CvmRule(cvmList.next(), context);
      if (!cvm.evaluateConditionCode()) {
        // If the last rule's condition does not hold, no rule applied, so the result is recorded
        // as no CVM required with a failed status.
        if (!cvmList.hasNext()) {
          transactionController.cardIo.setMode(CvmMode.NO_CVM);
          cvmResult.setCvmResult(CvmResults.CvmMethod.NO_CVM_REQUIRED, CvmResults.CvmStatus.FAILED);
          PerformSda.onCvmFailed();
          new StringBuilder(27).append("CVM Result ").append(String.valueOf(CvmResults.CvmStatus.FAILED));
          new StringBuilder(34).append("CVM Result Object ").append(cvmResult.getPayload().asText());
        }
        continue;
      }
      if (cvm.isCodeSupported()) {
        if (cvm.isCodeSupportedAndNotFailed()) {
          // The status starts as UNKNOWN and only the no-CVM-required rule sets SUCCESSFUL. Online
          // PIN, signature and any other supported code are recorded as UNKNOWN.
          CvmResults.CvmStatus cvmCompletionStatus = CvmResults.CvmStatus.UNKNOWN;
          if (cvm.isCvmEncipheredOnlinePin()) {
            transactionController.cardIo.setMode(CvmMode.ONLINE_PIN);
            cvmCompletionStatus = CvmResults.CvmStatus.UNKNOWN;
            PerformSda.onOnlinePin();
          } else if (cvm.isCvmSignature()) {
            transactionController.cardIo.setMode(CvmMode.OBTAIN_SIGNATURE);
            cvmCompletionStatus = CvmResults.CvmStatus.UNKNOWN;
            transactionController.cardIo.enableSignature(true);
          } else if (cvm.isCvmNotRequired()) {
            transactionController.cardIo.setMode(CvmMode.NO_CVM);
            cvmCompletionStatus = CvmResults.CvmStatus.SUCCESSFUL;
          } else {
            transactionController.cardIo.setMode(CvmMode.NO_CVM);
          }
          // The rule's own CVM code and condition code are stored with the status. The break then
          // ends the walk, so later rules are never examined.
          cvmResult.setCvmResultValues(cvm.cvmCode, cvm.conditionCode, cvmCompletionStatus.code());
          new StringBuilder(27).append("CVM Result ").append(String.valueOf(cvmCompletionStatus));
          new StringBuilder(34).append("CVM Result Object ").append(cvmResult.getPayload().asText());
          break;
        }
      } else {
        // An unsupported rule only notifies the callback and then falls through to the failure
        // test below.
        PerformSda.onNotApplicable();
      }
      // Stop with failure when this rule does not let the succeeding rules apply or no rules remain.
      // Otherwise the next rule is tried.
      if (isCvmNotSuccessful(cvm, cvmList)) {
        transactionController.cardIo.setMode(CvmMode.NO_CVM);
        PerformSda.onCvmFailed();
        // A rule whose code is a fail code is recorded with its own codes as failed. Any other
        // stopping rule is recorded as no CVM required, failed.
        if (cvm.isCodeFail()) {
          cvmResult.setCvmResultValues(cvm.cvmCode, cvm.conditionCode, CvmResults.CvmStatus.FAILED.code());
        } else {
          cvmResult.setCvmResult(CvmResults.CvmMethod.NO_CVM_REQUIRED, CvmResults.CvmStatus.FAILED);
        }
        new StringBuilder(27).append("CVM Result ").append(String.valueOf(CvmResults.CvmStatus.FAILED));
        new StringBuilder(34).append("CVM Result Object ").append(cvmResult.getPayload().asText());
        break;
      }
    }
    return result;
  }

  /**
   * True when the rule does not let the succeeding rules apply or this was the last entry in the list.
   */
  private boolean isCvmNotSuccessful(CvmRule cvm,
      CvmList cvmList) {
    // Example with three rules: an unsupported second rule that does not allow succeeding rules
    // gives true and ends the walk. If it does allow them, the result is false, because a third
    // rule remains. The last rule always gives true.
    boolean bResult = !cvm.shouldApplySucceedingRules() || !cvmList.hasNext();
    new StringBuilder(25).append("isCvmNotSuccessful: ").append(bResult);
    return bResult;
  }
}
