/*
 * Keeps one lazily created ProcessLogReporter behind a process-wide singleton and forwards start()
 * to it.
 */
package app.anr.monitor;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 进程日志调度器管理器：维持唯一实例并提供统一入口。
 */
public class ProcessLogReporterManager {
    private static volatile ProcessLogReporterManager instance;
    private final ProcessLogReporter reporter;

    private ProcessLogReporterManager(@NonNull Context context) {
        reporter = new ProcessLogReporter(context);
    }

    /**
     * Double-checked locking on a volatile field; only the first caller's context is used, and
     * later arguments are ignored.
     */
    public static ProcessLogReporterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ProcessLogReporterManager.class) {
                if (instance == null) {
                    instance = new ProcessLogReporterManager(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        reporter.start();
    }
}
