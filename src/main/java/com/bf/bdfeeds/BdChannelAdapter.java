/*
 * RecyclerView adapter for a Baidu content feed. Each data item gets a freshly built
 * NativeCPUView, and a single footer row showing a loading message always follows the data.
 * Binding reports an impression to the item and logs ad displays. Tapping a row first notifies the
 * channel listener, then forwards the click to the item, logs ad clicks and reports a stat.
 * setData only swaps the list, so callers must issue the notify calls themselves, as
 * BdChannelFragment.showList does.
 */
package com.bf.bdfeeds;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.doads.initialize.InitializeHelper;
import com.doads.new1.NativeCPUView;

import app.analytics.Logger;

import java.util.List;

class BdChannelAdapter extends RecyclerView.Adapter<BdChannelAdapter.ViewHolder> {

    private Context context;
    private List<IBasicCPUData> data;
    private ChannelClickListener clickListener;

    public BdChannelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Always one more than the data size, for the footer; with no data only the footer exists.
     * Example: 3 items give 4 rows, with content at positions 0 to 2.
     */
    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is the footer (type 1) and every other position is content (type 2).
        // With 3 items, position 3 is type 1.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 2;

    }

    public void setData(List<IBasicCPUData> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.loadMoreView.setText("努力加载中...");
        } else {
            // Content rows exist only for positions below data.size(), so this index stays in
            // range.
            IBasicCPUData cpuData = data.get(position);
            ((ViewGroup) holder.itemView).removeAllViews();
            // A new view is built on every bind after the old children are removed, so a recycled
            // holder carries no earlier item's view.
            NativeCPUView cpuView = new NativeCPUView(context);
            if (cpuView.getParent() != null) {
                ViewGroup parent = (ViewGroup) cpuView.getParent();
                parent.removeView(cpuView);
            }
            cpuView.setItemData(cpuData);
            ((ViewGroup) holder.itemView).addView(cpuView);

            // The impression is reported on every bind, including rebinds after
            // notifyDataSetChanged.
            cpuData.onImpression(holder.itemView);

            //内容展示
            if (TextUtils.equals(cpuData.getType(), "ad")) {
                Logger.log("APP_Ads_Show",
                        "From=" + InitializeHelper.getInstance().getBaiDuSsId(),
                        "Come=Baidu_SDK");
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 2) {
            // Content rows get their click handler once, here. The position is read at click time
            // because it can change after the holder is created.
            final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bd_item_bd_channel, viewGroup, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onChannelClick(v);
                    }
                    int position = holder.getAdapterPosition();
                    // getAdapterPosition returns -1 while the row's position is unknown. The range
                    // check then skips the item handling, but the listener above has already been
                    // told.
                    if (position >= 0 && position < data.size()) {

                        IBasicCPUData cpuData = data.get(position);
                        //处理广告创意点击事件
                        cpuData.handleClick(v);

                        //广告点击
                        if (TextUtils.equals(cpuData.getType(), "ad")) {
                            Logger.log("APP_Ads_Click",
                                    "From=" + InitializeHelper.getInstance().getBaiDuSsId(),
                                    "Come=Baidu_SDK");
                        }
                        // The cast requires the adapter's context to be an Activity.
                        StatHelper.report((Activity) context, "Baidu_SDK");
                    }
                }
            });
            return holder;
        } else {
            return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.bd_item_foot_view, viewGroup, false));
        }
    }

    public void setOnChannelClickListener(ChannelClickListener listener) {
        clickListener = listener;
    }

    public interface ChannelClickListener {
        void onChannelClick(View view);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Extends ViewHolder so both row types fit the adapter's single holder type; onBindViewHolder
     * tells them apart with instanceof.
     */
    private static class FootViewHolder extends ViewHolder {
        private TextView loadMoreView;

        public FootViewHolder(View itemView) {
            super(itemView);
            loadMoreView = itemView.findViewById(R.id.tv_load_more);
        }
    }
}
