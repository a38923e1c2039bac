package app.device.info;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs report work in submission order on one background thread.
 */
public class TaskRunner {
    /**
     * One thread for the life of the process. Tasks queue without bound and never run in parallel.
     */
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor();

    public static void runOnSingleThread(Runnable task) {
        SINGLE.execute(task);
    }
}
