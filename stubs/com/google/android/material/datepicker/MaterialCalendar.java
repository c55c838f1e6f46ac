// Stand-in for Material datepicker MaterialCalendar (current month and selector).
package com.google.android.material.datepicker;

import android.widget.TextView;

/** current is the month shown in the label; selector 1 = days, 2 = years. */
public final class MaterialCalendar {
    public final CalendarConstraints calendarConstraints;
    public Month current;
    public int selector = 1;
    public final TextView label;

    public MaterialCalendar(CalendarConstraints bounds, Month current, TextView label) {
        calendarConstraints = bounds;
        label.setText(current.toString());
        this.label = label;
        this.current = current;
    }

    public void setCurrentMonth(Month month) {
        current = month;
        label.setText(month.toString());
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
