/*
 * Action step that checks the session state's shouldContinue flag. When it is set, the step
 * launches a terminal operation on the session, with a callback chain built from ValidationHandler
 * with FrameValidator, AuthStep, ResponseHandler and FinalHandler, added in that order. Otherwise
 * it tells the session to skip. The public constructor supplies a LocalTerminal. nextRandom keeps
 * a random int in static fields.
 */
package com.s.flow;

import com.s.chain.Callback;
import com.s.chain.Handler;
import com.s.codec.Validator;
import com.s.ee.ActionStep;
import com.s.pipeline.ChainBuilder;
import com.s.pipeline.TerminalOperation;
import com.s.ee.TransactionSession;
import com.s.do_.LocalTerminal;
import com.s.reader.ReaderData;
import com.s.dh.AuthStep;
import com.s.steps.FinalHandler;
import com.s.steps.ResponseHandler;
import com.s.steps.ValidationHandler;
import com.s.validation.FrameValidator;

import java.util.Random;

public final class TerminalStep implements ActionStep {
    public static int callCount;
    public static int cachedRandom;
    private final TerminalOperation<ReaderData> terminal;

    private TerminalStep(TerminalOperation<ReaderData> terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void run(Callback callback, Object obj) {
        // Casts the untyped argument to TransactionSession, so any other type throws
        // ClassCastException, then hands over to ActionStep's default run.
        TransactionSession t = (TransactionSession) obj;
        ActionStep.DefaultImpls.run((ActionStep) this, callback, t);
    }

    public TerminalStep() {
        this(new LocalTerminal());
    }

    @Override
    public final void execute(TransactionSession session) {
        Object[] objArr = new Object[1];
        // The flag is read once, and that value alone decides between launch and skip.
        boolean shouldContinue = session.state().shouldContinue;
        objArr[0] = shouldContinue;
        if (shouldContinue) {
            TerminalOperation<ReaderData> terminal = this.terminal;
            // A new chain and validator are built on every execute call, so no handler instance is
            // shared between runs.
            Callback callback = (Callback) new ChainBuilder().then((Handler) new ValidationHandler((Validator) new FrameValidator())).then((Handler) new AuthStep()).then((Handler) new ResponseHandler()).then((Handler) new FinalHandler());
            session.launch(terminal, callback);
            return;
        }
        session.skip();
    }

    // Draws a new random number only once every 8673282 calls
    public static int nextRandom() {
        // The first call (callCount 0) always draws a new number, and so does call 8673282. Calls
        // in between return cachedRandom.
        int i = callCount % 8673282;
        callCount++;
        if (i != 0) {
            return cachedRandom;
        }
        return cachedRandom = new Random().nextInt();
    }
}
