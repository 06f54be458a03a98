/*
 * Drives the main weather screen as a fixed sequence of sections, one view type per row, each
 * backed by its own AbstractViewHolder subclass that renders from the current Location. update
 * stores the location and rebinds everything; until a location with weather is set, binding does
 * nothing. Created holders are also collected so a scroll listener can tell them they became
 * visible. The ad holder is kept so the native ad can be reloaded on demand.
 */
package com.melnovio.weather.modules.weather.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.modules.weather.viewholder.AbstractViewHolder;
import com.melnovio.weather.modules.weather.viewholder.AdViewHolder;
import com.melnovio.weather.modules.weather.viewholder.AqiViewHolder;
import com.melnovio.weather.modules.weather.viewholder.DailyViewHolder;
import com.melnovio.weather.modules.weather.viewholder.DetailDataViewHolder;
import com.melnovio.weather.modules.weather.viewholder.HourlyViewHolder;
import com.melnovio.weather.modules.weather.viewholder.MainHeaderViewHolder;
import com.melnovio.weather.modules.weather.viewholder.SunViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

	private Context context;

	private List<Integer> viewTypeList;

	/**
	 * Holders in creation order; the list only grows, by one entry per onCreateViewHolder call.
	 */
	private final List<AbstractViewHolder> holders;
	private Location location;
	private AdViewHolder adViewHolder;

	public MainAdapter(Context context) {
		this.context = context;
		// reset only touches viewTypeList and does not need holders, so calling it first works.
		reset();
		holders = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return viewTypeList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return viewTypeList.get(position);
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// 添加滑动监听
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// The last visible adapter position is used as an index into the creation-ordered
				// holders list; the bounds check skips the call when fewer holders than that
				// exist.
				int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				if (lastVisiblePosition < holders.size()) {
					AbstractViewHolder holder = holders.get(lastVisiblePosition);
					// 通知holder已滑动到可见位置
					holder.onScrollToShow();
				}
			}
		});
	}

	/**
	 * Rebuilds the section order only; it does not call notifyDataSetChanged, so a caller must do
	 * that for the change to show.
	 */
	public void reset() {
		// 0头部 1逐小时 7广告 2逐日 3日出日落 4详情 5空气质量
		viewTypeList = new ArrayList<>();
		viewTypeList.add(0);
		viewTypeList.add(1);
		viewTypeList.add(7);
		viewTypeList.add(2);
		viewTypeList.add(3);
		viewTypeList.add(4);
		viewTypeList.add(5);
	}

	public void update(Location location) {
		this.location = location;
		notifyDataSetChanged();
	}

	public void reloadNativeAd() {
		if (adViewHolder != null) {
			adViewHolder.loadNativeAd();
		}
	}

	@Override
	public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
		// Returning early leaves a newly created holder unbound until update supplies a location
		// with weather.
		if (this.location == null || this.location.getWeather() == null) {
			return;
		}
		holder.onBindView(this.location, false);
	}


	@NonNull
	@Override
	public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		AbstractViewHolder viewHolder;
		// Type 3 has no case of its own and falls to default, as does any unknown type, producing
		// a SunViewHolder.
		switch (viewType) {
			case 0:
				viewHolder = new MainHeaderViewHolder(parent);
				break;
			case 1:
				viewHolder = new HourlyViewHolder(parent);
				break;
			case 2:
				viewHolder = new DailyViewHolder(parent);
				break;
			case 4:
				viewHolder = new DetailDataViewHolder(parent);
				break;
			case 5:
				viewHolder = new AqiViewHolder(parent);
				break;
			case 7:
				viewHolder = new AdViewHolder(parent);
				// Keeps the most recent ad holder so reloadNativeAd can reach it.
				adViewHolder = (AdViewHolder) viewHolder;
				break;
			default:
				viewHolder = new SunViewHolder(parent);
		}
		holders.add(viewHolder);
		return viewHolder;
	}


}
