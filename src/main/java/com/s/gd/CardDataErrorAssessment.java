/*
 * Produces a card-data-error outcome when the card's CvmList (0x8e) reports itself invalid. On
 * that path it loads the terminal's payload at 0xdf812d into the controller's UI request and
 * returns the built outcome wrapped in an Optional. When the list is valid it returns an empty
 * Optional and changes nothing.
 */
package com.s.gd;

import com.zalratec.assessment.Assessment;
import com.s.ep.Payload;
import com.zalratec.data.TagDatabase;
import com.zalratec.data.TagStore;
import com.gardatia.outcome.TransactionController;
import com.zalratec.outcome.ErrorCode;
import com.zalratec.sdk.ReaderSdk;
import com.gardatia.tags.AidProfile;
import com.zalratec.tags.CvmList;
import com.s.tokens.InternedKey;

import java.util.Optional;

public final class CardDataErrorAssessment implements Assessment {
  private final TransactionController outcomeRecorder;

  private TagStore connectStripe;

  private TagStore billingStripe;

  public CardDataErrorAssessment(ReaderSdk aidProfile) {
    this.outcomeRecorder = ((TagDatabase) aidProfile.getTagDatabase()).transactionController;
    this.connectStripe = ((TagDatabase) aidProfile.getTagDatabase()).cardTags();
    this.billingStripe = ((TagDatabase) aidProfile.getTagDatabase()).terminalTags();
  }

  private Optional<AidProfile> assessCardData() {
    CvmList aipTags =
        (CvmList) this.connectStripe.get(0x8e);

    if (!aipTags.isValid()) {
      Payload holdTime = billingStripe.get(0xdf812d).getPayload();
      // The UI request is prepared before its data is set, and both steps come before
      // buildOutcome, so the request already holds the hold-time payload when the outcome is
      // built.
      outcomeRecorder.prepareUiRequest();
      outcomeRecorder.uiRequest.setData(holdTime);
      return Optional.of(outcomeRecorder.buildOutcome(ErrorCode.CARD_DATA_ERROR));
    }
    return Optional.empty();
  }

  @Override public final Object performAssessment() {
    return assessCardData();
  }

  private InternedKey internedKey;

  {

    internedKey =
                InternedKey.create("ContactlessReaderSdk::core",
                    getClass().getSimpleName(), "3.0.6");
  }
}
