/*
 * Refreshes a saved Location. It picks the AMap device provider or the IP fallback, writes the
 * returned coordinates and address into the Location, then asks the weather provider to resolve
 * districts; the first district result is saved as the current position and reported. Each failure
 * along the way, such as no network, a missing background permission, a null result or an empty
 * district list, ends in RefreshCallback.onLocationFailed with the original Location. stop cancels
 * work in both providers and the weather provider, and getRequiredPermissions tells callers which
 * permissions to request first.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;

import app.analytics.Logger;
import app.refresh.RefreshCallback;
import app.util.LocationUtils;
import com.b.common.util.NetworkUtils;
import dl.provider.BaseWeatherProvider;
import dl.scheduler.Schedulers;
import dl.weather.WeatherProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LocationRefresher {

    private final Context context;
    @NonNull
    private final LocationProvider locationProvider;
    @NonNull
    private final LocationProvider fallbackProvider;
    @NonNull
    private final BaseWeatherProvider weatherProvider;

    public LocationRefresher(Context context) {
        this.context = context;
        locationProvider = new AmapLocationProvider(context);
        fallbackProvider = new IpLocationProvider(context);
        weatherProvider = new WeatherProvider();
    }

    public void refreshLocation(Location location, boolean isInBackgroundIfPossible, @NonNull RefreshCallback callback) {
        // The primary provider's list decides whether a refresh happens at all. The AMap provider
        // lists five permissions, so this branch runs; an empty list would return without calling
        // the callback.
        String[] permissions = locationProvider.getPermissions();
        if(permissions.length > 0) {
            if (!NetworkUtils.isConnected(context)) {
                Logger.log("Refresh", "Request=false", "Reason=Network is unavailable");
                callback.onLocationFailed(location);
                return;
            }
            // The device provider is used only when both coarse and fine location are granted and
            // LocationUtils allows device location; otherwise the permission-free IP provider is
            // used.
            LocationProvider provider = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && LocationUtils.canUseDeviceLocation())
                    ? locationProvider : fallbackProvider;

            // A background request on API 29+ without background permission fails at once, even
            // when the IP fallback was chosen.
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    && isInBackgroundIfPossible
                    && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
            ) {
                callback.onLocationFailed(location);
                return;
            }

            provider.requestLocation(context, new LocationProvider.LocationCallback() {
                @Override
                public void onLocationResult(@Nullable LocationProvider.LocationResult result) {
                    if(result == null) {
                        callback.onLocationFailed(location);
                        return;
                    }

                    // The Location is updated in place before the district lookup, so the caller's
                    // object holds the new coordinates even if the lookup later fails.
                    location.updateLocationResult(
                            result.adCode,
                            result.latitude,
                            result.longitude,
                            result.country,
                            result.province,
                            result.city,
                            result.district);

                    // The district lookup receives the refreshed Location and the original
                    // callback, so its outcome reaches the same caller.
                    weatherProvider.loadDistricts(context, location, new LocationSaveCallback(context, location, callback));
                }
            });
        }
    }

    /**
     * Stops both providers and cancels any pending district lookup.
     */
    public void stop() {
        // Both are stopped because either one may have served the last request.
        locationProvider.stop();
        fallbackProvider.stop();
        weatherProvider.dispose();
    }

    /**
     * On API 29+ a background request asks only for the background permission. For example, API 29
     * with isInBackgroundIfPossible true returns one entry, while API 28 returns the five
     * foreground permissions.
     */
    public String[] getRequiredPermissions(boolean isInBackgroundIfPossible) {
        String[] permissions = locationProvider.getPermissions();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && permissions.length != 0
                && isInBackgroundIfPossible) {
            return new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        } else {
            return permissions;
        }
    }

    /**
     * Receives the district lookup result and turns its first entry into the saved current
     * position before reporting it on the main thread.
     */
    static class LocationSaveCallback implements BaseWeatherProvider.DistrictCallback {

        private final RefreshCallback callback;
        private final Location location;

        public LocationSaveCallback(Context context, Location location, RefreshCallback callback) {
            this.location = location;
            this.callback = callback;
        }

        @Override
        public void onLoaded(String requestId, List<Location> locations) {
            if (locations.size() > 0) {
                // Saving runs on a new-thread scheduler. The emitter never completes, so onNext
                // disposes the subscription itself after reporting.
                Observable.create((ObservableOnSubscribe<Location>) emitter -> {
                    Location current = locations.get(0).setCurrentPosition();
                    WeatherRepository.getInstance().saveLocation(current);
                    emitter.onNext(current);
                }).subscribeOn(Schedulers.newThreadSchedulerOrDefault())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Location>() {

                            Disposable disposable;
                            @Override
                            public void onComplete() {
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure while marking or saving the location is reported as a
                                // location failure.
                                notifyFailure(requestId);
                                Logger.log("Refresh", "Request=false", "Reason=" + e.getMessage());
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Location location) {
                                callback.onLocationUpdated(location);
                                onComplete();
                            }
                        });
            } else {
                notifyFailure(requestId);
                Logger.log("Refresh", "Request=false", "Reason=location helper list size 0");
            }
        }

        /**
         * Reports the Location this callback was created with.
         */
        public void notifyFailure(String requestId) {
            callback.onLocationFailed(location);
        }

    }
}
