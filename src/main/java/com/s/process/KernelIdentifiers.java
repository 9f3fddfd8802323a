package com.s.process;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.ids.Identifier;
import com.s.ids.Namespaces;
import com.s.text.DecodeState;

/**
 * Holds three names and three Identifiers, all built once in the constructor from byteKeys; the
 * getters only hand back these fields.
 */
public final class KernelIdentifiers {
  private static short[] shortKeys = null;
  private static int sequence = 0;
  private static int checkpoint = 1;
  private static int keyOffset = 1479719138;
  private static int lengthBias = 87;
  private static int charBase = 1836665113;
  private static byte[] byteKeys = {-7, 8, -5, -14, 5, -1, -1, -3, 14, -13, -13, 16, -1, 9, -24, 13, 3, 9, -25, 24, -7, 5, -11, 11, 8, -22, -10, 13, -12, 0, -2, 12, -28, 16, -1, 9, -24, 27, -10, 9, -14, 0, 0, 0};

  private final String buildName;
  private final String dashboardName;
  private final String stripeName;
  private Identifier primaryConnect;
  private Identifier secondaryConnect;
  private Identifier auxConnect;

  public KernelIdentifiers() {
    long uptimeMillis = SystemClock.uptimeMillis();
    short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
    // keyOffset + n picks the first table index. Tap timeout is far below 65536, so the shift
    // gives 0 and n is -keyOffset, i.e. start index 0.
    int i = (ViewConfiguration.getTapTimeout() >> 16) - 1479719138;
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    byte b = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    // n2 + lengthBias is the output length: -83 + 87 = 4 chars. Reading starts at 0 + 4 - 2 = 2
    // and walks back over 2, 1, 0.
    int i1 = -83 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    int i2 = (ViewConfiguration.getEdgeSlop() >> 16) - 1836665040;
    Object[] os = new Object[1];
    decodeText(s, i, b, i1, i2, os);
    buildName = ((String) os[0]).intern();
    short s1 = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    // Pressed-state duration >> 16 is 0, so n is 3 and the length is -63 + 87 = 24. Reading runs
    // back from 25 to 3, right after the slice used above.
    int i3 = -1479719135 - (ViewConfiguration.getPressedStateDuration() >> 16);
    byte b1 = (byte) (android.os.Process.myPid() >> 22);
    int i4 = -63 - TextUtils.getTrimmedLength("");
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1836665027;
    Object[] os1 = new Object[1];
    decodeText(s1, i3, b1, i4, i5, os1);
    dashboardName = ((String) os1[0]).intern();
    short s2 = (short) TextUtils.indexOf("", "", 0, 0);
    // Window touch slop >> 8 is 0, so n is 26 and the length is -71 + 87 = 16. Reading runs back
    // from 40 to 26; the three slices never overlap.
    int i6 = -1479719112 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    byte b2 = (byte) Color.red(0);
    int i7 = -71 - KeyEvent.keyCodeFromString("");
    int i8 = -1836665031 - TextUtils.lastIndexOf("", '0', 0, 0);
    Object[] os2 = new Object[1];
    decodeText(s2, i6, b2, i7, i8, os2);
    stripeName = ((String) os2[0]).intern();
    short s3 = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
    // With empty-string inputs this call gets the same start, length and first-char offset as the
    // buildName call.
    int i9 = -1479719138 - TextUtils.getTrimmedLength("");
    byte b3 = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
    int i10 = -83 - ExpandableListView.getPackedPositionGroup(0L);
    int i11 = TextUtils.indexOf("", "", 0, 0) - 1836665040;
    Object[] os3 = new Object[1];
    decodeText(s3, i9, b3, i10, i11, os3);
    String primaryName = ((String) os3[0]).intern();
    // The namespace is captured now; a later change in Namespaces.current() does not reach these
    // Identifiers.
    primaryConnect = new Identifier(Namespaces.current(), primaryName);
    float maxVolume = AudioTrack.getMaxVolume();
    short s5 = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
    int i12 = -1479719135 - (KeyEvent.getMaxKeyCode() >> 16);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    byte b4 = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
    int i13 = -63 - (KeyEvent.getMaxKeyCode() >> 16);
    int i14 = -1836665027 - ImageFormat.getBitsPerPixel(0);
    Object[] os4 = new Object[1];
    decodeText(s5, i12, b4, i13, i14, os4);
    String secondaryName = ((String) os4[0]).intern();
    secondaryConnect = new Identifier(Namespaces.current(), secondaryName);
    short s7 = (short) (-1 - MotionEvent.axisFromString(""));
    int i15 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1479719112;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    byte b5 = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
    int i16 = -71 - Color.argb(0, 0, 0, 0);
    int i17 = -1836665031 - ExpandableListView.getPackedPositionChild(0L);
    Object[] os5 = new Object[1];
    decodeText(s7, i15, b5, i16, i17, os5);
    String auxName = ((String) os5[0]).intern();
    auxConnect = new Identifier(Namespaces.current(), auxName);
  }

  /**
   * Returns primaryConnect and, as a side effect, writes the static counters shared with the other
   * getters without any locking.
   */
  public final Identifier getPrimaryConnect() {
    int i1 = sequence + 75;
    checkpoint = i1 % 128;
    int i2 = i1 % 2;
    int i3 = 1;
    switch (i2 == 0 ? 1 : 0) {
      case 1:
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      default:
        {
          Identifier connect = primaryConnect;
          int i4 = sequence + 103;
          checkpoint = i4 % 128;
          switch (i4 % 2 == 0 ? 0 : i3) {
            case 0:
              try {
                ((KernelIdentifiers) null).superHashCode();
                throw null;
              } catch (Throwable e) {
                throw e;
              }
            default:
              return connect;
          }
        }
    }
  }

  /**
   * Both branches read secondaryConnect; the counter update is the only other effect.
   */
  public final Identifier getSecondaryConnect() {
    int i1 = checkpoint + 79;
    sequence = i1 % 128;
    Identifier connect;
    switch (i1 % 2 != 0 ? 1 : 0) {
      case 1:
        connect = secondaryConnect;
        try {
          int i2 = 95 / 0;
          break;
        } catch (Throwable e) {
          throw e;
        }
      default:
        connect = secondaryConnect;
        break;
    }
    return connect;
  }

  public final Identifier getAuxConnect() {
    int i1 = sequence + 81;
    checkpoint = i1 % 128;
    switch (i1 % 2 == 0 ? 68 : 10) {
      case 10:
        {
          Identifier connect = auxConnect;
          int i2 = sequence + 73;
          checkpoint = i2 % 128;
          switch (i2 % 2 == 0 ? 7 : 79) {
            case 7:
              try {
                ((KernelIdentifiers) null).superHashCode();
                throw null;
              } catch (Throwable e) {
                throw e;
              }
            default:
              return connect;
          }
        }
      default:
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
    }
  }

  // Rebuilds a string from the key tables: each char is the previous one plus a masked table entry.
  private static void decodeText(short s, int n, byte b, int n2, int n3, Object[] c) {
    String text;
    // DecodeState fields are shared scratch space, so every decode must hold the lock or
    // concurrent calls would mix their chars.
    synchronized (DecodeState.lock) {
      StringBuilder decoded = new StringBuilder();
      int length = n2 + lengthBias;
      int m;
      // A computed length of exactly -1 means the real length is read from the table, and reading
      // then starts one entry later.
      if (length == -1) {
        m = 1;
      } else {
        m = 0;
      }
      if (m != 0) {
        // Only byteKeys is read in this class, since it is never reassigned here; shortKeys stays
        // null.
        if (byteKeys != null) {
          length = (byte) (byteKeys[keyOffset + n] + lengthBias);
        } else {
          length = (short) (shortKeys[keyOffset + n] + lengthBias);
        }
      }
      if (length > 0) {
        DecodeState.position = n + length - 2 + keyOffset + (m != 0 ? 1 : 0);
        DecodeState.current = (char) (n3 + charBase);
        decoded.append(DecodeState.current);
        DecodeState.previous = DecodeState.current;
        DecodeState.count = 1;
        // Entries are read backwards from position; each char is the previous char plus (entry +
        // s) ^ b, wrapping at 16 bits.
        while (DecodeState.count < length) {
          if (byteKeys != null) {
            byte key = byteKeys[DecodeState.position--];
            DecodeState.current = (char) (DecodeState.previous + ((byte) (key + s) ^ b));
          } else {
            short key = shortKeys[DecodeState.position--];
            DecodeState.current = (char) (DecodeState.previous + ((short) (key + s) ^ b));
          }
          decoded.append(DecodeState.current);
          DecodeState.previous = DecodeState.current;
          DecodeState.count++;
        }
      }
      text = decoded.toString();
    }
    c[0] = text;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
