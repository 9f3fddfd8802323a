/*
 * Handles a PPSE response message. When the payload is a PpsePayload, the raw response bytes are
 * parsed into a tag tree and passed to the terminal session. In every case, a process message from
 * the registered ProcessMessageBuilder is sent next. The terminal session is read once at
 * construction, so the bus must already hold a session then.
 */
package com.zalratec.handlers;

import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;

public final class PpseResponseReceivedHandler implements com.zalratec.handling.MessageHandler {
   private final com.s.tokens.InternedKey internedKey;
   private com.zalratec.messaging.MessageBus messageBus;
   private com.zalratec.session.TerminalSession terminalSession;

   public PpseResponseReceivedHandler(com.zalratec.messaging.MessageBus m) {
      this.internedKey = com.s.tokens.InternedKey.intern("ContactlessReaderSdk::core", this.getClass().getSimpleName(), "3.0.6");
      this.messageBus = m;
      this.terminalSession = ((com.zalratec.session.Session)this.messageBus.getSession()).getTerminalSession();
   }

   @Override
   public final void handle(com.zalratec.messages.Message handlerSdk, com.zalratec.messaging.HandlerContext handlerFacade, com.zalratec.state.StateMachine secureReader) {
      // Any other HandlerContext type fails this cast before anything is parsed or sent.
      com.zalratec.flow.PpseContext outcome = (com.zalratec.flow.PpseContext)handlerFacade;
      // A missing or different payload skips parsing but still dispatches the process message.
      if (handlerSdk.getPayload() != null && handlerSdk.getPayload() instanceof com.zalratec.payloads.PpsePayload) {
         byte[] ppseData = ((com.zalratec.payloads.PpsePayload)handlerSdk.getPayload()).response;
         String response = String.valueOf(handlerSdk.getPayload());
         new StringBuilder(75).append("PpseResponseReceivedHandler received message with payload: ").append(response);
         TreeNode rootNode = TagFactory.parse(-16777207, ppseData);
         String tree = String.valueOf(rootNode);
         new StringBuilder(50).append("Received PPSE response from mPOS: ").append(tree);
         // The session receives the tree before the process message is sent.
         this.terminalSession.onPpseResponse(rootNode);
         this.dispatchProcessMessage(outcome);
      } else {
         this.dispatchProcessMessage(outcome);
      }
   }

   /**
    * Looks up the builder by the context's process id; if it is absent, SecurityException is
    * thrown and nothing is sent.
    */
   private void dispatchProcessMessage(com.zalratec.flow.PpseContext paramOutcome) {
      com.zalratec.ids.MessageId key = paramOutcome.messageIds.processBuilderId();
      if (ApduResponse2.builders.containsKey(key)) {
         com.zalratec.process.ProcessMessageBuilder builder = (com.zalratec.process.ProcessMessageBuilder)ApduResponse2.builders.get(key);
         com.zalratec.messages.Message nextMessage = builder.build(paramOutcome.messageIds.destinationId());
         this.messageBus.send(nextMessage);
      } else {
         throw new SecurityException(""+"Security Incident : Failed to build "+"ProcessMessageBuilder.");
      }
   }
}
