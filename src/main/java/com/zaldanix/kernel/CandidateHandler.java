/*
 * Builds the candidate list by testing every directory entry from the card against every
 * configured AID profile, then hands control to AidSelectionHandler to select a candidate. A pair
 * is accepted only when the profile's transaction type (tag 9C) matches the transaction's, the ADF
 * name equals or extends the profile's AID, and the profile's kernel identifier (tag DF810C)
 * equals an expected id derived from the first byte of the entry's kernel identifier. The two
 * fixed kernel id values used in that comparison are kept as encoded literals and rebuilt as text
 * by decode on each call. The StringBuilder lines produce diagnostic text that is discarded.
 */
package com.zaldanix.kernel;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.zaldanix.cipher.CipherState;
import com.s.ep.Payload;
import com.zaldanix.emv.embVTerminal;
import com.zaldanix.env.TerminalState;
import com.zaldanix.flow.StateMachine;
import com.zaldanix.handler.MessageHandler;
import com.zaldanix.message.Message;
import com.zaldanix.runtime.MethodCache;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.ParameterKey;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

public final class CandidateHandler implements MessageHandler {

  /**
   * Key used by decode: XORed with a fixed constant before the buffer is prepared, and passed
   * unchanged to the per-character method.
   */
  private static long cipherKey = -2100542149751982504L;

  private final InternedKey internedKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(),
          "3.0.6");

  private final AidSelectionHandler aidSelectionHandler;

  public CandidateHandler(AidSelectionHandler aidSelectionHandler) {
    this.aidSelectionHandler = aidSelectionHandler;
  }

  // Decodes an encoded string literal and stores the text in result[0].
  private static void decode(int seed, String data, Object[] result) {
    try {
      char[] chars = data != null ? data.toCharArray() : null;
      CipherState state = new CipherState();
      char[] decoded = CipherState.prepare(cipherKey ^ 0x68f1b5c1d25f6487L, chars, seed);
      // The first four prepared characters form a repeating key, so output starts at index 4; each
      // later character at index i is XORed with the one at i % 4, for example index 6 with index
      // 2.
      state.index = 4;
      while (state.index < decoded.length) {
        state.offset = state.index - 4;
        int position = state.index;
        long value = decoded[state.index] ^ decoded[state.index % 4];
        long offset = state.offset;
        long key = cipherKey;
        try {
          // The per-character method is fetched from MethodCache and resolved only on a cache
          // miss; the step method below is handled the same way.
          Object charMethod = MethodCache.lookup(731580701);
          if (charMethod == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            charMethod = MethodCache.resolve(70819 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 46507),
                    18 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1956651561,
                    false, "x", new Class[]{long.class, long.class, long.class});
          }
          // The resolved method receives the XORed value, the offset counted from index 4, and the
          // key, and its returned character replaces the one in place.
          decoded[position] = (Character) ((Method) charMethod).invoke(null, new Object[]{value, offset, key});
          Object stepMethod = MethodCache.lookup(909745308);
          if (stepMethod == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            stepMethod = MethodCache.resolve(27878 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 22, 1761785768,
                    false, "y", new Class[]{Object.class, Object.class});
          }
          ((Method) stepMethod).invoke(null, new Object[]{state, state});
        } catch (Throwable failure) {
          // Reflective calls wrap exceptions thrown inside the invoked method, so the cause is
          // rethrown to surface the original exception.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      result[0] = new String(decoded, 4, decoded.length - 4);
    } catch (Throwable thrown) {
      // Every failure leaves decode unchecked through rethrow, keeping the original exception
      // type.
      throw rethrow(thrown);
    }
  }

  @Override
  public final void handle(Message message, TerminalState terminal, StateMachine stateMachine) {
    embVTerminal extTerminal = (embVTerminal) terminal;
    List profiles = extTerminal.profiles;
    // Each directory entry is paired with each profile, so one entry can yield several candidates;
    // they are added in directory order and then in profile order.
    extTerminal.directoryEntries.forEach(aidKey -> profiles
            .forEach((Consumer<AidProfile>) aidProfile -> {
              if (matchesCandidate(extTerminal.transactionTypeTag.getPayload(), (ParameterKey) aidKey, aidProfile)) {
                extTerminal.candidates.add((ParameterKey) aidKey, aidProfile);
              }
            }));

    // Called even when nothing was added, in which case AidSelectionHandler reports an empty
    // candidate list.
    aidSelectionHandler.handle(message, terminal, stateMachine);
  }

  private boolean matchesCandidate(Payload txnPayload, ParameterKey key, AidProfile profile) {
    Object[] decoded = new Object[1];
    // Color.red(0) + 1 evaluates to 1, so this decode uses seed 1; the interned result is the
    // default expected kernel id.
    decode(Color.red(0) + 1, "\u054b\u26b2\u59f8\ucb9b\u057b\u745f", decoded);
    String KernelId = ((String) decoded[0]).intern();
    Payload candidateAid = key.getAdfName();
    Payload eTermAID = profile.getTag(0xFF000001).getPayload();
    // diagnostic text that is built but not emitted
    new StringBuilder(26).append("ADF Name: ").append(candidateAid.toHexString());
    new StringBuilder(26).append("Brand ID: ").append(eTermAID.toHexString());
    String profileAID = profile.getTag(0x0000009C).getPayload().toHexString();
    new StringBuilder(42).append("Profile Transaction Type: ").append(profileAID);
    String tranMode = txnPayload.toHexString();
    new StringBuilder(52).append("Transaction Param transaction type: ").append(tranMode);
    new StringBuilder(61).append("Kernel identifier from transaction profile = ")
            .append(String.valueOf(profile.getTag(0x00DF810C)));
    // First rule: the profile's transaction type (tag 9C) must match the transaction's payload.
    boolean isValidAid = profile.getTag(0x0000009C).getPayload()
            .matches(txnPayload);
    // Second rule, compared as hex: either equal ignoring case, or the ADF name is longer and
    // starts with the profile AID. For example, profile A000000003 accepts ADF A0000000031010 but
    // rejects A00000000410.
    isValidAid = isValidAid
            && (eTermAID.toHexString().equalsIgnoreCase(candidateAid.toHexString()) || (candidateAid
            .length() > (eTermAID.length()) && (candidateAid.toHexString()
            .startsWith(eTermAID.toHexString()))));
    new StringBuilder(41).append("is Valid Aid and Transaction Type = ").append(isValidAid);
    if (!isValidAid) {
      return false;
    } else if (profile.getTag(0x00DF810C) == null) {
      return false;
    }
    TreeNode tb = profile.getTag(0x00DF810C);
    byte[] kernelIdCard = key.getKernelIdentifier().getBytes();
    // Empty card kernel identifier: the pair is accepted when the terminal id equals the first
    // decoded value, and otherwise only when the terminal id's hex is exactly "00".
    if ((kernelIdCard == null || kernelIdCard.length == 0)) {
      if (!tb.getPayload().toHexString().equals(KernelId)) {
        KernelId = "00";
      }
    } else if ((kernelIdCard[0] == 0x00 || kernelIdCard[0] == 0x40)
            && tb.getPayload().toHexString().equals(KernelId)) {
      // terminal kernel identifier already equals the first decoded value
    } else if (kernelIdCard[0] == 0x02 || kernelIdCard[0] == 0x42) {
      // keep the first decoded value
    } else if (kernelIdCard[0] == 0x08 || kernelIdCard[0] == (byte) 0x48) {
      // For a first byte of 08 or 48, the expected id becomes a second decoded value, built with
      // seed Color.green(0) + 1, which is 1.
      Object[] fallback = new Object[1];
      decode(Color.green(0) + 1, "!\u4f62\u7d8c\uba40\u0011\u1d85", fallback);
      KernelId = ((String) fallback[0]).intern();
    } else {
      // Any other first byte becomes the expected id as two hex digits, for example 0x03 gives
      // "03". This includes 00 or 40 when the terminal id did not equal the decoded value.
      KernelId = Payload.ofByte(kernelIdCard[0]).toHexString();
    }
    new StringBuilder(42).append("card supported Kernel ID =").append(Payload.of(kernelIdCard).toHexString());
    new StringBuilder(36).append("Terminal Kernel ID =").append(Payload.copyOf(tb.getPayload()).toHexString());
    // The final test compares the terminal kernel id's hex with the expected id, ignoring case.
    return tb.getPayload().toHexString().equalsIgnoreCase(KernelId);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unwrapped whether it is checked
    // or not; the return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
