/*
 * Checks the authorized amount in the transaction data against the reader's contactless
 * transaction limit in the terminal data. When the amount is larger, it ends the transaction with
 * a select-next outcome and a max-limit error, and returns the built response. Otherwise it
 * returns an empty Optional. The constructor takes the transaction data store, terminal data store
 * and controller from the shared TransactionContext, and the check reads them when
 * performAssessment runs.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.zalratec.bytes.ByteUtils;
import com.s.ep.Payload;
import com.s.tokens.InternedKey;
import com.s.model.ErrorCode;
import com.zalratec.outcome.OutcomeStatus;
import com.s.outcome.StartPoint;
import com.s.session.ResponseBuilder;
import com.s.session.TagStore;
import com.s.session.TransactionContext;
import com.gardatia.outcome.TransactionController;
import com.s.state.ContextProvider;
import com.gardatia.tags.AidProfile;

import java.util.Optional;

public final class AmountLimitCheck implements Assessment {
  private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(),
      "3.0.6");
  private TagStore cardReader;
  private TagStore terminalData;
  private TransactionController transactionController;

  @Override
  public final Object performAssessment() {
    return checkLimit();
  }

  public AmountLimitCheck(ContextProvider sessionContext) {
    TransactionContext context = (TransactionContext) sessionContext.getContext();
    this.cardReader = context.getTransactionData();
    this.transactionController = context.transactionController;
    this.terminalData = context.getTerminalData();
  }

  private Optional<AidProfile> checkLimit() {
    Optional<AidProfile> result = Optional.empty();
    // The result of get is dereferenced directly, so both entries must be present in their stores
    // before this check runs.
    byte[] AuthorizedAmount = this.cardReader.get(40706).getPayload().toBytes();
    byte[] MaxTransactionLimitReader = this.terminalData.get(-16777214).getPayload()
        .toBytes();
    new StringBuilder(35).append("Amount Authorized: ").append(Payload.fromBytes(AuthorizedAmount).asText());
    new StringBuilder(54).append("Reader Contactless Transaction Limit: ")
        .append(Payload.fromBytes(MaxTransactionLimitReader).asText());
    // Authorized amount is above the reader contactless transaction limit
    if (ByteUtils.compare(AuthorizedAmount, 0, MaxTransactionLimitReader, 0,
        AuthorizedAmount.length) == 1) {
      // The comparison covers AuthorizedAmount.length bytes from offset 0 of each array, and only
      // a result of exactly 1 takes this branch. The outcome fields are set on cardIo before
      // complete() is called, so the completed outcome carries select-next status, start point C
      // and the limit error.
      transactionController.cardIo.setIndicator((byte) -1);
      transactionController.cardIo.setOutcomeStatus(OutcomeStatus.SELECT_NEXT);
      transactionController.cardIo.setStart(StartPoint.C);
      transactionController.outcome.setErrorCode(ErrorCode.MAX_LIMIT_EXCEEDED);
      transactionController.complete();
      ResponseBuilder cfcxResponseFactory = transactionController.responseBuilder;
      // The builder is given the same cardIo object before building, so the response reflects the
      // fields set above.
      cfcxResponseFactory.cardIo = transactionController.cardIo;

      // A non-empty result tells the caller the transaction was stopped here.
      result = Optional.of(cfcxResponseFactory.build(transactionController.billingSession).build());
    }
    return result;
  }
}
