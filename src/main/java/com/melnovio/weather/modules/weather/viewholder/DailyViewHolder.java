/*
 * Lays out the daily forecast card with two toggles. The orientation label flips between a
 * horizontal row and a vertical list. The expand label, visible only in the vertical list, tells
 * the adapter to show every day or fold back. Each bind and each orientation flip go through show,
 * which builds a new adapter and layout manager and resets the card to folded.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Daily;
import com.melnovio.weather.modules.weather.adapter.DailyAdapter;

import java.util.List;

/**
 * The daily forecast, as a row of days or as a list of six days that unfolds to all of them.
 */
public class DailyViewHolder extends AbstractViewHolder {

    private final RecyclerView rvDaily;
    private final TextView tvExpand;
    /**
     * Kept from the last bind so that an orientation flip can rebuild the list without the
     * location.
     */
    private List<Daily> dailyList;
    private DailyAdapter adapter;
    /**
     * Not reset in show, so a reused card keeps the orientation last chosen on it.
     */
    private boolean vertical;
    private boolean expanded;

    public DailyViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_daily);
        rvDaily = itemView.findViewById(R.id.rv_daily);
        tvExpand = itemView.findViewById(R.id.tv_daily_expand);
        itemView.findViewById(R.id.tv_daily_orientation).setOnClickListener(v -> {
            vertical = !vertical;
            show();
        });
        tvExpand.setOnClickListener(v -> {
            expanded = !expanded;
            // The label is visible only after show has run, and show also sets adapter.
            adapter.transformData(expanded);
            tvExpand.setText(expanded ? R.string.sw_click_to_fold : R.string.sw_expand_15_weather);
        });
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        dailyList = location.getWeather().getDailyList();
        show();
    }

    private void show() {
        // Every rebuild starts folded, matching the fresh adapter and the label text set below.
        expanded = false;
        adapter = new DailyAdapter(context, dailyList, vertical);
        rvDaily.setLayoutManager(new LinearLayoutManager(context, vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        rvDaily.setAdapter(adapter);
        tvExpand.setText(R.string.sw_expand_15_weather);
        tvExpand.setVisibility(vertical ? View.VISIBLE : View.GONE);
    }
}
