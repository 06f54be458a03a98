/*
 * Checks DailyAdapter's row count in its two modes and the text it binds into a row. Fifteen
 * identical forecast days one day apart are built for each test. In vertical mode the adapter
 * shows six rows until transformData(true) unfolds it; otherwise it shows every day. Rows are
 * bound one at a time through bind.
 */
package com.melnovio.weather.modules.weather;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.express.relief.weather.clear.R;
import com.melnovio.weather.model.weather.Astro;
import com.melnovio.weather.model.weather.Daily;
import com.melnovio.weather.model.weather.Date3ValueBean;
import com.melnovio.weather.model.weather.Wind;
import com.melnovio.weather.model.weather.WindDaily;
import com.melnovio.weather.modules.weather.adapter.DailyAdapter;

import dl.util.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyAdapterTest {

    /**
     * Filled in the instance initializer, and JUnit builds a new instance per test method, so each
     * test gets its own fifteen-day list.
     */
    private final List<Daily> days = new ArrayList<>();

    {
        Wind wind = new Wind(10.0, 90.0);
        // Each day is i times 86400000 ms, one day, after the base timestamp, so position 2 onward
        // gets a distinct weekday.
        for (int i = 0; i < 15; i++) {
            // The temperature bean (12.7, -2.6) yields the "12˚C" and "-2˚C" texts, so both ends
            // are cut toward zero rather than rounded; the AQI bean's values all lie in the 良
            // band.
            days.add(new Daily(new Date3ValueBean(80.0, 20.0, 60.0), new Astro("06:30", "18:30"),
                    new Date3ValueBean(12.7, -2.6, 5.0), new WindDaily(wind, wind, wind), "CLOUDY", "CLEAR_DAY",
                    "LIGHT_RAIN", 1797400000000L + i * 86400000L));
        }
    }

    private TextView bind(DailyAdapter adapter, int position, int id) {
        // Each call inflates a fresh holder under a throwaway FrameLayout parent with view type 0,
        // so rows bound for different positions share no views.
        DailyAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void verticalShowsSixDaysAndUnfoldsToAll() {
        // The third argument selects vertical mode, which caps the list at six days.
        DailyAdapter vertical = new DailyAdapter(RuntimeEnvironment.getApplication(), days, true);
        assertEquals(6, vertical.getItemCount());
        // transformData(true) unfolds to all fifteen days and false folds back to six; without
        // vertical mode the cap never applies.
        vertical.transformData(true);
        assertEquals(15, vertical.getItemCount());
        vertical.transformData(false);
        assertEquals(6, vertical.getItemCount());
        assertEquals(15, new DailyAdapter(RuntimeEnvironment.getApplication(), days, false).getItemCount());
    }

    @Test
    public void rowsAreLabelledTodayTomorrowThenByWeekday() {
        DailyAdapter adapter = new DailyAdapter(RuntimeEnvironment.getApplication(), days, false);
        assertEquals("今天", bind(adapter, 0, R.id.tv_week_day).getText().toString());
        assertEquals("明天", bind(adapter, 1, R.id.tv_week_day).getText().toString());
        // From position 2 on, the label is the weekday that pattern E gives for that day's own
        // timestamp.
        assertEquals(DateFormatter.format("E", days.get(2).getDate()), bind(adapter, 2, R.id.tv_week_day).getText().toString());
        assertEquals("12˚C", bind(adapter, 2, R.id.tv_temp_max).getText().toString());
        assertEquals("-2˚C", bind(adapter, 2, R.id.tv_temp_min).getText().toString());
        assertEquals("良", bind(adapter, 2, R.id.tv_aqi).getText().toString());
    }
}
