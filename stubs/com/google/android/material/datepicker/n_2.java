// Stand-in for Material datepicker Month (minimal working subset).
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/** A month: s = its first day (UTC), t = month (0-11), u = year. */
public final class n_2 {
    public final Calendar s;
    public final int t;
    public final int u;

    private n_2(Calendar firstOfMonth) {
        s = firstOfMonth;
        t = firstOfMonth.get(Calendar.MONTH);
        u = firstOfMonth.get(Calendar.YEAR);
    }

    public static n_2 b(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new n_2(calendar);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d", u, t + 1);
    }
}
