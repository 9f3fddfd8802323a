package com.lorlatec.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData;
import com.lorlatec.selected.SelectedCombinations;
import com.lorlatec.session.StepInputFactory;
import com.s.ee.TransactionSession;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CombinationSelector implements StepInputFactory {
    @Override
    public Object create(TransactionSession session) {
        // A null preProcessing result and a null indicator list both end up as an empty list, so
        // SelectedCombinations is never built from null.
        PreProcessingData preProcessingData = session.results().getPreProcessing();
        List<Pair<CombinationConfiguration, com.talrolio.mpos.sdk.transaction.processing.PreProcessingIndicator>> field = preProcessingData != null ? preProcessingData.getPreProcessingIndicators() : null;
        if (field == null) {
            field = CollectionsKt.emptyList();
        }
        return new SelectedCombinations(field, (byte)0);
    }

    public static int callCount = 0;
    public static int cachedValue = 0;

    // Re-reads the process CPU time only once every 5534443 calls.
    public static int nextCpuTime() {
        // The first call sees count 0 and reads the real value; the next 5534442 calls return the
        // cached one.
        int count = callCount % 5534443;
        callCount++;

        if (count != 0) {
            return cachedValue;
        } else {
            // The long CPU time is narrowed to int, so only its low 32 bits are kept.
            return cachedValue = (int) android.os.Process.getElapsedCpuTime();
        }
    }
}
