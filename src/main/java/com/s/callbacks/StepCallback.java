package com.s.callbacks;

/** How a kernel step reports back: it is done, or it waits for the response with this id. */
public interface StepCallback extends Callback {
    void complete();

    void awaitResponse(int responseId);
}
