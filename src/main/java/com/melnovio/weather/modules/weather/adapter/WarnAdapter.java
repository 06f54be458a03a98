/*
 * Lists weather alerts, binding each Alert's title, formatted publish time and description into a
 * row; the list is kept as given, and a null list shows no rows.
 */
package com.melnovio.weather.modules.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.R;
import com.melnovio.weather.model.weather.Alert;

import dl.util.DateFormatter;

import java.util.List;

public class WarnAdapter extends RecyclerView.Adapter<WarnAdapter.ViewHolder> {

	private final Context context;
	private final List<Alert> data;

	public WarnAdapter(Context context, List<Alert> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.tvTitle.setText(data.get(position).getTitle());
		// The publish timestamp is treated as seconds and multiplied into milliseconds as a long,
		// so 60 becomes 60000 before it is formatted with a year-month-day, 24-hour pattern.
		holder.tvTime.setText(DateFormatter.format("yyyy年MM月dd日 HH:mm:ss", data.get(position).getPubtimestamp().longValue() * 1000L));
		holder.tvContent.setText(data.get(position).getDescription());
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sw_item_warn, parent, false));
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView tvTitle;
		private final TextView tvTime;
		private final TextView tvContent;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvTitle = itemView.findViewById(R.id.tv_warn_title);
			tvTime = itemView.findViewById(R.id.tv_time);
			tvContent = itemView.findViewById(R.id.tv_content);
		}
	}
}
