// Stand-in for Material datepicker MaterialCalendar (current month and selector).
package com.google.android.material.datepicker;

import android.widget.TextView;

/** o0 = bounds, p0 = current month shown in the label; selector 1 = days, 2 = years. */
public final class k_2 {
    public final CalendarConstraints o0;
    public n_2 p0;
    public int selector = 1;
    public final TextView label;

    public k_2(CalendarConstraints bounds, n_2 current, TextView label) {
        o0 = bounds;
        label.setText(current.toString());
        this.label = label;
        p0 = current;
    }

    /** setCurrentMonth */
    public void O(n_2 month) {
        p0 = month;
        label.setText(month.toString());
    }

    /** setSelector */
    public void P(int selector) {
        this.selector = selector;
    }
}
