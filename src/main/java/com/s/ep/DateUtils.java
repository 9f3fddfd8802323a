/*
 * Validates and compares calendar dates limited to the years 2000 to 2099, with years passed as
 * two-digit offsets from 2000. compareBcdDates decodes three packed-BCD bytes (YYMMDD) into
 * numbers and hands them to compareDates. compareDates checks both dates through the isValid*
 * methods before comparing them field by field. isValidDateString checks a string against a
 * DatePattern with a strict SimpleDateFormat, and currentDateBcd packs today's date as a YYMMDD
 * number and passes it to BcdUtils.toBcd.
 */
package com.s.ep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class DateUtils {
    /**
     * Years are given as offsets from 2000.
     *
     * @return 1 if the first date is after the second, -1 if it is before, and 0 if both are equal.
     */
    public static byte compareDates(int year1,
                                     int month1,
                                     int day1,
                                     int year2,
                                     int month2,
                                     int day2) throws com.s.er.DateException {
        // Offsets 0 to 99 map to the only years isValidYear accepts, and any other offset makes
        // validation fail.
        year1 += 2000;
        year2 += 2000;

        // An invalid date throws even when the other fields would already decide the order.
        if (! (isValidDate(year1, month1, day1) && isValidDate(year2, month2, day2))) {
            throw new com.s.er.DateException("Invalid Date provided for comparison");
        }
        // Year, then month, then day, returning at the first field that differs.
        if (year1 > year2) {
            return 1;
        } else if (year1 < year2) {
            return -1;
        } else if (month1 > month2) {
            return 1;
        } else if (month1 < month2) {
            return -1;
        } else if (day1 > day2) {
            return 1;
        } else if (day1 < day2) {
            return -1;
        }
        return 0;
    }

    /**
     * Compares two BCD-encoded YYMMDD dates.
     *
     * @return 1 if object1 is after object2, -1 if object1 is before object2, and 0 if both are equal.
     */
    public static byte compareBcdDates(byte[] object1, byte[] object2) throws com.s.er.DateException {

        // Each array must hold exactly three bytes: year, month and day.
        if (object1 == null || object2 == null || object1.length != 3 || object2.length != 3) {
            throw new com.s.er.DateException("Invalid dates");
        }

        // Each byte holds two decimal digits, high nibble first, e.g. 0x25 becomes 2 * 10 + 5 =
        // 25.
        int year1 = (((object1[0] >> 0x04) & 0x0F) * 10) + (object1[0] & 0x0F);
        int month1 = (((object1[1] >> 0x04) & 0x0F) * 10) + (object1[1] & 0x0F);
        int day1 = (((object1[2] >> 0x04) & 0x0F) * 10) + (object1[2] & 0x0F);

        int year2 = (((object2[0] >> 0x04) & 0x0F) * 10) + (object2[0] & 0x0F);
        int month2 = (((object2[1] >> 0x04) & 0x0F) * 10) + (object2[1] & 0x0F);
        int day2 = (((object2[2] >> 0x04) & 0x0F) * 10) + (object2[2] & 0x0F);

        return compareDates(year1, month1, day1, year2, month2, day2);
    }


    public static boolean isValidDate(int year, int month, int day) {
        // Short-circuits, so isValidDayInMonth runs only once year and month are in range.
        return isValidYear(year) && isValidMonth(month) && isValidDayInMonth(year, month, day) ? true : false;
    }

    public static boolean isLeapYear(int year) {
        // Full Gregorian rule; in the accepted range 2000 counts as a leap year because it divides
        // by 400.
        return (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0));
    }

    public static boolean isValidYear(int year) {
        return (year >= 2000 && year <= 2099) ? true : false;
    }

    public static boolean isValidMonth(int month) {
        return (month > 0 && month <= 12) ? true : false;
    }

    public static boolean isValidDay(int day) {
        return (day > 0 && day <= 31) ? true : false;
    }

    public static boolean isValidDay30(int day) {
        return (day > 0 && day <= 30) ? true : false;
    }

    public static boolean isValidFebruaryDay(int day, int year) {
        // This is the only check where the year matters, choosing between 29 and 28 days.
        if (isLeapYear(year)) {
            return (day > 0 && day <= 29) ? true : false;
        } else {
            return (day > 0 && day <= 28) ? true : false;
        }
    }

    public static boolean isValidDayInMonth(int year, int month, int day) {

        // months 1,3,5,7,8,10,12: max day 31
        // months 4,6,9,11:        max day 30
        // month 2:                29 in leap years, else 28

        if (month == 1
                || month == 3
                || month == 5
                || month == 7
                || month == 8
                || month == 10
                || month == 12) {
            if (isValidDay(day)) {
                return true;
            }
        } else {
            if (month == 2) {
                return isValidFebruaryDay(day, year);
            } else {
                if (isValidDay30(day)) {
                    return true;
                }
            }
        }
        // Reached when a 30- or 31-day month gets a day out of range; February returns directly
        // above.
        return false;
    }



    public static boolean isValidDateString(String date, DatePattern format) throws ParseException, com.s.er.DateException {

        if (date == null || format == null) {
            throw new com.s.er.DateException("Date is Null");
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format.getPattern());
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over into the next year.
        simpleDateFormat.setLenient(false);

        // The parsed value is discarded, and a string that does not match surfaces as
        // ParseException, so the method never returns false.
        simpleDateFormat.parse(date);

        return true;
    }

    public static byte[] currentDateBcd() throws com.s.er.DateException {
        // Uses the JVM's default time zone and locale.
        Calendar cal = Calendar.getInstance();
        int yearOfCentury = cal.get(Calendar.YEAR) - 2000;

        // A system clock set before 2000 would give a negative YY.
        if (yearOfCentury < 0)
            throw new com.s.er.DateException(" Year < 0");

        // Builds YYMMDD as the decimal yy * 10000 + mm * 100 + dd; Calendar.MONTH counts from 0,
        // hence the + 1.
        int results = (yearOfCentury  * 10000) + ((cal.get(Calendar.MONTH) + 1) * 100) + cal.get(Calendar.DAY_OF_MONTH);

        return BcdUtils.toBcd(results);
    }

    public enum DatePattern {

        /**
         * Patterns for SimpleDateFormat; both take a two-digit year.
         */
        MMYY("MMyy"), YYMMDD("yyMMdd");

        private String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        public final String getPattern() {
            return this.pattern;
        }
    }
}
