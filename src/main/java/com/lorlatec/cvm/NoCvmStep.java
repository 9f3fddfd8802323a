/*
 * Decides whether the transaction can finish with no cardholder verification. When the CVM
 * settings both allow and support No CVM, it stores outcome parameters naming NO_CVM and completes
 * the session. If either setting is false, it calls skip on the session instead.
 */
package com.lorlatec.cvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.lorlatec.cvmconfig.CvmConfig;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.lorlatec.pipeline.Pipeline;

import java.util.Random;

public final class NoCvmStep implements ActionStep {

    public static int seedCounter, seedValue;

    // Refreshes the cached random value once every 6518687 calls.
    public static int nextSeed() {
        int remainder = seedCounter % 6518687;
        seedCounter++;
        if (remainder == 0) {
            seedValue = new Random().nextInt(1024586549);
            return seedValue;
        }
        return seedValue;
    }

    @Override
    public final void dispatch(Pipeline pipeline, Object obj) {
        ActionStep.Defaults.run(this, pipeline, (TransactionSession) obj);
    }

    @Override
    public final void execute(TransactionSession session) {
        boolean[] supportedHolder = new boolean[1];
        boolean[] allowedHolder = new boolean[1];
        // The session settings must be a CvmConfig; any other settings type makes this cast throw
        // ClassCastException.
        CvmConfig config = (CvmConfig) session.settings();
        boolean allowed = config.noCvmAllowed;
        allowedHolder[0] = allowed;
        boolean supported = config.noCvmSupported;
        supportedHolder[0] = supported;
        if (allowed && supported) {
            // Only the verification method is filled in; every other outcome field is null or 0.
            session.processingData().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.NO_CVM, null, null, null, null, null, null, null, 0L, null);
            session.complete();
            return;
        }
        session.skip();
    }
}
