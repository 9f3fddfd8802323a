package com.zalratec.events;

/** Where a kernel step's events come from: the kernel session it belongs to. */
public interface EventSource {
    Object myKernelManager();
}
