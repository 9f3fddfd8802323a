package com.s.steps;

import com.s.callbacks.Callback;
import com.s.flow.TransactionState;
import com.s.handlers.MessageHandler;
import com.s.kernel.Command;
import com.s.messages.Message;

public final class HandledFlagHandler implements MessageHandler {
  public static int uidCalls;
  public static int cachedUid;

  @Override
  public final void handle(Message sdkCall, Command sdkCommand, Callback sdkCallback) {

    // Throws ClassCastException unless the command is a TransactionState.
    TransactionState billingCommand =
            (TransactionState) sdkCommand;

    billingCommand.handled = true;

  }

  // Returns the process uid, re-reading it only once every 7631870 calls.
  public static int nextUid() {
    // With uidCalls at 0, the first call reads the uid; calls 1 to 7631869 return the cached
    // value. The counters are not synchronized.
    int r = uidCalls++ % 7631870;
    if (r != 0) {
      return cachedUid;
    }
    cachedUid = android.os.Process.myUid();
    return cachedUid;
  }
}
