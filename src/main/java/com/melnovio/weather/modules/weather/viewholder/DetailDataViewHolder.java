/*
 * Writes each detail of the current conditions onto its own line, as a localized label followed by
 * the value and its unit. The values are shaped here: the temperature is cut to whole degrees,
 * humidity becomes a percentage and pressure becomes hectopascals. The wind line uses the
 * direction text and the level that the wind object supplies.
 */
package com.melnovio.weather.modules.weather.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Current;

/**
 * The details of the weather now: apparent temperature, humidity, wind, pressure, visibility and
 * the ultraviolet index.
 */
public class DetailDataViewHolder extends AbstractViewHolder {

    private final TextView tvBodyTemp, tvHumidity, tvWind, tvPressure, tvVisibility, tvUltraviolet;

    public DetailDataViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.sw_card_detail);
        tvBodyTemp = itemView.findViewById(R.id.tv_body_temp);
        tvHumidity = itemView.findViewById(R.id.tv_humidity);
        tvWind = itemView.findViewById(R.id.tv_wind);
        tvPressure = itemView.findViewById(R.id.tv_pressure);
        tvVisibility = itemView.findViewById(R.id.tv_visibility);
        tvUltraviolet = itemView.findViewById(R.id.tv_ultraviolet);
    }

    @Override
    public void onBindView(Location location, boolean refresh) {
        Current current = location.getWeather().getCurrent();
        // intValue truncates toward zero, so 23.8 shows as 23˚C and -0.5 shows as 0˚C.
        tvBodyTemp.setText(context.getString(R.string.sw_body_temperature) + " " + current.getApparent_temperature().intValue() + "˚C");
        // Humidity comes as a fraction, pressure in Pa, visibility in km.
        tvHumidity.setText(context.getString(R.string.sw_humidity) + " " + Math.round(current.getHumidity() * 100) + "%");
        tvWind.setText(context.getString(R.string.sw_wind) + " " + current.getWind().getDirectionTxt() + " " + current.getWind().getWindLevel());
        // Pressure is divided by 100 and rounded, so 101325 Pa shows as 1013hPa.
        tvPressure.setText(context.getString(R.string.sw_pressure) + " " + Math.round(current.getPressure() / 100) + "hPa");
        // Visibility is printed in its own string form, with no rounding.
        tvVisibility.setText(context.getString(R.string.sw_visibility) + " " + current.getVisibility() + "km");
        // Without ultraviolet data this line keeps its earlier text, which on a reused holder
        // belongs to the previous city.
        if (current.getLife_index() != null && current.getLife_index().getUltraviolet() != null) {
            tvUltraviolet.setText(context.getString(R.string.sw_ultraviolet) + " " + current.getLife_index().getUltraviolet().getDesc());
        }
    }
}
