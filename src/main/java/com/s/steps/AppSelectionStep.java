package com.s.steps;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.CipherState;
import com.s.ep.Payload;
import com.s.flow.TransactionState;
import com.s.ids.Identifier;
import com.s.kernel.KernelContext;
import com.s.loader.MethodCache;
import com.s.log.id;
import com.s.messages.Message;
import com.s.process.ProcessMessageBuilder;
import com.s.random.UnpredictableNumberSource;
import com.gardatia.response.ApduResponse2;
import com.s.registry.MessageBuilder;
import com.s.store.SessionContext;
import com.s.store.TagStore;
import com.s.tags.FlagNode;
import com.s.tags.PairNode;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Fills outgoing data for app selection, then dispatches the message built for the selected
 * identifier. If no builder is registered, it fails with SecurityException.
 */
public final class AppSelectionStep extends Step {
  private static int cipherSequence = 0;
  private static int cipherCheckpoint = 1;
  private static int sequence = 0;
  private static int checkpoint = 1;
  private static long longMask = 3699686592831276336L;
  private static int intMask = -1174682320;
  private static char charMask = '\ud494';
  private final UnpredictableNumberSource billingInfo;

  public AppSelectionStep(KernelContext kernelContext, UnpredictableNumberSource numberSource) {
    super(kernelContext);
    billingInfo = numberSource;
  }

  @Override
  public final void execute() {
    try {
      // Cleared first so values from an earlier transaction cannot leak into this one.
      session.context.reset();
      TagStore transactionData = session.outgoingData();
      // Both arguments evaluate to 4039 and 0. The later call at the terminal-data fallback uses
      // the same inputs, so both places get the same value for tag 40830.
      char c2 = (char) (Gravity.getAbsoluteGravity(0, 0) + 4039);
      int mode = View.MeasureSpec.getMode(0);
      Object[] objects = new Object[1];
      decryptChars("\0\0\0\0", "\u9f41\u8d3a\uc7fd\u4f0f", "\u1c6f\uc930", c2, mode, objects);
      transactionData.add(TagFactory.ofPayload(40830, Payload.parse(((String) objects[0]).intern())));
      session.terminalData().load(transaction.presetTags);
      // Tag 154 is filled with today's date as yyMMdd (six digits, system default zone) only when
      // the preset tags lack it.
      switch (session.terminalData().lookup(Integer.valueOf(154)) == null ? 54 : 24) {
        case 24:
          break;
        default:
          {
            String date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));
            session.terminalData().add(TagFactory.ofPayload(154, Payload.parse(date)));
            break;
          }
      }
      // Terminal tag 40830 is replaced only when it exists with a payload that has no value. A
      // missing tag or a null payload leaves it alone.
      TreeNode tlv = session.terminalData().get(40830);
      if (tlv != null) {
        switch (tlv.getPayload() != null ? 0 : 1) {
          case 0:
            if (!tlv.getPayload().hasValue()) {
              int i1 = sequence + 45;
              checkpoint = i1 % 128;
              int i2 = i1 % 2;
              TagStore terminalData = session.terminalData();
              char c3 = (char) (4039 - Color.blue(0));
              int size = View.MeasureSpec.getSize(0);
              Object[] objects1 = new Object[1];
              decryptChars("\0\0\0\0", "\u9f41\u8d3a\uc7fd\u4f0f", "\u1c6f\uc930", c3, size, objects1);
              terminalData.replace(TagFactory.ofPayload(40830, Payload.parse(((String) objects1[0]).intern())));
            }
            break;
          default:
            break;
        }
      }
      TreeNode tlv1 = session.cardData().get(24365);
      if (tlv1 != null) {
        SessionContext context = session.context;
        Payload payload = tlv1.getPayload();
        context.primary.update(payload);
      }
      TreeNode tlv2 = session.cardData().get(40797);
      FlagNode cVar;
      if (tlv2 != null) {
        int i1 = checkpoint + 29;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        // Throws ClassCastException if card tag 40797 is not a FlagNode.
        cVar = (FlagNode) tlv2;
      } else {
        cVar = null;
      }
      if (cVar != null && cVar.isSet()) {
        int i1 = sequence + 63;
        checkpoint = i1 % 128;
        int i2 = i1 % 2;
        SessionContext context = session.context;
        // The result of get() is used with no null check, so terminal tag 14647600 must be present
        // whenever flag 40797 is set.
        Payload payload = session.terminalData().get(14647600).getPayload();
        context.secondary.assign(payload.valueAt(0));
      }
      TransactionState state = transaction;
      TagStore dAccount = session.outgoingData();
      int[] requestTags = state.requestTags;
      int length = requestTags.length;
      int index = 0;
      // Adds an empty tag for every requested tag first. When the list is exhausted, or empty, it
      // runs the rest of the step once and exits only by return or throw.
      while (true) {
        switch (index < length ? 1 : 0) {
          case 0:
            {
              try {
                // A failing number source ends the step before any message is built.
                byte[] unpredictableNumberBytes = billingInfo.generate();
                TreeNode numberTag = TagFactory.ofBytes(40759, unpredictableNumberBytes);
                String unpredictableNumber = Payload.wrap(unpredictableNumberBytes).asString();
                new StringBuilder(52).append("App Selection Unpredictable number =").append(unpredictableNumber);
                session.outgoingData().add(numberTag);
              } catch (Exception readerException) {
                throw readerException;
              }
              TagStore terminalData = session.terminalData();
              // Each half is set only if its terminal tag exists, and the pair is added even when
              // both are unset.
              PairNode pair = (PairNode) TagFactory.empty(40755);
              TreeNode tlv3 = terminalData.get(14647575);
              TreeNode tlv4 = terminalData.get(14647583);
              switch (tlv4 != null ? 1 : 0) {
                case 1:
                  pair.setFirst(tlv4.getPayload().valueAt(0));
                  break;
                default:
                  break;
              }
              if (tlv3 != null) {
                pair.setSecond(tlv3.getPayload().valueAt(0));
              }
              session.outgoingData().add(pair);
              Identifier create = transaction.selection.identifier();
              // The builder must be a ProcessMessageBuilder. The message is submitted before the
              // callback proceeds, and this return is the only normal exit.
              if (ApduResponse2.builders.containsKey(create)) {
                int i2 = sequence + 125;
                checkpoint = i2 % 128;
                MessageBuilder builder;
                if (i2 % 2 == 0) {
                  builder = ApduResponse2.builders.get(create);
                  try {
                    int i3 = 44 / 0;
                  } catch (Throwable e) {
                    throw e;
                  }
                } else {
                  builder = ApduResponse2.builders.get(create);
                }
                Message ent = ((ProcessMessageBuilder) builder).build(transaction.selection.parameters());
                dispatcher.submit(ent);
                callback.proceed(transaction.result.current());
                return;
              }
              try {
                // Built reflectively; the catch rethrows the cause if construction itself failed,
                // otherwise the SecurityException itself.
                Object[] args = {"Security Incident : Failed to build ProcessMessageBuilder."};
                throw (Throwable) SecurityException.class.getDeclaredConstructor(String.class)
                        .newInstance(args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
          default:
            dAccount.add(TagFactory.empty(requestTags[index]));
            index++;
            continue;
        }
      }
    } catch (Throwable thrown) {
      // Rethrows checked and unchecked throwables unchanged, so callers see the original type.
      throw sneakyThrow(thrown);
    }
  }

  // Decrypts a hidden string; the per-char steps are resolved through cached reflective methods.
  private static void decryptChars(String s, String s2, String s3, char c, int n, Object[] c1) {
    try {
      int i2 = cipherSequence + 1;
      cipherCheckpoint = i2 % 128;
      if (i2 % 2 != 0) {
        Object o;
        switch (s3 != null ? 22 : 70) {
          case 22:
            o = s3.toCharArray();
            break;
          default:
            o = s3;
            break;
        }
        char[] text = (char[]) o;
        char[] key = (char[]) (s2 != null ? s2.toCharArray() : s2);
        Object o1;
        if (s != null) {
          int i3 = cipherSequence + 117;
          cipherCheckpoint = i3 % 128;
          switch (i3 % 2 == 0 ? 0 : 1) {
            case 0:
              {
                s.toCharArray();
                try {
                  throw null;
                } catch (Throwable e) {
                  throw e;
                }
              }
            default:
              o1 = s.toCharArray();
              break;
          }
        } else {
          o1 = s;
        }
        char[] seed = (char[]) o1;
        CipherState state = new CipherState();
        int length = key.length;
        char[] keyCopy = new char[length];
        int length1 = seed.length;
        char[] seedCopy = new char[length1];
        System.arraycopy(key, 0, keyCopy, 0, length);
        System.arraycopy(seed, 0, seedCopy, 0, length1);
        // Here c is 4039 and n is 0, so only the first key char changes.
        keyCopy[0] ^= c;
        seedCopy[2] += (char) n;
        int length2 = text.length;
        char[] decrypted = new char[length2];
        state.index = 0;
        while (state.index < length2) {
          int i3 = cipherCheckpoint + 9;
          cipherSequence = i3 % 128;
          int i4 = i3 % 2;
          Throwable e;
          step: {
            int intValue;
            int intValue1;
            try {
              Object[] args = {state};
              // Each step method is fetched from MethodCache by id and loaded only on a miss.
              Object o2 = MethodCache.lookup(-1031746269);
              if (o2 == null) {
                int i5 = 78895 - Gravity.getAbsoluteGravity(0, 0);
                char c2 = (char) (TextUtils.getTrimmedLength("") + 50422);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                o2 = MethodCache.load(i5, c2,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25, -1648630249,
                        false, "q", new Class[]{Object.class});
              }
              intValue = (Integer) ((Method) o2).invoke(null, args);
              Object[] args1 = {state};
              Object o3 = MethodCache.lookup(-1374760193);
              if (o3 == null) {
                o3 = MethodCache.load(View.MeasureSpec.getMode(0) + 41078,
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51188),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29, -248120885, false, "v",
                        new Class[]{Object.class});
              }
              intValue1 = (Integer) ((Method) o3).invoke(null, args1);
            } catch (Throwable e1) {
              e = e1;
              break step;
            }
            int i5 = keyCopy[state.index % 4] * 32718;
            char c2 = seedCopy[intValue];
            try {
              Object[] args = new Object[3];
              args[2] = (int) c2;
              args[1] = i5;
              args[0] = state;
              Object o2 = MethodCache.lookup(-1777459436);
              if (o2 == null) {
                int i6 = ExpandableListView.getPackedPositionType(0L) + 85571;
                char c3 = (char) (27843 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                float length3 = PointF.length(0.0F, 0.0F);
                o2 = MethodCache.load(i6, c3,
                        17 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1), -919260128, false, "u",
                        new Class[]{Object.class, int.class, int.class});
              }
              ((Method) o2).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break step;
            }
            int i6 = keyCopy[intValue1] * 32718;
            char c3 = seedCopy[intValue];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) c3;
              args[0] = i6;
              Object o2 = MethodCache.lookup(-1094951730);
              if (o2 == null) {
                int i7 = Color.alpha(0) + 86568;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                o2 = MethodCache.load(i7,
                        (char) (48976
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        View.combineMeasuredStates(0, 0) + 25, -511215622, false, "w",
                        new Class[]{int.class, int.class});
              }
              charValue = (Character) ((Method) o2).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break step;
            }
            seedCopy[intValue1] = charValue;
            // state.value is read after the reflective calls that received state.
            keyCopy[intValue1] = state.value;
            decrypted[state.index] = (char) (int) (text[state.index] ^ keyCopy[intValue1]
                    ^ (longMask ^ 0x3357ed5ab9fbc530L) ^ (int) (intMask ^ 0x3357ed5ab9fbc530L)
                    ^ (char) (int) (charMask ^ 0x3357ed5ab9fbc530L));
            state.index++;
            int i7 = cipherSequence + 27;
            cipherCheckpoint = i7 % 128;
            int i8 = i7 % 2;
            continue;
          }
          // A failing reflective call breaks out here. The cause (for example the target of an
          // InvocationTargetException) is thrown in place of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        String text2 = new String(decrypted);
        int i3 = cipherSequence + 49;
        cipherCheckpoint = i3 % 128;
        if (i3 % 2 != 0) {
          c1[0] = text2;
          return;
        }
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }
      try {
        ((Object) null).hashCode();
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
