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
}
