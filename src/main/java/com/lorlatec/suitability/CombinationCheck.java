/*
 * Action step that checks the preprocessing indicators in the step's PreProcessingData. It
 * finishes the session when every selected combination is marked contactless and otherwise
 * proceeds.
 */
package com.lorlatec.suitability;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData;
import com.lorlatec.chain.Chain;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;

public final class CombinationCheck implements ActionStep {
    @Override
    public void handle(Chain chain, Object transaction) {
        ActionStep.DefaultImpls.handle(this, chain, (TransactionSession) transaction);
    }

    @Override
    public void execute(TransactionSession transaction) {
        Iterable<Pair<CombinationConfiguration, com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator>> results = ((PreProcessingData) transaction.stepData()).getPreProcessingIndicators();
        boolean selectedCombinationsSuitable;
        // An empty indicator collection counts as suitable, so a session with no combinations also
        // finishes.
        if (results instanceof Collection && ((Collection)results).isEmpty()) {
            selectedCombinationsSuitable = true;
        } else {
            selectedCombinationsSuitable = true;
            Iterator<Pair<CombinationConfiguration, com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator>> iterator = results.iterator();

            while(iterator.hasNext()) {
                Pair<CombinationConfiguration, com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator> it = iterator.next();
                // The first indicator that is not contactless makes the result unsuitable, and the
                // remaining pairs are not checked.
                if (!it.getSecond().isContactless()) {
                    selectedCombinationsSuitable = false;
                    break;
                }
            }
        }

        // For example, indicators [contactless, not contactless] leave the flag false, so the
        // session proceeds.
        if (selectedCombinationsSuitable) {
            transaction.finish();
        } else {
            transaction.stepData();
            transaction.proceed();
        }

    }
}
