/*
 * Runs city searches for the city screen and publishes the state of each one through a LiveData
 * Resource. queryCity posts a loading state at once. Then, on an IO thread, it takes the
 * repository's matching city entities, maps them to locations and attaches each location's stored
 * weather. The list is delivered on the main thread as success, or an empty list as error. Each
 * Resource carries the query text.
 */
package com.melnovio.weather.modules.citymanage;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.db.entity.CityEntity;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Weather;

import com.melnovio.weather.model.resource.Resource;
import dl.mapping.LocationMapper;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import dl.scheduler.Schedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CityManageViewModel extends ViewModel {

    private MutableLiveData<Resource> resultResource = new MutableLiveData<>();

    /**
     * Nothing in this class adds to this list, so error results carry an empty list.
     */
    private List<Location> locations = new ArrayList<>();

    public MutableLiveData<Resource> getQueryResult() {
        return resultResource;
    }

    public void queryCity(String query){
        if(TextUtils.isEmpty(query)){
            return;
        }
        // setValue needs the main thread, so queryCity must be called from it. The empty list
        // clears earlier results while the search runs.
        resultResource.setValue(Resource.loading(new ArrayList<Location>(), query));

        // Earlier searches are not cancelled when a new one starts, so whichever finishes last
        // sets the value, even if it belongs to an older query.
        WeatherRepository.getInstance().searchCities(query).flatMap(new Function<List<CityEntity>, ObservableSource<List<Location>>>() {
            @Override
            public ObservableSource<List<Location>> apply(final List<CityEntity> cityEntities) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<Location>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Location>> emitter) throws Exception {
                         List<Location> locationList = LocationMapper.fromCityEntities(cityEntities);
                         for(Location location : locationList){
                             // One repository read per match, done one after another on the IO
                             // thread, so the time taken grows with the number of matches.
                             Weather weather = WeatherRepository.getInstance().getWeather(location);
                             location.setWeather(weather);
                         }

                         emitter.onNext(locationList);
                         emitter.onComplete();

                    }
                });
            }
        }).subscribeOn(Schedulers.ioSchedulerOrDefault()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Location>>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(List<Location> locationList) {
                resultResource.setValue(Resource.success(locationList, query));
            }

            @Override
            public void onError(Throwable e) {
                resultResource.setValue(Resource.error(locations, query));
            }

            @Override
            public void onComplete() {
                // The stream has already ended here, so disposing is only cleanup; an error skips
                // this path.
                if(disposable != null){
                    disposable.dispose();
                }
            }
        });
    }
}
