/*
 * Turns a failed processing status into one error report. The status comes from the
 * DiscretionaryData entry under tag 16744710 in the SdkConfig tag values. The L1, L2 and L3 levels
 * are checked in that order, and only the first level that is not OK picks the error code. A
 * lambda tag provider is handed to the reporter alongside the code. It resolves tags first from
 * the outcome's own values and then from the terminal data manager, which is read from the
 * processor's environment on each call.
 */
package com.s.outcome;

import com.s.gi.SdkConfig;
import com.s.reporting.OutcomeReporter;
import com.s.reporting.TagProvider;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.DiscretionaryData;
import com.s.tags.ProcessingStatus;
import com.s.terminaldata.TerminalDataManager;

public final class FailedOutcomeHandler extends OutcomeHandler {

    /**
     * Overwritten on each processOutcome call and read by the tag provider only when the provider
     * runs, so a provider kept past a later call looks up tags in the newer manager.
     */
    private TerminalDataManager terminalDataManager;

    public FailedOutcomeHandler(final com.s.engine.StateProcessor terminal) {
        super(terminal);
    }

    @Override
    protected final void processOutcome(com.s.state.StateArgs stateArgs, com.s.transitions.OutcomeContext errorState) {
        com.s.tokens.InternedKey TAG = this.logTag;
        OutcomeReporter requests = errorState.reporter;
        // The environment must be a TerminalEnvironment or the cast throws; the field has to be
        // set before any tag provider built below is called.
        this.terminalDataManager = ((com.s.terminaldata.TerminalEnvironment) this.processor.getEnvironment()).getConfiguration().getDataManager();
        AidProfile tagValueContainer = ((SdkConfig) stateArgs.getData()).tags;
        // If the tag is absent, the cast of null succeeds but getProcessingStatus throws
        // NullPointerException.
        ProcessingStatus processingStatus = ((DiscretionaryData) tagValueContainer.getTag(16744710)).getProcessingStatus();
        com.s.tokens.InternedKey TAG2 = this.logTag;
        // Tags are looked up in the outcome values first, then in the terminal data.
        TagProvider tagProvider = tag -> {
            com.s.tokens.InternedKey TAG3;
            // A null from the outcome values counts as absent, so the lookup falls through to the
            // terminal data manager; on a hit getTag runs a second time for the return value.
            if (tagValueContainer.getTag(tag) != null) {
                TAG3 = this.logTag;
                StringBuilder sb = new StringBuilder(52);
                sb.append("Fetching tag from outcome tagged values: ").append(tag);
                return tagValueContainer.getTag(tag);
            }
            TAG3 = this.logTag;
            StringBuilder sb2 = new StringBuilder(52);
            sb2.append("Fetching tag from terminal data manager: ").append(tag);
            return this.terminalDataManager.getTag(tag);
        };
        com.s.tokens.InternedKey TAG3 = this.logTag;
        // A lambda does not override toString, so this yields the default class-name-and-hash
        // text, not any tag contents.
        String valueOf = String.valueOf(tagProvider);
        StringBuilder sb = new StringBuilder(50);
        sb.append("FailedTransactionOutcome created: ").append(valueOf);

        com.s.tokens.InternedKey TAG4 = this.logTag;

        // Only the first failing level is reported. For example, an L1 TIMEOUT_ERROR together with
        // an L2 PARSING_ERROR gives CARD_COMMUNICATION_ERROR, and the L2 status is never looked
        // at.
        if (processingStatus.getL1Status() != com.s.status.L1Status.OK) {
            com.s.tokens.InternedKey TAG5 = this.logTag;
            String errorL1State = processingStatus.getL1Status().getDescription();
            StringBuilder sb2 = new StringBuilder(36);
            sb2.append("Handling L1 Error : ").append(errorL1State);
            com.s.tokens.InternedKey TAG6 = this.logTag;


            com.s.results.ErrorCode erConnect;
            // Transmission and timeout errors both map to CARD_COMMUNICATION_ERROR; PROTOCOL_ERROR
            // and any other non-OK L1 value map to PROCESSING_ERROR.
            if (processingStatus.getL1Status() == com.s.status.L1Status.TRANSMISSION_ERROR) {
                erConnect = com.s.results.ErrorCode.CARD_COMMUNICATION_ERROR;
            } else if (processingStatus.getL1Status() == com.s.status.L1Status.PROTOCOL_ERROR) {
                erConnect = com.s.results.ErrorCode.PROCESSING_ERROR;
            } else if (processingStatus.getL1Status() == com.s.status.L1Status.TIMEOUT_ERROR) {
                erConnect = com.s.results.ErrorCode.CARD_COMMUNICATION_ERROR;
            } else {
                com.s.tokens.InternedKey TAG7 = this.logTag;

                erConnect = com.s.results.ErrorCode.PROCESSING_ERROR;

            }
            // The reporter receives the provider itself, so tag lookups happen whenever the
            // reporter calls it, not here.
            requests.reportError(erConnect, tagProvider);

        } else if (processingStatus.getL2Status() != com.s.status.L2Status.OK) {
            com.s.tokens.InternedKey TAG5 = this.logTag;
            String errorL2State = processingStatus.getL2Status().getDescription();
            StringBuilder sb2 = new StringBuilder(36);
            sb2.append("Handling L2 Error : ").append(errorL2State);
            com.s.tokens.InternedKey TAG6 = this.logTag;


            com.s.results.ErrorCode eConnect;
            // Each listed L2 status has its own error code; any other non-OK L2 value falls back
            // to PROCESSING_ERROR.
            if (processingStatus.getL2Status() == com.s.status.L2Status.STATUS_BYTES) {
                eConnect = com.s.results.ErrorCode.FAILED_STATUS_WORD;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.PARSING_ERROR) {
                eConnect = com.s.results.ErrorCode.DATA_PARSING_ERROR;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.EMPTY_CANDIDATE_LIST) {
                eConnect = com.s.results.ErrorCode.EMPTY_CANDIDATE_LIST;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.CAM_FAILED) {
                eConnect = com.s.results.ErrorCode.CARD_AUTHENTICATION_FAILURE;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.CARD_DATA_MISSING) {
                eConnect = com.s.results.ErrorCode.CARD_DATA_MISSING;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.CARD_DATA_ERROR) {
                eConnect = com.s.results.ErrorCode.CARD_DATA_FORMAT_ERROR;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.MAX_LIMIT_EXCEEDED) {
                eConnect = com.s.results.ErrorCode.MAX_LIMIT_EXCEEDED;
            } else if (processingStatus.getL2Status() == com.s.status.L2Status.TERMINAL_DATA_ERROR) {
                eConnect = com.s.results.ErrorCode.TERMINAL_DATA_FORMAT_ERROR;
            } else {
                com.s.tokens.InternedKey TAG7 = this.logTag;
                eConnect = com.s.results.ErrorCode.PROCESSING_ERROR;

            }
            requests.reportError(eConnect, tagProvider);

        } else {
            // Reached only when both L1 and L2 are OK. TIME_OUT and AMOUNT_NOT_PRESENT report
            // errors with the tag provider, and STOP reports a stop with no provider. Any other L3
            // value reports nothing at all.
            com.s.tokens.InternedKey TAG5 = this.logTag;
            String errorl3State = processingStatus.getL3Status().getDescription();
            StringBuilder sb2 = new StringBuilder(36);
            sb2.append("Handling L3 Error : ").append(errorl3State);
            com.s.tokens.InternedKey TAG6 = this.logTag;

            if (processingStatus.getL3Status() == com.s.status.Tier.TIME_OUT) {
                requests.reportError(com.s.results.ErrorCode.CARD_COMMUNICATION_ERROR, tagProvider);
            } else if (processingStatus.getL3Status() == com.s.status.Tier.AMOUNT_NOT_PRESENT) {
                requests.reportError(com.s.results.ErrorCode.TRANSACTION_DATA_MISSING, tagProvider);
            } else if (processingStatus.getL3Status() == com.s.status.Tier.STOP) {
                requests.reportStop();
            }
            com.s.tokens.InternedKey TAG7 = this.logTag;

        }
        com.s.tokens.InternedKey TAG8 = this.logTag;
    }


}
