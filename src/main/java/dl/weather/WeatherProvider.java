/*
 * Fetches weather for a Location from a remote API and hands the result back on the main thread.
 * The constructor builds one Retrofit service on the shared HttpProvider client. fetchWeather
 * posts the location, converts the response into a Weather and saves it, refreshing the resident
 * notification for the current city. It then reports through ResultObserver to the caller's
 * callback. Subscriptions share one CompositeDisposable, which dispose clears.
 */
package dl.weather;

import android.content.Context;

import androidx.annotation.NonNull;

import com.rallebex.lib.app_proxy.analytics.AnalyticsHolder;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.json.HttpResult;
import com.melnovio.weather.json.WeatherRequestBody;
import com.melnovio.weather.json.WeatherResult;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Weather;

import app.callback.ResultCallback;
import app.callback.ResultObserver;
import app.analytics.Logger;
import dl.api.WeatherApi;
import dl.notify.ToggleController;
import dl.weatherdata.WeatherManager;
import app.weather.parse.WeatherConverter;
import dl.http.HttpProvider;
import dl.interceptor.RequestInterceptor;
import dl.provider.BaseWeatherProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 public class WeatherProvider extends BaseWeatherProvider {

    private final WeatherApi api;

    private final CompositeDisposable disposable;

    public WeatherProvider() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL can be overridden with the weather.api.base_url system property; otherwise
        // the default is used.
        builder.baseUrl(System.getProperty("weather.api.base_url", "http://api.weather.example/"));

        // newBuilder keeps the shared client's connection pool and settings while adding
        // RequestInterceptor only for this service.
        OkHttpClient client = HttpProvider.getInstance().getClient()
                .newBuilder()
                .addInterceptor(new RequestInterceptor())
                .build();
        builder.client(client);
        builder.addConverterFactory(HttpProvider.getInstance().getConverterFactory());
        builder.addCallAdapterFactory(HttpProvider.getInstance().getCallAdapterFactory());

        api = builder.build().create(WeatherApi.class);

        disposable = new CompositeDisposable();
    }

    @Override
    public void fetchWeather(Context context, final Location location, @NonNull final BaseWeatherProvider.WeatherCallback callback) {
        WeatherRequestBody body = WeatherRequestBody.create(location);
        api.getWeather(body)
                .flatMap((Function<HttpResult, ObservableSource<Object>>) result -> Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    // getData is cast to WeatherResult; any other payload type throws inside
                    // create and fails the stream.
                    final WeatherResult weatherResult = (WeatherResult) result.getData();
                    Weather weather = WeatherConverter.convert(location, weatherResult);
                    // When conversion gives null, the stream fails, so the caller gets onFailure on
                    // the main thread, and nothing is saved.
                    if (weather != null) {
                        emitter.onNext(weather);
                        WeatherRepository.getInstance().saveWeather(weather, location);
                        // The resident notification shows the current city's weather: post it again.
                        if (location.equals(WeatherManager.getInstance().getCurrentCity())) {
                            ToggleController.getInstance().startToggleService(context);
                        }
                    } else {
                        emitter.onError(new IllegalStateException("weather not converted"));
                    }
                }))
                .compose(ScheduleTransformer.create())
                .subscribe(new ResultObserver(disposable, new ResultCallback<Weather>() {
                    @Override
                    public void onSuccess(Weather weather) {
                        // A null result is ignored, so neither callback method fires for it.
                        if (weather != null) {
                            HashMap map = new HashMap();
                            map.put("weatherSuccess", null);
                            AnalyticsHolder.get().reyunKeyEvent4(map);
                            Logger.log("Refresh","Request=true");
                            // The weather is attached to the same Location instance the caller
                            // passed, and that instance is what the callback receives.
                            location.setWeather(weather);
                            callback.onSuccess(location);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Logger.log("Refresh","Request=false","Reason="+msg);
                        callback.onFailure(location);
                    }
                }));
    }

    @Override
    public void loadDistricts(Context context, Location location, @NonNull BaseWeatherProvider.DistrictCallback callback) {
        // No lookup is done: the given location is reported as its own only district, and a null
        // location produces no callback.
        if (location != null) {
            List<Location> list = new ArrayList<>();
            list.add(location);
            callback.onLoaded(location.getDistrict(), list);
        }

    }

    @Override
    public void dispose() {
        if (disposable != null) {
            // clear disposes current subscriptions but leaves the container usable, so
            // fetchWeather still works after dispose.
            disposable.clear();
        }
    }
}
