package com.s.flow;

/** How a kernel step hands on: done, go on with the next step, or failed. */
public interface StepCallback {
    void onFinished();

    void onNext(Object nextStep);

    void onError(Object message, Exception error);
}
