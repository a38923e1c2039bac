// Stand-in for the GDT SDK's manager singleton (app id, init state, plugin manager, executor).
package com.qq.e.comm.managers;

import android.text.TextUtils;

import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkManager {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final SdkManager INSTANCE = new SdkManager();

    private final PM pluginManager = new PM();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK's own init (SdkInitializer.initWithConfig) keeps its config in the service locator.
     * The download service takes its app id from one intent extra, which the list page fills from
     * this id and the plugin's download intents (DownloadIntents.newBaseIntent) from the loader's
     * key entry, so the manager hands on to that entry.
     */
    public String getAppId() {
        NetworkInfo2 loader = ServiceLocator.getInstance().getLoader();
        return loader == null ? null : loader.getSecretKey();
    }

    /**
     * The SDK counts as initialized once an app id is known.
     */
    public boolean isInitialized() {
        return !TextUtils.isEmpty(getAppId());
    }

    public PM getPluginManager() {
        return pluginManager;
    }
}
