/*
 * Sets up RxJava's standard schedulers and hands them out with any plugin overrides applied. Each
 * static field asks RxJavaPlugins to build its scheduler, which runs a registered init hook or
 * otherwise the matching Callable. Each Callable reads a holder class whose scheduler is created
 * only when that holder is first loaded. The OrDefault methods pass the stored scheduler through
 * RxJavaPlugins, so a handler installed later can still replace it.
 */
package dl.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Schedulers类用来创建一些特定的Scheduler
 */
public final class Schedulers {
    static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());
    static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());
    static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    static {
        // Runs after the three fields above, which are initialized in textual order.
        // SchedulerPoolFactory.start launches the shared purge task, and the main-thread scheduler
        // then goes through RxAndroidPlugins' init hook.
        SchedulerPoolFactory.start();
        RxAndroidPlugins.initMainThreadScheduler(new MainCallable());
    }
    public static Scheduler ioSchedulerOrDefault(){
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }
    public static Scheduler newThreadSchedulerOrDefault(){
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }
    public static Scheduler computationSchedulerOrDefault(){
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * With false, disposing a task does not interrupt its running thread. Each call builds a new
     * scheduler around the given executor.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    static final class IoCallable implements Callable<Scheduler> {
        //单例 - 静态内部类，该实例初始化依赖于内部类加载，内部类不会随着外部类的加载初始化
        //只有该内部类被使用时才会被加载、初始化。
        //初始化过程JVM会为你加锁，所以这样的实现很好。
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    /**
     * Used only as the init Callable for the main-thread scheduler in the static block.
     */
    static final class MainCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return MainHolder.DEFAULT;
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    static final class MainHolder {
        static final Scheduler DEFAULT = AndroidSchedulers.mainThread();
    }

    static final class NewThreadHolder {
        static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    static final class IoHolder {
        static final Scheduler DEFAULT = new IoScheduler();
    }

    static final class ComputationHolder {
        static final Scheduler DEFAULT = new ComputationScheduler();
    }
}
