/*
 * Fills the air-quality card from the current conditions of the page's weather. It shows the AQI
 * number next to the level text WeatherUtil gives for it, and a vertical list whose adapter
 * receives the whole weather object.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.modules.weather.adapter.AqiAdapter;

import dl.util.WeatherUtil;

/**
 * The air quality now: the AQI with its level, and a bar per pollutant.
 */
public class AqiViewHolder extends AbstractViewHolder {

    private final TextView tvAqiLevel;
    private final RecyclerView rvAqi;

    public AqiViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_aqi);
        tvAqiLevel = itemView.findViewById(R.id.tv_aqi_level);
        rvAqi = itemView.findViewById(R.id.rv_aqi);
        rvAqi.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        AirQuality airQuality = location.getWeather().getCurrent().getAir_quality();
        // Without an AQI the text is left as it was, so a reused card keeps what it showed for the
        // previous city.
        if (airQuality != null && airQuality.getAqi() != null) {
            tvAqiLevel.setText(airQuality.getAqi().intValue() + " " + WeatherUtil.getAqiLevel(airQuality.getAqi().intValue()));
        }
        // A new adapter on every bind, so the pollutant list always comes from the weather just
        // bound.
        rvAqi.setAdapter(new AqiAdapter(context, location.getWeather()));
    }
}
