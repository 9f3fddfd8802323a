package com.zaldanix.context;

import com.zaldanix.emv.MessageBuilder;
import com.zaldanix.registry.ProcessorRegistry;
import com.zaldanix.routing.MessageKey;

import java.util.function.Supplier;

/**
 * What a kernel transaction runs with: the keys of its builder and of the handler its answer goes
 * to, and the source it reads from. Making it registers the transaction's builder.
 */
public final class ProcessContext {
    /** The keys of the transaction's builder and handler. */
    public static final class Keys {
        private final MessageKey processor;
        private final MessageKey handler;

        public Keys(MessageKey processor, MessageKey handler) {
            this.processor = processor;
            this.handler = handler;
        }

        public MessageKey processorKey() { return processor; }

        public MessageKey handlerKey() { return handler; }
    }

    /** The source the transaction reads from. */
    public static final class Source {
        private final Supplier<Object> current;

        public Source(Supplier<Object> current) {
            this.current = current;
        }

        public Object current() { return current.get(); }
    }

    public final Keys keys;
    public final Source source;

    public ProcessContext(Keys keys, Source source) {
        this.keys = keys;
        this.source = source;
        ProcessorRegistry.processors.putIfAbsent(keys.processorKey(), new MessageBuilder());
    }
}
