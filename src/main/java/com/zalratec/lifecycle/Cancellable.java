package com.zalratec.lifecycle;

/** Work that can be cancelled while it runs. */
public interface Cancellable {
    void cancel();
}
