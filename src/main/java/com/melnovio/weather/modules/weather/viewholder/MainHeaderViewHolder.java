/*
 * Binds the page head from the location's weather. The current temperature, sky icon and sky text
 * come from the current conditions through WeatherUtil. The range comes from the first daily
 * entry, and the AQI text gets a background chosen by its level. The alert line is hidden when
 * there are no alerts; otherwise it shows the single title or a count, and a tap opens
 * WarnActivity with the city id under intent_data.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.model.weather.Current;
import com.melnovio.weather.model.weather.Daily;
import com.melnovio.weather.model.weather.Weather;
import com.melnovio.weather.modules.weather.WarnActivity;

import dl.util.WeatherUtil;
import dl.weather.SkyconInfo;

/**
 * The page's head: the temperature now, the sky, today's range, the air quality, the suggestion,
 * and the city's alerts, which open their list.
 */
public class MainHeaderViewHolder extends AbstractViewHolder {

    private final TextView tvTemp, tvSkycon, tvRange, tvAqi, tvAlert, tvSuggestion;
    private final ImageView ivSkycon;

    public MainHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_main_header);
        tvTemp = itemView.findViewById(R.id.tv_header_temp);
        ivSkycon = itemView.findViewById(R.id.iv_header_skycon);
        tvSkycon = itemView.findViewById(R.id.tv_header_skycon);
        tvRange = itemView.findViewById(R.id.tv_header_range);
        tvAqi = itemView.findViewById(R.id.tv_header_aqi);
        tvAlert = itemView.findViewById(R.id.tv_header_alert);
        tvSuggestion = itemView.findViewById(R.id.tv_header_suggestion);
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        Weather weather = location.getWeather();
        Current current = weather.getCurrent();
        // The temperature is truncated to whole degrees, so 18.9 shows as 18˚.
        tvTemp.setText(current.getTemperature().intValue() + "˚");
        SkyconInfo skycon = WeatherUtil.getSkyconInfo(current.getSkycon());
        ivSkycon.setImageResource(skycon.getIconRes());
        tvSkycon.setText(skycon.getDescription());
        // The first daily entry is taken as today. With no daily list the range keeps its earlier
        // text.
        if (weather.getDailyList() != null && !weather.getDailyList().isEmpty()) {
            Daily today = weather.getDailyList().get(0);
            // Both ends are truncated, so a max of 25.7 and a min of 14.2 show as 25˚/14˚.
            tvRange.setText(today.getTemperature().getMax().intValue() + "˚/" + today.getTemperature().getMin().intValue() + "˚");
        }
        AirQuality airQuality = current.getAir_quality();
        if (airQuality != null && airQuality.getAqi() != null) {
            String level = WeatherUtil.getAqiLevel(airQuality.getAqi().intValue());
            tvAqi.setText(airQuality.getAqi().intValue() + " " + level);
            // The level string from WeatherUtil also picks the background, so the text and the
            // colour come from one lookup.
            tvAqi.setBackgroundResource(AirQuality.getAqiBackground(level));
        }
        tvSuggestion.setText(weather.getSuggestion());
        if (weather.getAlertList() == null || weather.getAlertList().isEmpty()) {
            tvAlert.setVisibility(View.GONE);
        } else {
            tvAlert.setVisibility(View.VISIBLE);
            // One alert shows its own title. Two or more show a count, so three alerts format
            // sw_alert_count with 3.
            tvAlert.setText(weather.getAlertList().size() == 1 ? weather.getAlertList().get(0).getTitle()
                    : context.getString(R.string.sw_alert_count, weather.getAlertList().size()));
            // The listener is set on every bind, so it captures the location just bound rather
            // than the one a recycled card showed before.
            tvAlert.setOnClickListener(v -> {
                Intent intent = new Intent(context, WarnActivity.class);
                // The alert screen receives only the city id.
                intent.putExtra("intent_data", location.getCityId());
                context.startActivity(intent);
            });
        }
    }
}
