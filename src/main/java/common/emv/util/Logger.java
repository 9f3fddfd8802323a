package common.emv.util;

import android.util.Log;

/** Logging switch of the EMV kernels. */
public final class Logger {
    private static final String TAG = "EmvKernel";

    private Logger() {
    }

    /** Whether the kernels log: set with {@code adb shell setprop log.tag.EmvKernel DEBUG}. */
    public static boolean isLogEnable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
