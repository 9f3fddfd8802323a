package com.sdk.online;

import com.sdk.record.OnlineRecord;
import com.sdk.result.CardReaderResult;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Builds the reader command step's result while capture is deferred: the records gathered so far
 * go with the capture, later.
 */
public final class DeferredCaptureTask implements Function0<CardReaderResult> {
    private final ReaderCommandStep step;
    private final List<OnlineRecord> records;
    private int pendingRecords;

    public DeferredCaptureTask(ReaderCommandStep step, List<OnlineRecord> records) {
        this.step = step;
        this.records = records;
    }

    /** The records waiting for the deferred capture when the result was built. */
    public int getPendingRecords() {
        return pendingRecords;
    }

    @Override
    public CardReaderResult invoke() {
        pendingRecords = records.size();
        return step.createResult();
    }
}
