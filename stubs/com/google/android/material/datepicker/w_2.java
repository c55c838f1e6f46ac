// Stand-in for Material datepicker YearGridAdapter (one row per year of the bounds).
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ItemClickListener;

public final class w_2 extends RecyclerView.Adapter {
    public final k_2 c;

    public w_2(k_2 calendar) {
        c = calendar;
    }

    @Override
    public int getItemCount() {
        return c.o0.t.u - c.o0.s.u + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int year = c.o0.s.u + position;
        TextView view = (TextView) holder.itemView;
        view.setText(String.valueOf(year));
        view.setOnClickListener(new ItemClickListener(this, year, 1));
    }
}
