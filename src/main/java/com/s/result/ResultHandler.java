package com.s.result;

import com.s.gw.ExceptionHolder;

/**
 * Handles the result of a request as soon as it is made: onError for a failure (an
 * ExceptionHolder), onSuccess for any other result, then onComplete in both cases.
 */
public abstract class ResultHandler {
    protected ResultHandler(Object result) {
        if (result instanceof ExceptionHolder || result == null) {
            onError();
        } else {
            onSuccess();
        }
        onComplete();
    }

    public abstract void onComplete();

    public abstract void onError();

    public abstract void onSuccess();
}
