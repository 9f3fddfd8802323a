package com.s.handler;

import com.s.callback.StepCallback;
import com.s.message.Message;
import com.s.session.StepContext;

/** A step of the kernel that handles one message. */
public interface StepHandler {
    void handle(Message message, StepContext context, StepCallback callback);
}
