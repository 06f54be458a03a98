/*
 * Reusable RxJava transformer that moves subscription and disposal onto the IO scheduler and
 * delivers emissions on the Android main thread; apply it with compose so each stream need not
 * repeat the three scheduler calls.
 */
package dl.weather;

import dl.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

 public class ScheduleTransformer<T> implements ObservableTransformer<T, T> {
    public static <T> ScheduleTransformer<T> create() {
        return new ScheduleTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.ioSchedulerOrDefault())
                .unsubscribeOn(Schedulers.ioSchedulerOrDefault())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
