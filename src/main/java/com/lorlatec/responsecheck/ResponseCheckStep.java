/*
 * Validates and stores the card's last APDU response. With no APDU the session is stopped.
 * Otherwise an input provider wrapping that APDU feeds a chain: a response format stage, then five
 * per-tag stages, then a stage that stores the response. Each of the five tag stages is given a
 * tag, and four of them are also given an exact range.
 */
package com.lorlatec.responsecheck;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.lorlatec.apdu.Apdu;
import com.lorlatec.apduinput.ApduInputProvider;
import com.s.ee.ActionStep;
import com.lorlatec.flow.InputProvider;
import com.lorlatec.flow.StageChain;
import com.s.ee.TransactionSession;
import com.lorlatec.pipeline.Pipeline;
import com.lorlatec.pipeline.Stage;
import com.lorlatec.responseformat.ResponseFormatStage;
import com.lorlatec.responsestore.ResponseStoreStage;
import com.lorlatec.taglength.TagLengthStage;

import kotlin.ranges.IntRange;

public final class ResponseCheckStep implements ActionStep {

    public static int maxMemory, callCounter;

    // Refreshes the cached value once every 6535358 calls.
    public static int nextSeed() {
        int remainder = callCounter % 6535358;
        callCounter++;
        if (remainder == 0) {
            maxMemory = (int) Runtime.getRuntime().maxMemory();
            return maxMemory;
        }
        return maxMemory;
    }

    /**
     * Range bounds for the tag stages. Each stage uses a single value for both ends, so every
     * range is exact: 2 for the interchange profile, 2 for the transaction counter, 1 for
     * cryptogram information data and 2 for card processing requirements.
     */
    private final int rangeStartA;
    private final int rangeEndA;
    private final int rangeStartB;
    private final int rangeEndB;

    public ResponseCheckStep() {
        rangeStartA = 2;
        rangeEndA = 2;
        rangeStartB = 1;
        rangeEndB = 2;
    }

    @Override
    public final void dispatch(Pipeline pipeline, Object obj) {
        ActionStep.Defaults.run(this, pipeline, (TransactionSession) obj);
    }

    @Override
    public final void execute(TransactionSession session) {
        Apdu lastApdu = session.processingData().lastApdu;
        if (lastApdu == null) {
            session.stop();
        } else {
            InputProvider terminal = (InputProvider) new ApduInputProvider(lastApdu);
            StageChain chain = new StageChain<>()
                    .then((Stage) new ResponseFormatStage())
                    .then((Stage) new TagLengthStage(EmvTag.APPLICATION_INTERCHANGE_PROFILE, new IntRange(rangeStartA, rangeStartA)))
                    .then((Stage) new TagLengthStage(EmvTag.APPLICATION_TRANSACTION_COUNTER_ATC, new IntRange(rangeEndA, rangeEndA)))
                    .then((Stage) new TagLengthStage(EmvTag.ISSUER_APPLICATION_DATA))
                    .then((Stage) new TagLengthStage(EmvTag.CRYPTOGRAM_INFORMATION_DATA, new IntRange(rangeStartB, rangeStartB)))
                    .then((Stage) new TagLengthStage(EmvTag.CARD_PROCESSING_REQUIREMENTS_CPR, new IntRange(rangeEndB, rangeEndB)))
                    .then((Stage) new ResponseStoreStage());
            session.proceed(terminal, (Pipeline) chain);
        }
    }
}
