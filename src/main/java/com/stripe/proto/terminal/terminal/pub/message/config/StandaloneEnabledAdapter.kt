/*
 * Resolves wire integers into StandaloneEnabled constants. Reading, writing and the default value
 * come from the EnumAdapter base, and this subclass only answers the number lookup.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class StandaloneEnabledAdapter internal constructor(
  type: KClass<ApiStandaloneConfig.EnabledSettings.StandaloneEnabled>,
  syntax: Syntax,
  defaultValue: ApiStandaloneConfig.EnabledSettings.StandaloneEnabled,
) : EnumAdapter<ApiStandaloneConfig.EnabledSettings.StandaloneEnabled>(type, syntax, defaultValue) {
  /**
   * Returns null when the number matches no constant.
   */
  override
      fun fromValue(`value`: Int): ApiStandaloneConfig.EnabledSettings.StandaloneEnabled? =
      ApiStandaloneConfig.EnabledSettings.StandaloneEnabled.fromValue(value)
}
