/*
 * Turns a kernel outcome message into the next messages on the bus and moves the state machine to
 * match. handle stores the message, context and state machine in fields, then either calls the
 * subclass's handleAbort when the payload is marked aborted, or takes a request builder and a
 * follow-up builder from the shared ApduResponse2.builders registry, throwing SecurityException if
 * either is absent. It then reads the outcome status from the payload's tag data and turns it into
 * an index into OutcomeStatus.values(), by calling an Enum method whose name comes from decode.
 * Each status sends its own sequence of messages with a state transition in between.
 */
package com.zalratec.handlers;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalratec.codec.CharCursor;
import com.zalratec.outcome.OutcomeStatus;
import com.gardatia.response.ApduResponse2;
import com.zalratec.runtime.MethodCache;
import com.gardatia.tags.OutcomeParameters2;
import com.gardatia.tags.AidProfile;

import java.lang.reflect.Method;

/**
 * Subclasses supply only handleAbort, which runs with request, transaction, listener and session
 * already set by handle.
 */
public abstract class KernelOutcomeHandler implements com.zalratec.handling.MessageHandler {
   /**
    * These four chars are decode's key material: the mask keys are XORed with a fixed long and cut
    * to char, and the shift keys are passed as the fourth argument of the reflectively loaded
    * round function.
    */
   private static char secondMaskKey = '\u7d80';
   private static char secondShiftKey = '\u9b09';
   private static char firstMaskKey = '\udea1';
   private static char firstShiftKey = '\ua16d';
   protected com.s.tokens.InternedKey sdkInfo;
   public com.zalratec.messaging.MessageBus messageBus;
   public com.zalratec.transaction.TransactionContext transaction;
   public com.zalratec.state.StateMachine listener;
   protected com.zalratec.session.Session session;
   protected com.zalratec.messages.Message request;

   public KernelOutcomeHandler(com.zalratec.messaging.MessageBus m) {
      // The key includes the concrete subclass's simple name, so each subclass interns its own
      // key.
      this.sdkInfo = com.s.tokens.InternedKey.intern("ContactlessReaderSdk::core", this.getClass().getSimpleName(), "3.0.6");
      this.messageBus = m;
   }

   @Override
   public final void handle(com.zalratec.messages.Message billing, com.zalratec.messaging.HandlerContext terminalReader, com.zalratec.state.StateMachine card) {
      this.request = billing;
      this.transaction = (com.zalratec.transaction.TransactionContext)terminalReader;
      this.listener = card;
      // The session comes from the bus rather than from the arguments, and is cast to Session.
      this.session = (com.zalratec.session.Session)this.messageBus.getSession();
      com.zalratec.payloads.KernelPayload previous = (com.zalratec.payloads.KernelPayload)billing.getPayload();
      // An aborted payload skips every builder lookup, so handleAbort runs even when the registry
      // lacks these builders.
      if (previous.aborted) {
         this.handleAbort();
      } else {
         // Both builders are resolved before the status is read, so a missing one fails the call
         // before any message is sent.
         com.zalratec.ids.MessageId key = this.transaction.messageIds.requestBuilderId();
         com.zalratec.kernel.KernelRequestBuilder builder;
         if (ApduResponse2.builders.containsKey(key)) {
            builder = (com.zalratec.kernel.KernelRequestBuilder)ApduResponse2.builders.get(key);
         } else {
            throw new SecurityException(""+"Security Incident : Failed to build "+"ProcessMessageBuilder.");
         }

         key = this.transaction.messageIds.followUpBuilderId();
         com.zalratec.kernel.FollowUpBuilder builder2;
         if (ApduResponse2.builders.containsKey(key)) {
            builder2 = (com.zalratec.kernel.FollowUpBuilder)ApduResponse2.builders.get(key);
         } else {
            throw new SecurityException(""+"Security Incident : Failed to build "+"ProcessMessageBuilder.");
         }

         AidProfile data = ((com.zalratec.payloads.KernelPayload)this.request.getPayload()).tlvData;
         OutcomeParameters2 outcomeParameters = (OutcomeParameters2)data.find(14647593);
         OutcomeStatus status = outcomeParameters.getStatus();
         int ordinal;
         try {
            // A zero packed position is of group type, so getPackedPositionChild returns -1 and
            // length is 7.
            int length = ExpandableListView.getPackedPositionChild(0L) + 8;
            Object[] decoded = new Object[1];
            decode(length, "\uef0d\u4334\u0978\u5999\ucd4d\ud641\u2748\ub142", decoded);
            // The named method is a no-argument method of Enum; a null argument array counts as no
            // arguments, and the result is unboxed as an index.
            ordinal = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(status, null);
         } catch (Throwable e) {
            // unwrap rethrows the exception thrown inside the invoked method rather than the
            // InvocationTargetException wrapping it.
            throw unwrap(e);
         }
         switch(OutcomeStatus.values()[ordinal]) {
            // If the outcome builder is missing, the exception comes after the outcome-built
            // message has already been sent.
            case ONLINE_REQUEST:
               this.sendFromBuild(builder, data);
               key = this.transaction.messageIds.outcomeBuilderId();
               if (ApduResponse2.builders.containsKey(key)) {
                  com.zalratec.kernel.OutcomeBuilder builder3 = (com.zalratec.kernel.OutcomeBuilder)ApduResponse2.builders.get(key);
                  com.zalratec.messages.Message nextMessage = builder3.build(this.transaction.messageIds.destinationId(), this.transaction.transactionData.snapshot());
                  this.messageBus.send(nextMessage);
                  String currentState = this.listener.getCurrentState().descriptor.name;
                  new StringBuilder(32).append("current state = ").append(currentState);
                  // The transition falls between the outcome message and the follow-up message, so
                  // the follow-up is sent after the state is outcomeSent.
                  this.listener.transitionTo(this.transaction.states.outcomeSent());
                  nextMessage = builder2.build(this.transaction.messageIds.destinationId());
                  this.messageBus.send(nextMessage);
               } else {
                  throw new SecurityException(""+"Security Incident : Failed to build "+"ProcessMessageBuilder.");
               }
               break;
            // The display message is assembled by hand: a fresh body from the display builder's
            // body, the builder's kind, the usual destination and a new empty header.
            case END_APPLICATION:
               this.sendFromBuild(builder, data);
               key = this.transaction.messageIds.displayBuilderId();
               if (ApduResponse2.builders.containsKey(key)) {
                  com.zalratec.flow.DisplayRequestBuilder display = (com.zalratec.flow.DisplayRequestBuilder)ApduResponse2.builders.get(key);
                  com.zalratec.ids.MessageId responseCode = this.transaction.messageIds.destinationId();
                  com.zalratec.messages.MessageBuilder terminalPayload = new com.zalratec.messages.MessageBuilder();
                  terminalPayload.body = display.body.create();
                  terminalPayload.destination = responseCode;
                  terminalPayload.kind = display.kind;
                  terminalPayload.header = new com.zalratec.messages.MessageHeader();
                  com.zalratec.messages.Message displayMessage = terminalPayload.build();
                  this.messageBus.send(displayMessage);
                  this.listener.transitionTo(this.transaction.states.displayShown());
                  com.zalratec.messages.Message apduData = builder2.build(this.transaction.messageIds.destinationId());
                  this.messageBus.send(apduData);
               } else {
                  throw new SecurityException(""+"Security Incident : Failed to build "+"ProcessMessageBuilder.");
               }
               break;
            // Every other status uses buildNextRequest instead of buildForOutcome, needs no third
            // builder, and moves to requestSent.
            default:
               com.zalratec.messages.Message apduData = builder.buildNextRequest(this.transaction.messageIds.destinationId(), data);
               this.messageBus.send(apduData);
               this.listener.transitionTo(this.transaction.states.requestSent());
               apduData = builder2.build(this.transaction.messageIds.destinationId());
               this.messageBus.send(apduData);
         }

      }
   }

   // Deciphers an encoded string two chars at a time; the round function is resolved reflectively.
   private static void decode(int length, String encrypted, Object[] result) {
      // Input is consumed two chars per pass, so the encoded string is expected to have an even
      // length.
      char[] input = encrypted != null ? encrypted.toCharArray() : null;
      CharCursor cursor = new CharCursor();
      char[] output = new char[input.length];
      // Only the reflective call after each block moves cursor.position; the loop depends on it to
      // advance.
      cursor.position = 0;
      char[] block = new char[2];
      while (cursor.position < input.length) {
         block[0] = input[cursor.position];
         block[1] = input[cursor.position + 1];
         // sum starts at 58224 and drops by 40503 after each of the 16 rounds; both halves of a
         // round use the same sum.
         int sum = 58224;
         for (int round = 0; round < 16; round++) {
            char right = block[1];
            // Since + binds tighter than ^, this is (block[0] + sum) ^ ((block[0] << 4) +
            // maskChar), where maskChar is the low 16 bits of the XORed constant.
            int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (firstMaskKey ^ 0xdd6685fdd8921d01L);
            int shifted = block[0] >>> 5;
            char shiftKey = firstShiftKey;
            try {
               Object[] args = new Object[4];
               args[3] = (int) shiftKey;
               args[2] = shifted;
               args[1] = mixed;
               args[0] = (int) right;
               // The round function is cached under a fixed id and loaded only on a miss.
               // axisFromString returns -1 for an unknown label, which gives 64211, and both
               // timeouts shifted right by 16 give 0 for values under 65536.
               Object method = MethodCache.get(-1259698005);
               if (method == null) {
                  method = MethodCache.load(64210 - MotionEvent.axisFromString(""),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 45, -338582625, false,
                        "d", new Class[]{int.class, int.class, int.class, int.class});
               }
               // The round function returns a Character, which replaces the right half before the
               // left half is updated from it.
               block[1] = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               throw unwrap(e);
            }
            char left = block[0];
            int mixedRight = block[1] + sum ^ (block[1] << 4) + (char) (int) (secondMaskKey ^ 0xdd6685fdd8921d01L);
            int shiftedRight = block[1] >>> 5;
            char secondKey = secondShiftKey;
            try {
               Object[] args = new Object[4];
               args[3] = (int) secondKey;
               args[2] = shiftedRight;
               args[1] = mixedRight;
               args[0] = (int) left;
               Object method = MethodCache.get(-1259698005);
               if (method == null) {
                  int base = 64211 - KeyEvent.getDeadChar(0, 0);
                  // Color.rgb(0, 0, 0) is -16777216, so flag is 0, and a positive uptime makes the
                  // third argument 45.
                  char flag = (char) (-16777216 - Color.rgb(0, 0, 0));
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  method = MethodCache.load(base, flag,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44,
                        -338582625, false, "d",
                        new Class[]{int.class, int.class, int.class, int.class});
               }
               block[0] = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               throw unwrap(e);
            }
            sum -= 40503;
         }
         // The finished pair is written at the current position before the cursor moves.
         output[cursor.position] = block[0];
         output[cursor.position + 1] = block[1];
         try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            // The same cursor is passed as both arguments. On a miss, a positive uptime gives
            // 25683, normalizeMetaState(0) gives 0, and a zero packed position has type 0, which
            // gives 43.
            Object method = MethodCache.get(1462488426);
            if (method == null) {
               long elapsedRealtime = SystemClock.elapsedRealtime();
               method = MethodCache.load(25684
                     - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                     (char) KeyEvent.normalizeMetaState(0),
                     ExpandableListView.getPackedPositionType(0L) + 43, 135325278, false, "b",
                     new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            throw unwrap(e);
         }
      }
      // Only the first length chars are kept; with length 7 and the 8-char input, the last decoded
      // char is dropped.
      result[0] = new String(output, 0, length);
   }

   /**
    * Used by the ONLINE_REQUEST and END_APPLICATION paths, which send buildForOutcome's message
    * before their status-specific messages.
    */
   private void sendFromBuild(com.zalratec.kernel.KernelRequestBuilder p, AidProfile gpoData) {
      com.zalratec.messages.Message messageBody = p.buildForOutcome(this.transaction.messageIds.destinationId(), gpoData);
      this.messageBus.send(messageBody);
   }

   /**
    * Called only for an aborted payload; no builders have been looked up and no message has been
    * sent by then.
    */
   public abstract void handleAbort();

   // Rethrows the cause of a reflective failure if there is one, else the failure itself.
   private static RuntimeException unwrap(Throwable thrown) {
      // A reflective call wraps the invoked method's exception as the cause, so the cause is
      // preferred when present.
      Throwable cause = thrown.getCause();
      return rethrow(cause != null ? cause : thrown);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
