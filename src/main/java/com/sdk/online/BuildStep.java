package com.sdk.online;

import com.sdk.result.CardReaderResult;

import kotlin.jvm.functions.Function0;

/**
 * Builds the reader command step's result (run in the background).
 */
public final class BuildStep implements Function0<CardReaderResult> {
    private final ReaderCommandStep step;

    public BuildStep(ReaderCommandStep step) {
        this.step = step;
    }

    @Override
    public CardReaderResult invoke() {
        return step.createResult();
    }
}
