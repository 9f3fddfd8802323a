package com.lorlatec.record

import com.galvevik.data.ExpirationDate
import java.util.Date

/**
 * A date the card returned in its records.
 */
class DateRecord(private val value: ExpirationDate) {
    fun getDate(): Date? = value.date()
}
