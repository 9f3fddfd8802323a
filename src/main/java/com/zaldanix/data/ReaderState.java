package com.zaldanix.data;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.OutcomeParameters2;
import com.gardatia.tags.TagFactory;
import com.zaldanix.messages.Message;

/** The state of a kernel transaction: its outcome parameters, the message it answers, and its data. */
public final class ReaderState {
    /** The message the transaction answers. */
    public static final class Transaction {
        private Message message;

        public void attach(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public final OutcomeParameters2 outcome = (OutcomeParameters2) TagFactory.create(0xDF8129);
    public final Transaction transaction = new Transaction();
    public final ResponseBuilder responseBuilder = new ResponseBuilder();
    public final AidProfile data = new AidProfile();
}
