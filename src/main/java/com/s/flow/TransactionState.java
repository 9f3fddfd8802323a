package com.s.flow;

import com.s.ids.Identifier;
import com.s.kernel.Command;

import java.util.function.Supplier;

/**
 * The state of the transaction a kernel step works on: the terminal tags to preset, the tags the
 * kernel asks the card for, the application selected (the identifier its builder is registered
 * under, and its parameters), the next step, and whether the transaction was handled.
 */
public final class TransactionState implements Command {
    /** The application that was selected. */
    public static final class Selection {
        private final Identifier identifier;
        private final Object parameters;

        public Selection(Identifier identifier, Object parameters) {
            this.identifier = identifier;
            this.parameters = parameters;
        }

        public Identifier identifier() {
            return identifier;
        }

        public Object parameters() {
            return parameters;
        }
    }

    /** Gives the step that comes next. */
    public static final class Result {
        private final Supplier<Object> next;

        public Result(Supplier<Object> next) {
            this.next = next;
        }

        public Object current() {
            return next.get();
        }
    }

    public final int[] presetTags;
    public final int[] requestTags;
    public final Selection selection;
    public final Result result;
    public boolean handled;

    public TransactionState(int[] presetTags, int[] requestTags, Selection selection, Result result) {
        this.presetTags = presetTags;
        this.requestTags = requestTags;
        this.selection = selection;
        this.result = result;
    }
}
