/*
 * Fetches a forecast for 朝阳区 with WeatherFetcher, waits until WeatherRepository holds alerts for
 * that code, and opens WarnActivity with the code in the "intent_data" extra. It then checks that
 * the single alert row shows the stored alert's title, publish time and description.
 */
package com.melnovio.weather.modules.weather;

import static com.melnovio.weather.WeatherTestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.express.relief.weather.clear.R;
import com.melnovio.weather.WeatherTestApplication;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Alert;

import dl.provider.BaseWeatherProvider;
import dl.util.DateFormatter;
import dl.weather.WeatherFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherTestApplication.class)
public class WarnActivityTest {

    @Test
    public void alertListShowsEachAlertsTitleTimeAndText() throws Exception {
        Location chaoyang = new Location("110105", 39.92f, 116.44f, "中国", "北京市", "北京市", "朝阳区", null, false);
        // Both callbacks are empty; the test detects completion by polling the repository for
        // alerts instead.
        new WeatherFetcher().fetch(RuntimeEnvironment.getApplication(), chaoyang, new BaseWeatherProvider.WeatherCallback() {
            public void onSuccess(Location location) {
            }

            public void onFailure(Location location) {
            }
        });
        await(() -> !WeatherRepository.getInstance().getAlerts("110105").isEmpty());
        Alert alert = WeatherRepository.getInstance().getAlerts("110105").get(0);
        // WarnActivity looks up alerts by the code passed under "intent_data", the same key the
        // weather card sends when its alert header is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarnActivity.class).putExtra("intent_data", "110105");

        WarnActivity activity = Robolectric.buildActivity(WarnActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_warn);
        // The list's adapter is set and its row bound asynchronously, so the test waits for both
        // before reading the row.
        await(() -> rows.getAdapter() != null && rows.getChildCount() == 1);

        assertEquals("北京市朝阳区发布大风蓝色预警", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_warn_title)).getText().toString());
        // The publish timestamp is in seconds, so it is multiplied by 1000 to get milliseconds
        // before formatting.
        assertEquals(DateFormatter.format("yyyy年MM月dd日 HH:mm:ss", alert.getPubtimestamp() * 1000L),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals(alert.getDescription(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
