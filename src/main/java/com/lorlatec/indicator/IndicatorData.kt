package com.lorlatec.indicator

import com.lorlatec.applicationfile.ApplicationFileInfo

/**
 * The application file information the outcome indicator is read from, and whether the primary
 * flag (bit 8, else bit 7) applies.
 */
class IndicatorData(@JvmField val primary: Boolean, @JvmField val flags: ApplicationFileInfo)
