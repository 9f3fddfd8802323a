package com.s.steps;

import com.s.callback.StepCallback;
import com.s.flow.TransactionState;
import com.s.kernel.KernelContext;
import com.s.log.id;

/** A step of the kernel, run with the kernel context it was made with. */
public abstract class Step {
    protected final id sdkInfo = new id(this);
    protected final KernelContext.Session session;
    protected final TransactionState transaction;
    protected final KernelContext.Dispatcher dispatcher;
    protected final StepCallback callback;

    protected Step(KernelContext context) {
        this.session = context.session;
        this.transaction = context.transaction;
        this.dispatcher = context.dispatcher;
        this.callback = context.callback;
    }

    public abstract void execute();
}
