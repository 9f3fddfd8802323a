package com.lorlatec.util

import java.util.Calendar

/** Dates of expiry fields. */
object CalendarUtils {
    /** The last moment of the given month of 20YY, in the calendar's time zone. */
    @JvmStatic
    fun atYearMonth(calendar: Calendar, year: Int, month: Int): Calendar = calendar.apply {
        clear()
        set(2000 + year, month - 1, 1)
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }
}
