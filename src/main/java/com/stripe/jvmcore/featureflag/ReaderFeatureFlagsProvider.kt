package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags
import kotlin.reflect.KProperty

/**
 * Holds the feature flags of the connected reader's account, as the activation set them; read as a
 * property delegate, so each read sees the current flags.
 */
class ReaderFeatureFlagsProvider {
    @Volatile
    var featureFlags: ReaderFeatureFlags = ReaderFeatureFlags()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReaderFeatureFlags = featureFlags
}
