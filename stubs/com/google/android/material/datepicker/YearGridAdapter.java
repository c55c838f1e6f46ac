// Stand-in for Material datepicker YearGridAdapter (one row per year of the bounds).
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ItemClickListener;

public final class YearGridAdapter extends RecyclerView.Adapter {
    public final MaterialCalendar materialCalendar;

    public YearGridAdapter(MaterialCalendar calendar) {
        materialCalendar = calendar;
    }

    @Override
    public int getItemCount() {
        return materialCalendar.calendarConstraints.end.year - materialCalendar.calendarConstraints.start.year + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a plain TextView with no style or size, while the library inflates its styled
        // year item layout.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int year = materialCalendar.calendarConstraints.start.year + position;
        TextView view = (TextView) holder.itemView;
        view.setText(String.valueOf(year));
        view.setOnClickListener(new ItemClickListener(this, year, 1));
    }
}
