package com.galvevik.data

import com.galvevik.core.ByteData
import com.galvevik.ext.clearBytes
import com.s.dx.hexToBytes
import com.s.dx.lazyValue
import com.s.dx.toHex
import java.util.Calendar
import java.util.Date

class ExpirationDate(
    val bytes: ByteArray?
) : ByteData {

    /**
     * Digits are formatted and then read as hex, so year 23 and month 11 become BCD bytes 23 11;
     * year is expected as two digits.
     */
    constructor(year: Int, month: Int) : this(String.format("%02d%02d", year, month).hexToBytes())

    /** Index of the month byte, e.g. 2311 -> month 11 */
    private val monthIndex = 1

    /** Index of the year byte, e.g. 2311 -> year 23 */
    private val yearIndex = 0
    private val monthOffset = 1
    private val century = 2000
    val dayIndex = 2

    val shortLength = 2
    val fullLength = 3

    /**
     * Each BCD byte's hex text is read as decimal, e.g. 0x23 -> 2023; Calendar months are 0-based.
     * The date starts at midnight on the 1st, so neither today's day nor its time carries over.
     */
    fun buildCalendar(): Calendar = Calendar.getInstance().apply {
        clear()
        set(Calendar.YEAR, (bytes!![yearIndex].toHex().toInt() + century))
        set(Calendar.MONTH, (bytes!![monthIndex].toHex().toInt() - monthOffset))
    }

    private val dateValue: Date? by lazyValue {
        // Any length other than 2 or 3 bytes gives a null date.
        when (bytes?.size) {
            fullLength -> buildCalendar().apply {
                set(Calendar.DAY_OF_MONTH, bytes!![dayIndex].toHex().toInt())
            }.time

            // Without a day byte the date falls on the last day of the month.
            shortLength -> buildCalendar().apply {
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }.time
            else -> null
        }
    }

    fun date() = dateValue

    override fun toByteArray(): ByteArray = bytes?.copyOf() ?: byteArrayOf()

    override fun clear() {
        date()?.time = 0
        bytes?.clearBytes()
    }
}
