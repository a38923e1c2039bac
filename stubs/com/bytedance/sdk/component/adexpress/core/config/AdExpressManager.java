// Stand-in for the Pangle express-ad manager: holds the express settings the host sets.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdExpressManager {
    private static final AdExpressManager INSTANCE = new AdExpressManager();
    private volatile AdSdkConfig config;

    public static AdExpressManager getInstance() {
        return INSTANCE;
    }

    public AdSdkConfig getConfig() {
        return config;
    }

    public void setConfig(AdSdkConfig config) {
        this.config = config;
    }

    public ThreadConfig getThreadConfig() {
        return threadConfig;
    }

    private final ThreadConfig threadConfig = new ThreadConfig();

    /** The handler that express views post their UI work to. */
    public static class ThreadConfig {
        private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

        public android.os.Handler getMainHandler() {
            return mainHandler;
        }
    }
}
