/*
 * Maps wire integers to Availability constants for Wire's enum coding. The EnumAdapter base does
 * the reading and writing, and this subclass only supplies the number-to-constant lookup.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class AvailabilityAdapter internal constructor(
  type: KClass<ApiStandaloneConfig.PaymentMethodLimit.Availability>,
  syntax: Syntax,
  defaultValue: ApiStandaloneConfig.PaymentMethodLimit.Availability,
) : EnumAdapter<ApiStandaloneConfig.PaymentMethodLimit.Availability>(type, syntax, defaultValue) {
  /**
   * Delegates to the enum's own table and returns null when no constant carries the number.
   */
  override fun fromValue(`value`: Int): ApiStandaloneConfig.PaymentMethodLimit.Availability? =
      ApiStandaloneConfig.PaymentMethodLimit.Availability.fromValue(value)
}
