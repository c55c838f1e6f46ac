/*
 * A single Robolectric test of the date picker's year grid for a calendar bounded by 2020 month 4
 * and 2022 month 5, opened at 2021 month 8. Each holder is created and bound by hand, and clicking
 * a year must move the label to that year while pulling the month back inside the bounds.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YearClickTest {

    @Test
    public void choosingAYearKeepsTheMonthInsideTheBoundsAndShowsIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView label = new TextView(parent.getContext());
        // The label prints the month one higher than the number given to Month.create, so the
        // opening month 8 of 2021 would read 2021-09.
        MaterialCalendar calendar = new MaterialCalendar(new CalendarConstraints(Month.create(2020, 4), Month.create(2022, 5)), Month.create(2021, 8), label);
        calendar.setSelector(2);
        YearGridAdapter years = new YearGridAdapter(calendar);
        // Years 2020 through 2022 inclusive give three grid cells.
        assertEquals(3, years.getItemCount());
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[3];
        // No layout pass happens for these holders, so each is created and bound directly before
        // its view can be clicked.
        for (int i = 0; i < 3; i++) {
            rows[i] = years.onCreateViewHolder(parent, 0);
            years.onBindViewHolder(rows[i], i);
        }
        assertEquals("2022", ((TextView) rows[2].itemView).getText().toString());

        // Worked case: 2020 with month 8 lies inside the bounds, so the month is kept and the
        // label reads 2020-09, and the selector moves from 2 to 1.
        rows[0].itemView.performClick();
        assertEquals("2020-09", label.getText().toString());
        assertEquals(1, calendar.selector);
        // 2022 with month 8 passes the upper bound of month 5, so the month is clamped and the
        // label reads 2022-06.
        rows[2].itemView.performClick();
        assertEquals("2022-06", label.getText().toString());
        // 2020 with month 0 falls before the lower bound of month 4, so clicking 2020 clamps it up
        // and the label reads 2020-05.
        calendar.setCurrentMonth(Month.create(2021, 0));
        rows[0].itemView.performClick();
        assertEquals("2020-05", label.getText().toString());
    }
}
