package com.zalratec.listener;

import com.zalratec.messages.KernelMessage;

/** Receives the message a kernel step ends with. */
@FunctionalInterface
public interface StepListener {
    void onStepFinished(KernelMessage message);
}
