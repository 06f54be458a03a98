/*
 * Declares one Retrofit GET request to the IP location service, delivered as an Observable of
 * IPLocationResult.
 */
package app.api;

import com.melnovio.weather.model.location.IPLocationResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

// AMap's IP location web service.
public interface IpLocationApi {

    /**
     * Sends the key and output arguments as query parameters on the relative path ip.
     */
    @GET("ip")
    Observable<IPLocationResult> getIpLocation(@Query("key") String key, @Query("output") String output);
}
