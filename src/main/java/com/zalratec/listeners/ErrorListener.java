package com.zalratec.listeners;

import com.zalratec.messages.Message;

/** Told when the handling of a request failed. */
@FunctionalInterface
public interface ErrorListener {
    void onError(Message request, Exception error);
}
