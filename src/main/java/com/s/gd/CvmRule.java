/*
 * Represents one rule of a CVM list, built from a payload whose first byte is the method code and
 * whose second is the condition code. evaluateConditionCode decides whether the rule applies to
 * the transaction, using the terminal's TransactionType, authorized amount and currency together
 * with the card's CvmList amounts. evaluateCvmRules decides whether the kernel's
 * TerminalCapabilities (0x9f33) can perform the method. The is* helpers classify the method by its
 * low six bits, and shouldApplySucceedingRules reports one bit of the unmasked method byte.
 * Together these let a caller walk a list rule by rule.
 */
package com.s.gd;

import com.zalratec.bytes.ByteUtils;
import com.s.ep.Payload;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.zalratec.tags.AmountAuthorized;
import com.zalratec.tags.CvmList;
import com.zalratec.tags.TerminalCapabilities;
import com.zalratec.tags.TransactionType;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

public final class CvmRule {
  private TagStore billingStripe;

  private TagStore configStripe;

  private TagStore terminalStripe;

  byte cvmCode;

  byte conditionCode;

  /**
   * Only the first two payload bytes are read; any further bytes are ignored.
   */
  public CvmRule(Payload payload, TagDatabase tagDatabase) {
    this.cvmCode = payload.byteAt(0);
    this.conditionCode = payload.byteAt(1);
    billingStripe = tagDatabase.terminalTags();
    configStripe = tagDatabase.cardTags();
    terminalStripe = tagDatabase.kernelTags();
  }

  public boolean evaluateConditionCode() {
    TransactionType aipTags =
        (TransactionType) this.billingStripe.get(0x9c);
    CvmList ticTerminalTags =
        (CvmList) this.configStripe.get(0x8e);
    new StringBuilder("Condition Code ").append(conditionCode);
    // Codes 0x01, 0x02, 0x04 and 0x05 are false when the transaction type is absent. Any code
    // outside 0x00 to 0x09, including negative bytes, never applies.
    switch (conditionCode) {
      case 0x00:
        return true;
      case 0x01:
        return aipTags != null && aipTags.isUnattendedCash();
      case 0x02:
        // Code 0x02 applies when the type is none of unattended cash, manual cash or purchase with
        // cashback.
        return aipTags != null && !aipTags.isUnattendedCash() &&
            !aipTags.isManualCash() && !aipTags.isPurchaseWithCashback();
      case 0x03:
        // Code 0x03 reuses the terminal-support check for this rule's own method, so it applies
        // exactly when the terminal can perform that method.
        return evaluateCvmRules();
      case 0x04:
        return aipTags != null && aipTags.isManualCash();
      case 0x05:
        return aipTags != null && aipTags.isPurchaseWithCashback();
      case 0x06:
        // Codes 0x06 and 0x07 test the authorized amount under and over the list's amount X. Codes
        // 0x08 and 0x09 do the same with amount Y, and all four require matching currencies first.
        return isCurrencyMatch()
            && compareAmount(-1, ticTerminalTags.getAmountX());
      case 0x07:
        return isCurrencyMatch()
            && compareAmount(1, ticTerminalTags.getAmountX());
      case 0x08:
        return isCurrencyMatch()
            && compareAmount(-1, ticTerminalTags.getAmountY());
      case 0x09:
        return isCurrencyMatch()
            && compareAmount(1, ticTerminalTags.getAmountY());
      default:
        return false;
    }
  }

  public boolean isCodeSupported() {
    // Masking with 0x3F drops the top two bits, so 0x5E and 0x1E both yield 0x1E.
    byte code = (byte) (cvmCode & 0x3F);
    new StringBuilder("Code: ").append(code);
    for (byte c : SUPPORTED_CODES) {
      if (c == code) {
        return true;
      }
    }
    return false;
  }

  public boolean isCodeSupportedAndNotFailed() {
    // Requires terminal support for the method and a method code other than 0x00. A rule with code
    // 0x00 therefore never passes here, even though evaluateCvmRules accepts it.
    boolean bool = evaluateCvmRules() && !isCodeFail();
    new StringBuilder("isCodeSupportedAndNotFailed: ").append(bool);
    return bool;
  }

  public boolean isCvmSignature() {
    boolean bool = (cvmCode & 0x3F) == 0x1e;
    new StringBuilder("CVM code: ").append(cvmCode & 0x3F);
    new StringBuilder("isCvmSignature: ").append(bool);
    return bool;
  }

  public boolean isCvmNotRequired() {
    boolean bool = (cvmCode & 0x3F) == 0x1f;
    new StringBuilder("CVM code: ").append(cvmCode & 0x3F);
    new StringBuilder("isCvmNotRequired: ").append(bool);
    return bool;
  }

  public boolean isCvmEncipheredOnlinePin() {
    boolean isCvmEncipheredPin = (cvmCode & 0x3F) == 0x02;
    new StringBuilder("CVM code: ").append(cvmCode & 0x3F);
    new StringBuilder("isCvmEncipheredOnlinePin: ").append(isCvmEncipheredPin);
    return isCvmEncipheredPin;
  }

  public boolean isCodeFail() {
    boolean bool = (cvmCode & 0x3F) == 0x00;
    new StringBuilder("CVM code: ").append(cvmCode & 0x3F);
    new StringBuilder("isCodeFail: ").append(bool);
    return bool;
  }

  private boolean evaluateCvmRules() {
    TerminalCapabilities ticTerminalTags =
        (TerminalCapabilities) this.terminalStripe.get(0x9f33);

    if (ticTerminalTags == null) {
      return false;
    }

    new StringBuilder("Cvm Code ").append(cvmCode);
    // The cases match SUPPORTED_CODES exactly; any other masked code counts as unsupported by the
    // terminal.
    switch ((byte) (cvmCode & 0x3F)) {
      case 0x00:
        return true;
      case 0x01:
        return ticTerminalTags.supportsPlaintextPin();
      case 0x02:
        return ticTerminalTags.supportsOnlinePin();
      case 0x03:
        return ticTerminalTags.supportsPlaintextPin()
            && ticTerminalTags.supportsSignature();
      case 0x04:
        return ticTerminalTags.supportsEncipheredPin();
      case 0x05:
        return ticTerminalTags.supportsEncipheredPin()
            && ticTerminalTags.supportsSignature();
      case 0x1e:
        return ticTerminalTags.supportsSignature();
      case 0x1f:
        return ticTerminalTags.supportsNoCvm();
      default:
        return false;
    }
  }

  public boolean shouldApplySucceedingRules() {
    new StringBuilder("CVM Code: ").append(cvmCode & 0x3F);
    // Unlike the other helpers, this tests the unmasked method byte rather than the 0x3F-masked
    // code.
    boolean b = Payload.ofByte(cvmCode).isBitSet(0, 7);
    new StringBuilder("shouldApplySucceedingRules: ").append(b);
    return b;
  }

  private boolean compareAmount(int compareResult, Payload payload) {
    try {
      TreeNode treeNode =
          (AmountAuthorized) this.billingStripe.get(0x9f02);

      if (treeNode == null) {
        return false;
      }

      // The amount's hex digits are parsed as decimal, so bytes 00 00 00 01 23 45 give 12345.
      // Values above 2147483647, or any non-decimal hex digit, throw and end in the catch,
      // returning false.
      long transactionAmount = Integer
          .parseInt(Payload.from(treeNode.getPayload())
              .toHexString(), 10);
      // The comparison amount is read as a binary integer instead, so the bytes 01 23 45 mean
      // 74565 here.
      long compareTo = ByteUtils.toLong(payload.toBytes());

      String c = compareResult == 1 ? " Greater" : "Less";
      new StringBuilder("Amount Authorized ").append(compareTo).append(c).append(" than ").append(payload);

      // Equal amounts fail both comparisons, and a compareResult other than 1 or -1 falls through
      // to false.
      if (compareResult == 1) {
        return transactionAmount > compareTo;
      }
      if (compareResult == -1) {
        return transactionAmount < compareTo;
      }
    } catch (Exception e) {
      // an unreadable amount does not satisfy the condition
    }
    return false;
  }

  private boolean isCurrencyMatch() {
    TreeNode accountingData =
        this.billingStripe.get(0x5f2a);

    TreeNode ticTerminal = this.configStripe.get(0x9f42);

    // If either currency is missing, conditions 0x06 to 0x09 never apply.
    if (accountingData == null) {
      return false;
    }
    if (ticTerminal == null) {
      return false;
    }

    String txnCurrencyCode = accountingData.getPayload().toHexString();
    new StringBuilder("Transaction Currency Code: ").append(txnCurrencyCode);
    String acCurrencyCode = ticTerminal.getPayload().toHexString();
    new StringBuilder("Application Currency Code: ").append(acCurrencyCode);
    // Currencies match only when both payloads have identical contents.
    return accountingData.getPayload().contentEquals(ticTerminal.getPayload());
  }

  private static final byte[] SUPPORTED_CODES = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x1E, 0x1F };
    private InternedKey logger;

    {

      logger =
                  InternedKey.create("ContactlessReaderSdk::core",
                      getClass().getSimpleName(), "3.0.6");
    }
}
