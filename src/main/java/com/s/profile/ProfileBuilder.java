package com.s.profile;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.config.ClosingEntry;
import com.s.config.ConfigEntry;
import com.s.config.ConfigGroup;
import com.s.config.ConfigTag;
import com.s.config.TagErrorEntry;
import com.s.mapping.TransactionTypeMapper;
import com.s.model.CardBrand2;
import com.s.model.CvmMethod;
import com.s.model.TransactionType2;
import com.s.reflect.MethodLoader;
import com.s.util.DecryptionState;
import com.s.value.TagValue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Builds profile configurations based on card brand, transaction type, and CVM method.
 */
public final class ProfileBuilder {
    private List<ProfileRule> rules = new ArrayList<>();
    private ConfigGroup result;
    public static ProfileBuilder instance;

    public ProfileBuilder() {
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE, CvmMethod.ONLINE_PIN));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE, CvmMethod.SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE, CvmMethod.ONLINE_PIN_AND_SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE, CvmMethod.CDCVM_ONLY));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE, CvmMethod.NO_CVM));
        rules.add(new ProfileRule(CardBrand2.MAESTRO, TransactionType2.PURCHASE, CvmMethod.ONLINE_PIN));
        rules.add(new ProfileRule(CardBrand2.MAESTRO, TransactionType2.PURCHASE, CvmMethod.CDCVM_ONLY));
        rules.add(new ProfileRule(CardBrand2.MAESTRO, TransactionType2.PURCHASE, CvmMethod.NO_CVM));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE, CvmMethod.ONLINE_PIN));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE, CvmMethod.SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE, CvmMethod.ONLINE_PIN_AND_SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE, CvmMethod.NO_CVM));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.REFUND, CvmMethod.NO_CVM));
        rules.add(new ProfileRule(CardBrand2.MAESTRO, TransactionType2.REFUND, CvmMethod.NO_CVM));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.REFUND, CvmMethod.NO_CVM));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.ONLINE_PIN));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.MASTERCARD, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.ONLINE_PIN_AND_SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.MAESTRO, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.ONLINE_PIN));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.ONLINE_PIN));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.SIGNATURE));
        rules.add(new ProfileRule(CardBrand2.US_MAESTRO, TransactionType2.PURCHASE_WITH_CASHBACK, CvmMethod.ONLINE_PIN_AND_SIGNATURE));
    }

    /**
     * Builds a config group with the parameters for the given card brand, transaction type, and CVM.
     */
    public final ConfigEntry buildProfile(CardBrand2 cardBrand, TransactionType2 transactionType, CvmMethod cvmMethod) {
        this.result = new ConfigGroup();
        if (cardBrand != CardBrand2.CUSTOM) {
            List<ProfileRule> matches = this.rules.stream().filter(rule -> rule.cardBrand == cardBrand && rule.cvmMethod == cvmMethod && rule.transactionType == transactionType).collect(Collectors.toList());
            if (matches.isEmpty()) {
                throw new IllegalArgumentException("Invalid profile configuration provided by Mobile POS");
            }
            this.result.entries.add(matches.get(0));
        } else {
            this.result.entries.add(new ConfigTag(156, TagValue.of(TransactionTypeMapper.toValue(transactionType))));
        }
        ConfigGroup group = this.result;
        ConfigGroup tagGroup = new ConfigGroup();
        tagGroup.entries.add(new ConfigTag(14647587));
        tagGroup.entries.add(new ConfigTag(14647575));
        Object[] decrypted = new Object[1];
        decryptString("\u0000\u0000", false, new int[]{0, 2, 0, 1}, decrypted);
        tagGroup.entries.add(new ConfigTag(14647564, TagValue.fromString(((String) decrypted[0]).intern())));
        group.entries.add(tagGroup);
        group.entries.add(new CvmCapabilityEntry(cvmMethod));
        group.entries.add(new CvmLimitEntry(cvmMethod));
        ConfigGroup checkGroup = new ConfigGroup();
        checkGroup.entries.add(new TagErrorEntry(156, "Mobile POS failed to configure Transaction type"));
        checkGroup.entries.add(new TagErrorEntry(14647579, "Mobile POS failed to configure Kernel Configuration"));
        checkGroup.entries.add(new TagErrorEntry(14647576, "Mobile POS failed to configure CVM Capability"));
        checkGroup.entries.add(new TagErrorEntry(14647577, "Mobile POS failed to configure No CVM Capability"));
        checkGroup.entries.add(new TagErrorEntry(14647590, "Mobile POS failed to configure Reader CVM Required Limit"));
        checkGroup.entries.add(new TagErrorEntry(14647588, "Mobile POS failed to configure Reader Transaction limit with No On Device CVM Limit"));
        checkGroup.entries.add(new TagErrorEntry(14647589, "Mobile POS failed to configure Reader Transaction limit with On Device CVM"));
        checkGroup.entries.add(new TagErrorEntry(14647585, "Mobile POS failed to configure Terminal Action Code Denial"));
        checkGroup.entries.add(new TagErrorEntry(14647586, "Mobile POS failed to configure Terminal Action Code Online"));
        checkGroup.entries.add(new TagErrorEntry(14647584, "Mobile POS failed to configure Terminal Action Code Default"));
        group.entries.add(checkGroup);
        group.entries.add(new ClosingEntry());
        return this.result;
    }

    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] encodedKey = {'\ubfcd', '\ubfe5'};

    // Decodes an obfuscated string literal and stores the result in output[0].
    private static void decryptString(String str, boolean b, int[] parameters, Object[] output) {
        try {
            byte[] strBytes = str != null ? str.getBytes("ISO-8859-1") : null;
            DecryptionState decryptionState = new DecryptionState();
            int start = parameters[0];
            int length = parameters[1];
            int subtractKey = parameters[2];
            int rotateAmount = parameters[3];
            char[] currentEncodedKey = encodedKey;
            if (currentEncodedKey != null) {
                counterB = (counterA + 51) % 128;
                int keyLength = encodedKey.length;
                char[] decodedKey = new char[keyLength];
                for (int i = 0; true; i++) {
                    if (i >= keyLength) {
                        break;
                    }
                    char encodedChar = encodedKey[i];
                    try {
                        Object method = MethodLoader.getCached(-943874646);
                        if (method == null) {
                            int mask = 41586 - KeyEvent.normalizeMetaState(0);
                            long timeout = ViewConfiguration.getZoomControlsTimeout();
                            method = MethodLoader.load(mask, (char) ((timeout < 0 ? -1 : timeout == 0 ? 0 : 1) + 25155), 20 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -1736001890, false, "k", new Class[]{Integer.TYPE});
                        }
                        Object[] args = {(int) encodedChar};
                        decodedKey[i] = ((Character) ((Method) method).invoke((Object) null, args)).charValue();
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                currentEncodedKey = decodedKey;
            }
            char[] decodeKey = new char[length];
            System.arraycopy(currentEncodedKey, start, decodeKey, 0, length);
            if (strBytes != null) {
                char[] copiedKey = new char[length];
                decryptionState.index = 0;
                char prevChar = 0;
                while (decryptionState.index < length) {
                    if (strBytes[decryptionState.index] == 1) {
                        counterB = (counterA + 19) % 128;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prevChar;
                            args[0] = (int) decodeKey[decryptionState.index];
                            Object method = MethodLoader.getCached(1748514794);
                            if (method == null) {
                                float volume = AudioTrack.getMaxVolume();
                                method = MethodLoader.load(71000 - (volume > 0 ? 1 : volume == 0 ? 0 : -1), (char) (15613 - MotionEvent.axisFromString("")), TextUtils.lastIndexOf("", '0', 0, 0) + 22, 922950878, false, "m", new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            copiedKey[decryptionState.index] = ((Character) ((Method) method).invoke((Object) null, args)).charValue();
                        } catch (Throwable th) {
                            Throwable cause2 = th.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) prevChar;
                            args[0] = (int) decodeKey[decryptionState.index];
                            Object method = MethodLoader.getCached(1501217797);
                            if (method == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MethodLoader.load(77791 - (timeout < 0 ? -1 : timeout == 0 ? 0 : 1), (char) (28937 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 27 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 104984369, false, "o", new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            copiedKey[decryptionState.index] = ((Character) ((Method) method).invoke((Object) null, args)).charValue();
                        } catch (Throwable th) {
                            Throwable cause3 = th.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th;
                        }
                    }
                    prevChar = copiedKey[decryptionState.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decryptionState;
                        args[0] = decryptionState;
                        Object method = MethodLoader.getCached(772139875);
                        if (method == null) {
                            method = MethodLoader.load(72196 - (android.os.Process.myPid() >> 22), (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16683), ExpandableListView.getPackedPositionGroup(0) + 1 + 24, 1899937879, false, "l", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke((Object) null, args);
                    } catch (Throwable th) {
                        Throwable cause4 = th.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th;
                    }
                }
                decodeKey = copiedKey;
            }
            if (rotateAmount > 0) {
                char[] rotationTemp = new char[length];
                System.arraycopy(decodeKey, 0, rotationTemp, 0, length);
                int shift = length - rotateAmount;
                System.arraycopy(rotationTemp, 0, decodeKey, shift, rotateAmount);
                System.arraycopy(rotationTemp, rotateAmount, decodeKey, 0, shift);
            }
            if (b) {
                counterB = (counterA + 103) % 128;
                char[] swapTemp = new char[length];
                decryptionState.index = 0;
                while (decryptionState.index < length) {
                    int step = counterB + 29;
                    counterA = step % 128;
                    if (step % 2 == 0) {
                        swapTemp[decryptionState.index] = decodeKey[(length - decryptionState.index) - 1];
                        decryptionState.index++;
                    } else {
                        swapTemp[decryptionState.index] = decodeKey[decryptionState.index * length / 0];
                        decryptionState.index <<= 1;
                    }
                }
                decodeKey = swapTemp;
            }
            if (subtractKey > 0) {
                decryptionState.index = 0;
                while (true) {
                    if (!(decryptionState.index < length)) {
                        break;
                    }
                    counterB = (counterA + 19) % 128;
                    decodeKey[decryptionState.index] = (char) (decodeKey[decryptionState.index] - parameters[2]);
                    decryptionState.index++;
                }
            }
            output[0] = new String(decodeKey);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
