/*
 * Binds one Hourly entry per cell: time, icon, description, temperature, wind and an air-quality
 * badge. Each cell is sized to a fraction of the screen width. A string resource chooses between
 * two looks; when it reads "1", cells are narrower and the first cell is highlighted. The list is
 * held as given and never replaced.
 */
package com.melnovio.weather.modules.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.ScreenUtil;
import com.rallebex.lib.app_proxy.app.AppProxy;
import com.melnovio.weather.R;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.model.weather.Hourly;

import java.util.List;

public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.ViewHolder> {

	private final Context context;
	private final List<Hourly> data;

	public HourlyAdapter(Context context, List<Hourly> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// The type is read from resources on every bind, and only the value "1" selects the
		// 24-hour style. Any other value keeps the wider cells and leaves background and text
		// color as the layout sets them.
		String type = AppProxy.getContext().getString(R.string.hourly_ui_type);
		boolean is24 = "1".equals(type);
		// On a 1080-pixel-wide screen the 24-hour style gives 1080 / 5.9 = 183 pixels per cell and
		// the other style gives 257, with the fractional part truncated.
		FrameLayout.LayoutParams lp = is24 ? new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() / 5.9F), ViewGroup.LayoutParams.WRAP_CONTENT)
				: new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() / 4.2F), ViewGroup.LayoutParams.WRAP_CONTENT);
		holder.itemView.setLayoutParams(lp);
		Hourly hourly = data.get(position);
		holder.ivIconWeather.setImageResource(hourly.getWeatherResource().getIconRes());
		// Position 0 is labelled with the sw_now string rather than its own time.
		if (position == 0) {
			holder.tvHourlyTime.setText(R.string.sw_now);
		} else {
			holder.tvHourlyTime.setText(hourly.getTimeTxt());
		}

		if (is24) {
			// Both branches set background and text color because holders are recycled. Without
			// the else branch, a cell reused from position 0 would keep the highlighted background
			// and black text.
			if (position == 0) {
				holder.llHourlyWeather.setBackgroundResource(R.drawable.sw_shape_item_current_weather_bg);
				holder.tvTemp.setTextColor(ContextCompat.getColor(context, R.color.black));
			} else {
				holder.llHourlyWeather.setBackgroundResource(R.drawable.sw_shape_transparent_10_percent);
				holder.tvTemp.setTextColor(ContextCompat.getColor(context, R.color.white));
			}
		}
		// The aqi text serves both as the badge label and as the key that picks its background.
		holder.tvAqi.setText(hourly.getAqi());
		holder.tvAqi.setBackgroundResource(AirQuality.getAqiBackground(hourly.getAqi()));
		holder.tvWindDirection.setText(hourly.getWind().getDirectionTxt());
		holder.tvWindLevel.setText(hourly.getWind().getWindLevel());
		holder.tvTemp.setText(hourly.getTemperatureTxt());
		holder.tvWeatherTxt.setText(hourly.getWeatherResource().getDescription());
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sw_item_24_hourly_weather, parent, false));
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView tvHourlyTime;
		private final ImageView ivIconWeather;
		private final AppCompatTextView tvWeatherTxt;
		private final TextView tvTemp;
		private final TextView tvWindLevel;
		private final TextView tvWindDirection;
		private final TextView tvAqi;
		private final LinearLayout llHourlyWeather;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvHourlyTime = itemView.findViewById(R.id.tv_hourly_time);
			ivIconWeather = itemView.findViewById(R.id.iv_icon_weather);
			tvWeatherTxt = itemView.findViewById(R.id.tv_weather_txt);
			tvTemp = itemView.findViewById(R.id.tv_temp);
			tvWindLevel = itemView.findViewById(R.id.tv_wind_level);
			tvWindDirection = itemView.findViewById(R.id.tv_wind_direction);
			tvAqi = itemView.findViewById(R.id.tv_aqi);
			llHourlyWeather = itemView.findViewById(R.id.ll_hourly_weather);
		}
	}
}
