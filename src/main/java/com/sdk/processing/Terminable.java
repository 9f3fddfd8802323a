package com.sdk.processing;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/**
 * Ends the transaction with End Application: the reason, the message to show, and whether the
 * outcome carries the application's data record.
 */
public interface Terminable {
    void terminate(int reason, UiRequest.MessageIdentifier message, boolean externalCard);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** terminate with defaults by mask bit: 1 reason (failure), 2 message (processing error), 4 externalCard (no). */
        public static void terminate$default(Terminable terminable, int reason, UiRequest.MessageIdentifier message,
                boolean externalCard, int mask) {
            terminable.terminate((mask & 1) != 0 ? com.s.ee.EndReason.FAILURE : reason,
                    (mask & 2) != 0 ? UiRequest.MessageIdentifier.PROCESSING_ERROR : message,
                    (mask & 4) == 0 && externalCard);
        }
    }
}
