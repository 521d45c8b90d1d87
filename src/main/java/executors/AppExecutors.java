/*
 * One holder for two shared objects: a main-thread scheduler and a single-threaded scheduled
 * executor. MainThread is a stateless Scheduler whose workers come from
 * AndroidSchedulers.mainThread(). Because of that, work sent through execute, schedule,
 * postDelayed or Rx subscribeOn/observeOn all ends up on the Android main looper. The many getters
 * return only these two objects.
 */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The app's shared threads: the main thread, as an Rx scheduler and as an executor, and one
 * background thread for delayed work.
 */
public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    /**
     * Static and shared by every accessor; it keeps no state, so one instance serves all callers.
     */
    private static final MainThread MAIN_THREAD = new MainThread();

    /**
     * One thread runs every scheduled task in turn, so a long task delays all those queued behind
     * it. Nothing in this class shuts it down.
     */
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    /**
     * mainThread(), scheduler(), getMainThread(), getScheduler() and getExecutor() all return this
     * same object.
     */
    public static MainThread mainThread() {
        return MAIN_THREAD;
    }

    public static MainThread scheduler() {
        return MAIN_THREAD;
    }

    public MainThread getMainThread() {
        return MAIN_THREAD;
    }

    public MainThread getScheduler() {
        return MAIN_THREAD;
    }

    public Executor getExecutor() {
        return MAIN_THREAD;
    }

    public ScheduledExecutorService scheduled() {
        return scheduledExecutor;
    }

    public ScheduledExecutorService scheduledExecutor() {
        return scheduledExecutor;
    }

    /**
     * The main thread: work handed in runs there, at once or after a delay.
     */
    public static final class MainThread extends Scheduler implements Executor {
        @Override
        public Worker createWorker() {
            // Each worker wraps a new main-thread worker, so disposing it cancels only what was
            // scheduled through it.
            return AndroidSchedulers.mainThread().createWorker();
        }

        @Override
        public void execute(Runnable command) {
            // Posts the runnable to the main looper even when called on the main thread, so it
            // runs later rather than inline.
            scheduleDirect(command);
        }

        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Disposing the returned Disposable before the delay ends cancels the run; postDelayed
            // is the same call.
            return scheduleDirect(run, delay, unit);
        }

        public Disposable postDelayed(Runnable run, long delay, TimeUnit unit) {
            return scheduleDirect(run, delay, unit);
        }
    }
}
