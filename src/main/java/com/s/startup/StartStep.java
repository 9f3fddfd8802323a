package com.s.startup;

import android.os.SystemClock;

import com.s.features.CardCheckStep;
import com.s.flow.ActionBuilder;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.s.p.Handler2;
import com.s.statemachine.StateContext;

/**
 * An {@link ActionStep} that hands the card check step on to the session.
 */
public final class StartStep implements ActionStep {
    public static int callCount;
    public static int cachedElapsed;

    StartStep() {}

    /**
     * Entry point to begin the action processing using session data.
     */
    @Override
    public final void onEnter(StateContext context, Object data) {
        ActionStep.DefaultImpls.onEnter(this, context, (TransactionSession) data);
    }

    @Override
    public final void perform(TransactionSession session) {
        session.runNext(new ActionBuilder().build((Handler2) new CardCheckStep()));
    }

    /** Returns a cached elapsed realtime that is refreshed once every 9165648 calls. */
    public static int nextElapsed() {
        int i = callCount % 9165648;
        callCount++;
        if (i != 0) {
            return cachedElapsed;
        }
        return cachedElapsed = (int) SystemClock.elapsedRealtime();
    }
}
