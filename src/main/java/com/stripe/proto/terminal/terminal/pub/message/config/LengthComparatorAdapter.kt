/*
 * Turns wire integers into Length.Comparator constants for note validation rules. The EnumAdapter
 * base handles encoding, decoding and the default value, while this class only resolves each
 * number through the enum's fromValue.
 */
package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class LengthComparatorAdapter internal constructor(
  type: KClass<ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length.Comparator>,
  syntax: Syntax,
  defaultValue: ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length.Comparator,
) : EnumAdapter<ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length.Comparator>(type, syntax,
    defaultValue) {
  /**
   * Returns null for a number with no matching constant, and the base adapter decides what happens
   * next.
   */
  override
      fun fromValue(`value`: Int): ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length.Comparator?
      = ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length.Comparator.fromValue(value)
}
