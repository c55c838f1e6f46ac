/*
 * Handles a row click for one of two adapters. Kind 0 plays the TrackAdapter item at the bound
 * position through the player activity's music service and shows it in that activity's views. Any
 * other kind treats the adapter as a Material YearGridAdapter. It builds a Month from the position
 * and the calendar's current month, clamps it to the calendar's constraints, and makes it current.
 */
package app.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import model.MediaItem;

/**
 * Row click handler shared by two adapters. kind picks the branch and adapter is cast to that
 * branch's type, so the two must be passed in agreement or the cast throws.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * This is the index captured when the row was bound. Kind 0 reads host.items at this index at
     * click time.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaItem item;
        switch (kind){
            case 0:
                TrackAdapter host = (TrackAdapter) adapter;
                // With no playerHost, or no running musicService, the click does nothing.
                if (host.playerHost != null) {
                    item = (MediaItem) host.items.get(position);
                    PlayListOnAli activity = host.playerHost.activity;
                    if (activity.musicService != null) {
                        activity.musicService.playItem(item);
                        activity.bindSongToViews(item);
                    }
                }
                break;
            default:
                YearGridAdapter yearAdapter = (YearGridAdapter) adapter;
                // The position is the first argument of Month.create, and the month part is taken
                // from the calendar's currently shown month.
                Month month = Month.create(position, yearAdapter.materialCalendar.current.month);

                MaterialCalendar calendar = yearAdapter.materialCalendar;
                // keep the chosen month inside the calendar's start and end bounds
                if (month.firstOfMonth.compareTo(calendar.calendarConstraints.start.firstOfMonth) < 0) {
                    month = calendar.calendarConstraints.start;
                } else if (month.firstOfMonth.compareTo(calendar.calendarConstraints.end.firstOfMonth) > 0) {
                    month = calendar.calendarConstraints.end;
                }
                calendar.setCurrentMonth(month);
                calendar.setSelector(1);
                break;
        }
        
    }
}
