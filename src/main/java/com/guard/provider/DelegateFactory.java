package com.guard.provider;

import android.content.Context;

/** Builds a provider's delegate for the provider's context. */
public interface DelegateFactory {
    ContentProviderDelegate create(Context context);
}
