/*
 * Binds a list of locations to rows of a RecyclerView for a city search. Each row shows province,
 * city and district joined by two spaces, with every occurrence of the query text coloured red
 * through HTML markup. Rows whose location carries weather also show a sky-condition icon and a
 * temperature, and other rows hide both views. setData supplies the rows, and a tapped row hands
 * its location to the registered listener.
 */
package com.melnovio.weather.modules.citymanage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.R;
import com.melnovio.weather.model.location.Location;

import dl.weather.SkyconInfo;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    /**
     * Optional; row clicks are ignored while it is null.
     */
    private CitySelectedListener listener;
    /**
     * Substring highlighted in each row; it must be non-null when rows bind, because
     * String.replace throws on a null target.
     */
    private String query;
    public Context context;

    public List<Location> data;

    public CityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list, so the adapter can be attached before setData is
        // called.
        return data == null ? 0 : data.size();
    }

    public void setData(List<Location> data, String query) {
        // Only stores the list and query; nothing here tells the RecyclerView to redraw.
        this.data = data;
        this.query = query;
    }

    public void setOnCitySelectedListener(CitySelectedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String text = data.get(position).getProvince() + "  " + data.get(position).getCity() + "  " + data.get(position).getDistrict();
        // Example: the text "Zhejiang  Hangzhou  Xihu" with query "Hang" becomes "Zhejiang  <font
        // color='red'>Hang</font>zhou  Xihu" before HTML parsing.
        String highlighted = text.replace(query, "<font color='red'>" + query + "</font>");
        holder.tvLocation.setText(Html.fromHtml(highlighted));

        // Visibility is set in both branches because holders are recycled and may still show a
        // previous row's weather.
        if (data.get(position).getWeather() != null) {
            holder.ivWeather.setImageResource(SkyconInfo.fromCode(data.get(position).getWeather().getCurrent().getSkycon()).getIconRes());
            holder.tvTemp.setText(data.get(position).getWeather().getCurrent().getTemperatureTxt());
            holder.tvTemp.setVisibility(View.VISIBLE);
            holder.ivWeather.setVisibility(View.VISIBLE);
        } else {
            holder.tvTemp.setVisibility(View.GONE);
            holder.ivWeather.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sw_item_city_query, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder's position is read when the click happens, not captured at
                    // creation, because one holder serves many positions over time.
                    listener.onCitySelected(data.get(holder.getAdapterPosition()));
                }
            }
        });
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvLocation;
        private final TextView tvTemp;
        private final ImageView ivWeather;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvTemp = itemView.findViewById(R.id.tv_temp);
            ivWeather = itemView.findViewById(R.id.iv_weather);
        }
    }

    public interface CitySelectedListener {
        void onCitySelected(Location data);
    }

}
