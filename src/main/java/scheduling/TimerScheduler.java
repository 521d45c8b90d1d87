package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The SDK's shared timer: one RxJava worker that runs delayed jobs in turn (the render view resets
 * its pan/tilt flag through it); each job's Disposable cancels that job alone.
 */
public final class TimerScheduler {
    private static final TimerScheduler INSTANCE = new TimerScheduler();

    private final Scheduler.Worker worker = Schedulers.single().createWorker();

    private TimerScheduler() {
    }

    public static TimerScheduler getInstance() {
        return INSTANCE;
    }

    public Scheduler.Worker getScheduler() {
        return worker;
    }
}
