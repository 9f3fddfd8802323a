package com.zaldanix.process;

import com.gardatia.tags.AidProfile;
import com.zaldanix.message.Message;
import com.zaldanix.message.MessageAssembler;

/** Builds the entry point's process message on a route: the data objects it hands on. */
public class ProcessMessageBuilder implements com.s.registry.MessageBuilder {
    public Message build(Object routeId, AidProfile data, boolean addCvm) {
        MessageAssembler assembler = new MessageAssembler();
        assembler.source = routeId;
        assembler.replyTo = routeId;
        assembler.payload = data;
        return assembler.assemble();
    }
}
