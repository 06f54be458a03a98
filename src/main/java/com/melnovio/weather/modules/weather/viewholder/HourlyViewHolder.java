/*
 * Shows the hourly forecast as a horizontal RecyclerView. The layout manager is set once when the
 * holder is created, and every bind replaces the adapter with one over the hourly list.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.modules.weather.adapter.HourlyAdapter;

/**
 * The hourly forecast, one row to swipe through.
 */
public class HourlyViewHolder extends AbstractViewHolder {

    private final RecyclerView rvHourly;

    public HourlyViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_hourly);
        rvHourly = itemView.findViewById(R.id.rv_hourly);
        rvHourly.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        // A new adapter on each bind, so a recycled card does not keep the previous city's hours.
        rvHourly.setAdapter(new HourlyAdapter(context, location.getWeather().getHourlyList()));
    }
}
