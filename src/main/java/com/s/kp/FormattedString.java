package com.s.kp;

import android.content.Context;

import java.util.Arrays;

/**
 * A localized string kept as a string resource id plus its format arguments, formatted when
 * resolved against a {@link Context}. A resource id of 0 formats to an empty string.
 */
public abstract class FormattedString {
    private final Object[] formatArgs;
    private final int resId;

    public FormattedString(int resId, Object... args) {
        this.resId = resId;
        // The array is kept, not copied, so later changes by the caller show up in every resolve.
        this.formatArgs = args;
    }

    protected final Object[] getFormatArgs() {
        return this.formatArgs;
    }

    public String resolve(Context context) {
        return format(context, Arrays.copyOf(this.formatArgs, this.formatArgs.length));
    }

    public final String format(Context context, Object... args) {
        // This is checked first because getString on id 0 would throw rather than return text.
        if (this.resId == 0) {
            return "";
        }
        int id = this.resId;
        Object[] argsCopy = Arrays.copyOf(args, args.length);
        return context.getString(id, argsCopy);
    }
}
