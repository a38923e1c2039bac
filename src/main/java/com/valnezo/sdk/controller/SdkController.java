/*
 * Stands in for an ad controller that is built asynchronously: calls arrive here, wait in two
 * command queues, and are replayed onto the real controller held in listener once it reports
 * progress. Construction posts creation of a MainController, with device, storage, network, file
 * and signal handlers, to the main scheduler after a configured delay, and starts a 200-second
 * timer. onControllerLoaded releases initQueue, while onControllerReady moves state to READY and
 * releases eventQueue. Creation exceptions, load failures, controller errors and timer expiry all
 * swap in an ErrorLogger and then post onControllerReady, so queued calls drain into that logger
 * instead. initAd can trigger a recovery that destroys and rebuilds the controller.
 */
package com.valnezo.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.common.decrypt_string;
import com.valnezo.ActivityHolder;
import com.valnezo.AdConfig;
import com.valnezo.AdInstance;
import com.valnezo.AnalyticsTracker2;
import com.valnezo.BannerListener;
import com.valnezo.ConfigUtils;
import com.valnezo.ControllerHolder;
import com.valnezo.ErrorInfo;
import com.valnezo.ErrorReporter2;
import com.valnezo.FileCacheManager;
import com.valnezo.InterstitialListener;
import com.valnezo.DownloadHandler;
import com.valnezo.JsonFileStore;
import com.valnezo.LoadEvent;
import com.valnezo.LoadStatus;
import com.valnezo.MeasurementRequestHandler;
import com.valnezo.CachedFileDownloader;
import com.valnezo.ParamsBuilder;
import com.valnezo.RecoveryManager;
import com.valnezo.RewardedListener;
import com.valnezo.SdkCore;
import com.valnezo.SdkTypes;
import com.valnezo.ServerConfig;
import com.valnezo.SharedSignalsHandler;
import com.valnezo.SharedSignalsStore;
import com.valnezo.TaskExecutor;
import com.valnezo.TimingTracker;
import com.valnezo.sdk.IronSourceNetwork;
import com.valnezo.sdk.utils.IronSourceStorageUtils;
import com.valnezo.sdk.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkController implements ControllerCallback, Controller {

    private final String logTag = decrypt_string.decrypt(new int[]{35273, 172});

    /**
     * The delegate every queued command is replayed onto; null until the posted creation runs,
     * replaced by an ErrorLogger on failure, and nulled again by the runnable that destroy posts.
     */
    private Controller listener;
    /**
     * Moves INITIAL to LOADED to READY on success, or to FAILED and then READY once the posted
     * onControllerReady runs; isShutdown and the lifecycle forwards test only for READY.
     */
    private SdkTypes.ControllerState state = SdkTypes.ControllerState.INITIAL;
    private final RecoveryManager adManager;
    /**
     * Holds commands added through enqueue; it is marked ready and flushed in onControllerLoaded
     * and onInitFailed.
     */
    private final CommandQueue initQueue;
    /**
     * Holds ad commands until shutdown marks it ready and flushes it; destroy clears it without
     * running what it holds.
     */
    private final CommandQueue eventQueue;
    private final TaskExecutor scheduler;
    private final AnalyticsTracker2 reporter;

    /**
     * Keyed by request uuid and filled when a queued sendAdRequest runs; an entry is removed the
     * first time the instance callback delivers its uuid.
     */
    private final Map<String, Controller.InstanceCallback> pendingInstanceCallbacks;
    /**
     * Keyed by message id through registerReadyCallback; entries are never removed here, so a
     * second registration with the same key replaces the first.
     */
    private final Map<String, Controller.MessageCallback> pendingReadyCallbacks;

    /**
     * 200-second watchdog; it is cancelled in shutdown, onControllerLoadFailed, onControllerError
     * and destroy, otherwise its onFinish fails initialisation.
     */
    private CountDownTimer timer;

    public SdkController(Context context, ActivityHolder activityHolder, ServerConfig serverConfig,
                         TaskExecutor taskExecutor, int loadMode, JSONObject appConfig,
                         String appKey, String userId, AnalyticsTracker2 analyticsTracker) {
        this.reporter = analyticsTracker;
        this.initQueue = new CommandQueue(decrypt_string.decrypt(new int[]{51214, 64, 111, 122, 103, 120, 107, 77, 97,
                99, 99, 111, 96, 106, 75, 118, 107, 109, 123, 122, 97, 124}));
        this.eventQueue = new CommandQueue(decrypt_string.decrypt(new int[]{39916, 175, 131, 130, 152, 158, 131, 128,
                128, 137, 158, 175, 131, 129, 129, 141, 130, 136, 159, 169, 148, 137, 143, 153, 152, 131, 158}));
        this.scheduler = taskExecutor;
        this.pendingInstanceCallbacks = new HashMap<>();
        this.pendingReadyCallbacks = new HashMap<>();

        String baseDir = IronSourceStorageUtils.getNetworkStorageDir(context);
        CachedFileDownloader storage = CachedFileDownloader.getInstance(baseDir, taskExecutor, appConfig);
        // Keeps the context, holder, config, load mode, storage and directory so that reportEvent
        // can rebuild the controller from them later.
        this.adManager = new RecoveryManager(context, activityHolder, serverConfig, loadMode, storage, baseDir);

        // Arguments are matched by position: baseDir, appKey and userId fill initialize's last
        // three parameters, whatever those parameters are named.
        initialize(context, activityHolder, serverConfig, loadMode, storage, baseDir, appKey, userId);
    }

    private void initialize(Context context, ActivityHolder activityHolder, ServerConfig serverConfig,
                            int loadMode, CachedFileDownloader storage, String appKey,
                            String userId, String segmentName) {
        // A positive delay is reported with its value before creation; zero or a negative value
        // posts creation with no extra wait and reports nothing.
        int delay = SdkCore.getInstance().getConfig().getControllerInitDelay();
        if (delay > 0) {
            HashMap<String, Object> params = new ParamsBuilder().put(decrypt_string.decrypt(new int[]{47346, 149, 151,
                    156, 151, 128, 147, 158, 159, 151, 129, 129, 147, 149, 151}), String.valueOf(delay)).getParams();
            ControllerHolder.showWithData(AdConfig.INIT_DELAYED, params);
        }
        // Creation runs on the main scheduler; a Throwable from constructing or starting the
        // controller is reported as a crash and sent through onInitFailed with its full stack
        // trace.
        postDelayed(() -> {
            try {
                listener = createAdapter(context, activityHolder, serverConfig, loadMode, storage, appKey, userId, segmentName);
                listener.start();
            } catch (Throwable e) {
                ErrorReporter2.getInstance().reportCrash(e);
                onInitFailed(Log.getStackTraceString(e));
            }
        }, delay);

        // Ticks every second for 200 seconds, logging the time left; reaching the end calls
        // onInitFailed, which then posts onControllerReady.
        timer = new CountDownTimer(200000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i(logTag, decrypt_string.decrypt(new int[]{55741, 250, 209, 210, 223, 220, 209, 157, 254, 210,
                        211, 201, 207, 210, 209, 209, 216, 207, 157, 233, 212, 208, 216, 207, 157, 233, 212, 222, 214,
                        157}) + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Logger.i(logTag, decrypt_string.decrypt(new int[]{22681, 222, 245, 246, 251, 248, 245, 185, 218, 246,
                        247, 237, 235, 246, 245, 245, 252, 235, 185, 205, 240, 244, 252, 235, 185, 223, 240, 247, 240,
                        234, 241}));
                onInitFailed(decrypt_string.decrypt(new int[]{14273, 162, 174, 175, 181, 179, 174, 173, 173, 164, 179,
                        225, 169, 181, 172, 173, 225, 236, 225, 165, 174, 182, 175, 173, 174, 160, 165, 225, 181, 168,
                        172, 164, 174, 180, 181}));
            }
        }.start();
    }

    private MainController createAdapter(Context context, ActivityHolder activityHolder, ServerConfig serverConfig,
                                         int loadMode, CachedFileDownloader storage, String appKey,
                                         String userId, String segmentName) throws Throwable {
        // Reports the creation stage before construction, so a failure inside the constructor
        // still follows this report.
        ControllerHolder.show(AdConfig.CONTROLLER_CREATION);
        // Passes this object as the controller's callback target, so its loaded, ready, failed and
        // error signals come back to the methods below.
        MainController adapter = new MainController(context, serverConfig, activityHolder, this, scheduler,
                loadMode, storage, appKey, createInstanceCallback(), createReadyCallback(),
                userId, segmentName);
        // Downloads are handled on the scheduler's looper, and the JSON store shares the
        // downloader's root path with the file system handler added below.
        FileCacheManager fileCache = new FileCacheManager(context, storage,
                new DownloadHandler(scheduler.getLooper()), new JsonFileStore(storage.getRootPath()));
        // Eight handlers are added to the new controller before it is returned; start is called by
        // the caller only after this list is complete.
        adapter.addHandler(new DeviceInfoHandler(context));
        adapter.addHandler(new PermissionsHandler(context));
        adapter.addHandler(new StorageHandler(context));
        adapter.addHandler(new NetworkStateHandler(context));
        adapter.addHandler(new AppInfoHandler(context));
        adapter.addHandler(new FileSystemHandler(storage.getRootPath(), fileCache));
        adapter.addHandler(new MeasurementRequestHandler());
        adapter.addHandler(new SharedSignalsHandler(context, new SharedSignalsStore()));
        return adapter;
    }

    // Instance callbacks are one-shot and removed once delivered
    private Controller.InstanceCallback createInstanceCallback() {
        return event -> {
            // remove, not get, is used, so a uuid with no pending entry, or one already delivered,
            // is ignored.
            Controller.InstanceCallback cb = pendingInstanceCallbacks.remove(event.getUuid());
            if (cb != null) cb.onResult(event);
        };
    }

    // Message callbacks stay registered for repeated delivery
    private Controller.MessageCallback createReadyCallback() {
        return message -> {
            // A message whose id was never registered is dropped without error.
            Controller.MessageCallback cb = pendingReadyCallbacks.get(message.getId());
            if (cb != null) cb.onMessage(message);
        };
    }

    /**
     * Every failure path ends here: it reports the reason, marks the state FAILED and swaps the
     * delegate for an ErrorLogger so later commands still have a target.
     */
    private void onInitFailed(String reason) {
        ControllerHolder.showWithData(AdConfig.CONTROLLER_FAILED, new ParamsBuilder().put(decrypt_string.decrypt(
                new int[]{42550, 85, 87, 90, 90, 80, 87, 95, 90, 68, 83, 87, 69, 89, 88}), reason).getParams());
        state = SdkTypes.ControllerState.FAILED;
        listener = new ErrorLogger(reason, scheduler);
        // Releases commands waiting on initialisation into the ErrorLogger set just above.
        initQueue.markReady();
        initQueue.flush();
        // Finishes the failure path by posting onControllerReady, which moves state to READY and
        // drains eventQueue; with no scheduler nothing is posted and the state stays FAILED.
        if (scheduler != null) {
            scheduler.postToSecondaryThread(new Runnable() {
                @Override
                public void run() {
                    onControllerReady();
                }
            });
        }
    }

    /**
     * Despite the name this is the ready transition: it runs last in onControllerReady, on success
     * and after a failure alike.
     */
    private void shutdown() {
        Logger.i(logTag, decrypt_string.decrypt(new int[]{4698, 50, 59, 52, 62, 54, 63, 8, 63, 59, 62, 35, 9, 46, 59,
                46, 63}));
        state = SdkTypes.ControllerState.READY;
        // Stops the watchdog so its onFinish cannot fail a controller that has already become
        // ready.
        if (timer != null) timer.cancel();
        // Recovery info goes to the delegate before the queued commands below are replayed onto
        // it.
        activateAdManager();
        eventQueue.markReady();
        eventQueue.flush();
        // The delegate's onReady is called only after every queued ad command has been flushed.
        if (listener != null) listener.onReady();
    }

    private void notifyInitFailed(String reason) {
        // Wraps the reason with the fixed code 1001 and passes it to the network-level status.
        IronSourceNetwork.updateInitFailed(new ErrorInfo(1001, reason));
    }

    private void activateAdManager() {
        // Set to true on every ready transition, including the one that follows a failure, so a
        // false set by onControllerLoadFailed does not stay.
        adManager.setControllerLoaded(true);
        if (listener != null) listener.setRecoveryInfo(adManager.getRecoveryInfo());
    }

    /**
     * True only in READY, which the state reaches after onControllerReady, whether the delegate is
     * the real controller or an ErrorLogger.
     */
    private boolean isShutdown() {
        return SdkTypes.ControllerState.READY.equals(state);
    }

    public void enqueue(Runnable runnable) {
        // The runnable is not executed here; it waits in initQueue until that queue is released.
        initQueue.add(runnable);
    }

    public void registerReadyCallback(String key, Controller.MessageCallback callback) {
        pendingReadyCallbacks.put(key, callback);
    }

    @Override
    public void setActivity(Activity activity) {
        // Forwarded in any state, unlike attachContext and the other lifecycle calls, which need
        // READY.
        if (listener != null) listener.setActivity(activity);
    }

    @Override
    public void attachContext(Context context) {
        // Dropped if it arrives before the ready transition; it is not queued for later.
        if (isShutdown() && listener != null) listener.attachContext(context);
    }

    @Override
    public void sendAdRequest(BridgeMessages.AdRequest request, Controller.InstanceCallback callback) {
        // The callback is recorded only when the command runs, after eventQueue is released, so
        // results for this uuid cannot be routed before then.
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // A null callback is not stored, and a null delegate at run time drops both
                    // the request and the callback.
                    if (callback != null) pendingInstanceCallbacks.put(request.getUuid(), callback);
                    listener.sendAdRequest(request, callback);
                }
            }
        });
    }

    @Override
    public void registerAd(AdInstance response) {
        // Like the other ad commands below, this waits in eventQueue and is discarded if destroy
        // clears the queue first.
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.registerAd(response);
            }
        });
    }

    @Override
    public void loadAd(AdInstance response, Map<String, String> extra, InterstitialListener callback) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.loadAd(response, extra, callback);
            }
        });
    }

    @Override
    public void loadAd(AdInstance response, Map<String, String> extra, RewardedListener callback) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.loadAd(response, extra, callback);
            }
        });
    }

    @Override
    public void onLoadEvent(LoadEvent event) {
        // Only LOADED and FAILED statuses are acted on; any other status returns without
        // reporting.
        LoadStatus status = event.getStatus();
        String infix = decrypt_string.decrypt(new int[]{50001, 113, 107, 113, 34, 37, 35, 48, 37, 52, 54, 40, 107,
                113});
        if (status != LoadStatus.LOADED) {
            if (status != LoadStatus.FAILED) {
                return;
            }
            // A failed load replaces the delegate with an ErrorLogger but changes neither the
            // state nor either queue.
            Controller failed = listener = new ErrorLogger(event.getMessage(), scheduler);
            reporter.sendInitStatus(failed.getControllerType());
            // The reported text is the event message, the infix and the status joined together.
            ControllerHolder.showWithData(AdConfig.CONTROLLER_FAILED, new ParamsBuilder()
                    .put(decrypt_string.decrypt(new int[]{25902, 77, 79, 66, 66, 72, 79, 71, 66, 92, 75, 79, 93, 65,
                            64}), event.getMessage() + infix + status)
                    .getParams());
        }
        // Reached for both LOADED and FAILED, so a failure produces a failure report and a stage
        // report.
        ControllerHolder.showWithData(AdConfig.CONTROLLER_STAGE, new ParamsBuilder()
                .put(decrypt_string.decrypt(new int[]{28442, 125, 127, 116, 127, 104, 123, 118, 119, 127, 105, 105,
                        123, 125, 127}), event.getMessage() + infix + status)
                .getParams());
    }

    @Override
    public void updateAdParams(JSONObject event, InterstitialListener callback) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.updateAdParams(event, callback);
            }
        });
    }

    @Override
    public void updateAdParams(JSONObject event, RewardedListener callback) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.updateAdParams(event, callback);
            }
        });
    }

    @Override
    public void updateAdParams(JSONObject event, BannerListener callback) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.updateAdParams(event, callback);
            }
        });
    }

    @Override
    public void requestRewardedData(String placementId, RewardedListener callback) {
        // Logs on the calling thread, while the request itself waits in eventQueue like the other
        // ad commands.
        Logger.i(logTag, decrypt_string.decrypt(new int[]{20055, 59, 56, 54, 51, 119, 62, 57, 35, 50, 37, 36, 35, 62,
                35, 62, 54, 59}));
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.requestRewardedData(placementId, callback);
            }
        });
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, InterstitialListener callback) {
        // Checked at once against the current type and state, not when the queued command runs; a
        // recovery rebuilds the controller before this initAd is added to the queue.
        if (adManager.shouldRecover(getControllerType(), state))
            reportEvent(SdkTypes.PlacementMode.INTERSTITIAL, response, placementId, uuid);
        // Added after reportEvent's destroy has cleared eventQueue, so this command survives the
        // recovery and runs on the rebuilt controller.
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.initAd(placementId, uuid, response, callback);
            }
        });
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, RewardedListener callback) {
        // Same recovery check as the interstitial overload, reported under the rewarded placement
        // mode.
        if (adManager.shouldRecover(getControllerType(), state))
            reportEvent(SdkTypes.PlacementMode.REWARDED, response, placementId, uuid);
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.initAd(placementId, uuid, response, callback);
            }
        });
    }

    @Override
    public void initAd(String placementId, String uuid, AdInstance response, BannerListener callback) {
        // Same recovery check again, reported under the banner placement mode.
        if (adManager.shouldRecover(getControllerType(), state))
            reportEvent(SdkTypes.PlacementMode.BANNER, response, placementId, uuid);
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.initAd(placementId, uuid, response, callback);
            }
        });
    }

    @Override
    public void onControllerMessage(JSONObject message) {

    }

    @Override
    public boolean isAdAvailable(String tag) {
        // False before the ready transition or with no delegate; the delegate is asked only when
        // both conditions pass.
        return listener != null && isShutdown() && listener.isAdAvailable(tag);
    }

    @Override
    public void start() {

    }

    @Override
    public void onControllerLoaded() {
        // Logs that the controller has loaded before releasing initQueue.
        Logger.i(logTag, decrypt_string.decrypt(new int[]{60791, 31, 22, 25, 19, 27, 18, 52, 24, 25, 3, 5, 24, 27, 27,
                18, 5, 59, 24, 22, 19, 18, 19}));
        // Loading releases only initQueue; ad commands in eventQueue keep waiting for
        // onControllerReady.
        state = SdkTypes.ControllerState.LOADED;
        initQueue.markReady();
        initQueue.flush();
    }

    @Override
    public void detachContext(Context context) {
        // Like attachContext, ignored unless the state is READY.
        if (isShutdown() && listener != null) listener.detachContext(context);
    }

    @Override
    public void unregisterAd(AdInstance response) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.unregisterAd(response);
            }
        });
    }

    @Override
    public void showAd(AdInstance response, Map<String, String> extra, RewardedListener callback) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                // Built only when the queued command runs, so the elapsed value measures the time
                // from the response's creation to that moment.
                Map<String, Object> params = new ParamsBuilder()
                        .put(decrypt_string.decrypt(new int[]{46631, 67, 66, 74, 70, 73, 67, 84, 72, 82, 85, 68, 66,
                                73, 70, 74, 66}), response.getName())
                        .put(decrypt_string.decrypt(new int[]{35742, 238, 236, 241, 250, 235, 253, 234, 234, 231, 238,
                                251}), ConfigUtils.resolveMode(response, SdkTypes.PlacementMode.REWARDED))
                        .put(decrypt_string.decrypt(new int[]{14739, 250, 224, 241, 250, 247, 247, 250, 253, 244, 250,
                                253, 224, 231, 242, 253, 240, 246}), ConfigUtils.readFlag(response))
                        .put(decrypt_string.decrypt(new int[]{4352, 99, 117, 115, 116, 111, 109, 95, 99}),
                                TimingTracker.INSTANCE.elapsedSince(response.getCreatedAt()))
                        .getParams();
                // The show request is reported even when the delegate is null and the ad is not
                // forwarded.
                ControllerHolder.showWithData(AdConfig.AD_SHOW_REQUESTED, params);
                if (listener != null) listener.showAd(response, extra, callback);
            }
        });
    }

    @Override
    public void onControllerLoadFailed(String errorMsg) {
        Logger.i(logTag, decrypt_string.decrypt(new int[]{51404, 164, 173, 162, 168, 160, 169, 143, 163, 162, 184, 190,
                163, 160, 160, 169, 190, 138, 173, 165, 160, 169, 168, 236}));
        // Records the error text with the current recovery count from the ad manager.
        Map<String, Object> params = new ParamsBuilder()
                .put(decrypt_string.decrypt(new int[]{4489, 234, 232, 229, 229, 239, 232, 224, 229, 251, 236, 232, 250,
                        230, 231}), errorMsg)
                .put(decrypt_string.decrypt(new int[]{23324, 123, 121, 114, 121, 110, 125, 112, 113, 121, 111, 111,
                        125, 123, 121}), String.valueOf(adManager.getRecoveryCount()))
                .getParams();
        ControllerHolder.showWithData(AdConfig.CONTROLLER_LOAD_FAILED, params);
        // Marks the manager as not loaded; the ready transition that onInitFailed later posts sets
        // it back to true.
        adManager.setControllerLoaded(false);
        notifyInitFailed(errorMsg);
        // Cancelled here because onInitFailed does not stop the timer itself.
        if (timer != null) {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{31288, 91, 89, 86, 91, 93, 84, 24, 76, 81, 85, 93, 74,
                    24, 85, 123, 87, 86, 76, 74, 87, 84, 84, 93, 74, 106, 93, 89, 92, 65, 108, 81, 85, 93, 74}));
            timer.cancel();
        }
        onInitFailed(errorMsg);
    }

    @Override
    public void sendData(JSONObject event) {
        eventQueue.add(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.sendData(event);
            }
        });
    }

    @Override
    public void onControllerReady() {
        Logger.i(logTag, decrypt_string.decrypt(new int[]{17946, 114, 123, 116, 126, 118, 127, 89, 117, 116, 110, 104,
                117, 118, 118, 127, 104, 72, 127, 123, 126, 99, 58}));
        // After a failure the delegate is an ErrorLogger, so the status sent is that logger's
        // controller type.
        reporter.sendInitStatus(getControllerType());
        // The ready report and the network success update are made only for PRIMARY; every other
        // type goes straight to the ready transition.
        if (SdkTypes.ControllerType.PRIMARY.equals(getControllerType())) {
            Map<String, Object> params = new ParamsBuilder()
                    .put(decrypt_string.decrypt(new int[]{2601, 78, 76, 71, 76, 91, 72, 69, 68, 76, 90, 90, 72, 78,
                            76}), String.valueOf(adManager.getRecoveryCount()))
                    .getParams();
            ControllerHolder.showWithData(AdConfig.CONTROLLER_READY, params);
            IronSourceNetwork.updateInitSucceeded();
        }
        shutdown();
    }

    @Override
    public void onControllerError(String reason) {
        ControllerHolder.showWithData(AdConfig.CONTROLLER_ERROR, new ParamsBuilder().put(decrypt_string.decrypt(
                new int[]{12153, 30, 28, 23, 28, 11, 24, 21, 20, 28, 10, 10, 24, 30, 28}), reason)
                .getParams());
        // The timer is stopped before the failure path so it cannot start a second one when it
        // expires.
        if (timer != null) timer.cancel();
        onInitFailed(reason);
    }

    @Override
    public void onResume() {
        // Ignored unless the state is READY, like onPause.
        if (isShutdown() && listener != null) listener.onResume();
    }

    @Override
    public void destroy() {
        Logger.i(logTag, decrypt_string.decrypt(new int[]{13635, 39, 38, 48, 55, 49, 44, 58, 99, 32, 44, 45, 55, 49,
                44, 47, 47, 38, 49}));
        // Cancelling and nulling the timer, and clearing pending ad commands, happen at once on
        // the calling thread; initQueue is left as it is.
        if (timer != null) timer.cancel();
        if (eventQueue != null) eventQueue.clear();
        timer = null;
        // The delegate is destroyed later on the main scheduler, so calls made in between still
        // reach it.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.destroy();
                    listener = null;
                }
            }
        });
    }

    @Override
    @Deprecated
    public void onReady() {

    }

    @Override
    public void onPause() {
        if (isShutdown() && listener != null) listener.onPause();
    }

    @Override
    public SdkTypes.ControllerType getControllerType() {
        // Reports NONE while no delegate exists, which includes the time before posted creation
        // runs and after destroy's runnable.
        return listener != null ? listener.getControllerType() : SdkTypes.ControllerType.NONE;
    }

    public Controller getController() {
        return listener;
    }

    // Tears down the current controller and starts a new one from the stored init parameters
    private void reportEvent(SdkTypes.PlacementMode placement, AdInstance response, String placementId, String uuid) {
        // Logs the placement mode that triggered the recovery.
        Logger.i(logTag, decrypt_string.decrypt(new int[]{41853, 15, 24, 30, 18, 11, 24, 15, 42, 24, 31, 62, 18, 19, 9,
                15, 18, 17, 17, 24, 15, 93, 27, 18, 15, 93, 13, 15, 18, 25, 8, 30, 9, 71, 93}) + placement.toString());
        Map<String, Object> params = new ParamsBuilder()
                .put(decrypt_string.decrypt(new int[]{53858, 18, 16, 13, 6, 23, 1, 22, 22, 27, 18, 7}),
                        placement.toString())
                .put(decrypt_string.decrypt(new int[]{51167, 187, 186, 178, 190, 177, 187, 172, 176, 170, 173, 188, 186,
                        177, 190, 178, 186}), response.getName())
                .getParams();
        // Reports the recovery with its placement mode and response name before any teardown
        // starts.
        ControllerHolder.showWithData(AdConfig.CONTROLLER_RECOVERY, params);
        adManager.prepareRecovery();
        // Clears eventQueue and posts destruction of the current delegate, so the state is not
        // changed here.
        destroy();

        // Posted after destroy's runnable; it depends on the scheduler running these two main
        // posts in order, since a later destroy runnable would null the controller built here.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rebuilds from values saved in the ad manager; placementId and uuid fill
                    // createAdapter's last two parameters by position.
                    listener = createAdapter(adManager.getContext(), adManager.getActivityHolder(),
                            adManager.getServerConfig(), adManager.getLoadMode(), adManager.getStorage(),
                            adManager.getStorageDir(), placementId, uuid);
                    listener.start();
                } catch (Throwable e) {
                    ErrorReporter2.getInstance().reportCrash(e);
                    onInitFailed(Log.getStackTraceString(e));
                }
            }
        });

        // A fresh 200-second watchdog replaces the one destroy cancelled, and on expiry the
        // rebuilt controller fails through onInitFailed.
        timer = new CountDownTimer(200000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i(logTag, decrypt_string.decrypt(new int[]{52362, 216, 239, 233, 229, 252, 239, 248, 239, 238,
                        170, 201, 229, 228, 254, 248, 229, 230, 230, 239, 248, 170, 246, 170, 205, 230, 229, 232, 235,
                        230, 170, 201, 229, 228, 254, 248, 229, 230, 230, 239, 248, 170, 222, 227, 231, 239, 248, 170,
                        222, 227, 233, 225, 170}) + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Logger.i(logTag, decrypt_string.decrypt(new int[]{23486, 236, 219, 221, 209, 200, 219, 204, 219, 218,
                        158, 253, 209, 208, 202, 204, 209, 210, 210, 219, 204, 158, 194, 158, 249, 210, 209, 220, 223,
                        210, 158, 253, 209, 208, 202, 204, 209, 210, 210, 219, 204, 158, 234, 215, 211, 219, 204, 158,
                        248, 215, 208, 215, 205, 214}));
                onInitFailed(decrypt_string.decrypt(new int[]{38591, 220, 208, 209, 203, 205, 208, 211, 211, 218, 205,
                        159, 215, 203, 210, 211, 159, 146, 159, 219, 208, 200, 209, 211, 208, 222, 219, 159, 203, 214,
                        210, 218, 208, 202, 203}));
            }
        }.start();
    }

    private void post(Runnable runnable) {
        // Runs on the main scheduler with no delay, in the same order as delayed posts made
        // through postDelayed.
        postDelayed(runnable, 0L);
    }

    private void postDelayed(Runnable runnable, long delayMillis) {
        // With no scheduler the runnable is only logged as an error and never runs, so creation,
        // recovery and destroy's teardown are all skipped.
        if (scheduler != null) {
            scheduler.postDelayedMain(runnable, delayMillis);
        } else {
            Logger.e(logTag, decrypt_string.decrypt(new int[]{5923, 78, 119, 75, 81, 70, 66, 71, 110, 66, 77, 66, 68,
                    70, 81, 3, 30, 3, 77, 86, 79, 79}));
        }
    }
}
