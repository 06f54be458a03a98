package com.melnovio.weather.modules.weather.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.weather.model.location.Location;

/**
 * One card of a city page. Each card inflates its own layout and binds from the page's location,
 * whose weather is set.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    public AbstractViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        context = parent.getContext();
    }

    public abstract void onBindView(Location location, boolean refresh);

    // The card has been scrolled into view.
    public void onScrollToShow() {
    }
}
