// Stand-in for the Pangle downloader's LogExtraTracker.
package com.ss.android.downloadlib.eventlog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LogExtraTracker {
    private static final LogExtraTracker INSTANCE = new LogExtraTracker();
    private final Map<Long, String> clicks = new ConcurrentHashMap<>();

    public static LogExtraTracker getInstance() {
        return INSTANCE;
    }

    public void trackClick(long modelId, String logExtra) {
        if (logExtra != null) {
            clicks.put(modelId, logExtra);
        }
    }
}
