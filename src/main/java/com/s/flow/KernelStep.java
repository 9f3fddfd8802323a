package com.s.flow;

import com.s.callbacks.StepCallback;
import com.s.kernel.ProcessingContext;
import com.s.messages.KernelMessage;

/** A step of the kernel's last phase (GENERATE AC, data authentication, outcome). */
public interface KernelStep {
    void process(KernelMessage message, ProcessingContext context, StepCallback callback);
}
