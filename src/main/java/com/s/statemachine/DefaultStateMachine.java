/*
 * Runs a message-driven state machine in which states are registered by id, the first registered
 * state becomes current, and moves between states are only allowed along rules kept in an
 * InteractionRules instance. Incoming messages go to the current state's handler for their message
 * id; a missing handler or any exception from a handler is passed to reportException when a
 * monitor is set. reportException sends the exception back to the original sender as a new message
 * through the monitor. transitionTo runs the old state's exit listener, swaps the current state,
 * then runs the new state's entry listener, so setup calls must register states and rules before
 * messages arrive.
 */
package com.s.statemachine;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.ej.Mixer;
import com.s.endpoint.Endpoint;
import com.s.errors.SecurityIncidentException;
import com.s.handlers.MessageHandler;
import com.s.ids.Identifier;
import com.s.interning.Interner;
import com.s.gw.ExceptionHolder;
import com.s.messaging.Message;
import com.s.messaging.MessageBuilder;
import com.s.reflection.MethodCache;
import com.s.tokens.InternedKey;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class DefaultStateMachine implements StateMachine {

    /**
     * Eighteen key words; decryptString passes each through a reflectively resolved method before
     * using them, and its round loop reads indexes 0 to 17, so the count matters.
     */
    private static int[] cipherKeys = {-1803417992, -1969027989, 1516149202, 162625844, -1333853360, 758054793,
            -422493884, -1885247111, -439247513, 872156262, 351113220, -2121672289, 2009118351, -781396424, -1421992562,
            2028362102, -1368249016, 1664142502};

    private Identifier machineId;

    /**
     * Receives exception reports; when null, failures in onMessage are dropped.
     */
    private MessageHandler monitor;

    private InternedKey context = Interner.keyFor(this);

    private InteractionRules interactionRules;

    /**
     * Registered states by id; a later state with the same id replaces the map entry but not an
     * object already held in currentState.
     */
    private Map<Identifier, State> states;

    /**
     * Passed unchanged to every state listener, transition handler and monitor call.
     */
    private Endpoint terminal;

    private State currentState;

    private State initialState;

    /**
     * No state is current until addState or setInitialState is called, and transitionTo, onMessage
     * and reportException all read the current state.
     */
    public DefaultStateMachine(Endpoint terminal, Identifier machineId) {
        this.terminal = terminal;
        states = new HashMap<>();
        this.machineId = machineId;
        interactionRules = new InteractionRules();
    }


    @Override
    public final StateMachine addState(State state) {
        // The first state added becomes the current state.
        if (currentState == null) {
            // Example: addState(A) then setInitialState(B) leaves A current and B only the reset
            // target.
            currentState = state;
        }

        // Keyed by the state's own id, which is the id transitionTo and the interaction rules look
        // up.
        states.put(state.stateId, state);

        // Trace text is built but not emitted
        new StringBuilder(28).append("Added State ").append(state.stateId.name);
        new StringBuilder(31).append("Current State :").append(currentState.stateId.name);

        return this;
    }

    @Override
    public final StateMachine setInitialState(State machineState) {
        // Only the first call has any effect; later calls keep the earlier initial state.
        if (initialState == null) {
            initialState = machineState;
            addState(machineState);
        }

        return this;
    }

    @Override
    public final StateMachine resetToInitialState() {
        // Goes through transitionTo, so a rule from the current state to the initial state must
        // exist or a SecurityException is thrown; nothing happens when already initial.
        if (initialState != null && !currentState.stateId.equals(initialState.stateId)) {
            transitionTo(initialState.stateId);
        }

        return this;
    }

    // Decodes an obfuscated string from encoded into result[0], keeping the first length chars
    private static void decryptString(int length, int[] encoded, Object[] result) {
        // Decodes pairs of ints into four chars per block: each int supplies a high and a low
        // 16-bit char, so decoded holds twice as many chars as encoded has ints.
        try {
            Mixer mixer = new Mixer();
            char[] block = new char[4];
            char[] decoded = new char[encoded.length * 2];
            int[] keys = cipherKeys;
            Throwable failure;
            // Any failure in key setup or a block breaks out of this label with failure set, and
            // is rethrown after the block ends.
            keySetup: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // The reflective method is looked up in MethodCache by a fixed key
                            // and, on a miss, resolved with arguments partly computed from
                            // platform queries at call time.
                            Object method = MethodCache.get(1360797313);
                            if (method == null) {
                                method = MethodCache.resolve((android.os.Process.myPid() >> 22) + 77443,
                                        (char) (9125 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        24 - (ViewConfiguration.getWindowTouchSlop() >> 8), 237450677, false, "B",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break keySetup;
                        }
                        transformed[k] = value;
                    }
                    keys = transformed;
                }
                // The round keys are rebuilt from cipherKeys a second time and copied into
                // roundKeys, sized by the first transformed array.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = cipherKeys;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] transformed = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.get(1360797313);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 77442;
                                char second = (char) (9125 - TextUtils.getCapsMode("", 0, 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MethodCache.resolve(first, second,
                                        25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 237450677,
                                        false, "B", new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break keySetup;
                        }
                        transformed[k] = value;
                    }
                    source = transformed;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                mixer.index = 0;
                // Each pass handles one block; the method called after a block is relied on to
                // advance mixer.index, since the loop otherwise repeats the same block.
                blocks: while (true) {
                    if (mixer.index < encoded.length) {
                        block[0] = (char) (encoded[mixer.index] >> 16);
                        block[1] = (char) encoded[mixer.index];
                        block[2] = (char) (encoded[mixer.index + 1] >> 16);
                        block[3] = (char) encoded[mixer.index + 1];
                        // Two 16-bit chars are joined back into one 32-bit half of the block.
                        mixer.left = (block[0] << 16) + block[1];
                        mixer.right = (block[2] << 16) + block[3];
                        Mixer.flipKeys(roundKeys);
                        // Sixteen rounds: the left half is mixed with a round key and
                        // Mixer.roundFunction, a reflective call combines the result with the
                        // mixer, and the halves swap.
                        for (int round = 0; round < 16; round++) {
                            mixer.left ^= roundKeys[round];
                            int mixed = Mixer.roundFunction(mixer.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = mixed;
                                args[0] = mixer;
                                Object method = MethodCache.get(-299376304);
                                if (method == null) {
                                    method = MethodCache.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                            + 31299, (char) (View.resolveSize(0, 0) + 46540),
                                            34 - TextUtils.getOffsetAfter("", 0), -1323513244, false, "D",
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            mixer.left = mixer.right;
                            mixer.right = value;
                        }
                        // The last round's swap is undone, then keys 16 and 17 whiten the halves
                        // before they are split into chars.
                        int swap = mixer.left;
                        mixer.left = mixer.right;
                        mixer.right = swap;
                        mixer.right ^= roundKeys[16];
                        mixer.left ^= roundKeys[17];
                        block[0] = (char) (mixer.left >>> 16);
                        block[1] = (char) mixer.left;
                        block[2] = (char) (mixer.right >>> 16);
                        block[3] = (char) mixer.right;
                        Mixer.flipKeys(roundKeys);
                        decoded[mixer.index * 2] = block[0];
                        decoded[mixer.index * 2 + 1] = block[1];
                        decoded[mixer.index * 2 + 2] = block[2];
                        decoded[mixer.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            Object method = MethodCache.get(-1176810974);
                            if (method == null) {
                                method = MethodCache.resolve(28988 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (13205 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        Color.green(0) + 32, -421502698, false, "C",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so trailing padding chars from the
                    // last block are dropped.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reflective calls wrap failures in InvocationTargetException; the underlying cause is
            // rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final StateMachine allowInteraction(Identifier fromStateId, Identifier toStateId) {
        interactionRules.allow(fromStateId, toStateId);
        return this;
    }

    @Override
    public final StateMachine allowBothWays(Identifier mid, Identifier did) {
        // Adds two one-way rules so either state may move to the other.
        interactionRules.allow(mid, did);
        interactionRules.allow(did, mid);
        return this;
    }

    @Override
    public final void transitionTo(Identifier stateId) {
        State state = states.get(stateId);

        // Trace text is built but not emitted
        new StringBuilder(89).append("State Machine : ").append(machineId.name).append(" Changing state from ")
                .append(currentState.stateId.name).append(" => ").append(state.stateId.name);

        // The check uses ids, while the new current state is the object registered under stateId;
        // when denied the current state and listeners are left untouched.
        if (interactionRules.isAllowed(currentState.stateId, stateId)) {
            // Exit runs before currentState changes and entry after, so a listener calling
            // getCurrentState sees the old state on exit and the new one on entry.
            currentState.onExit(terminal, this);
            currentState = state;
            currentState.onEntry(terminal, this);
        } else {
            throw new SecurityException("Security Incident : State transition is not allowed");
        }
    }


    @Override
    public final void onMessage(Message message) {
        // Trace text is built but not emitted
        new StringBuilder(41).append("State Machine: ").append(machineId.name).append(" onMessage");
        // Every exception, including the one raised for an unexpected message id, is caught here
        // and reported only if a monitor is set.
        try {
            // Delegate the message to current state.
            State state = currentState;
            Endpoint endPoint = terminal;

            // Process the transition
            if (state.transitions.containsKey(message.getMessageId())) {
                // The handler receives the message, the terminal and this machine, so it may call
                // transitionTo itself.
                state.transitions.get(message.getMessageId()).handle(message, endPoint, this);
            } else {
                throw new SecurityIncidentException("Security Incident : Message is not expected in this state.");
            }
        } catch (Exception ex) {
            if (monitor != null) {
                reportException(message, ex);
            }
        }
    }

    @Override
    public final State getCurrentState() {
        return currentState;
    }

    @Override
    public final StateMachine setMonitor(MessageHandler msn) {
        this.monitor = msn;
        return this;
    }

    @Override
    public final void reportException(Message message, Exception ex) {
        try {
            String stateName = currentState.stateId.name;
            String messageIdName = message.getMessageId().name;
            String receiverName = message.getReceiver().name;
            String senderName = message.getSender().name;
            String exceptionText;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // The decode length comes from the sign of AudioTrack.getMaxVolume plus nine, e.g.
                // a positive maximum gives 10.
                int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
                int[] encoded = {-651909598, 976553222, 1017469111, 1604899997, 286211714, 1663063031};
                Object[] decoded = new Object[1];
                decryptString(length, encoded, decoded);
                // The decoded text names a no-argument Throwable method, which is invoked on ex
                // and its String result used in the trace text.
                exceptionText = (String) Throwable.class.getMethod((String) decoded[0]).invoke(ex);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            // Trace text is built but not emitted
            new StringBuilder(139).append("Exception in State ").append(stateName).append("MessageId :")
                    .append(messageIdName).append("Receiver :").append(receiverName).append("Sender :")
                    .append(senderName).append("Exception :").append(exceptionText);

            // Checked again because this method is public and may be called without going through
            // onMessage.
            if (monitor != null) {
                MessageBuilder exceptionMessage = new MessageBuilder();
                exceptionMessage.sender = message.getReceiver();
                exceptionMessage.receiver = message.getSender();
                exceptionMessage.payload = new ExceptionHolder(ex);
                exceptionMessage.messageId = message.getMessageId();

                MessageHandler machineMonitor = monitor;
                machineMonitor.handle(exceptionMessage.build(), terminal, this);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked Throwable is rethrown without
     * being declared; the return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
