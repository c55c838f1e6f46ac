package app.playlist;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YearClickTest {

    @Test
    public void choosingAYearKeepsTheMonthInsideTheBoundsAndShowsIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView label = new TextView(parent.getContext());
        k_2 calendar = new k_2(new CalendarConstraints(n_2.b(2020, 4), n_2.b(2022, 5)), n_2.b(2021, 8), label);
        calendar.P(2);
        w_2 years = new w_2(calendar);
        assertEquals(3, years.getItemCount());
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = years.onCreateViewHolder(parent, 0);
            years.onBindViewHolder(rows[i], i);
        }
        assertEquals("2022", ((TextView) rows[2].itemView).getText().toString());

        rows[0].itemView.performClick();
        assertEquals("2020-09", label.getText().toString());
        assertEquals(1, calendar.selector);
        rows[2].itemView.performClick();
        assertEquals("2022-06", label.getText().toString());
        calendar.O(n_2.b(2021, 0));
        rows[0].itemView.performClick();
        assertEquals("2020-05", label.getText().toString());
    }
}
