/*
 * Picks the processing path after the card's response for offline data authentication. If ODA is
 * neither skipped nor disabled, the full chain runs when the terminal lacks ODA-for-online
 * support, ODA is not enabled, or cached bytes exist. That chain goes from CDA input through
 * cryptogram check, CDA response, ODA check and verify, signature and outcome. Otherwise, if no
 * APDU was received it reports an outcome; if one was, it runs only a plain response stage over
 * the processing data.
 */
package com.lorlatec.oda;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.lorlatec.cda.CdaInputProvider;
import com.lorlatec.config.KernelConfig;
import com.lorlatec.cryptogram.CryptogramCheckStage;
import com.s.ee.ActionStep;
import com.lorlatec.flow.InputProvider;
import com.lorlatec.flow.OutcomeReporter;
import com.lorlatec.flow.ProcessingDataProvider;
import com.lorlatec.flow.StageChain;
import com.s.ee.TransactionSession;
import com.lorlatec.odastages.OdaCheckStage;
import com.lorlatec.odastages.OdaVerifyStage;
import com.lorlatec.outcome.OutcomeStage;
import com.lorlatec.pipeline.Pipeline;
import com.lorlatec.pipeline.Stage;
import com.lorlatec.responsestages.CdaResponseStage;
import com.lorlatec.responsestages.PlainResponseStage;
import com.lorlatec.signature.SignatureStage;

import kotlin.ranges.IntRange;

public final class OdaStep implements ActionStep {

    private final IntRange tagRange = new IntRange(8, 8);

    @Override
    public final void dispatch(Pipeline pipeline, Object obj) {
        ActionStep.Defaults.run(this, pipeline, (TransactionSession) obj);
    }

    @Override
    public final void execute(TransactionSession session) {
        boolean skipOda = session.processingData().odaState().skipOda;
        boolean odaDisabled = ((KernelConfig) session.settings()).odaDisabled;
        boolean[] skipHolder = new boolean[1];
        skipHolder[0] = skipOda;
        Boolean disabledBoxed = odaDisabled;
        boolean[] disabledHolder = new boolean[1];
        disabledHolder[0] = disabledBoxed;
        // Skipping or disabling ODA bypasses the full chain entirely and falls through to the APDU
        // check below.
        if (!skipOda && !odaDisabled) {
            boolean isOdaForOnlineAuthorisationSupported = ((KernelConfig) session.settings()).terminalSettings.isOdaForOnlineAuthorisationSupported();
            boolean[] supportedHolder = new boolean[1];
            supportedHolder[0] = isOdaForOnlineAuthorisationSupported;
            boolean odaEnabled = session.processingData().odaState().odaEnabled;
            boolean[] enabledHolder = new boolean[1];
            enabledHolder[0] = odaEnabled;
            byte[] cachedBytes = session.processingData().cachedBytes();
            boolean[] cachedHolder = {cachedBytes != null};
            // Uses the cryptogram chain unless ODA for online is supported, enabled and nothing is cached.
            if (!isOdaForOnlineAuthorisationSupported || !odaEnabled || cachedBytes != null) {
                session.proceed((InputProvider) new CdaInputProvider(),
                        (Pipeline) new StageChain()
                                .then((Stage) new CryptogramCheckStage(EmvTag.APPLICATION_CRYPTOGRAM, tagRange))
                                .then((Stage) new CdaResponseStage())
                                .then((Stage) new OdaCheckStage())
                                .then((Stage) new OdaVerifyStage())
                                .then((Stage) new SignatureStage())
                                .then((Stage) new OutcomeStage()));
                return;
            }
        }
        // Reached when ODA is skipped or disabled, or when online ODA is supported, enabled and
        // nothing is cached. For example, skipOda false, odaDisabled false, supported true,
        // enabled true and cachedBytes null all lead here.
        if (session.processingData().lastApdu == null) {
            // Without a last APDU there is no response to parse, so an outcome is reported and no
            // chain runs.
            OutcomeReporter.Defaults.report((OutcomeReporter) session, 0, null, false, 7);
            return;
        }
        session.proceed((InputProvider) new ProcessingDataProvider(session.processingData()),
                (Pipeline) new StageChain()
                        .then((Stage) new PlainResponseStage()));
    }
}
