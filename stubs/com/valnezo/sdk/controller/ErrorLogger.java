// Stand-in for the mediation SDK's fallback controller: every ad call is answered with the reason the real controller failed.
package com.valnezo.sdk.controller;

import android.app.Activity;
import android.content.Context;

import com.valnezo.AdInstance;
import com.valnezo.BannerListener;
import com.valnezo.InterstitialListener;
import com.valnezo.RewardedListener;
import com.valnezo.SdkTypes;
import com.valnezo.TaskExecutor;

import java.util.Map;

import org.json.JSONObject;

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
    public void attachContext(Context context) {
    }

    @Override
    public void detachContext(Context context) {
    }

    @Override
    public void sendAdRequest(BridgeMessages.AdRequest request, InstanceCallback callback) {
    }

    @Override
    public void registerAd(AdInstance response) {
    }

    @Override
    public void unregisterAd(AdInstance response) {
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
    public void loadAd(AdInstance response, Map<String, String> extra, RewardedListener callback) {
    }

    @Override
    public void showAd(AdInstance response, Map<String, String> extra, RewardedListener callback) {
    }

    @Override
    public void updateAdParams(JSONObject event, InterstitialListener callback) {
    }

    @Override
    public void updateAdParams(JSONObject event, RewardedListener callback) {
    }

    @Override
    public void updateAdParams(JSONObject event, BannerListener callback) {
    }

    @Override
    public void requestRewardedData(String placementId, RewardedListener callback) {
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, InterstitialListener callback) {
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, RewardedListener callback) {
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
    public boolean isAdAvailable(String tag) {
        return false;
    }

    @Override
    public void sendData(JSONObject event) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public SdkTypes.ControllerType getControllerType() {
        return SdkTypes.ControllerType.NONE;
    }
}
