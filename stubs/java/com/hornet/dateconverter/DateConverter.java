// Stand-in for the Nepali date converter library (not served by any registry here): converts
// Gregorian dates to Bikram Sambat (BS) by counting days through a month-length table.
package com.hornet.dateconverter;

import java.util.Calendar;

public class DateConverter {

    // First BS year in the table; its 1 Baisakh is AD 2013-04-14, a Sunday.
    private static final int FIRST_YEAR = 2070;
    private static final int ANCHOR_DAY = civilDay(2013, 4, 14);

    // Days in each BS month (Baisakh .. Chaitra) for BS 2070-2090 (AD 2013-04-14 .. 2034-04-13).
    // Figures taken from the data of the npm package bikram-sambat 1.8.1.
    private static final int[][] MONTH_DAYS = {
            {31, 31, 31, 32, 31, 31, 29, 30, 30, 29, 30, 30}, // 2070
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30}, // 2075
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 31, 32, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30}, // 2080
            {31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30},
            {31, 31, 32, 31, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 32, 31, 32, 30, 31, 30, 30, 29, 30, 30, 30}, // 2085
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {31, 31, 32, 31, 31, 31, 30, 30, 29, 30, 30, 30},
            {30, 31, 32, 32, 30, 31, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30},
            {30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 30, 30}  // 2090
    };

    public DateConverter() {
    }

    /** The BS date of the calendar's day; the month is 0-based (0 = Baisakh). */
    public Model getNepaliDate(Calendar calendar) {
        int days = civilDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)) - ANCHOR_DAY;
        int year = 0;
        int month = 0;
        while (days >= MONTH_DAYS[year][month]) {
            days -= MONTH_DAYS[year][month];
            if (++month == 12) {
                month = 0;
                year++;
            }
        }
        return new Model(FIRST_YEAR + year, month, days + 1);
    }

    /** Weekday (1 = Sunday .. 7 = Saturday) of the first day of BS month 1-12 of bsYear. */
    public int getFirstWeekDayMonth(int bsYear, int bsMonth) {
        int days = 0;
        for (int y = FIRST_YEAR; y < bsYear; y++) {
            for (int length : MONTH_DAYS[y - FIRST_YEAR]) {
                days += length;
            }
        }
        for (int m = 0; m < bsMonth - 1; m++) {
            days += MONTH_DAYS[bsYear - FIRST_YEAR][m];
        }
        return days % 7 + 1;
    }

    // Days since AD 1970-01-01 of a Gregorian date (month 1-12).
    private static int civilDay(int year, int month, int day) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        return 365 * year + year / 4 - year / 100 + year / 400 + (153 * (month - 3) + 2) / 5 + day - 719469;
    }
}
