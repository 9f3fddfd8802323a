/*
 * Step input factory that gathers the combination configurations for the session's transaction
 * type and wraps them, with the transaction data, in a PreProcessingData. It first keeps the
 * transaction type configurations whose type equals the transaction's type, then flattens their
 * combination lists into one list.
 */
package com.lorlatec.combinations;

import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData;
import com.lorlatec.session.StepInputFactory;
import com.s.ee.TransactionSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CombinationListProvider implements StepInputFactory {
    @Override
    public Object create(TransactionSession session) {
        TransactionData transactionData = session.getTransactionData();
        Iterable<TransactionTypeConfiguration> transactionTypeConfigurations = (Iterable) session.getConfig().getTransactionTypeConfigurations();
        Collection matching = new ArrayList();
        Iterator typeIterator = transactionTypeConfigurations.iterator();

        while(typeIterator.hasNext()) {
            Object element = typeIterator.next();
            if (((TransactionTypeConfiguration)element).getTransactionType() == session.getTransactionData().getType()) {
                matching.add(element);
            }
        }

        // The combinations of all matching types are joined in that order, and duplicates stay.
        // With no match the list is empty, but a PreProcessingData is still returned.
        Collection combinations = new ArrayList();
        Iterator matchingIterator = matching.iterator();

        while(matchingIterator.hasNext()) {
            TransactionTypeConfiguration element = (TransactionTypeConfiguration)matchingIterator.next();
            // For example, two matching configurations with combinations [A, B] and [B] give [A,
            // B, B].
            CollectionsKt.addAll(combinations, element.getCombinationConfigurations());
        }

        List configuration = (List)combinations;
        return new PreProcessingData(transactionData, configuration);
    }
}
