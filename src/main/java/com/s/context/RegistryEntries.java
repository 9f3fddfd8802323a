/*
 * Builds six strings when an instance is constructed, each by a call to decodeString, which turns
 * a constant base, length and rotation into characters under a shared lock. The first three
 * results are interned and kept as alphaKey, betaKey and gammaKey. The last three are passed, with
 * the Registry singleton, to new RegistryEntry objects. The three getters hand out those entries
 * and, as a side effect, overwrite the static decodeIndex. decodeString writes its output into a
 * one-slot array, so each result is read before the next call replaces it.
 */
package com.s.context;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.registry.RegistryEntry;
import com.s.text.DecoderState;

public final class RegistryEntries {
    /**
     * Shared by every instance; each getter overwrites it with (decodeStep + k) % 128, so it holds
     * whatever the last getter call computed.
     */
    private static int decodeIndex = 0;
    /**
     * Only read in the shown code, so it stays 1 and fixes which branch every getter takes.
     */
    private static int decodeStep = 1;
    /**
     * Subtracted from every character after base is added, so the net per-character offset is base
     * - 193.
     */
    private static int decodeShift = 193;
    private final String alphaKey;
    private final String betaKey;
    private final String gammaKey;
    private RegistryEntry primaryEntry;
    private RegistryEntry secondaryEntry;
    private RegistryEntry tertiaryEntry;

    public RegistryEntries() {

        // One-slot output holder reused by all six decodeString calls; slot 0 is overwritten each
        // time, so each result is read and interned before the next call.
        Object[] result = new Object[1];

        int offset1 = 264 - View.MeasureSpec.getMode(0);
        int length1 = 3 - TextUtils.indexOf("", '0', 0, 0);
        int rotation1 = -android.os.Process.getGidForName("");
        decodeString("", offset1, true, length1, rotation1, result);
        alphaKey = ((String) result[0]).intern();

        int offset2 = 271 - Color.green(0);
        int length2 = 27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int rotation2 = TextUtils.lastIndexOf("", '0', 0) + 10;
        decodeString("", offset2, true, length2, rotation2, result);
        betaKey = ((String) result[0]).intern();

        int offset3 = MotionEvent.axisFromString("") + 271;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length3 = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int rotation3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
        decodeString("", offset3, false, length3, rotation3, result);
        gammaKey = ((String) result[0]).intern();

        float minVolume = AudioTrack.getMinVolume();
        int offset4 = 264 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int length4 = ExpandableListView.getPackedPositionChild(0L) + 5;
        int rotation4 = Long.compare(SystemClock.currentThreadTimeMillis(), (long) (-1));
        decodeString("", offset4, true, length4, rotation4, result);
        String primaryKey = ((String) result[0]).intern();
        // Each entry is bound to the Registry singleton under its own interned key; the three keys
        // used here are not kept as fields.
        primaryEntry = new RegistryEntry(
                com.s.registry.Registry.getInstance(),primaryKey);

        int offset5 = KeyEvent.getDeadChar(0, 0) + 271;
        int length5 = TextUtils.lastIndexOf("", '0', 0) + 28;
        int rotation5 = View.MeasureSpec.getSize(0) + 9;
        decodeString("", offset5, true, length5, rotation5, result);
        String secondaryKey = ((String) result[0]).intern();
        secondaryEntry = new RegistryEntry(
                com.s.registry.Registry.getInstance(),secondaryKey);

        int offset6 = MotionEvent.axisFromString("") + 271;
        int length6 = 31 - View.MeasureSpec.getSize(0);
        int rotation6 = Long.compare(ViewConfiguration.getZoomControlsTimeout(), (long) (0)) + 2;
        decodeString("", offset6, false, length6, rotation6, result);
        String tertiaryKey = ((String) result[0]).intern();
        tertiaryEntry = new RegistryEntry(
                com.s.registry.Registry.getInstance(),tertiaryKey);
    }

    // The null dereference branches are only taken when decodeStep makes the sum odd.
    public final RegistryEntry getPrimaryEntry() {
        RegistryEntries app = null;
        int zero = 2 % 2;
        // With decodeStep at 1, the sum is 16, which is even, so primaryEntry is returned and
        // decodeIndex becomes 16.
        decodeIndex = (decodeStep + 15) % 128;
        if ((decodeStep + 15) % 2 == 0) {
            return primaryEntry;
        } else {
            app.hashCode();
            throw null;
        }
    }

    public final RegistryEntry getSecondaryEntry() {
        RegistryEntries app = null;
        int zero = 2 % 2;
        // With decodeStep at 1, the sums are 4 and 52, both even, so both checks pass,
        // secondaryEntry is returned and decodeIndex ends at 52.
        decodeIndex = (decodeStep + 3) % 128;
        boolean odd = (decodeStep + 3) % 2 != 0;
        int branch = odd ? 1 : 0;
        if (branch == 1) {
            app.hashCode();
            throw null;
        }
        RegistryEntry entry = secondaryEntry;
        decodeIndex = (decodeStep + 51) % 128;
        branch = (decodeStep + 51) % 2 == 0 ? 0 : 1;
        if (branch == 0) {
            return entry;
        }
        app.hashCode();
        throw null;
    }

    public final RegistryEntry getTertiaryEntry() {
        int zero = 2 % 2;
        // Neither parity result is used, so tertiaryEntry is always returned; with decodeStep at
        // 1, decodeIndex ends at 38 (1 + 37).
        decodeIndex = (decodeStep + 5) % 128;
        boolean odd = (decodeStep + 5) % 2 != 0;
        RegistryEntry entry = tertiaryEntry;
        decodeIndex = (decodeStep + 37) % 128;
        boolean even = (decodeStep + 37) % 2 == 0;
        return entry;
    }

    // Shifts every char by (base - decodeShift), rotates left by shift and optionally reverses.
    private static void decodeString(String chat, int base, boolean reverse, int length, int shift, Object[] result) {
        String decodedString = null;
        char[] data = chat != null ? chat.toCharArray() : (char[]) (Object) chat;
        // DecoderState.index, current and shift are static fields shared by every caller, so the
        // whole decode holds DecoderState.lock; without it, concurrent calls could advance each
        // other's loop counter.
        synchronized (DecoderState.lock) {
            char[] wtf1 = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = data[DecoderState.index];
                // Adding base and then subtracting decodeShift gives a net shift of base - 193,
                // for example +71 for base 264 and +78 for base 271; the (char) casts wrap the
                // result to 16 bits.
                wtf1[DecoderState.index] = (char) (DecoderState.current + base);
                wtf1[DecoderState.index] = (char) (wtf1[DecoderState.index] - decodeShift);
                DecoderState.index++;
            }
            // Rotates left by shift: for "abcde" and shift 2, second[0..1] goes to positions 3..4
            // and second[2..4] to positions 0..2, giving "cdeab". A shift of zero or less skips
            // this step, and shift must not exceed length or arraycopy throws.
            if (shift > 0) {
                DecoderState.shift = shift;
                char[] second = new char[length];
                System.arraycopy(wtf1, 0, second, 0, length);
                System.arraycopy(second, 0, wtf1, length - DecoderState.shift,
                        DecoderState.shift);
                System.arraycopy(second, DecoderState.shift, wtf1, 0,
                        length - DecoderState.shift);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] wtf2 = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    wtf2[DecoderState.index] = wtf1[(length - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                wtf1 = wtf2;
            }
            decodedString = new String(wtf1);
        }
        result[0] = decodedString;
    }
}
