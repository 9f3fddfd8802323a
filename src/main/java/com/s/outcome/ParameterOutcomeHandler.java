/*
 * Reports a successful outcome from the outcome parameters stored under tag 14647593 in the
 * SdkConfig tag values. The anonymous OutcomeDetails answers lazily: its transition points to the
 * next state of this handler's processor, and its result and CVM are found by mapping a status
 * enum through a static table filled in a fixed order. The index into each table comes from a
 * no-argument method on Enum, called reflectively and named by a string that decode builds from
 * keys at run time. Any failure along that path is rethrown unchecked out of getResult or getCvm.
 */
package com.s.outcome;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.engine.StateProcessor;
import com.s.gi.SdkConfig;
import com.s.reporting.OutcomeDetails;
import com.s.reporting.OutcomeReporter;
import com.s.reporting.Transition;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.OutcomeParameters2;

import java.lang.reflect.Method;

public final class ParameterOutcomeHandler extends OutcomeHandler {

    public ParameterOutcomeHandler(final StateProcessor terminal) {
        super(terminal);
    }

    @Override
    protected final void processOutcome(com.s.state.StateArgs outcomStateArgs, com.s.transitions.OutcomeContext outcome) {
        com.s.tokens.InternedKey internedKeyTag = this.logTag;
        OutcomeReporter requests = outcome.reporter;
        AidProfile terminal = ((SdkConfig) outcomStateArgs.getData()).tags;
        // Not checked for null here; an absent tag surfaces as NullPointerException only when
        // getResult or getCvm is later called.
        OutcomeParameters2 params = (OutcomeParameters2) terminal.getTag(14647593);
        // Captured so the anonymous class can reach the outer processor field in nextTransition.
        ParameterOutcomeHandler handler = this;
        requests.report(new OutcomeDetails() {
            // Stored masked; decode XORs each with one 64-bit constant before use.
            private static long longKey = 1740199835730630723L;
            private static int intKey = -1174682320;
            private static char charKey = '\uc530';
            // The case numbers of the switches below, by the ordinal of each status (the javac switch-map pattern).
            private static final int[] $SwitchMap$com$s$status$OutcomeStatus =
                    new int[com.zalratec.outcome.OutcomeStatus.values().length];
            private static final int[] $SwitchMap$com$s$status$CvmStatus = new int[com.s.status.CvmStatus.values().length];

            static {
                $SwitchMap$com$s$status$OutcomeStatus[com.zalratec.outcome.OutcomeStatus.APPROVED.ordinal()] = 1;
                $SwitchMap$com$s$status$OutcomeStatus[com.zalratec.outcome.OutcomeStatus.ONLINE_REQUEST.ordinal()] = 2;
                $SwitchMap$com$s$status$OutcomeStatus[com.zalratec.outcome.OutcomeStatus.TRY_AGAIN.ordinal()] = 3;
                $SwitchMap$com$s$status$CvmStatus[com.s.status.CvmStatus.OBTAIN_SIGNATURE.ordinal()] = 1;
                $SwitchMap$com$s$status$CvmStatus[com.s.status.CvmStatus.NO_CVM.ordinal()] = 2;
                $SwitchMap$com$s$status$CvmStatus[com.s.status.CvmStatus.CONFIRMATION_CODE_VERIFIED.ordinal()] = 3;
            }

            // Decodes an obfuscated string and stores it in result[0].
            private static void decode(String secondaryKey, String primaryKey, String encoded, char xorKey, int addKey, Object[] result) throws Throwable {
                // A null argument stays a null array, so the length reads below throw
                // NullPointerException.
                char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                char[] primaryChars = (char[]) (primaryKey != null ? primaryKey.toCharArray() : primaryKey);
                char[] secondaryChars = (char[]) (secondaryKey != null ? secondaryKey.toCharArray() : secondaryKey);
                com.s.cipher.CipherState state = new com.s.cipher.CipherState();
                // The primary key needs at least four characters, because the loop indexes it by
                // position modulo 4, and the secondary key needs at least three, because its third
                // entry is adjusted; shorter keys throw ArrayIndexOutOfBoundsException.
                int primaryLength = primaryChars.length;
                char[] primaryTable = new char[primaryLength];
                int secondaryLength = secondaryChars.length;
                char[] secondaryTable = new char[secondaryLength];
                System.arraycopy(primaryChars, 0, primaryTable, 0, primaryLength);
                System.arraycopy(secondaryChars, 0, secondaryTable, 0, secondaryLength);
                // The two call-time keys change the working tables before the loop, so the same
                // strings decode differently if xorKey or addKey differ.
                primaryTable[0] ^= xorKey;
                secondaryTable[2] += (char) addKey;
                int encodedLength = encodedChars.length;
                char[] decoded = new char[encodedLength];
                state.index = 0;
                // Each pass fetches two indexes from state, updates state from a mixed table value
                // and then derives a new table character. Both tables are rewritten at the second
                // index, and one output character is produced per encoded character.
                while (state.index < encodedLength) {
                    Throwable failure;
                    step: {
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] args = {state};
                            // Methods are cached by id; on a miss, resolve is asked for a static
                            // method taking one Object, matching the invoke call below.
                            Object method = com.s.reflection.MethodCache.get(-1031746269);
                            if (method == null) {
                                method = com.s.reflection.MethodCache.resolve(78895 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (50421 - TextUtils.indexOf("", '0')),
                                        26 - (ViewConfiguration.getTouchSlop() >> 8), -1648630249, false, "",
                                        new Class[]{Object.class});
                            }
                            // The null receiver means a static method is invoked, and its Integer
                            // result is unboxed.
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] args2 = {state};
                            Object method2 = com.s.reflection.MethodCache.get(-1374760193);
                            if (method2 == null) {
                                int lookupId = 41078 - ExpandableListView.getPackedPositionType(0L);
                                char lookupChar = (char) (51187 - android.os.Process.getGidForName(""));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method2 = com.s.reflection.MethodCache.resolve(lookupId, lookupChar,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 28,
                                        -248120885, false, "", new Class[]{Object.class});
                            }
                            secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                        } catch (Throwable thrown) {
                            // Any failure in a step leaves the labelled block and jumps to the
                            // unwrapping after it, skipping the rest of that step.
                            failure = thrown;
                            break step;
                        }
                        // Position modulo 4 cycles through the first four primary entries, for
                        // example positions 0, 4 and 8 all read entry 0.
                        int mixedValue = primaryTable[state.index % 4] * 32718;
                        char tableChar = secondaryTable[firstIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = mixedValue;
                            args[0] = state;
                            Object method = com.s.reflection.MethodCache.get(-1777459436);
                            if (method == null) {
                                method = com.s.reflection.MethodCache.resolve(85571 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27843),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 17, -919260128, false, "",
                                        new Class[]{Object.class, int.class, int.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        int mixedValue2 = primaryTable[secondIndex] * 32718;
                        char tableChar2 = secondaryTable[firstIndex];
                        char nextChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) tableChar2;
                            args[0] = mixedValue2;
                            Object method = com.s.reflection.MethodCache.get(-1094951730);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = com.s.reflection.MethodCache.resolve((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 86569,
                                        (char) (48975 - ExpandableListView.getPackedPositionGroup(0L)),
                                        24 - (byte) KeyEvent.getModifierMetaStateMask(), -511215622, false, "",
                                        new Class[]{int.class, int.class});
                            }
                            nextChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break step;
                        }
                        // Both tables change at the second index, so later steps depend on every
                        // earlier one and characters cannot be decoded out of order.
                        secondaryTable[secondIndex] = nextChar;
                        // state.value is read after the three-argument call, so it holds whatever
                        // that call left in it.
                        primaryTable[secondIndex] = state.value;
                        int position = state.index;
                        char encodedChar = encodedChars[state.index];
                        // Each static key is unmasked and narrowed separately, and only the low 16
                        // bits survive the final char cast.
                        decoded[position] = (char) (int) (primaryTable[secondIndex] ^ encodedChar ^ (longKey ^ 0x3357ed5ab9fbc530L)
                                ^ (int) (intKey ^ 0x3357ed5ab9fbc530L)
                                ^ (char) (int) (charKey ^ 0x3357ed5ab9fbc530L));
                        state.index++;
                        continue;
                    }
                    // Method.invoke wraps the called method's exception in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The result goes back through the one-element array because the method returns
                // void.
                result[0] = new String(decoded);
            }

            @Override
            public final Transition nextTransition() {
                // A new transition is built on each call, always bound to the processor of the
                // handler that made this outcome.
                return new com.s.transitions.NextStateTransition(handler.processor);
            }

            @Override
            public final com.s.results.TransactionResult getResult() {
                try {
                    int[] switchMap = $SwitchMap$com$s$status$OutcomeStatus;
                    com.s.status.OutcomeStatus status = params.getStatus();
                    int index;
                    try {
                        // The keys are recomputed from platform values and decode runs again on
                        // every call; nothing is cached between calls.
                        char xorKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        int addKey = (android.os.Process.myTid() >> 22) + 198139691;
                        Object[] decoded = new Object[1];
                        decode("", "",
                                "", xorKey, addKey, decoded);
                        // A null parameter-type array selects the no-argument overload, which is
                        // invoked on the status and must return an Integer.
                        index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(status, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // The static block sets only three entries, so every other status reads 0 and
                    // falls to the default, DECLINED; for example, APPROVED reads 1 and returns
                    // APPROVED.
                    switch (switchMap[index]) {
                        case 1:
                            return com.s.results.TransactionResult.APPROVED;
                        case 2:
                            return com.s.results.TransactionResult.ONLINE_REQUEST;
                        case 3:
                            return com.s.results.TransactionResult.TRY_AGAIN;
                        default:
                            return com.s.results.TransactionResult.DECLINED;
                    }
                } catch (Throwable thrown) {
                    // Lets checked throwables from decode and reflection leave the method
                    // unwrapped; the throw of its return value is never reached but keeps the
                    // method's return path valid for the compiler.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final com.s.results.CvmResult getCvm() {
                try {
                    int[] switchMap = $SwitchMap$com$s$status$CvmStatus;
                    com.s.status.CvmStatus dataRecord = params.getDataRecord();
                    int index;
                    try {
                        char xorKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int addKey = 198139691 + TextUtils.indexOf("", "", 0);
                        Object[] decoded = new Object[1];
                        decode("", "",
                                "", xorKey, addKey, decoded);
                        index = (Integer) Enum.class.getMethod((String) decoded[0], null).invoke(dataRecord, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // As with the outcome status, only three CVM statuses have entries; any other
                    // CVM status reads 0 and yields ONLINE_PIN.
                    switch (switchMap[index]) {
                        case 1:
                            return com.s.results.CvmResult.OBTAIN_SIGNATURE;
                        case 2:
                            return com.s.results.CvmResult.NO_CVM;
                        case 3:
                            return com.s.results.CvmResult.CONFIRMATION_CODE_VERIFIED;
                        default:
                            return com.s.results.CvmResult.ONLINE_PIN;
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        com.s.tokens.InternedKey internedKeyTag3 = this.logTag;
    }
}
