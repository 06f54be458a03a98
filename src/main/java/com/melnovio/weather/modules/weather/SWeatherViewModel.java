package com.melnovio.weather.modules.weather;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;

import dl.model.IndicatorState;
import dl.model.LocationResource;
import dl.scheduler.Schedulers;
import dl.state.CitySource;
import dl.state.WeatherState;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather section's cities, one page each, and the current one: loaded from the saved
 * cities with their cached weather, then located and refreshed through LocationWeatherLoader.
 */
public class SWeatherViewModel extends ViewModel implements CitySource {

    private final MutableLiveData<WeatherState> currentLocation = new MutableLiveData<>();
    private final MutableLiveData<IndicatorState> indicator = new MutableLiveData<>();
    // In page order; an ArrayList, as it goes to the city manager in an intent.
    private final ArrayList<Location> locationList = new ArrayList<>();
    private LocationWeatherLoader loader;
    private Disposable loading;

    public LiveData<? extends LocationResource> getCurrentLocation() {
        return currentLocation;
    }

    public LiveData<IndicatorState> getIndicator() {
        return indicator;
    }

    public List<Location> getLocationList() {
        return locationList;
    }

    /**
     * Shows the saved city with formattedId (the first one for any other id), then refreshes it.
     * Opened with no id, the current position is located again; a city picked by hand is not.
     */
    public void init(Fragment fragment, String formattedId) {
        if (loader == null) {
            loader = new LocationWeatherLoader(fragment.requireContext().getApplicationContext());
        }
        if (loading != null) {
            loading.dispose();
        }
        loading = Observable.fromCallable(() -> {
            List<Location> locations = WeatherRepository.getInstance().getLocations();
            for (Location location : locations) {
                location.setWeather(WeatherRepository.getInstance().getWeather(location));
            }
            return locations;
        }).subscribeOn(Schedulers.ioSchedulerOrDefault()).observeOn(AndroidSchedulers.mainThread()).subscribe(locations -> {
            setCities(locations);
            int position = 0;
            for (Location location : locationList) {
                if (location.getFormattedId() != null && location.getFormattedId().equals(formattedId)) {
                    position = location.getIndex();
                }
            }
            show(position, true);
            updateWeather(TextUtils.isEmpty(formattedId));
        });
    }

    // Makes the page at position current; a city without weather yet is refreshed.
    public void setLocation(Fragment fragment, int position) {
        if (position >= locationList.size() || currentLocation.getValue() != null
                && currentLocation.getValue().data == locationList.get(position)) {
            return;
        }
        show(position, false);
        if (locationList.get(position).getWeather() == null) {
            updateWeather(fragment);
        }
    }

    /**
     * Refreshes the current city's weather; the current position is located again first.
     */
    public void updateWeather(Fragment fragment) {
        updateWeather(true);
    }

    // Refreshes the current city's weather, locating the current position first when locate is set.
    private void updateWeather(boolean locate) {
        if (currentLocation.getValue() == null) {
            return;
        }
        Location location = currentLocation.getValue().data;
        currentLocation.setValue(WeatherState.located(location, location.getIndex() == 0));
        loader.refreshWeather(currentLocation, this, locate && location.isCurrentPosition(), new LocationWeatherLoader.Callback() {
        });
    }

    @Override
    public void updateCities(CityUpdater updater) {
        updater.update(() -> locationList, this::setCities);
    }

    private void setCities(List<Location> cities) {
        List<Location> copy = new ArrayList<>(cities);
        locationList.clear();
        locationList.addAll(copy);
        for (int i = 0; i < locationList.size(); i++) {
            locationList.get(i).setIndex(i);
        }
    }

    private void show(int position, boolean changed) {
        Location location = locationList.get(position);
        indicator.setValue(new IndicatorState(locationList.size(), position));
        currentLocation.setValue(location.getWeather() == null ? WeatherState.located(location, position == 0)
                : WeatherState.loaded(location, position == 0, changed));
    }

    @Override
    protected void onCleared() {
        if (loading != null) {
            loading.dispose();
        }
        if (loader != null) {
            loader.release();
        }
    }
}
