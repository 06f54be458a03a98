/*
 * Binds one Daily forecast per row: day and night sky icons and text, a day label, the date, high
 * and low temperature, wind and an air-quality badge. In vertical mode it keeps the full list plus
 * a copy of the first six days, and transformData switches between them. In horizontal mode it
 * shows the given list as is and sizes each cell to a fraction of the screen width. update swaps
 * in any list without touching the two stored lists.
 */
package com.melnovio.weather.modules.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.ScreenUtil;
import com.melnovio.weather.R;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.model.weather.Daily;

import dl.weather.SkyconInfo;
import dl.util.DateFormatter;
import dl.util.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.ViewHolder> {

	private final Context context;
	private List<Daily> dataSixDays;
	private List<Daily> dataAll;
	private List<Daily> data;
	private final boolean isVertical;

	/**
	 * isVertical is fixed at construction and decides the layout, the cell width and whether the
	 * six-day copy exists.
	 */
	public DailyAdapter(Context context, List<Daily> data, boolean isVertical) {
		this.context = context;
		this.isVertical = isVertical;
		if (isVertical) {
			dataAll = data;
			keepSixDays(data);
		} else {
			this.data = data;
		}
	}

	/**
	 * Copies the first six entries into a new list and shows that list; it expects the list to
	 * hold at least six days.
	 */
	private void keepSixDays(List<Daily> data) {
		dataSixDays = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			dataSixDays.add(data.get(i));
		}
		this.data = dataSixDays;
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * Selects the full list when is15 is true and the six-day copy otherwise; in horizontal mode
	 * both are null, so getItemCount then returns 0.
	 */
	public void transformData(boolean is15) {
		if (is15) {
			data = dataAll;
		} else {
			data = dataSixDays;
		}
		notifyDataSetChanged();
	}

	/**
	 * A later transformData call goes back to the lists captured by the constructor, dropping the
	 * list that update set.
	 */
	public void update(List<Daily> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		if (!isVertical) {
			// Horizontal cells take the screen width divided by 4.2, so about four fit across; on
			// a 1080-pixel screen that is 257.14, truncated to 257 pixels.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() / 4.2F), ViewGroup.LayoutParams.WRAP_CONTENT);
			holder.itemView.setLayoutParams(lp);
		}
		Daily daily = data.get(position);
		// 白天天气资源
		SkyconInfo dayWeatherResource = WeatherUtil.getSkyconInfo(daily.getSkyconDay());
		// 夜间天天气资源
		SkyconInfo nightWeatherResource = WeatherUtil.getSkyconInfo(daily.getSkyconNight());

		holder.ivIconWeatherDay.setImageResource(dayWeatherResource.getIconRes());
		holder.ivIconWeatherNight.setImageResource(nightWeatherResource.getIconRes());

		holder.tvWeatherDay.setText(dayWeatherResource.getDescription());
		holder.tvWeatherNight.setText(nightWeatherResource.getDescription());

		// The first two positions get fixed labels for today and tomorrow, and every later row is
		// formatted from its date, so these two labels follow list position rather than the date
		// itself.
		String weekDay = position == 0 ? "今天" : (position == 1 ? "明天" : DateFormatter.format("E", daily.getDate()));
		holder.tvWeekDay.setText(weekDay);

		holder.tvDate.setText(DateFormatter.format("MM/dd", daily.getDate()));

		// intValue truncates toward zero, so a maximum of 23.7 shows as 23˚C and -0.5 shows as
		// 0˚C.
		holder.tvTempMax.setText(daily.getTemperature().getMax().intValue() + "˚C");
		holder.tvTempMin.setText(daily.getTemperature().getMin().intValue() + "˚C");

		holder.tvWindLevel.setText(daily.getWind().getAvg().getWindLevel());
		holder.tvWindDirection.setText(daily.getWind().getAvg().getDirectionTxt());

		// The average AQI is truncated to an int and mapped to a level text, and that same text
		// picks the badge background.
		String aqiDesc = WeatherUtil.getAqiLevel(daily.getAir_quality().getAvg().intValue());
		holder.tvAqi.setText(aqiDesc);
		holder.tvAqi.setBackgroundResource(AirQuality.getAqiBackground(aqiDesc));
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		int res = isVertical ? R.layout.sw_item_15_daily_weather_vertical : R.layout.sw_item_15_daily_weather;
		return new ViewHolder(LayoutInflater.from(context).inflate(res, parent, false));
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView tvWeekDay;
		private final TextView tvDate;
		private final ImageView ivIconWeatherDay;
		private final AppCompatTextView tvWeatherDay;
		private final TextView tvTempMax;
		private final TextView tvTempMin;
		private final AppCompatTextView tvWeatherNight;
		private final ImageView ivIconWeatherNight;
		private final TextView tvWindLevel;
		private final TextView tvWindDirection;
		private final TextView tvAqi;


		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvWeekDay = itemView.findViewById(R.id.tv_week_day);
			tvDate = itemView.findViewById(R.id.tv_date);
			ivIconWeatherDay = itemView.findViewById(R.id.iv_icon_weather_day);
			tvWeatherDay = itemView.findViewById(R.id.tv_weather_day);
			tvTempMax = itemView.findViewById(R.id.tv_temp_max);
			tvTempMin = itemView.findViewById(R.id.tv_temp_min);
			tvWeatherNight = itemView.findViewById(R.id.tv_weather_night);
			ivIconWeatherNight = itemView.findViewById(R.id.iv_icon_weather_night);
			tvWindLevel = itemView.findViewById(R.id.tv_wind_level);
			tvWindDirection = itemView.findViewById(R.id.tv_wind_direction);
			tvAqi = itemView.findViewById(R.id.tv_aqi);
		}
	}
}
