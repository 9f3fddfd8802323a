package com.galvevik.encoding

import com.s.dx.hexToBytes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binary-coded decimal forms.
 */
object BCD {
    /** YYMMDD, e.g. 16 December 2026 -> 26 12 16. */
    @JvmStatic
    fun fromDate(date: Date): ByteArray = SimpleDateFormat("yyMMdd", Locale.ROOT).format(date).hexToBytes()
}
