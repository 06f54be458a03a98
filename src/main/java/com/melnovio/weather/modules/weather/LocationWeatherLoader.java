/*
 * Coordinates a location refresh with a weather fetch and publishes each outcome as a WeatherState
 * in a MutableLiveData. refreshWeather either locates first and then publishes the located state,
 * merges the new location into the saved city list and fetches weather, or it fetches weather
 * straight away. fetchWeather reads the location from the LiveData's current value, so the located
 * state has to be set before it runs. release stops both the locator and the fetcher.
 */
package com.melnovio.weather.modules.weather;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.melnovio.weather.model.location.Location;

import app.refresh.RefreshCallback;
import dl.provider.BaseWeatherProvider.WeatherCallback;
import dl.weather.WeatherFetcher;
import app.location.LocationRefresher;
import dl.state.CitySource;
import dl.state.WeatherState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//初始化、定位、更新城市等逻辑
public class LocationWeatherLoader {
    public interface Callback {

    }

    public final Context context;
    public final LocationRefresher locator;
    public final WeatherFetcher fetcher;

    public LocationWeatherLoader(Context context) {
        this.context = context;
        this.locator = new LocationRefresher(context);
        this.fetcher = new WeatherFetcher();
    }

    /**
     * Requires liveData to hold a value already, since its location and home-page flag are read
     * first. The home flag is captured here, so later callbacks tag their results with the page
     * that was current when the refresh began.
     */
    public void refreshWeather(
            @NonNull final MutableLiveData<WeatherState> liveData,
            final CitySource source,
            boolean isManualLocating, @NonNull Callback callback)
    {
        // 先拿到上一次的位置
        final Location locationBefore = liveData.getValue().data;
        // 获取当前页面是否是主页
        final boolean currentPageIsHome = liveData.getValue().isHomePage();
        // 执行定位操作
        if (isManualLocating) {
            // 定位当前位置
            locator.refreshLocation(locationBefore, false, new RefreshCallback() {
                //定位成功
                @Override
                public void onLocationUpdated(final Location location) {
                    // Setting the state first matters: fetchWeather below reads liveData's value,
                    // so this makes it fetch for the newly located position rather than the
                    // previous one.
                    liveData.setValue(WeatherState.located(location, currentPageIsHome));
                    // 定位成功，将定位到当前位置更新到城市列表
                    source.updateCities(new CitySource.CityUpdater() {
                        @Override
                        public void update(CitySource.CityData cityData, CitySource.ResultCallback callback) {
                            //更新城市列表数据
                            updateCityList(context, location, cityData, callback);
                        }
                    });
                    // fetch weather.
                    // 拉取天气
                    fetchWeather(liveData);
                }
                //定位失败
                @Override
                public void onLocationFailed(Location location) {
                    // 刷新失败
                    liveData.setValue(WeatherState.failed(location, currentPageIsHome));
                }

            });
        } else {
            // 只刷新天气。
            fetchWeather(liveData);
        }
    }

    private void updateCityList(
            Context context, Location location, CitySource.CityData cityData, CitySource.ResultCallback callback)
    {
        // Works on a copy, leaving the list returned by getCities untouched, and hands the result
        // back through the callback.
        List<Location> cities = new ArrayList<>(cityData.getCities());
        // 列表中已有相同位置时替换它
        int indexOfLoc = indexOfLocation(cities, location);
        // A location that is not already in the list is not added, and the list comes back
        // unchanged. Example: [A, B, C] with a location equal to B gives [A, B', C].
        if (indexOfLoc >= 0) {
            cities.set(indexOfLoc, location);
        }

        callback.onResult(cities);
    }

    // 找到位置的下标
    private int indexOfLocation(List<Location> list, Location location) {
        // Linear scan using Location.equals; it returns the first match, or -1 when there is no
        // match or the list is empty.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(location)) {
                return i;
            }
        }
        return -1;
    }

    // 加载天气
    private void fetchWeather(final MutableLiveData<WeatherState> liveData) {
        // 拿到上一次的城市数据
        final Location locationBefore = liveData.getValue().data;
        // 获取当前页面是否是主页
        final boolean currentPageIsHome = liveData.getValue().isHomePage();
        // Location and home flag are taken before the asynchronous call, so a state change during
        // the fetch does not change which page the result is tagged for.
        fetcher.fetch(context, locationBefore, new WeatherCallback() {
            @Override
            public void onSuccess(@NonNull Location location) {
                liveData.setValue(WeatherState.loaded(location, currentPageIsHome, true));
            }

            @Override
            public void onFailure(@NonNull Location location) {
                // 加载失败
                liveData.setValue(WeatherState.failed(location, currentPageIsHome));
            }

        });
    }

    public void release() {
        locator.stop();
        fetcher.cancel();
    }

    /**
     * Arrays.asList gives a fixed-size view, so copying it into an ArrayList lets callers add or
     * remove entries.
     */
    public List<String> getRequiredPermissions(boolean inBackground) {
        String[] requiredPermissions = locator.getRequiredPermissions(inBackground);
        return new ArrayList<>(Arrays.asList(requiredPermissions));
    }
}
