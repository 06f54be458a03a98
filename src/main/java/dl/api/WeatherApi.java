/*
 * Declares the Retrofit call that POSTs a WeatherRequestBody to the "weather" path and emits the
 * wrapped WeatherResult through an RxJava Observable.
 */
package dl.api;

import com.melnovio.weather.json.HttpResult;
import com.melnovio.weather.json.WeatherRequestBody;
import com.melnovio.weather.json.WeatherResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeatherApi {

    @POST("weather")
    Observable<HttpResult<WeatherResult>> getWeather(@Body WeatherRequestBody body);
}
