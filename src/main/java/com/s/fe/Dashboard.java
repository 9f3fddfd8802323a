package com.s.fe;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.e.SdkCipherState;

public final class Dashboard {
    // Counters whose parity selects the guard branches in the getters.
    private static int stateA = 0;
    private static int stateB = 1;
    private static int keyIndex = 0;
    private static char keyChar = '\0';
    private static long keyLong = 5894745060545289072L;

    private final String primaryName;
    private final String secondaryName;
    private final String auxiliaryName;
    private final String extraName;
    private final String tertiaryName;
    private final String fallbackName;
    private final String backupName;

    private com.s.gv.Connect primary;
    private com.s.gv.Connect secondary;
    private com.s.gv.Connect auxiliary;
    private com.s.gv.Connect extra;
    private com.s.gv.Connect tertiary;
    private com.s.gv.Connect fallback;
    private com.s.gv.Connect backup;

    public Dashboard() {
        Object[] args;
        int pad;
        char key;
        long sample;

        sample = SystemClock.elapsedRealtimeNanos();
        pad = -664587216 - (sample < 0L ? -1 : sample == 0L ? 0 : 1);
        sample = ExpandableListView.getPackedPositionForChild(0, 0);
        key = (char) ((sample < 0L ? -1 : sample == 0L ? 0 : 1) + 23361);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        primaryName = ((String) args[0]).intern();

        pad = -951951051 - TextUtils.lastIndexOf("", '0', 0, 0);
        key = (char) (64478 - ImageFormat.getBitsPerPixel(0));
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        secondaryName = ((String) args[0]).intern();

        pad = View.MeasureSpec.makeMeasureSpec(0, 0);
        key = (char) (AndroidCharacter.getMirror('0') + 12915);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        auxiliaryName = ((String) args[0]).intern();

        pad = Color.argb(0, 0, 0, 0) - 1864744394;
        sample = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) ((sample < 0L ? -1 : sample == 0L ? 0 : 1) + 35077);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        extraName = ((String) args[0]).intern();

        pad = (ViewConfiguration.getTouchSlop() >> 8) - 266509;
        key = (char) (-1 - android.os.Process.getGidForName(""));
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        tertiaryName = ((String) args[0]).intern();

        sample = SystemClock.currentThreadTimeMillis();
        pad = (sample < -1L ? -1 : sample == -1L ? 0 : 1) + 1757261878;
        key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 48364);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        fallbackName = ((String) args[0]).intern();

        pad = (ViewConfiguration.getEdgeSlop() >> 16) - 1769302960;
        sample = SystemClock.currentThreadTimeMillis();
        key = (char) ((sample < -1L ? -1 : sample == -1L ? 0 : 1) + 33890);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        backupName = ((String) args[0]).intern();

        pad = -664587217 - View.resolveSizeAndState(0, 0, 0);
        key = (char) (23360 - (KeyEvent.getMaxKeyCode() >> 16));
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String primaryLabel = ((String) args[0]).intern();
        primary = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), primaryLabel);

        pad = (ViewConfiguration.getTapTimeout() >> 16) - 951951050;
        key = (char) (64479 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String secondaryLabel = ((String) args[0]).intern();
        secondary = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), secondaryLabel);

        pad = Color.argb(0, 0, 0, 0);
        float volume = AudioTrack.getMaxVolume();
        key = (char) ((volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 12962);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String auxiliaryLabel = ((String) args[0]).intern();
        auxiliary = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), auxiliaryLabel);

        pad = -1864744394 - ExpandableListView.getPackedPositionType(0L);
        key = (char) (TextUtils.indexOf("", '0', 0) + 35079);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String extraLabel = ((String) args[0]).intern();
        extra = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), extraLabel);

        pad = -266509 - Color.argb(0, 0, 0, 0);
        key = (char) KeyEvent.keyCodeFromString("");
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String tertiaryLabel = ((String) args[0]).intern();
        tertiary = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), tertiaryLabel);

        pad = 1757261879 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        key = (char) (ImageFormat.getBitsPerPixel(0) + 48365);
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String fallbackLabel = ((String) args[0]).intern();
        fallback = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), fallbackLabel);

        pad = -1769302960 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        key = (char) (33891 - KeyEvent.normalizeMetaState(0));
        args = new Object[1];
        decrypt("", "", pad, "", key, args);
        String backupLabel = ((String) args[0]).intern();
        backup = new com.s.gv.Connect(com.s.gv.Dashboard.getDefault(), backupLabel);
    }

    public final com.s.gv.Connect getPrimary() {
        int unused = 2 % 2;
        int step = stateB + 67;
        stateA = step % 128;
        int parity = step % 2;
        com.s.gv.Connect result = primary;
        step = stateB + 119;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((Dashboard) null).superHashCode();
            throw null;
        }
        return result;
    }

    public final com.s.gv.Connect getSecondary() {
        int unused = 2 % 2;
        int step = stateB + 43;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return secondary;
    }

    public final com.s.gv.Connect getExtra() {
        int unused = 2 % 2;
        int step = stateB + 27;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return extra;
    }

    public final com.s.gv.Connect getAuxiliary() {
        int unused = 2 % 2;
        int step = stateB + 71;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((Dashboard) null).superHashCode();
            throw null;
        }
        com.s.gv.Connect result = auxiliary;
        step = stateA + 119;
        stateB = step % 128;
        int parity = step % 2;
        return result;
    }

    public final com.s.gv.Connect getTertiary() {
        int unused = 2 % 2;
        int step = stateB + 105;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((Dashboard) null).superHashCode();
            throw null;
        }
        return tertiary;
    }

    public final com.s.gv.Connect getFallback() {
        int unused = 2 % 2;
        int step = stateA + 27;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Dashboard) null).superHashCode();
            throw null;
        }
        return fallback;
    }

    public final com.s.gv.Connect getBackup() {
        int unused = 2 % 2;
        int step = stateA + 113;
        stateB = step % 128;
        if (step % 2 == 0) {
            ((Dashboard) null).superHashCode();
            throw null;
        }
        com.s.gv.Connect result = backup;
        step = stateB + 23;
        stateA = step % 128;
        int parity = step % 2;
        return result;
    }

    // Decodes data with a keystream derived from seed and state; the result is stored in out[0].
    private static void decrypt(String seed, String state, int offset, String data, char key, Object[] out) {
        char[] dataChars = (data != null) ? data.toCharArray() : null;
        char[] stateChars = (state != null) ? state.toCharArray() : null;
        char[] seedChars = (seed != null) ? seed.toCharArray() : null;
        String decoded;
        synchronized (SdkCipherState.lock) {
            char[] hCopy = seedChars.clone();
            char[] gCopy = stateChars.clone();
            hCopy[0] = (char) (key ^ hCopy[0]);
            gCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            SdkCipherState.cursor = 0;
            while (SdkCipherState.cursor < length) {
                int i = (SdkCipherState.cursor + 2) % 4;
                int j = (SdkCipherState.cursor + 3) % 4;
                SdkCipherState.scratch = (char) ((hCopy[SdkCipherState.cursor % 4] * 32718 + gCopy[i]) % 65535);
                gCopy[j] = (char) ((hCopy[j] * 32718 + gCopy[i]) / 65535);
                hCopy[j] = SdkCipherState.scratch;
                result[SdkCipherState.cursor] = (char) (hCopy[j] ^ dataChars[SdkCipherState.cursor] ^ keyLong ^ keyIndex ^ keyChar);
                SdkCipherState.cursor++;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
