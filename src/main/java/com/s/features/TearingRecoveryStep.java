package com.s.features;

import com.s.carddata.OptionalFeatureData;
import com.s.carddata.ProximitySupportData;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.s.statemachine.StateContext;

/**
 * An {@link ActionStep} that marks tearing recovery as requested when the card
 * supports it and its proximity support data has the matching flag set.
 */
public final class TearingRecoveryStep implements ActionStep {
    public static int cachedFreeMemory;
    public static int callCount;

    /**
     * Entry point to begin the action processing using session data.
     */
    @Override
    public final void onEnter(StateContext context, Object data) {
        ActionStep.DefaultImpls.onEnter(this, context, (TransactionSession) data);
    }

    @Override
    public final void perform(TransactionSession session) {
        OptionalFeatureData optionalFeatureData = (OptionalFeatureData) session.getStepData();
        new StringBuilder("Transaction Input Data:::: ").append((OptionalFeatureData) session.getStepData());
        if (optionalFeatureData.tearingRecoverySupported) {
            ProximitySupportData proximityData = session.getState().getProximitySupportData();
            if (proximityData != null && proximityData.thirdFlag) {
                session.getState().tearingRecoveryRequested = true;
            }
        }
        session.finishStep();
    }

    /** Returns a cached free memory value that is refreshed once every 7824840 calls. */
    public static int nextFreeMemory() {
        int i = callCount % 7824840;
        callCount++;
        if (i != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }
}
