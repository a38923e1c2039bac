// Stand-in for the GDT SDK's manager singleton (app id, init state, plugin manager, executor).
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PM;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkManager {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final SdkManager INSTANCE = new SdkManager();

    private final PM pluginManager = new PM();
    private volatile String appId;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The SDK counts as initialized once an app id is known; nothing in this build sets one.
     */
    public boolean isInitialized() {
        return appId != null;
    }

    public PM getPluginManager() {
        return pluginManager;
    }
}
