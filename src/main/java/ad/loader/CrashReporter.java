package ad.loader;

/**
 * Logs uncaught exceptions (the crash app id is kept), then lets the handler that was installed
 * before handle them.
 */
public class CrashReporter {
    private static CrashReporter instance;
    private String appId;
    private boolean installed;

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * appId is updated on every call, but the handler is installed only once. A second install
     * would wrap this reporter's own handler and log each crash twice.
     */
    public void initCrashReport(String appId) {
        this.appId = appId;
        if (installed) {
            return;
        }
        installed = true;
        // Kept so the handler installed before still runs after logging, and a crash ends the app
        // as it did without this reporter.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                reportCrash(e);
                // With no earlier handler the exception is only logged.
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    public void reportCrash(Throwable e) {
        DebugLogger.getInstance().logException(e);
    }

    public String getAppId() {
        return appId;
    }
}
