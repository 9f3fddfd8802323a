package com.stripe.cots.aidlservice.simulated;

/** The stack machine that SimulatedTtpService runs its message-handler program on. */
public class HandlerContinuation extends StackMachine {
    public HandlerContinuation(Object service, Object continuation) {
        super(service, continuation);
    }
}
