package app.anr.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Watchdog for newer Android versions: posts a tick to the main thread and reports an ANR when the
 * tick has not run after the timeout. One report per blocked period.
 */
public class AnrWatchTask implements Runnable {
    private static final long TIMEOUT_MS = 5000;

    private final ProcessLogReporter reporter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ticked;

    public AnrWatchTask(ProcessLogReporter reporter) {
        this.reporter = reporter;
        // The thread starts in the constructor, so each new instance adds another watcher. As a
        // daemon it does not keep the process alive.
        Thread thread = new Thread(this, "anr-watch");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        boolean reported = false;
        while (!Thread.currentThread().isInterrupted()) {
            // Cleared before each post, and the main thread sets it again when it runs the tick.
            ticked = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ticked = true;
                }
            });
            try {
                Thread.sleep(TIMEOUT_MS);
            } catch (InterruptedException e) {
                // Interrupting the thread ends the watch.
                return;
            }
            // A tick that ran ends the blocked period, so the next stall gets a new report. While
            // the main thread stays blocked, later rounds report nothing more.
            if (ticked) {
                reported = false;
            } else if (!reported) {
                reported = true;
                reporter.submitReport(100, null, Process.myPid());
            }
        }
    }
}
