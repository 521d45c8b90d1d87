/*
 * One process-wide cached pool, reached as getInstance().io(). It starts a thread whenever none is
 * idle and reuses idle ones, so a blocking task never queues behind another.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread: io() for blocking calls (network, files, the SDK).
 */
public class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();
    private final ExecutorService io = Executors.newCachedThreadPool();

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public ExecutorService io() {
        return io;
    }
}
