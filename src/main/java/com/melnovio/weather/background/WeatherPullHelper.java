/*
 * Fetches weather for every stored location and posts a notification for each alert not yet shown,
 * recording the alert so later runs skip it. refresh may return early outside three half-hour
 * windows. Otherwise it builds an Observable whose subscribe step starts one fetch per location.
 * Each LocationCallback emits one Weather per location, and the observer counts these against the
 * location total to decide when to dispose the subscription. finishedCount and totalCount are
 * instance state reset by each refresh, so two runs overlapping on the same helper share them.
 */
package com.melnovio.weather.background;

import androidx.annotation.NonNull;

import com.rallebex.lib.app_proxy.app.AppProxy;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.location.Location;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.model.weather.Weather;
import com.tencent.bugly.crashreport.CrashReport;

import dl.alert.AlertNotifier;
import dl.provider.BaseWeatherProvider;
import dl.weather.ScheduleTransformer;
import dl.weather.WeatherFetcher;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeatherPullHelper {
    private final WeatherFetcher weatherFetcher;

    /**
     * Locations handled so far in the current run, whether by a result or an error.
     */
    private int finishedCount = 0;
    /**
     * Location count for the current run, set when the Observable is subscribed.
     */
    private int totalCount = 0;

    public WeatherPullHelper() {
        weatherFetcher = new WeatherFetcher();
    }

    public void refresh(final boolean onlyInValidTime) {
        finishedCount = 0;
        try {
            // With onlyInValidTime true and the clock outside every window, no fetch starts. If
            // the window check throws, the exception is swallowed and the refresh goes ahead.
            if (!isInActiveWindow() && onlyInValidTime) return;
        } catch (Exception ignore) {
        }
        Observable.create(new ObservableOnSubscribe<Weather>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Weather> emitter) throws Exception {
                final List<Location> locationList =
                        WeatherRepository.getInstance().getLocations();
                // Counted before any fetch starts so the observer can compare against it. The
                // emitter itself is never completed here, so the end of the run is decided only by
                // this count.
                totalCount = locationList.size();
                for (final Location location : locationList) {
                    weatherFetcher.fetch(AppProxy.getContext(), location,
                            new LocationCallback(emitter));
                }
            }
        }).compose(ScheduleTransformer.<Weather>create()).subscribe(new Observer<Weather>() {
            // Kept from onSubscribe so onComplete can end the subscription itself.
            Disposable disposable;

            @Override
            public void onComplete() {
                if (disposable != null) {
                    disposable.dispose();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The error is reported to the crash service and counts as one finished location.
                finishedCount++;
                CrashReport.postCatchedException(e);
                // finishedCount + 1 > totalCount equals finishedCount >= totalCount. With 3
                // locations, the third event gives 4 > 3, which disposes the subscription, while
                // the second gives 3 > 3, which keeps it open.
                if (finishedCount + 1 > totalCount) {
                    onComplete();
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                this.disposable = d;
            }

            @Override
            public void onNext(@NonNull Weather weather) {
                // A null or empty alert list goes straight to counting; this covers the
                // placeholder weather emitted for failed locations.
                if (weather.getAlertList() != null && weather.getAlertList().size() > 0) {
                    for (Alert alert : weather.getAlertList()) {
                        // A count of zero means this alert id was never shown. It is shown and
                        // then recorded, so a later pull returning the same alert posts nothing.
                        if (WeatherRepository.getInstance().countNotifiedAlerts(alert.getAlertId())
                                == 0) {
                            AlertNotifier.getInstance().showAlert(alert);
                            WeatherRepository.getInstance().markAlertNotified(alert.getAlertId());
                        }
                    }
                }
                finishedCount++;
                if (finishedCount + 1 > totalCount) {
                    onComplete();
                }
            }
        });
    }

    // True within 08:00-08:30, 12:00-12:30 or 18:00-18:30.
    private boolean isInActiveWindow() {
        boolean active = false;
        try {
            // Every value is parsed with the same HH:mm:ss pattern, so all of them share one base
            // date and compare by time of day alone.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

            Date start1 = format.parse("08:00:00");
            Date end1 = format.parse("08:30:00");
            Date start2 = format.parse("12:00:00");
            Date end2 = format.parse("12:30:00");
            Date start3 = format.parse("18:00:00");
            Date end3 = format.parse("18:30:00");

            // Formatting now and parsing it back drops the date. For example, 12:15:40 today
            // becomes 12:15:40 on the base date, which falls between 12:00:00 and 12:30:00.
            Date now = format.parse(format.format(new Date()));
            if (isBetween(now, start1, end1) || isBetween(now, start2, end2) || isBetween(now,
                    start3, end3)) {
                active = true;
            }
        } catch (ParseException ignore) {
        }
        return active;
    }

    // A missing bound, or a time equal to either bound, counts as inside.
    public static boolean isBetween(Date now, Date startTime, Date endTime) {
        if (startTime == null || endTime == null || now.getTime() == startTime.getTime()
                || now.getTime() == endTime.getTime()) return true;
        Calendar date = Calendar.getInstance();
        date.setTime(now);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // Otherwise the time must be strictly inside: 08:10 is after 08:00 and before 08:30, so
        // true; 08:30:01 is not before 08:30:00, so false.
        return date.after(begin) && date.before(end);
    }

    /**
     * Forwards a location's weather to the emitter. A location without weather goes to onFailure,
     * which emits a weather with no alerts so that the location still counts as finished.
     */
    private static class LocationCallback implements BaseWeatherProvider.WeatherCallback {

        /**
         * One emitter is shared by the callbacks for every location in a run.
         */
        private final ObservableEmitter<Weather> emitter;

        public LocationCallback(ObservableEmitter<Weather> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(@NonNull Location location) {
            Weather weather = location.getWeather();
            if (weather != null) {
                emitter.onNext(weather);
            } else {
                onFailure(location);
            }
        }

        @Override
        public void onFailure(@NonNull Location location) {
            // All six fields are null. The observer reads only the alert list before counting the
            // location.
            emitter.onNext(new Weather(null, null, null, null, null, null));
        }
    }

}
