/*
 * Runs the terminal-key phase. On execute it builds a three-stage chain of key status, key data
 * and key result stages. It hands that chain, with a terminal key input provider, to the session's
 * proceed. The public constructor always supplies a new TerminalKeyProvider; the private one
 * stores whatever provider it is given.
 */
package com.lorlatec.keystep;

import com.s.ee.ActionStep;
import com.lorlatec.flow.InputProvider;
import com.lorlatec.flow.StageChain;
import com.s.ee.TransactionSession;
import com.lorlatec.keystages.KeyDataStage;
import com.lorlatec.keystages.KeyResultStage;
import com.lorlatec.keystages.KeyStatusStage;
import com.lorlatec.pipeline.Pipeline;
import com.lorlatec.pipeline.Stage;
import com.lorlatec.terminalkey.TerminalKey;
import com.lorlatec.terminalkey.TerminalKeyProvider;

import java.util.Random;

public final class TerminalKeyStep implements ActionStep {

    public static int counter, seedValue;

    // Refreshes the cached random value once every 8857922 calls.
    public static int nextRandom() {
        int remainder = counter % 8857922;
        counter++;
        if (remainder == 0) {
            seedValue = new Random().nextInt(1786017096);
            return seedValue;
        }
        return seedValue;
    }

    private final InputProvider<TerminalKey> terminal;

    @Override
    public final void dispatch(Pipeline pipeline, Object obj) {
        ActionStep.Defaults.run(this, pipeline, (TransactionSession) obj);
    }

    private TerminalKeyStep(InputProvider<TerminalKey> terminal) {
        this.terminal = terminal;
    }

    public TerminalKeyStep() {
        this((InputProvider) new TerminalKeyProvider());
    }

    @Override
    public final void execute(TransactionSession session) {
        // A fresh chain and fresh stage objects are built on every execute, so no stage instance
        // is shared between runs.
        StageChain chain = new StageChain<>()
                .then((Stage) new KeyStatusStage())
                .then((Stage) new KeyDataStage())
                .then((Stage) new KeyResultStage());
        session.proceed(terminal, (Pipeline) chain);
    }
}
