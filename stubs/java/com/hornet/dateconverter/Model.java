// Stand-in for the Nepali date converter library (not served by any registry here): a Bikram
// Sambat date as DateConverter gives it; the month is 0-based (0 = Baisakh).
package com.hornet.dateconverter;

public class Model {

    private final int year;
    private final int month;
    private final int day;

    Model(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
