package dl.schedule;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * WorkManager as its test driver sets it up (Robolectric installs no content provider, so its
 * initializer does not run): in memory, running its work synchronously.
 */
public final class TestWork {
    private TestWork() {
    }

    public static void init(Context context) {
        Configuration config = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /** Lets the next test's application have its own WorkManager. */
    public static void reset() {
        WorkManagerImpl.setDelegate(null);
    }
}
