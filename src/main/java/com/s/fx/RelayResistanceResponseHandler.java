/*
 * Handles the card's reply to the relay resistance command. A status word, a parse error or a link
 * error each end the step with an error outcome. A parsed reply is stored, and a device processing
 * time is derived from the stopwatch minus the expected transmission times. That time is checked
 * against a lower and an upper bound built from device and terminal tags. Too fast ends in a card
 * data error. Too slow reruns the runner while the counter in the shared KernelState is below two.
 * Otherwise it records the retry count and the flags on the SdaCallback, then finishes
 * successfully.
 */
package com.s.fx;

import com.s.builders.MessageBuilderRegistry;
import com.s.bytes.ByteUtils;
import com.s.ep.Payload;
import com.s.cardtags.ResponseHandler;
import com.s.kernel.KernelKey;
import com.s.message.KernelMessage;
import com.s.outcome.ErrorIndication;
import com.s.outcome.L1Error;
import com.s.parsing.ResponseParser;
import com.s.process.ProcessMessageBuilder;
import com.s.session.KernelSession;
import com.s.state.KernelState;
import com.gardatia.outcome.TransactionController;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.SdaCallback;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;

import java.util.List;
import java.util.Objects;

public final class RelayResistanceResponseHandler extends ResponseHandler {
    private final RelayResistanceRunner relayResistanceRunner;

    public RelayResistanceResponseHandler(KernelSession session, RelayResistanceRunner relayResistanceRunner2, ResponseParser parser) {
        super(session, parser);
        this.relayResistanceRunner = relayResistanceRunner2;
    }

    @Override
    public final void onStatusWord(short s) {
        // The status word is turned into an outcome by the controller and ends the step as not
        // successful.
        finish(controller.statusOutcome(ErrorIndication.STATUS_BYTES, s), false);
    }

    @Override
    public final void onParseError() {
        TransactionController outcomeController = controller;
        ErrorIndication indication = ErrorIndication.PARSING_ERROR;
        // The outcome is prepared before the error outcome is built; the too fast branch below
        // keeps the same order.
        outcomeController.prepareOutcome();
        finish(outcomeController.errorOutcome(indication), false);
    }

    @Override
    public final void onLinkError(L1Error error) {
        finish(controller.linkErrorOutcome(error), false);
    }

    @Override
    public final void onResponse(List<TreeNode> list) {
        KernelState payload = (KernelState) state;
        // The reply's nodes are added first, so readDeviceTag below can find the device values it
        // carries.
        responseData.addAll(list);
        SdaCallback sdaCallback = (SdaCallback) transactionData.get(149);
        // Elapsed time is multiplied by ten to match the tag values, which are divided by ten
        // wherever they are printed.
        float measuredTime = stopwatch.elapsed * 10L;
        // Any tag missing from either store reads as zero, so a missing transmission time
        // subtracts nothing.
        int capduTime = readTerminalTag(14647604);
        int terminalRapduTime = readTerminalTag(14647605);
        int deviceRapduTime = readDeviceTag(14648069);
        // Measured time minus the expected transmission times of both APDUs
        float processingTime = measuredTime - capduTime - Math.min(terminalRapduTime, deviceRapduTime);
        new StringBuilder(67).append("Estimated time for CAPDU transmission from Terminal = ").append(capduTime / 10).append("");
        new StringBuilder(66).append("Estimated time for RAPDU transmission from Device  = ").append(deviceRapduTime / 10).append("");
        new StringBuilder(67).append("Estimated time for RAPDU transmission from Terminal = ").append(terminalRapduTime / 10).append("");
        new StringBuilder(86).append("Device processing time (measured time - CAPDU time - min RAPDU time) = ")
                .append(processingTime / 10.0F).append("");
        // Example: measured 500, CAPDU 100, terminal RAPDU 80 and device RAPDU 60 give 500 - 100 -
        // 60 = 340. A negative result is clamped to 0 and any fraction is floored.
        int measuredProcessingTime = (int) Math.floor(Math.max(0.0F, processingTime));
        transactionData.put(TagFactory.create(14648070, ByteUtils.intToBytes(measuredProcessingTime, 2)));
        new StringBuilder(45).append("Measured RRP processing time  = ").append(measuredProcessingTime / 10).append("");
        int minDeviceTime = readDeviceTag(14648067);
        int minGraceTime = readTerminalTag(14647602);
        // Example: a device minimum of 300 and a grace of 50 give 250, and 340 passes. A negative
        // bound is treated as 0 by the check below.
        int minAllowedTime = minDeviceTime - minGraceTime;
        new StringBuilder(115).append("Min allowed processing time (device min time - terminal min grace time) = ")
                .append(minAllowedTime / 10).append("").append(minDeviceTime / 10).append(" - ").append(minGraceTime / 10).append(")");
        boolean tooFast = true;
        if (measuredProcessingTime >= Math.max(0, minAllowedTime)) {
            tooFast = false;
        }
        // A reply faster than the lower bound is never retried; it ends with a card data error.
        if (tooFast) {
            TransactionController outcomeController = controller;
            ErrorIndication indication = ErrorIndication.CARD_DATA_ERROR;
            outcomeController.prepareOutcome();
            finish(outcomeController.errorOutcome(indication), false);
            return;
        }
        int maxDeviceTime = readDeviceTag(14648068);
        int maxGraceTime = readTerminalTag(14647603);
        // Example: a device maximum of 400 plus a grace of 100 gives 500, so 340 is not too slow.
        int maxAllowedTime = maxDeviceTime + maxGraceTime;
        new StringBuilder(115).append("Max allowed processing time (device max time + terminal max grace time) = ")
                .append(maxAllowedTime / 10).append("").append(maxDeviceTime / 10).append(" + ").append(maxGraceTime / 10).append(")");
        boolean tooSlow = measuredProcessingTime > maxAllowedTime;
        // A too slow answer is retried up to two times
        if (payload.rrpCounter < 2 && tooSlow) {
            // The counter starts at zero from the check, so at most three measurements are taken.
            // The rerun returns without finishing, and its reply comes back through onResponse.
            payload.rrpCounter++;
            this.relayResistanceRunner.handle(message, state, callback);
            return;
        }

        // The stored count is the number of retries made, from 0 to 2.
        transactionData.put(TagFactory.create(14648071, Payload.fromInt(payload.rrpCounter).toBytes()));
        if (tooSlow) {
            // After the retries are used up, a too slow reply only raises this flag and the step
            // still succeeds.
            sdaCallback.setRrpTimeLimitsExceeded();
        }
        int mismatchThreshold = readTerminalTag(14647607);
        int accuracyThreshold = readTerminalTag(14647606);
        int terminalRapdu = readTerminalTag(14647605);
        int deviceRapdu = readDeviceTag(14648069);
        int minDeviceProcessing = readDeviceTag(14648067);
        // A zero on either side raises the threshold flag and also keeps the divisions below from
        // dividing by zero.
        if (deviceRapdu != 0 && terminalRapdu != 0) {
            // Example: device 60 and terminal 80 give 60*100/80 = 75 and 80*100/60 = 133. With a
            // mismatch threshold of 80, 75 < 80 raises the flag. Separately, 340 - 300 = 40 raises
            // it if the accuracy threshold is below 40.
            if (deviceRapdu * 100 / terminalRapdu < mismatchThreshold || terminalRapdu * 100 / deviceRapdu < mismatchThreshold || Math.max(0, measuredProcessingTime - minDeviceProcessing) > accuracyThreshold) {
                sdaCallback.setRrpThresholdExceeded();
            }
        } else {
            sdaCallback.setRrpThresholdExceeded();
        }
        StringBuilder sb2 = new StringBuilder(
                38);
        sb2.append("Terminal time Mismatch  = ").append(mismatchThreshold).append("%");
        StringBuilder sb3 = new StringBuilder(43);
        sb3.append("Terminal accuracy Threshold = ").append(accuracyThreshold / 10).append("");
        StringBuilder sb4 = new StringBuilder(
                48);
        sb4.append("Min device RAPDU processing time = ").append(minDeviceProcessing / 10).append("");
        // Performed is set on every path that reaches here, together with any limit or threshold
        // flags raised above.
        sdaCallback.setRrpPerformed();
        finish(null, true);
    }

    @Override
    public final KernelMessage buildProcessMessage(AidProfile tagDataCollector, boolean isFinal) {
        KernelState payload = (KernelState) state;
        KernelKey kernelKey = payload.kernel.getKey();
        if (MessageBuilderRegistry.BUILDERS.containsKey(kernelKey)) {
            return ((ProcessMessageBuilder) MessageBuilderRegistry.BUILDERS.get(kernelKey))
                    .build(payload.kernel.getSettings(), tagDataCollector, isFinal);
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }

    /**
     * Reads a terminal value as an integer, with zero when the tag is absent.
     */
    private int readTerminalTag(int tag) {
        TreeNode node = this.terminalData.get(tag);
        Objects.nonNull(node);
        return node != null ? ByteUtils.bytesToInt(node.getPayload().getBytes()) : 0;
    }

    /**
     * Reads a value from the collected response data, with zero when the reply lacked the tag.
     */
    private int readDeviceTag(int tag) {
        TreeNode node = this.responseData.get(tag);
        Objects.nonNull(node);
        return node != null ? ByteUtils.bytesToInt(node.getPayload().getBytes()) : 0;
    }
}
