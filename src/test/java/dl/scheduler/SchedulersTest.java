/*
 * Checks that the io scheduler moves work off the main thread, and that a string resource keeps a
 * fixed id.
 */
package dl.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Looper;

import com.express.relief.weather.clear.R;
import com.rallebex.lib.app_proxy.app.AppProxy;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    @Test
    public void ioSchedulerRunsWorkOffTheMainThread() {
        // blockingFirst waits for the callable's thread; comparing it with the main looper's
        // thread shows that subscribeOn switched threads.
        Thread worker = Observable.fromCallable(Thread::currentThread)
                .subscribeOn(Schedulers.ioSchedulerOrDefault())
                .blockingFirst();
        assertNotSame(Looper.getMainLooper().getThread(), worker);
    }

    @Test
    public void pinnedStringKeepsTheFirstCommitsId() {
        // Fails if resource ids shift, since both the generated constant and a literal integer id
        // are checked against the same privacy-policy text.
        assertEquals(0x7f0f0312, R.string.title_privacy_policy);
        assertEquals("隐私政策", AppProxy.getContext().getString(2131690258));
    }
}
