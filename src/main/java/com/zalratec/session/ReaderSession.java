package com.zalratec.session;

import com.zalratec.apdu.ProcessMessageBuilder;
import com.zalratec.commands.CommandRegistry;
import com.zalratec.keys.ComponentKey;

/** A session with the reader, over its link to the card. */
public class ReaderSession {
    /** The link to the card; making it registers the data exchange request builder under its key. */
    public static final class Link {
        private final ComponentKey key;
        private final Object channel;

        public Link(ComponentKey key, Object channel) {
            this.key = key;
            this.channel = channel;
            CommandRegistry.builders.putIfAbsent(key, new ProcessMessageBuilder());
        }

        public ComponentKey getKey() { return key; }

        public Object getChannel() { return channel; }
    }

    public final Link link;

    public ReaderSession(Link link) {
        this.link = link;
    }
}
