// Stand-in for Material datepicker CalendarConstraints (start and end month).
package com.google.android.material.datepicker;

public final class CalendarConstraints {
    public final n_2 s;
    public final n_2 t;

    public CalendarConstraints(n_2 start, n_2 end) {
        s = start;
        t = end;
    }
}
