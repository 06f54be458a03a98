/*
 * Estimates the device location from its IP address through a Retrofit service, and needs no
 * runtime permissions. The constructor picks the API key and builds the service. requestLocation
 * calls the service and, when the response status is "1", turns the returned rectangle into its
 * centre point through parseRectangle and delivers a LocationResult; every other outcome delivers
 * null. Pending calls are tracked in a CompositeDisposable so that stop can cancel them.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnovio.weather.model.location.IPLocationResult;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.Logger;
import app.api.IpLocationApi;
import app.callback.ResultCallback;
import app.callback.ResultObserver;
import dl.http.HttpProvider;
import dl.interceptor.RequestInterceptor;
import dl.remote.RemoteConfigHolder;
import dl.weather.ScheduleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Retrofit;

public class IpLocationProvider extends LocationProvider {

    private final IpLocationApi api;
    /**
     * Static, so a non-empty remote key read by any instance's constructor replaces the value for
     * every later instance as well.
     */
    private static String apiKey = "YOUR_AMAP_API_KEY";//default

    private final CompositeDisposable disposable;

    public IpLocationProvider(Context context) {
        String remoteKey = RemoteConfigHolder.INSTANCE.getConfig().getKeysConfig().weatherKey;
        if (!TextUtils.isEmpty(remoteKey)) {
            apiKey = remoteKey;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL can be overridden through a JVM system property; otherwise the default
        // shown is used.
        builder.baseUrl(System.getProperty("ip_location.api.base_url", "https://restapi.amap.com/v3/"));
        // Builds a new client from the shared HTTP client's configuration with an extra
        // RequestInterceptor added.
        builder.client(HttpProvider.getInstance().getClient().newBuilder().addInterceptor(
                new RequestInterceptor()).build());
        builder.addConverterFactory(HttpProvider.getInstance().getConverterFactory());
        builder.addCallAdapterFactory(HttpProvider.getInstance().getCallAdapterFactory());
        api = builder.build().create(IpLocationApi.class);
        disposable = new CompositeDisposable();
    }

    @Override
    public void requestLocation(Context context, @NonNull LocationCallback callback) {
        api.getIpLocation(apiKey, "json").compose(ScheduleTransformer.<IPLocationResult>create())
        .subscribe(new ResultObserver<>(disposable, new ResultCallback<IPLocationResult>() {
            @Override
            public void onSuccess(IPLocationResult ipLocationResult) {
                if ("1".equals(ipLocationResult.getStatus())) {
                    String rectangle = ipLocationResult.getRectangle();
                    float[] value = parseRectangle(rectangle);
                    if (value != null) {
                        // value[1] becomes the latitude and value[0] the longitude, matching the
                        // LocationResult constructor order.
                        LocationResult result = new LocationResult(ipLocationResult.getAdcode(), value[1], value[0]);
                        // The IP result carries no district, so it is set to an empty string
                        // alongside a fixed country value.
                        result.setAddress("中国", ipLocationResult.getProvince(), ipLocationResult.getCity(), "");
                        callback.onLocationResult(result);
                    } else {
                        callback.onLocationResult(null);
                        Logger.log("Refresh", "Request=false", "Reason=ipLocation failed,status = " + ipLocationResult.getStatus());
                    }
                } else {
                    callback.onLocationResult(null);
                    Logger.log("Refresh", "Request=false", "Reason=ipLocation failed,status = " + ipLocationResult.getStatus());
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.log("Refresh", "Request=false", "Reason=ipLocation failed " + message);
                callback.onLocationResult(null);
            }
        }));
    }

    /**
     * Expects "x1,y1;x2,y2" and returns the midpoint as {x, y}; for example
     * "116.0,39.0;117.0,40.0" gives {116.5, 39.5}. A wrong number of ';' parts returns null
     * without reporting. A null string, a pair without a comma or a non-number throws, is reported
     * to the crash reporter, and also returns null.
     */
    private float[] parseRectangle(String rectangle) {
        try {
            String[] split = rectangle.split(";");
            if (split != null && split.length == 2) {
                String[] left = split[0].split(",");
                String[] right = split[1].split(",");
                float left_x = Float.parseFloat(left[0]);
                float left_y = Float.parseFloat(left[1]);
                float right_x = Float.parseFloat(right[0]);
                float right_y = Float.parseFloat(right[1]);
                float[] coordinates = new float[2];
                coordinates[0] = (left_x + right_x) / 2f;
                coordinates[1] = (left_y + right_y) / 2f;
                return coordinates;
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(e));
        }
        return null;
    }

    @Override
    public void stop() {
        if (disposable != null) {
            // clear cancels the tracked calls but leaves the composite usable for later requests.
            disposable.clear();
        }
    }

    @Override
    protected String[] getPermissions() {
        return new String[0];
    }
}
