// Stand-in for the GDT SDK's registry of the host app's download confirm listeners, per app id.
package com.qq.e.comm.plugin.config4;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadConfirmManager {

    private static final DownloadConfirmManager INSTANCE = new DownloadConfirmManager();

    private final Map<String, DownloadConfirmListener> listeners = new ConcurrentHashMap<String, DownloadConfirmListener>();

    public static DownloadConfirmManager getInstance() {
        return INSTANCE;
    }

    /** The listener the host set for the app id, or null when it set none. */
    public DownloadConfirmListener getListener(String appId) {
        return appId == null ? null : listeners.get(appId);
    }
}
