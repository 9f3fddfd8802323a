package com.zalratec.exchange;

import com.zalratec.hub.ReaderDevice;
import com.zalratec.listeners.ErrorListener;
import com.zalratec.messages.Message;

/** Answers a data exchange request of the card on a reader. */
public interface DataExchangeStep {
    void process(Message request, ReaderDevice reader, ErrorListener listener);
}
