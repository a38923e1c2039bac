/*
 * Singleton that rate-limits a refresh. refreshIfStale calls onConfigLoaded with the stored appId
 * and pluginUrl at most once per ten minutes, and skips the call while either value is empty.
 * onConfigLoaded has an empty body here. The constructor reads from ServiceLocator, so
 * ServiceLocator must be initialized before the first getInstance.
 */
package com.qq.e.comm.plugin.core.config;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class ConfigRefresher {

    static {
        Pattern.compile(decrypt_string.decrypt(new int[]{39326, 176, 180, 238, 242, 235, 249, 247, 240, 194, 176, 250, 251, 230, 179, 182, 194, 250, 181, 183, 194, 176, 244, 255, 236, 176, 180}));
    }

    private volatile String appId;
    private volatile String pluginUrl;
    /**
     * Starts at 0, so the first call made with both values set always refreshes.
     */
    private volatile long lastRefreshTime;

    public static class ConfigRefresherHolder {
        private static final ConfigRefresher instance = new ConfigRefresher();

        public static ConfigRefresher getInstance() {
            return instance;
        }
    }

    public ConfigRefresher() {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AtomicInteger atomicInteger = new AtomicInteger(0);
        Random rand = new Random(System.currentTimeMillis());
        int jitterMillis = rand.nextInt(10000);
        new AtomicBoolean(true);
        Context ctx = ServiceLocator.getInstance().getContext();
        // Before ServiceLocator.initialize this is null, and the next line throws while the holder
        // builds the instance. After that, the failed class initialization makes later getInstance
        // calls fail too.
        ConfigReader reader = ServiceLocator.getInstance().getSettings();
        reader.getInt(decrypt_string.decrypt(new int[]{4939, 37, 38, 59, 62, 59, 45, 39}), 1);
    }

    public static ConfigRefresher getInstance() {
        return ConfigRefresherHolder.getInstance();
    }

    // Refreshes at most once every ten minutes
    public void refreshIfStale() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pluginUrl)) {
            return;
        }
        long now = System.currentTimeMillis();
        // The window is 600000 ms. With a last refresh at 1000000, a call at 1599999 is skipped
        // and a call at 1600000 refreshes. The timestamp is set before the callback, so a callback
        // that throws still counts as a refresh.
        if (now - lastRefreshTime >= 10 * 60 * 1000) {
            lastRefreshTime = System.currentTimeMillis();
            onConfigLoaded(appId, pluginUrl);
        }
    }

    public void onConfigLoaded(String posId, String pluginUrl) {}
}
