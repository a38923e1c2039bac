package app.anr.monitor;

import android.os.FileObserver;
import android.os.Process;

import java.io.File;

/**
 * Watches the system's traces folder (old Android versions) and reports when a trace is written.
 */
public class AnrEventObserver extends FileObserver {
    private final ProcessLogReporter reporter;
    private final String path;

    @SuppressWarnings("deprecation")
    public AnrEventObserver(ProcessLogReporter reporter, String path, int mask) {
        super(path, mask);
        this.reporter = reporter;
        this.path = path;
    }

    @Override
    public void onEvent(int event, String file) {
        // FileObserver can pass a null name, and without one there is no trace path to report.
        if (file == null) {
            return;
        }
        final String logPath = new File(path, file).getAbsolutePath();
        // onEvent runs on FileObserver's own thread, so the report is sent from a new thread to
        // leave that thread free for further events.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The watchdog submits 100 with no path, while this report carries the trace
                // file's path.
                reporter.submitReport(200, logPath, Process.myPid());
            }
        }, "anr-trace").start();
    }
}
