package com.zaldanix.process;

import com.zaldanix.config.ReaderConfig;
import com.zaldanix.data.ReaderState;
import com.zaldanix.messages.Message;
import com.zaldanix.reporting.Reporter;

/** A kernel transaction on a reader: its state, the source it last read from, and where its answers go. */
public abstract class BaseProcess {
    /** The source the transaction last read from. */
    public static final class CurrentSource {
        private Object current;

        public void update(Object source) {
            current = source;
        }

        public Object get() {
            return current;
        }
    }

    protected final ReaderConfig config;
    protected final ReaderState saasConfig = new ReaderState();
    protected final CurrentSource currentSource = new CurrentSource();
    protected final Reporter sdkContext;

    protected BaseProcess(ReaderConfig config, Reporter reporter) {
        this.config = config;
        this.sdkContext = reporter;
    }

    public abstract void processMessage(Message message);
}
