// Stand-in for the vivo ad SDK's init front door.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.antifraud.config.AppContextHolder;
import com.vivo.mobilead.lifecycle.ActivityTracker;
import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private boolean agreePrivacyStrategy;
    private Application application;
    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void setAgreePrivacyStrategy(boolean agree) {
        this.agreePrivacyStrategy = agree;
    }

    public boolean isAgreePrivacyStrategy() {
        return agreePrivacyStrategy;
    }

    /**
     * Keeps the application and config, hands the context to the anti-fraud module, starts the
     * SDK's activity tracker, then reports success on the main thread.
     */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (this.application == null) {
            ActivityTracker.getInstance().register(application);
        }
        this.application = application;
        this.config = config;
        AppContextHolder.context = application;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::suceess);
        }
    }

    public Application getApplication() {
        return application;
    }

    public VAdConfig getConfig() {
        return config;
    }
}
