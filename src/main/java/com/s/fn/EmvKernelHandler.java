/*
 * Checks incoming card data for two required terminal entries and, when both are present, writes
 * four tag values into sdkBilling, choosing EMV values or magstripe values from two configuration
 * checks. It then publishes success. The status-word, parsing-error and L1-error callbacks fill
 * the outcome held in saasConfig, build a Message with the discretionary data and publish it with
 * false. buildResponse fetches a KernelResponseFactory registered in ApduResponse2.builders under
 * the kernel's builder key and throws SecurityException when none is registered.
 */
package com.s.fn;

import com.s.cardtags.CardTagHandler;
import com.s.outcome.L1Error;
import com.s.codes.MessageAlign;
import com.zalratec.outcome.OutcomeStatus;
import com.s.outcome.StartPoint;
import com.s.keys.MessageKey;
import com.s.message.Message;
import com.s.outcome.ResponseAssembler;
import com.gardatia.outcome.TransactionController;
import com.gardatia.response.ApduResponse2;
import com.s.responses.KernelResponseFactory;
import com.s.session.MessageDispatcher;
import com.s.settings.KernelSettings;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.FlagRecord;
import com.s.tlv.TerminalConfig;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

import java.util.List;

public final class EmvKernelHandler extends CardTagHandler {

    /**
     * Identifies this handler by SDK name, simple class name and version string.
     */
    private final InternedKey key;

    public EmvKernelHandler(MessageDispatcher dispatcher, KernelSettings sdk) {
        super(dispatcher, sdk);
        key = InternedKey.of("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    }

    @Override
    public final void onCardData(List<TreeNode> cardTerminating) {
        // The mandatory-data check below reads terminal after this merge, so it sees these nodes.
        this.terminal.addAll(cardTerminating);
        boolean isMandatoryDataPresent = isMandatoryDataPresent();
        if (!isMandatoryDataPresent) {
            // Reached when entry 148 or 130 is missing; the CARD_DATA_MISSING message is published
            // with false.
            Message saveDataResponseWithStatusWords = saasConfig.errorResponse(MessageAlign.CARD_DATA_MISSING);
            publishResult(saveDataResponseWithStatusWords, false);
        } else {
            FlagRecord cardConfig = (FlagRecord) this.cardStore.get(14647579);
            // Entry 130 is known to be non-null here because isMandatoryDataPresent checked it.
            TerminalConfig kernelConfig = (TerminalConfig) this.terminal.get(130);
            String cardConfigString = cardConfig.toString();
            new StringBuilder(38).append("Kernel Configuration: ").append(cardConfigString);
            String kernelConfigString = kernelConfig.toString();
            new StringBuilder(21).append("").append(kernelConfigString);
            // 両方の設定が EMV に対応している場合のみ EMV 用の値を使う
            boolean emvSupported = (cardConfig.isFlagSevenCleared())
                    && kernelConfig.supportsEmv();
            boolean isEmvSupported = cardConfig.isFlagSevenCleared();
            new StringBuilder(1 + 31).append("Kernel config supports EMV ").append(isEmvSupported);
            boolean isMagstripeSupported = cardConfig.supportsMagstripe();
            new StringBuilder(37 + 1).append("Kernel config supports Magstripe ").append(isMagstripeSupported);
            boolean isKernelConfigValid = kernelConfig.supportsEmv();
            new StringBuilder(22).append("").append(isKernelConfigValid);
            // kernelData supplies both the four tag ids and the two sets of values for them.
            KernelState emv = (KernelState) sdk;
            if (emvSupported) {
                // Both branches write the same four tags, so sdkBilling gets exactly one value per
                // tag whichever set is chosen.
                sdkBilling.put(emv.kernelData.firstTag(), emv.kernelData.firstEmvValue());
                sdkBilling.put(emv.kernelData.secondTag(), emv.kernelData.secondEmvValue());
                sdkBilling.put(emv.kernelData.thirdTag(), emv.kernelData.thirdEmvValue());
                sdkBilling.put(emv.kernelData.fourthTag(), emv.kernelData.fourthEmvValue());
            } else {
                sdkBilling.put(emv.kernelData.firstTag(), emv.kernelData.firstMagstripeValue());
                sdkBilling.put(emv.kernelData.secondTag(), emv.kernelData.secondMagstripeValue());
                sdkBilling.put(emv.kernelData.thirdTag(), emv.kernelData.thirdMagstripeValue());
                sdkBilling.put(emv.kernelData.fourthTag(), emv.kernelData.fourthMagstripeValue());
            }

            // A null message with true is how success is published; the failure paths pass a
            // message with false.
            publishResult(null, true);
        }

    }

    /**
     * Sets the outcome to SELECT_NEXT at start point C, calls reset(), then records the
     * STATUS_BYTES error and the status word. The error fields are written after reset(), not
     * before it.
     */
    @Override
    public final void onStatusWords(short statusWord) {
        TransactionController sessionTx = saasConfig;
        sessionTx.outcome.set(((byte) -1));
        sessionTx.outcome.set(OutcomeStatus.SELECT_NEXT);
        sessionTx.outcome.set(StartPoint.C);
        sessionTx.reset();
        sessionTx.transaction.setError(MessageAlign.STATUS_BYTES);
        sessionTx.transaction.setStatusWords(statusWord);
        ResponseAssembler builder = sessionTx.responseBuilder;
        // The builder takes the controller's outcome object just before build, so the message
        // carries the values set above.
        builder.outcome = sessionTx.outcome;
        Message saveDataResponseWithStatusWords = builder.with(sessionTx.discretionaryData).build();
        publishResult(saveDataResponseWithStatusWords, false);
    }

    /**
     * Publishes PARSING_ERROR through the controller's errorResponse without changing the outcome
     * here.
     */
    @Override
    public final void onParsingError() {
        TransactionController sessionTx = saasConfig;
        Message saveDataResponseWithStatusWords = sessionTx.
                errorResponse(MessageAlign.PARSING_ERROR);
        publishResult(saveDataResponseWithStatusWords, false);
    }

    /**
     * Unlike status words, an L1 error leads to TRY_AGAIN at start point B, and reset() is not
     * called.
     */
    @Override
    public final void onL1Error(L1Error cardResponse) {
        TransactionController sessionTx = saasConfig;
        sessionTx.outcome.set(OutcomeStatus.TRY_AGAIN);
        sessionTx.outcome.set(StartPoint.B);
        sessionTx.transaction.setL1Error(cardResponse);
        ResponseAssembler builder = sessionTx.responseBuilder;
        builder.outcome = sessionTx.outcome;
        Message response = builder.with(sessionTx.discretionaryData).build();
        publishResult(response, false);
    }

    /**
     * Both entries 148 and 130 must be non-null; onCardData relies on this before casting entry
     * 130 to TerminalConfig.
     */
    private boolean isMandatoryDataPresent() {
        boolean isMandatoryDataPresent = terminal.get(148) != null && terminal.get(130) != null;
        new StringBuilder(29).append("isMandatoryDataPresent: ").append(isMandatoryDataPresent);
        return isMandatoryDataPresent;
    }

    /**
     * Throws SecurityException when no factory is registered for the key; otherwise it passes the
     * kernel channel, aidGroups and the flag to the factory unchanged.
     */
    @Override
    public final Message buildResponse(AidProfile aidGroups, boolean greedyAlgorithm) {
        KernelState sdk = (KernelState) super.sdk;
        MessageKey builderKey = sdk.kernelData.getBuilderKey();
        if (!ApduResponse2.builders.containsKey(builderKey)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            KernelResponseFactory builder = (KernelResponseFactory) ApduResponse2.builders.get(builderKey);

            return builder.build(sdk.kernelData.getChannel(), aidGroups, greedyAlgorithm);
        }
    }
}
