package com.s.features;

import com.s.carddata.OptionalFeatureData;
import com.s.carddata.ProximitySupportData;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.s.statemachine.StateContext;

/**
 * An {@link ActionStep} that marks data storage as requested when the card
 * supports it and its proximity support data is valid.
 */
public final class DataStorageStep implements ActionStep {
    /**
     * Entry point to begin the action processing using session data.
     */
    @Override
    public final void onEnter(StateContext context, Object data) {
        ActionStep.DefaultImpls.onEnter(this, context, (TransactionSession) data);
    }

    @Override
    public final void perform(TransactionSession session) {
        if (((OptionalFeatureData) session.getStepData()).dataStorageSupported) {
            ProximitySupportData proximityData = session.getState().getProximitySupportData();
            if ((proximityData != null && proximityData.indicesValid ? 1 : 0) != 0) {
                session.getState().dataStorageRequested = true;
                ProximitySupportData currentData = session.getState().getProximitySupportData();
                Integer proximityImplementationSupportLevel = currentData != null ? Integer.valueOf(currentData.firstShifted) : null;
                (new Object[1])[0] = proximityImplementationSupportLevel;
            }
        }
        session.finishStep();
    }
}
