// Stand-in for the mediation SDK's WebView ad controller: it starts at once and reports loaded, then ready.
package com.valnezo.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valnezo.ActivityHolder;
import com.valnezo.AdInstance;
import com.valnezo.BannerListener;
import com.valnezo.CachedFileDownloader;
import com.valnezo.InterstitialListener;
import com.valnezo.SdkTypes;
import com.valnezo.ServerConfig;
import com.valnezo.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainController implements Controller {
    private static final String TAG = "MainController";

    private final Context context;
    private final ServerConfig serverConfig;
    private final ActivityHolder activityHolder;
    private final ControllerCallback callback;
    private final TaskExecutor scheduler;
    private final int loadMode;
    private final CachedFileDownloader storage;
    private final String storageDir;
    private final InstanceCallback instanceCallback;
    private final MessageCallback messageCallback;
    private final String userId;
    private final String segmentName;
    private final List<Object> handlers = new ArrayList<>();

    public MainController(Context context, ServerConfig serverConfig, ActivityHolder activityHolder,
                          ControllerCallback callback, TaskExecutor scheduler, int loadMode,
                          CachedFileDownloader storage, String storageDir, InstanceCallback instanceCallback,
                          MessageCallback messageCallback, String userId, String segmentName) {
        this.context = context;
        this.serverConfig = serverConfig;
        this.activityHolder = activityHolder;
        this.callback = callback;
        this.scheduler = scheduler;
        this.loadMode = loadMode;
        this.storage = storage;
        this.storageDir = storageDir;
        this.instanceCallback = instanceCallback;
        this.messageCallback = messageCallback;
        this.userId = userId;
        this.segmentName = segmentName;
    }

    public void addHandler(Object handler) {
        handlers.add(handler);
    }

    /** A navigation command for the ad page (the stand-in has no page to hand it to). */
    public void invoke(String command) {
        Log.d(TAG, "invoke " + command);
    }

    @Override
    public void start() {
        scheduler.postToMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onControllerLoaded();
                callback.onControllerReady();
            }
        });
    }

    @Override
    public void setActivity(Activity activity) {
        activityHolder.setActivity(activity);
    }

    @Override
    public void sendAdRequest(BridgeMessages.AdRequest request, InstanceCallback callback) {
        instanceCallback.onResult(new Reply(request.getUuid()));
    }

    @Override
    public void loadAd(AdInstance response, Map<String, String> extra, InterstitialListener callback) {
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, BannerListener callback) {
        callback.onBannerInitSuccess();
    }

    @Override
    public void destroy() {
        handlers.clear();
    }

    @Override
    public SdkTypes.ControllerType getControllerType() {
        return SdkTypes.ControllerType.PRIMARY;
    }
}
