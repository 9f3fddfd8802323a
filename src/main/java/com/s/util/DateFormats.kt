package com.s.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as EMV writes them.
 */
object DateFormats {
    /** yyMMdd, e.g. 16 December 2026 -> "261216". */
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyMMdd", Locale.ROOT).format(date)
}
