/*
 * Action step that sends one UI request for the card presentation state to the session and then
 * proceeds.
 */
package com.lorlatec.presentation;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.lorlatec.chain.Chain;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.lorlatec.state.PresentationState;

public final class UiRequestStep implements ActionStep {
    @Override
    public void handle(Chain chain, Object session) {
        ActionStep.DefaultImpls.handle(this, chain, (TransactionSession) session);
    }

    @Override
    public void execute(final TransactionSession result) {

        PresentationState state = (PresentationState) result.stepData();

        UiRequest uiRequest = state.uiRequest;

        final boolean isContactlessTransaction = state.contactlessTransaction;

        chooseRequest: {
            // A contactless transaction keeps its own request if it has one. Every other case,
            // including contactless with no request, gets a PRESENT_CARD request with
            // READY_TO_READ status.
            if (isContactlessTransaction && uiRequest != null) {
                break chooseRequest;
            }

            uiRequest =
                    new UiRequest(UiRequest.MessageIdentifier.PRESENT_CARD,
                            UiRequest.Status.READY_TO_READ,
                            null,
                            null,
                            null,
                            null,
                            null,
                            124,
                            null);
        }

        final UiRequest request = uiRequest;

        (new Object[1])[0] = isContactlessTransaction;

        // requestUi is called before proceed(), so the request is issued in this step either way.
        result.requestUi(request);

        result.proceed();
    }
}
