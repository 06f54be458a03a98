/*
 * Turns the current air-quality reading of a Weather into a fixed list of pollutant rows. Each row
 * is bound to a layout that shows a name, a RoundProgress ring and a numeric value. The list is
 * built once in the constructor and never changes, so the adapter shows only the snapshot it was
 * created with. A null weather, current block or air-quality block gives an empty list and zero
 * rows.
 */
package com.melnovio.weather.modules.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.R;
import com.melnovio.weather.layout.RoundProgress;
import com.melnovio.weather.model.weather.AirQuality;
import com.melnovio.weather.model.weather.Weather;

import java.util.ArrayList;
import java.util.List;

public class AqiAdapter extends RecyclerView.Adapter<AqiAdapter.ViewHolder> {

	private Context context;

	private Weather weather;

	private List<AqiItem> itemList;

	public AqiAdapter(Context context, Weather weather) {
		this.context = context;
		this.weather = weather;
		this.itemList = new ArrayList<>();
		// Returning early still leaves itemList as an empty list, so getItemCount gives 0 instead
		// of failing.
		if(weather == null || weather.getCurrent() == null || weather.getCurrent().getAir_quality() == null){
			return;
		}
		AirQuality aq = weather.getCurrent().getAir_quality();
		// Each pollutant is added only when its reading is non-null, in this fixed order. The list
		// therefore holds between zero and six rows, and positions shift when some are missing.
		// The third argument is the ring maximum for that pollutant, and the color comes from
		// AirQuality for the same reading.
		if (aq.getPm25() != null) {
			itemList.add(new AqiItem("PM25", aq.getPm25().floatValue(), 250, aq.getPm25Color(context)));
		}

		if (aq.getPm10() != null) {
			itemList.add(new AqiItem("PM10", aq.getPm10().floatValue(), 420, aq.getPm10Color(context)));
		}

		if (aq.getSo2() != null) {
			itemList.add(new AqiItem("SO₂", aq.getSo2().floatValue(), 1600, aq.getSo2Color(context)));
		}

		if (aq.getNo2() != null) {
			itemList.add(new AqiItem("NO₂", aq.getNo2().floatValue(), 565, aq.getNo2Color(context)));
		}

		if (aq.getO3() != null) {
			itemList.add(new AqiItem("O₃", aq.getO3().floatValue(), 800, aq.getO3Color(context)));
		}

		if (aq.getCo() != null) {
			itemList.add(new AqiItem("CO", aq.getCo().floatValue(), 90, aq.getCOColor(context)));
		}
	}

	@Override
	public int getItemCount() {

		return itemList.size();
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.tvAqiName.setText(itemList.get(position).label);
		holder.progress.setMax(itemList.get(position).max);
		holder.progress.setProgress(itemList.get(position).value);
		holder.progress.setProgressColor(itemList.get(position).color);
		// String.valueOf on the float keeps the decimal part, so a reading of 35 shows as "35.0".
		holder.tvValue.setText(String.valueOf(itemList.get(position).value));
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sw_item_aqi, parent, false));
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView tvAqiName;
		private final RoundProgress progress;
		private final TextView tvValue;


		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvAqiName = itemView.findViewById(R.id.tv_aqi_name);
			progress = itemView.findViewById(R.id.progress_value);
			tvValue = itemView.findViewById(R.id.tv_aqi_value);
		}
	}

	public static class AqiItem{

		String label;
		float value;
		float max;
		@ColorInt
		int color;

		public AqiItem(String label, float value, float max, @ColorInt int color) {
			this.label = label;
			this.value = value;
			this.max = max;
			this.color = color;
		}
	}
}
