// Stand-in for the mediation SDK's fallback controller: every ad call is answered with the reason the real controller failed.
package com.valnezo.sdk.controller;

import android.app.Activity;

import com.valnezo.AdInstance;
import com.valnezo.BannerListener;
import com.valnezo.InterstitialListener;
import com.valnezo.SdkTypes;
import com.valnezo.TaskExecutor;

import java.util.Map;

public class ErrorLogger implements Controller {
    private final String reason;
    private final TaskExecutor scheduler;

    public ErrorLogger(String reason, TaskExecutor scheduler) {
        this.reason = reason;
        this.scheduler = scheduler;
    }

    private void post(Runnable runnable) {
        if (scheduler != null) scheduler.postToMainThread(runnable);
    }

    @Override
    public void start() {
    }

    @Override
    public void setActivity(Activity activity) {
    }

    @Override
    public void sendAdRequest(BridgeMessages.AdRequest request, InstanceCallback callback) {
    }

    @Override
    public void loadAd(AdInstance response, Map<String, String> extra, final InterstitialListener callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onInterstitialLoadFailed(reason);
            }
        });
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, final BannerListener callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onBannerInitFailed(reason);
            }
        });
    }

    @Override
    public void destroy() {
    }

    @Override
    public SdkTypes.ControllerType getControllerType() {
        return SdkTypes.ControllerType.NONE;
    }
}
