/*
 * Handles a click on an ad that may lead to an app download. It either opens the target app or its
 * deep link, fetches app details in the background, or hands a parameter map to a bridge that
 * performs the download. The model, controller and event config built in the constructor are
 * reused by every later bridge call. reportEvent is the click entry point: it attaches a strategy
 * to a lazily created AdActionHandler, checks whether a download may start, and then runs
 * dispatchDownloadMode or handleAdClick. The lifecycle hooks send bridge calls tagged with this
 * presenter's hashCode, and the context is held weakly and cleared in onDestroy.
 */
package com.bytedance.sdk.openadsdk.core.download.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.download.AdRenderer;
import com.bytedance.sdk.openadsdk.core.download.AdUiRunner;
import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.openadsdk.core.oe.download.AdDownloadFactory;
import com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.preload.task.AdLoadGate;
import com.bytedance.sdk.openadsdk.core.preload.task.DeferredDownloadStrategy;
import com.bytedance.sdk.openadsdk.core.preload.task.ImmediateDownloadStrategy;
import com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.value.set.ValueSetBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadPresenter extends BaseDownloadPresenter {
    private final AdInfo2 adInfo;
    /**
     * Volatile because getHelper creates it with double-checked locking; this way other threads
     * only see a fully built handler.
     */
    private volatile AdActionHandler dialogHelper;
    private boolean notified;
    /**
     * Weak so that the presenter does not keep a caller's Activity alive; getContext falls back to
     * the SDK context once this is cleared or nulled.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set through setStatusCode and read only by dispatchDownloadMode, where 1 and 2 pick a branch
     * and any other value leaves the click to handleAdClick.
     */
    private int downloadMode = 0;
    private String logTag;
    private String adKey;
    private DownloadModel downloadModel;
    private DownloadEventConfig eventConfig;
    /**
     * Becomes true only through setEnabled(true). Every sendDownloadEvent path that calls the
     * bridge sets it back to false. While it is false, disableOppoAutoDownload turns auto download
     * off.
     */
    private volatile boolean autoDownloadEnabled;
    private AdDownloadController downloadController;
    /**
     * Kept after the first build so that the mode-2 fetch can rebuild downloadModel with the
     * fetched icon, name and package.
     */
    private AdDownloadModel.Builder modelBuilder;
    /**
     * May be null; every method that uses it returns early or treats the download as allowed in
     * that case.
     */
    private Bridge bridge;

    /**
     * The model, controller and event config are first built here. refresh() sends the
     * sendPauseEvent bridge calls as soon as the presenter exists.
     */
    public DownloadPresenter(Context context, String adKey, AdInfo2 adInfo, String logTag) {
        this.contextRef = new WeakReference<>(context);
        this.adInfo = adInfo;
        this.logTag = logTag;
        this.adKey = adKey;
        // The last argument is null, so the first model comes only from adKey, logTag and adInfo.
        modelBuilder = AdDownloadFactory.buildModelWithUrl(adKey, this.logTag, adInfo, null);
        downloadModel = modelBuilder.build();
        downloadController = AdDownloadFactory.buildControllerBuilder(adInfo).build();
        eventConfig = AdDownloadFactory.buildEventConfigBuilder(this.logTag).build();
        bridge = AdConfigHolder.getInstance().getDownloadBridge();
        refresh();
    }

    /**
     * Returns true only when the resolved URL is non-empty, some activity resolves the view
     * intent, and startActivity does not throw.
     */
    private boolean openDeepLink() {
        boolean result = false;
        if (adInfo != null && adInfo.getAdBlockInfo() != null) {
            String url = adInfo.getAdBlockInfo().getResolvedUrl();
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            String action = decrypt_string.decrypt(new int[]{57926, 39, 40, 34, 52, 41, 47, 34, 104, 47, 40, 50, 35, 40, 50, 104, 39, 37, 50, 47, 41, 40, 104, 16, 15, 3, 17});
            Intent intent = new Intent(action);
            intent.setData(uri);
            if (AdIdUtils.canResolveIntent(getContext(), intent)) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or Android rejects the launch.
                if (!(getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // A launch failure is swallowed, and result stays false, so openAppOrLink moves on
                // to openAppIntent.
                try {
                    getContext().startActivity(intent);
                    result = true;
                } catch (Throwable ignore) {
                }
            }
        }
        return result;
    }

    private boolean openAppIntent() {
        AdDataDetail detail = adInfo != null ? adInfo.getBiddingInfo() : null;
        // With no bidding info a constant package name is used. An empty name produces no intent,
        // and the method returns false.
        String packageName = detail != null ? detail.getPackageName() : decrypt_string.decrypt(new int[]{29643});
        Intent intent = !TextUtils.isEmpty(packageName) ? AdIdUtils.createLaunchIntent(getContext(), packageName) : null;
        // The launch intent and the package-availability check must both succeed before
        // startActivity is tried.
        if (intent != null && AdIdUtils.isPackageAvailable(getContext(), packageName)) {
            try {
                getContext().startActivity(intent);
                return true;
            } catch (Throwable ignore) {
            }
        }
        return false;
    }


    // Mode 1 tries to open the app right away; mode 2 loads the app details in the background first.
    private boolean dispatchDownloadMode() {
        // A true result means the click was handled here, even if only by a toast, so reportEvent
        // skips handleAdClick. Any mode other than 1 or 2 returns false.
        switch (downloadMode) {
            case 1:
                if (openAppOrLink()) {
                    return true;
                }
                // When neither the link nor the app opens, the toast is shown and the break still
                // returns true, so no download starts in mode 1.
                AdUrlHelper.showToast(AdSdkContext.getContext());
                break;
            case 2:
                // The task is queued and true is returned at once, so the caller never waits on
                // the network. Everything after this runs on a TaskRunner thread.
                TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{60377, 173, 173, 134, 189, 182, 174, 183, 181, 182, 184, 189, 134, 186, 177, 188, 186, 178})) {
                    @Override
                    public void run() {
                        AdResponse2 response = AdSdkContext.getNetApi().fetchInteractionData(adInfo, adKey);
                        // A null or invalid response ends the click with a toast, and nothing is
                        // downloaded.
                        if (response == null || !response.isValid()) {
                            AdUrlHelper.showToast(AdSdkContext.getContext());
                            return;
                        }
                        String jsonResponse = response.toJson();
                        // Starts as an empty object so that a malformed response still reaches
                        // parseAppDetail instead of leaving the variable unset.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(jsonResponse);
                        } catch (JSONException ignored) {
                        }
                        AdDataDetail dataDetail = AdModelParser.parseAppDetail(jsonObject);
                        AdDataDetail currentBiddingInfo = adInfo.getBiddingInfo();
                        // Existing bidding info is updated in place rather than replaced, so
                        // anything else holding that object sees the fetched fields.
                        if (currentBiddingInfo == null) {
                            adInfo.setBiddingInfo(dataDetail);
                        } else {
                            currentBiddingInfo.setAppName(dataDetail.getAppName());
                            currentBiddingInfo.setVersion(dataDetail.getVersionName());
                            currentBiddingInfo.setDeveloperName(dataDetail.getDeveloperName());
                            currentBiddingInfo.setVersion(dataDetail.getVersionCode());
                            currentBiddingInfo.setPermissionsUrl(dataDetail.getPermissionsUrl());
                            currentBiddingInfo.setPackageName(dataDetail.getPackageName());
                            currentBiddingInfo.setIconUrl(dataDetail.getIconUrl());
                            currentBiddingInfo.setPrivacyPolicyUrl(dataDetail.getPrivacyPolicyUrl());
                            currentBiddingInfo.setDescription(dataDetail.getDescription());
                            dataDetail = currentBiddingInfo;
                        }
                        // The merged details may now supply a package name, so opening the app or
                        // link is tried again before any download.
                        if (openAppOrLink()) {
                            return;
                        }
                        modelBuilder.setAppIcon(dataDetail.getIconUrl());
                        modelBuilder.setAppName(dataDetail.getAppName());
                        modelBuilder.setPackageName(dataDetail.getPackageName());
                        // The download model is rebuilt so that the download started next carries
                        // the fetched icon, name and package.
                        downloadModel = modelBuilder.build();
                        // The fetched response is passed on so that handleClickWithDialog can give
                        // it to loadAd.
                        handleAdClick(response);
                    }
                });
                return true;
            default:
                return false;
        }
        return true;
    }

    private boolean openAppOrLink() {
        // Short-circuit order: the deep link is tried first, and the app launch only runs when the
        // deep link does not open.
        return openDeepLink() || openAppIntent();
    }

    private void sendPauseEvent() {
        // Locks on this, as sendResumeEvent and getHelper do, so these bridge calls never
        // interleave with each other.
        synchronized (this) {
            if (bridge == null) {
                return;
            }
            // When isLandingPageAd is false, one call with the whole model and hashCode is made.
            // Otherwise, call 14 runs only if call 19 for the model id returns true.
            if (!isLandingPageAd()) {
                bridge.call(5, ValueSetBuilder.create().putObject(0, new QueryBuilder<>()
                        .append(decrypt_string.decrypt(new int[]{53973, 177, 186, 162, 187, 185, 186, 180, 177, 152, 186, 177, 176, 185}), downloadModel)
                        .append(decrypt_string.decrypt(new int[]{32353, 9, 0, 18, 9, 34, 14, 5, 4}), hashCode()))
                        .build(), Void.class);
                return;
            }
            if (bridge.call(19,
                    ValueSetBuilder.create().putObject(0, new QueryBuilder<>()
                            .append(decrypt_string.decrypt(new int[]{29937, 152, 149}), downloadModel.getId()))
                            .build(),
                    Boolean.class)) {
                bridge.call(14, ValueSetBuilder.create().putObject(0,
                        new QueryBuilder<>().append(decrypt_string.decrypt(new int[]{61788, 53, 56}), downloadModel.getId())
                                .append(decrypt_string.decrypt(new int[]{54088, 36, 39, 47, 13, 48, 60, 58, 41}), downloadModel.getLogExtra())
                                .append(decrypt_string.decrypt(new int[]{8804, 12, 5, 23, 12, 39, 11, 0, 1}), hashCode()))
                        .build(), Boolean.class);
            }
        }
    }

    /**
     * Returns the bridge's boolean answer for adKey, or false when there is no bridge.
     */
    private boolean queryDownloadStatus() {
        if (bridge == null) {
            return false;
        }
        if (!bridge.call(6,
                ValueSetBuilder.create().putObject(0, new QueryBuilder<>()
                        .append(decrypt_string.decrypt(new int[]{13160, 12, 7, 31, 6, 4, 7, 9, 12, 61, 26, 4}), adKey))
                        .build(),
                Boolean.class)) {
            return false;
        }
        return true;
    }

    private boolean isLandingPageAd() {
        return adInfo != null && AdConfigUtils.isDownloadEnabled(adInfo);
    }

    /**
     * Blocks the click only when the reward count is not 1, caching is off for the ad, and
     * queryDownloadStatus is true. For example, count 2, cache off and status true give
     * !(false||false), which is true, so the toast shows and false is returned. With status false
     * the inner test becomes !(false||true), which is false, and the click goes on.
     */
    private boolean checkCanDownload() {
        if (bridge == null) {
            return true;
        }
        if (AdConfigUtils.getRewardCountFor(adInfo) != 1
                && !(AdConfigUtils.isCacheEnabledFor(adInfo) || !queryDownloadStatus())) {
            // Toasts must be shown on the UI thread, and this check can run from any thread.
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(),
                            decrypt_string.decrypt(new int[]{18713, 71565, 80945, 74362, 73265, 67346, 116324, 55, 55, 55}),
                            Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Returns the SDK context when the reference is null or cleared, or when reading it throws.
     * After onDestroy every caller gets the SDK context.
     */
    private Context getContext() {
        try {
            if (contextRef == null) {
                return AdSdkContext.getContext();
            }
            Context context = contextRef.get();
            if (context == null) {
                return AdSdkContext.getContext();
            }
            return context;
        } catch (Throwable e) {
            return AdSdkContext.getContext();
        }
    }

    @Override
    public void onEvent(AdInfo2 adInfo, JSONObject clickExtra) {
    }

    @Override
    public boolean isInterrupted(boolean landingPageOpen) {
        return false;
    }

    /**
     * Runs only when the SDK version code is at least 5400, the controller is in direct mode, a
     * model exists, setEnabled(true) has not raised the flag, and a controller is present.
     */
    private void disableOppoAutoDownload() {
        if (SdkConstants.VERSION_CODE >= 5400) {
            if (!isDirectDownload()) {
                return;
            }
            if (downloadModel == null) {
                return;
            }
            if (autoDownloadEnabled) {
                return;
            }
            AdDownloadController controller = downloadController;
            if (controller == null) {
                return;
            }
            try {
                controller.setEnableOppoAutoDownload(false);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public boolean isDirectDownload() {
        // Direct mode is controller mode 2. handleMarketFailedComplianceDialog sets the mode to 0,
        // which makes later checks return false.
        return downloadController != null && downloadController.getDownloadMode() == 2;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        if (SdkConstants.VERSION_CODE < 5400) {
            return;
        }
        // A false argument is ignored, so this method can only raise autoDownloadEnabled. Only
        // sendDownloadEvent lowers it again.
        if (!isEnabled) {
            return;
        }
        autoDownloadEnabled = isEnabled;
        if (!isDirectDownload()) {
            return;
        }
        if (downloadController == null) {
            return;
        }
        try {
            downloadController.setEnableOppoAutoDownload(true);
        } catch (Throwable ignore) {
        }
    }

    private AdLoadGate createStrategy() {
        // Chosen anew on each call, so it follows the controller's current mode.
        return isDirectDownload() ? new ImmediateDownloadStrategy() : new DeferredDownloadStrategy();
    }

    /**
     * In non-direct mode, event 16 is sent at once. In direct mode, a button-click listener is
     * added and event 17 is posted through AdUiRunner.
     */
    private void startDownload() {
        final Map<String, Object> params = buildDownloadParams();
        if (!isDirectDownload()) {
            sendDownloadEvent(16, params);
            return;
        }
        AdDownloadFactory.putButtonClickListener(params, new IDownloadButtonClickListener() {
            @Override
            public void handleComplianceDialog(boolean download) {
            }

            @Override
            public void handleMarketFailedComplianceDialog() {
                if (params == null || downloadController == null) {
                    return;
                }
                // Leaves direct mode, so createStrategy on the next line returns a
                // DeferredDownloadStrategy and the retry below no longer takes the direct path.
                downloadController.setDownloadMode(0);
                getHelper().attachTask(createStrategy());
                params.remove(decrypt_string.decrypt(new int[]{5082, 190, 181, 173, 180, 182, 181, 187, 190, 152, 175, 174, 174, 181, 180, 153, 182, 179, 185, 177, 150, 179, 169, 174, 191, 180, 191, 168}));
                // This is the same fallback that reportEvent uses: dispatch by downloadMode first,
                // and only go to handleAdClick with no response if the dispatch did not handle the
                // click.
                if (dispatchDownloadMode()) {
                    return;
                }
                handleAdClick((AdResponse2) null);
            }
        });
        postDownloadCallback(params);
    }

    private Map<String, Object> buildDownloadParams() {
        // These two keys appear in both maps below, under the event config and the controller.
        String controllerKey = decrypt_string.decrypt(new int[]{56905, 45, 38, 62, 39, 37, 38, 40, 45, 10, 38, 39, 61, 59, 38, 37, 37, 44, 59});
        String configKey = decrypt_string.decrypt(new int[]{63913, 205, 198, 222, 199, 197, 198, 200, 205, 236, 223, 204, 199, 221, 234, 198, 199, 207, 192, 206});

        // The first map carries the whole model object, a true flag, two null entries and
        // hashCode. The second carries adKey, the model id and the integer 2.
        if (isLandingPageAd()) {
            return new QueryBuilder<>()
                    .append(decrypt_string.decrypt(new int[]{46869, 96, 102, 112, 103, 84, 114, 112, 123, 97}), null)
                    .append(decrypt_string.decrypt(new int[]{2139, 50, 40, 31, 50, 40, 58, 57, 55, 62, 31, 50, 58, 55, 52, 60}), Boolean.TRUE)
                    .append(decrypt_string.decrypt(new int[]{53416, 204, 199, 223, 198, 196, 199, 201, 204, 229, 199, 204, 205, 196}), downloadModel)
                    .append(configKey, eventConfig)
                    .append(controllerKey, downloadController)
                    .append(decrypt_string.decrypt(new int[]{34696, 236, 231, 255, 230, 228, 231, 233, 236, 219, 252, 233, 252, 253, 251, 203, 224, 233, 230, 239, 237, 196, 225, 251, 252, 237, 230, 237, 250}), null)
                    .append(decrypt_string.decrypt(new int[]{64038, 78, 71, 85, 78, 101, 73, 66, 67}), hashCode());
        } else {
            return new QueryBuilder<>()
                    .append(decrypt_string.decrypt(new int[]{8429, 137, 130, 154, 131, 129, 130, 140, 137, 184, 159, 129}), adKey)
                    .append(decrypt_string.decrypt(new int[]{35443, 26, 23}), downloadModel.getId())
                    .append(decrypt_string.decrypt(new int[]{2294, 151, 149, 130, 159, 153, 152, 169, 130, 143, 134, 147, 169, 148, 131, 130, 130, 153, 152}), 2)
                    .append(configKey, eventConfig)
                    .append(controllerKey, downloadController);
        }
    }

    @Override
    public Map<String, Object> getExtraParams() {
        // Returns a new empty map on every call.
        return new HashMap<>();
    }

    @Override
    public void reportDownloadUrl() {
        // Does nothing without a bridge. Otherwise the model's download URL is sent with a true
        // flag.
        if (bridge != null) {
            bridge.call(8, ValueSetBuilder.create()
                    .putObject(0, new QueryBuilder<>()
                            .append(decrypt_string.decrypt(new int[]{35676, 56, 51, 43, 50, 48, 51, 61, 56, 9, 46, 48}), downloadModel.getDownloadUrl())
                            .append(decrypt_string.decrypt(new int[]{31651, 197, 204, 209, 192, 198}), Boolean.TRUE))
                    .build(), Void.class);
        }
    }

    @Override
    public AdActionHandler getHelper() {
        // Double-checked locking creates the handler once. It is built with the context of the
        // first call and is not rebuilt if the context changes later.
        if (dialogHelper == null) {
            synchronized (this) {
                if (dialogHelper == null) {
                    dialogHelper = new AdActionHandler(getContext(), adInfo);
                }
            }
        }
        return dialogHelper;
    }

    @Override
    public boolean shouldIntercept(JSONObject event) {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void addEventLogHandler(int position, ITTDownloadAdapter.OnEventLogHandler logHandler) {
    }

    @Override
    public void onAttach() {
        // Same as refresh.
        sendPauseEvent();
    }

    @Override
    public void onDestroy() {
        // Runs before the context is cleared. sendResumeEvent itself does not use the context, but
        // the bridge call happens while the presenter is still fully set up.
        sendResumeEvent();
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    private void sendResumeEvent() {
        synchronized (this) {

            // With no bridge there is nothing to send. Otherwise the call code follows
            // isLandingPageAd, in the same way as in sendPauseEvent, and each call carries
            // hashCode.
            if (bridge == null) {
                return;
            }
            if (isLandingPageAd()) {
                bridge.call(18,
                        ValueSetBuilder.create().putObject(0, new QueryBuilder<>()
                                .append(decrypt_string.decrypt(new int[]{57588, 157, 144}), downloadModel.getId())
                                .append(decrypt_string.decrypt(new int[]{61090, 202, 195, 209, 202, 225, 205, 198, 199}), hashCode()))
                                .build(),
                        Boolean.class);
            } else {
                bridge.call(4, ValueSetBuilder.withCapacity(1)
                        .putObject(0, new QueryBuilder<>()
                                .append(decrypt_string.decrypt(new int[]{32361, 13, 6, 30, 7, 5, 6, 8, 13, 60, 27, 5}), downloadModel.getDownloadUrl())
                                .append(decrypt_string.decrypt(new int[]{38365, 181, 188, 174, 181, 158, 178, 185, 184}), hashCode()))
                        .build(), Void.class);
            }
        }
    }

    @Override
    public void refresh() {
        sendPauseEvent();
    }

    @Override
    public void reportEvent(JSONObject params) {
        // The strategy is attached before the download check so that the handler always reflects
        // the controller's current mode, even when the click is then blocked.
        getHelper().attachTask(createStrategy());
        if (!checkCanDownload()) {
            return;
        }
        // Direct mode goes straight to handleAdClick. Otherwise dispatchDownloadMode runs first.
        // For example, mode 0 returns false and so reaches handleAdClick, while mode 1 with an app
        // that opens stops here.
        if (isDirectDownload() || !dispatchDownloadMode()) {
            handleAdClick((AdResponse2) null);
        }
    }

    @Override
    public void setNotified(boolean notify) {
        // Stored only; no method here reads it.
        this.notified = notify;
    }

    private void handleAdClick(AdResponse2 response) {
        // Runs before a possible dialog or download, so auto download stays off unless
        // setEnabled(true) has already raised the flag.
        disableOppoAutoDownload();
        if (handleClickWithDialog(response)) {
            return;
        }
        startDownload();
    }

    /**
     * Returning false makes handleAdClick start the download at once. That happens when
     * executeTask is false or queryDownloadStatus is true. A true result means the click is
     * handled or will be finished by the loadAd callback.
     */
    private boolean handleClickWithDialog(AdResponse2 response) {
        AdActionHandler responseHandler = getHelper();
        if (!responseHandler.executeTask()) {
            return false;
        }
        if (queryDownloadStatus()) {
            return false;
        }
        // If interceptDownload takes the click, no dialog and no download follow.
        if (interceptDownload(getContext(), adInfo, logTag)) {
            return true;
        }
        // The download waits for the loader. On completion startDownload runs and then
        // setEnabled(true), and returning true stops handleAdClick from starting a second
        // download.
        responseHandler.loadAd(response, logTag, adKey, new LoadCallback() {
            @Override
            public void onComplete() {
                startDownload();
                setEnabled(true);
            }
        });
        return true;
    }

    private void postDownloadCallback(final Map<String, Object> params) {
        // The post is tied to adInfo, and event 17 is sent when AdUiRunner runs the task.
        AdUiRunner.post(new Runnable() {
            @Override
            public void run() {
                sendDownloadEvent(17, params);
            }
        }, adInfo);
    }

    /**
     * A landing-page ad always sends code 13, whatever eventType is. A version code below 4500
     * sends the map as it is. Newer versions add an item-click listener that sends the event
     * again.
     */
    private void sendDownloadEvent(final int eventType, final Map<String, Object> params) {
        try {
            if (bridge == null) {
                return;
            }
            if (isLandingPageAd()) {
                bridge.call(13,
                        ValueSetBuilder.create().putObject(0, params).build(),
                        Void.class);
                autoDownloadEnabled = false;
                return;
            }
            if (SdkConstants.VERSION_CODE < 4500) {
                bridge.call(eventType, ValueSetBuilder.create().putObject(0, params).build(), Void.class);
                autoDownloadEnabled = false;
                return;
            }
            OnItemClickListener listener = new OnItemClickListener() {
                @Override
                public void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller) {
                    // When the listener fires, the download scene is set to 1 and one entry is
                    // removed from the shared map before the same event type is sent again.
                    eventConfig.setDownloadScene(1);
                    params.remove(decrypt_string.decrypt(new int[]{27531, 226, 255, 238, 230, 200, 231, 226, 232, 224, 199, 226, 248, 255, 238, 229, 238, 249}));
                    bridge.call(eventType, ValueSetBuilder.create().putObject(0, params).build(), Void.class);
                }
            };
            String listenerKey = decrypt_string.decrypt(new int[]{60769, 8, 21, 4, 12, 34, 13, 8, 2, 10, 45, 8, 18, 21, 4, 15, 4, 19});
            // This changes the caller's map. The listener closure refers to the same map, so any
            // later removal is seen by both.
            params.put(listenerKey, listener);
            bridge.call(eventType, ValueSetBuilder.create().putObject(0, params).build(), Void.class);
            // Every path that reaches the bridge clears the flag, and any exception in this method
            // is swallowed.
            autoDownloadEnabled = false;
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void setStatusCode(int code) {
        // Stores the mode that dispatchDownloadMode branches on; values other than 1 and 2 make it
        // return false.
        this.downloadMode = code;
    }

    @Override
    public boolean canSkip() {
        // Returns false for every call, like isInterrupted, shouldIntercept and isReady.
        return false;
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void updateStatus(AdRenderer.DownloadEventListener downloadEventListener) {

    }

    @Override
    public void updateStatusWithFlag(AdRenderer.DownloadEventListener listener, boolean forceUpdate) {

    }

    @Override
    public void reset() {

    }
}
