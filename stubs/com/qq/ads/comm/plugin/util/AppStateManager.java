// Stand-in for the GDT SDK's app state tracker (starts following the foreground state on init).
package com.qq.ads.comm.plugin.util;

public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();
    private volatile boolean started;

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean start) {
        started = start;
    }
}
