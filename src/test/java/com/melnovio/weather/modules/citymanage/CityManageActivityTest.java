/*
 * Runs the whole add-a-city flow. It waits for the city table, saves a city that has no forecast,
 * and opens the weather section until its fetch fails. It then starts CityManageActivity from the
 * add button's intent, searches and checks the highlighted match, and picks a row. Finally it
 * feeds the result back to MainActivity and checks the new page, the title and the failure toast
 * for the other page. State is shared through the WeatherRepository singleton, which both
 * activities read and write.
 */
package com.melnovio.weather.modules.citymanage;

import static com.melnovio.weather.WeatherTestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.express.relief.weather.clear.R;
import com.melnovio.weather.WeatherTestApplication;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.vallelia.cleaner.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherTestApplication.class)
public class CityManageActivityTest {

    @Test
    public void aSearchedCityIsSavedAndShownInTheWeatherSection() throws Exception {
        // An empty query returning six cities is the signal that the city table has loaded;
        // searching or saving before that would race the load.
        await(() -> WeatherRepository.getInstance().searchCities("").blockingFirst().size() == 6);
        // This code has no forecast on the test server, so the city list starts with one saved row
        // and any fetch for it fails.
        WeatherRepository.getInstance().saveLocation(new Location("440305", 22.5f, 113.9f, "中国", "广东省", "深圳市", "南山区", null, false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_weather).performClick();
        // The retry button shows once the fetch for the saved city has failed, which marks the
        // section as settled.
        await(() -> main.findViewById(R.id.btn_test).isShown());

        main.findViewById(R.id.iv_city_add).performClick();
        // The recorded intent is used twice: to build the manager with the same extras and to
        // deliver the result back to the same request.
        Intent request = shadowOf(main).getNextStartedActivity();
        CityManageActivity manager = Robolectric.buildActivity(CityManageActivity.class, request).setup().get();
        RecyclerView rows = manager.findViewById(R.id.rv_city_result);
        // The saved cities until something is typed.
        assertEquals(1, rows.getAdapter().getItemCount());

        ((EditText) manager.findViewById(R.id.et_query)).setText("朝 阳");
        // The query "朝 阳" contains a space yet still matches 朝阳区, so the search ignores spaces;
        // results arrive asynchronously, so the wait lasts until exactly one matching row is
        // bound.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_location)).getText().toString().contains("朝阳"));
        TextView row = rows.getChildAt(0).findViewById(R.id.tv_location);
        assertEquals("北京市 北京市 朝阳区", row.getText().toString());
        Spanned text = (Spanned) row.getText();
        // Only the matched characters are coloured: the red span covers 朝阳 and not the rest of the
        // row text.
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("朝阳", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
        assertEquals(0xFFFF0000, red.getForegroundColor());

        // Picking a row saves the city (two locations now) and finishes with RESULT_OK and the
        // chosen code under "formattedId".
        rows.getChildAt(0).performClick();
        await(manager::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        Intent result = shadowOf(manager).getResultIntent();
        assertEquals("110105", result.getStringExtra("formattedId"));
        assertEquals(2, WeatherRepository.getInstance().getLocations().size());

        // Delivering the result to MainActivity adds a second page and moves the pager to the new
        // city.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        ViewPager pager = main.findViewById(R.id.vp_weather);
        await(() -> pager.getAdapter().getCount() == 2);
        // The section title joins the city and the district with two spaces.
        assertEquals("北京市  朝阳区", ((TextView) main.findViewById(R.id.tv_local_name)).getText().toString());
        assertTrue(WeatherRepository.getInstance().getLocations().get(pager.getCurrentItem()).getFormattedId().equals("110105"));
        // Paging to the city without a forecast loads it, and its failure is toasted.
        ShadowToast.reset();
        // Page 0 is the Shenzhen city, which has no forecast, so selecting it starts a load whose
        // failure must show a toast.
        pager.setCurrentItem(0);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void backReturnsOkWithoutACity() {
        CityManageActivity manager = Robolectric.buildActivity(CityManageActivity.class).setup().get();
        // Backing out without picking still finishes with RESULT_OK but with no result intent, so
        // the caller must cope with null data.
        manager.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        assertEquals(null, shadowOf(manager).getResultIntent());
    }
}
