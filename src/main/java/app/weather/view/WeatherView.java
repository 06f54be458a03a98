/*
 * Callbacks a weather screen implements: a loading indicator with text, live data, forecast data
 * and an empty state.
 */
package app.weather.view;

import com.bf.bdfeeds.BaseView;
import dl.weather.ForestWeather;
import app.weather.data.LiveWeather;

public interface WeatherView extends BaseView {
    void showLoading(String loadingText);

    void hideLoading();

    void showLiveWeather(LiveWeather liveWeather);

    void showForestWeather(ForestWeather forestWeather);

    void showNoData();
}
