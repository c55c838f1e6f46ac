// Stand-in for Material datepicker CalendarConstraints (start and end month).
package com.google.android.material.datepicker;

public final class CalendarConstraints {
    public final Month start;
    public final Month end;

    public CalendarConstraints(Month start, Month end) {
        this.start = start;
        this.end = end;
    }
}
