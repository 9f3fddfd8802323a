package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags
import kotlin.reflect.KProperty

/**
 * The feature flags of the connected reader's account, read as a property delegate. The reader
 * activation carries none, so they are the defaults.
 */
class ReaderFeatureFlagsProvider {
    private val featureFlags = ReaderFeatureFlags()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReaderFeatureFlags = featureFlags
}
