package com.s.state;

import com.s.builders.MessageBuilderRegistry;
import com.s.kernel.KernelKey;
import com.s.process.ProcessMessageBuilder;
import com.s.session.SessionState;

import java.util.function.Supplier;

/**
 * The state of a kernel run: the kernel (its key, under which its process-message builder is
 * registered, and its settings), the card (the reader it is reached through), the step that
 * follows, and the count of relay resistance retries.
 */
public final class KernelState implements SessionState {
    /** The kernel; making it registers its process-message builder under its key. */
    public static final class Kernel {
        private final KernelKey key;
        private final Object settings;

        public Kernel(KernelKey key, Object settings) {
            this.key = key;
            this.settings = settings;
            MessageBuilderRegistry.BUILDERS.putIfAbsent(key, new ProcessMessageBuilder());
        }

        public KernelKey getKey() {
            return key;
        }

        public Object getSettings() {
            return settings;
        }
    }

    public static final class Card {
        private final Object reader;

        public Card(Object reader) {
            this.reader = reader;
        }

        public Object getReader() {
            return reader;
        }
    }

    public static final class Flow {
        private final Supplier<Object> next;

        public Flow(Supplier<Object> next) {
            this.next = next;
        }

        public Object next() {
            return next.get();
        }
    }

    public final Kernel kernel;
    public final Card card;
    public final Flow flow;
    public int rrpCounter;

    public KernelState(Kernel kernel, Card card, Flow flow) {
        this.kernel = kernel;
        this.card = card;
        this.flow = flow;
    }
}
