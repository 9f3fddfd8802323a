package com.sdk.online;

import com.sdk.record.OnlineRecord;
import com.sdk.result.CardReaderResult;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Builds the reader command step's result while capture is deferred: the records gathered so far
 * are left as they are and go with the capture, later.
 */
public final class DeferredCaptureTask implements Function0<CardReaderResult> {
    private final ReaderCommandStep step;

    public DeferredCaptureTask(ReaderCommandStep step, List<OnlineRecord> records) {
        this.step = step;
    }

    @Override
    public CardReaderResult invoke() {
        return step.createResult();
    }
}
