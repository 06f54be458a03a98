/*
 * Shows today's sunrise and sunset from the first daily entry, both as text and as the time range
 * of the sun's arc. The animated flag links binding and scrolling: a bind clears it, and the next
 * onScrollToShow starts the animation once and sets the flag again.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnovio.weather.R;
import com.melnovio.weather.layout.SunView;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Astro;

/**
 * Today's sunrise and sunset; the sun moves along its arc once the card is in view.
 */
public class SunViewHolder extends AbstractViewHolder {

    private final SunView sunView;
    private final TextView tvSunrise, tvSunset;
    /**
     * Starts true, so a card that was never bound does not animate when scrolled into view.
     */
    private boolean animated = true;

    public SunViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_sun);
        sunView = itemView.findViewById(R.id.sun_view);
        tvSunrise = itemView.findViewById(R.id.tv_sunrise);
        tvSunset = itemView.findViewById(R.id.tv_sunset);
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        // Without daily data nothing is set and animated stays as it was, so this bind arms no
        // animation.
        if (location.getWeather().getDailyList() == null || location.getWeather().getDailyList().isEmpty()) {
            return;
        }
        Astro astro = location.getWeather().getDailyList().get(0).getAstro();
        sunView.setTimeRange(astro.getSunriseTime(), astro.getSunsetTime());
        tvSunrise.setText(context.getString(R.string.sw_sunrise) + " " + astro.getSunriseTime());
        tvSunset.setText(context.getString(R.string.sw_sunset) + " " + astro.getSunsetTime());
        // Each bind, refreshes included, arms one more animation for the next time the card
        // scrolls into view.
        animated = false;
    }

    @Override
    public void onScrollToShow() {
        if (!animated) {
            animated = true;
            sunView.startAnimation();
        }
    }
}
