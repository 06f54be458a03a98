/*
 * Row of indicator dots, one for each page of a bound ViewPager, with the dot for the current page
 * marked selected. setupWithViewPager stores the pager, adds a page-change listener and registers
 * an observer on the pager's adapter. The observer's onChanged rebuilds the row whenever the
 * adapter reports a change and the page count is at least two. The page-change listener moves the
 * selected state from the old dot to the new one. The shared selectedItem field holds the inner
 * indicator view that is currently selected, not the inflated row item.
 */
package com.melnovio.weather.layout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melnovio.weather.R;

public class IndicatorView extends LinearLayout {

    private ViewPager viewPager;

    /**
     * Holds the view found by id inside a row item, the one whose selected state is set.
     */
    private View selectedItem;

    public IndicatorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Only delegates to the parent; no indicator sizing happens here.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The pager must already have an adapter, since getAdapter() is dereferenced to register the
     * observer. Registering does not call onChanged, so no dots appear until the adapter next
     * notifies a change.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;

        // The listener field is assigned at construction, so this removes any earlier registration
        // and calling setup twice with the same pager does not add the listener twice.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }

        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
    }

    /**
     * Lays the dots out left to right and centers them in the row.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Inflated with attachToRoot false, so the caller adds the view; the dot for the pager's
     * current item is also stored as selectedItem. For example, with current item 2 the third dot
     * created is marked selected.
     */
    private View createIndicatorItem(int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.sw_view_indicator, this, false);

        if (position == viewPager.getCurrentItem()) {
            selectedItem = findIndicatorItem(v);
            selectedItem.setSelected(true);
        }

        return v;
    }

    private View findIndicatorItem(View itemView) {
        return itemView.findViewById(R.id.item_indicator);
    }

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            int realCount = viewPager.getAdapter().getCount();
            // With zero or one page no dots are built; the method returns before touching the
            // existing children.
            if (realCount < 2) {
                return;
            }

            // Clears the old dots first, so after the loop the child count equals the page count
            // and child i stands for page i.
            removeAllViews();

            for (int index = 0; index < realCount; index++) {
                View view = createIndicatorItem(index);
                addView(view);
            }
        }


        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clears the previous dot before the new one is chosen, so at most one dot shows as
            // selected.
            if (selectedItem != null) {
                selectedItem.setSelected(false);
            }

            // Child index equals page index because onChanged adds one dot per page, in order;
            // with fewer than two pages there are no dots, so there is no child.
            View child = getChildAt(position);
            selectedItem = child == null ? null : findIndicatorItem(child);
            if (selectedItem != null) {
                selectedItem.setSelected(true);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
