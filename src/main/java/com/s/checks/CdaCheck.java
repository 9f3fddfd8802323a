/*
 * Decides whether combined data authentication can go ahead. It reads a CDA flag from the terminal
 * capabilities entry in terminal data and, when the flag is set, requires the card's static data
 * authentication tag list to contain one specific tag. If CDA is flagged but the list is absent or
 * lacks that tag, it returns a card-data-error response. In every other case it returns an empty
 * Optional.
 */
package com.s.checks;

import com.s.assessment.Assessment;
import com.s.ep.Payload;
import com.s.tokens.InternedKey;
import com.s.model.ErrorCode;
import com.s.session.TagStore;
import com.s.session.TransactionContext;
import com.gardatia.outcome.TransactionController;
import com.s.state.ContextProvider;
import com.gardatia.tags.AidProfile;
import com.s.tags.SdaTagList;
import com.gardatia.tags.TerminalCapabilities;
import com.gardatia.tags.TreeNode;

import java.util.Optional;

public final class CdaCheck implements Assessment {
  private final InternedKey logger = InternedKey.create("ContactlessReaderSdk::core", this.getClass().getSimpleName(),
      "3.0.6");
  private TagStore cardData;
  private TransactionController transactionController;
  private TagStore terminalData;

  @Override
  public final Object performAssessment() {
    return checkCda();
  }

  public CdaCheck(ContextProvider sessionContext) {
    TransactionContext context = (TransactionContext) sessionContext.getContext();
    this.cardData = context.getCardData();
    this.transactionController = context.transactionController;
    this.terminalData = context.getTerminalData();
  }

  private Optional<AidProfile> checkCda() {
    Optional<AidProfile> result = Optional.empty();
    // The entry is cast to TerminalCapabilities and used without a null check, so terminal data
    // must hold it before this check runs.
    TerminalCapabilities odaStatus = (TerminalCapabilities) terminalData.get(-16777197);
    boolean cdaToBePerformed = odaStatus.isCdaToBePerformed();
    new StringBuilder(37).append("odaStatus.isCdaToBePerformed(): ").append(cdaToBePerformed);
    if (cdaToBePerformed && !hasStaticDataAuthTags()) {
      return Optional.of(transactionController.buildResponse(ErrorCode.CARD_DATA_ERROR));
    }
    return result;
  }

  private boolean hasStaticDataAuthTags() {
    // An absent list is treated the same as a list without the tag, so a flagged CDA fails in both
    // cases.
    TreeNode InternedKeyList = (SdaTagList) cardData.get(40778);
    if (InternedKeyList == null) {
      return false;
    }
    new StringBuilder(49).append("StaticDataAuthenticationTagList: ").append(InternedKeyList.getPayload().asText());
    // Only the presence of the tag built from 130 is tested; any other entries in the list do not
    // affect the result.
    return InternedKeyList.getPayload().contains(Payload.tagFor(130));

  }
}
