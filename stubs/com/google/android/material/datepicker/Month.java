// Stand-in for Material datepicker Month (minimal working subset).
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** A month: its first day (UTC), month (0-11) and year. */
public final class Month {
    public final Calendar firstOfMonth;
    public final int month;
    public final int year;

    private Month(Calendar firstOfMonth) {
        this.firstOfMonth = firstOfMonth;
        month = firstOfMonth.get(Calendar.MONTH);
        year = firstOfMonth.get(Calendar.YEAR);
    }

    public static Month create(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d", year, month + 1);
    }
}
