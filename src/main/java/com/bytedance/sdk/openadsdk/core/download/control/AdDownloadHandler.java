/*
 * Connects one ad to the download layer. Each instance builds a download model and controller from
 * the ad, keeps a status tracker and a map of extra parameters, and sends them through the shared
 * Bridge when it is created, attached, refreshed, resumed or updated. sendDownloadInfo rebuilds
 * the map and marks a call as pending. onDestroy releases the tracker, sends a closing call if one
 * is pending, unregisters event-log ids on a background task, and then flushes remote listeners.
 * In multi-process mode, status updates register a ClientCallbackStub with the remote
 * AdCoreService under the session key and hold it in pendingCallbacks until a flush unregisters
 * it. That flush runs at once, or later from the callback of a still-alive activity.
 */
package com.bytedance.sdk.openadsdk.core.download.control;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdCoreService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DownloadStatusCallback;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.cache.ActivityMonitor;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.config.loader.callback.ActionCallback;
import com.bytedance.sdk.openadsdk.core.config.loader.callback.download.status.DownloadStatusTracker;
import com.bytedance.sdk.openadsdk.core.config.loader.ConfigLoader;
import com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlBinderProvider;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.f.ClientCallbackStub;
import com.bytedance.sdk.openadsdk.core.oe.download.AdDownloadFactory;
import com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter;
import com.bytedance.sdk.openadsdk.thread.TaskExecutor;
import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadController;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

public class AdDownloadHandler extends InteractionRenderer {
    /**
     * Ad hash code joined to its SDK URL: a hash of 12345 and a URL "u" give "12345u". It is the
     * key for remote listener registration, and reportEvent uses the same key to look up
     * ExtraParamsStore.
     */
    private final String sessionKey;
    public volatile boolean paused = false;
    public String tag;
    public Bridge bridge;
    public WeakReference<Context> contextRef;
    public DownloadStatusTracker downloadController;
    public AdInfo2 adModel;
    /**
     * Non-null only while a flush is deferred to an activity. The runnable clears it itself, so a
     * later showOrFlush can register a new one.
     */
    private volatile Runnable activityCallback;
    private DownloadModel downloadModel;
    private AdDownloadController adDownloadController;
    /**
     * Set by sendDownloadInfo and cleared by resumeDownload or reportDownloadUrl. It decides
     * whether onDestroy sends the bridge call 4.
     */
    private final AtomicBoolean callPending = new AtomicBoolean(false);
    /**
     * Event ids passed to addEventLogHandler. It is created on first use and drained by onDestroy.
     */
    private HashSet<Integer> eventLogHandlers;
    private volatile AdActionHandler helper;
    /**
     * Written by populateParams and the setters. reportEvent copies the whole map into its
     * request.
     */
    private Map<String, Object> extraParams = new HashMap();
    /**
     * A copy-on-write list, and both adding and flushing also synchronize on it, so a flush cannot
     * clear a stub that is added mid-loop.
     */
    private List<DownloadStatusCallback> pendingCallbacks = new CopyOnWriteArrayList();
    private boolean enabled;

    /**
     * An empty adId falls back to the ad's type name, and then to a fixed constant if that is also
     * empty. Without report info the constructor returns early, leaving the tracker, model and
     * controller null and sending nothing; later methods null-check these fields.
     */
    public AdDownloadHandler(Context context, AdInfo2 ad, String adId) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = ad;
        this.bridge = AdConfigHolder.getInstance().getBridge();
        if (TextUtils.isEmpty(adId)) {
            adId = AdIdUtils.getAdTypeName(ad);
        }
        this.tag = TextUtils.isEmpty(adId) ? decrypt_string.decrypt(new int[]{22586, 95, 87, 88, 95, 94, 95, 94, 101, 91, 94}) : adId;
        this.sessionKey = ad.hashCode() + ad.getSdkUrl();
        AdVideoInfo reportInfo = ad.getReportInfo();
        if (reportInfo == null) {
            return;
        }
        // Seeds the global SDK context only when none is set yet.
        if (AdSdkContext.getContext() == null) {
            AdSdkContext.setContext(context);
        }
        this.downloadController = new DownloadStatusTracker(this.sessionKey, reportInfo.getEventUrl());
        this.downloadModel = AdDownloadFactory.buildModelFromAd(this.tag, ad, null).build();
        this.adDownloadController = AdDownloadFactory.buildControllerBuilder(this.adModel).build();
        // Sends the first snapshot of model and controller and sets callPending.
        refresh();
    }

    public static String getSessionKey(AdDownloadHandler adDownloadHandler) {
        return adDownloadHandler.sessionKey;
    }

    /**
     * Returns the runnable it stores, so the callback can clear itself by passing null.
     */
    public static Runnable setActivityCallback(AdDownloadHandler adDownloadHandler, Runnable runnable) {
        adDownloadHandler.activityCallback = runnable;
        return runnable;
    }

    public static List getPendingCallbacks(AdDownloadHandler adDownloadHandler) {
        return adDownloadHandler.pendingCallbacks;
    }

    public static void runFlush(AdDownloadHandler adDownloadHandler) {
        adDownloadHandler.flushPendingCallbacks();
    }

    /**
     * Rewrites the same keys on each call, so the map holds the current model, controller,
     * tracker, tag and helper. The event-tag entry is only refreshed when report info exists;
     * otherwise an older value stays. Keys set by the public setters are left alone.
     */
    private void populateParams() {
        this.extraParams.put(decrypt_string.decrypt(new int[]{31315, 55, 60, 36, 61, 63, 60, 50, 55, 12, 62, 60, 55, 54, 63}), this.downloadModel);
        this.extraParams.put(decrypt_string.decrypt(new int[]{2063, 107, 96, 120, 97, 99, 96, 110, 107, 80, 108, 96, 97, 123, 125, 96, 99, 99, 106, 125}), this.adDownloadController);
        AdVideoInfo reportInfo = this.adModel.getReportInfo();
        if (reportInfo != null) {
            this.extraParams.put(decrypt_string.decrypt(new int[]{33516, 136, 131, 155, 130, 128, 131, 141, 136, 179, 153, 158, 128}), reportInfo.getEventTag());
        }
        this.extraParams.put(decrypt_string.decrypt(new int[]{7268, 0, 11, 19, 10, 8, 11, 5, 0, 59, 23, 16, 5, 16, 17, 23, 59, 8, 13, 23, 16, 1, 10, 1, 22}), this.downloadController);
        this.extraParams.put(decrypt_string.decrypt(new int[]{26768, 245, 230, 245, 254, 228, 207, 228, 241, 247}), this.tag);
        // Ignores the map it receives and calls handleAction with the handler's current context,
        // ad and tag.
        ActionCallback callback = new ActionCallback() {
            @Override
            public boolean onAction(Map<String, Object> extraParams) {
                return AdDownloadHandler.this.handleAction(AdDownloadHandler.this.getContext(), AdDownloadHandler.this.adModel, AdDownloadHandler.this.tag);
            }
        };
        this.extraParams.put(decrypt_string.decrypt(new int[]{46652, 88, 85, 93, 80, 83, 91, 99, 72, 83, 99, 80, 93, 82, 88, 85, 82, 91, 99, 76, 93, 91, 89, 99, 95, 83, 82, 74, 89, 78, 72}), callback);
        this.extraParams.put(decrypt_string.decrypt(new int[]{44947, 247, 252, 228, 253, 255, 252, 242, 247, 204, 227, 252, 227, 230, 227, 204, 254, 242, 253, 242, 244, 246, 225}), getHelper());
    }

    @Override
    public boolean isDirectDownload() {
        // Download mode 2 counts as direct. A null controller, as after a constructor with no
        // report info, gives false.
        return this.adDownloadController != null && this.adDownloadController.getDownloadMode() == 2;
    }

    @Override
    public AdActionHandler getHelper() {
        // Double-checked creation on a volatile field. The handler is built with whatever context
        // getContext returns at that moment, and later context changes do not reach it.
        if (this.helper == null) {
            synchronized (this) {
                Context context = getContext();
                AdInfo2 ad2 = this.adModel;
                if (this.helper == null) {
                    this.helper = new AdActionHandler(context, ad2);
                }
            }
        }
        return this.helper;
    }

    @Override
    public Map<String, Object> getExtraParams() {
        return this.extraParams;
    }

    /**
     * Falls back to the global SDK context in three cases: the weak reference was never set, it
     * was cleared by onDestroy, or its context was collected. Any throwable also falls back.
     */
    public Context getContext() {
        try {
            if (this.contextRef == null) {
                return AdSdkContext.getContext();
            }
            Context context = this.contextRef.get();
            if (context == null) {
                context = AdSdkContext.getContext();
            }
            return context;
        } catch (Throwable th) {
            return AdSdkContext.getContext();
        }
    }

    @Override
    public void onDestroy() {
        // Order matters: the tracker is released first, then reportDownloadUrl runs while
        // contextRef still exists so it can choose between flushing and deferring, and contextRef
        // is cleared last.
        if (this.downloadController != null) {
            this.downloadController.release();
        }
        reportDownloadUrl();
        if (this.eventLogHandlers != null && this.eventLogHandlers.size() > 0) {
            // The ids are copied and the field cleared before posting, so the background task owns
            // its own snapshot and a later addEventLogHandler starts a fresh set.
            final HashSet hashSet = new HashSet();
            hashSet.addAll(this.eventLogHandlers);
            this.eventLogHandlers.clear();
            final Iterator it = hashSet.iterator();
            TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{38890, 152, 143, 135, 133, 156, 143, 181, 134, 133, 141, 181, 130, 139, 132, 134, 142, 143, 152})) {
                @Override
                public void run() {
                    while (it.hasNext()) {
                        int intValue = ((Integer) it.next()).intValue();
                        if (AdDownloadHandler.this.bridge != null) {
                            // Each id goes out as its own bridge call 3 with a one-entry query. If
                            // bridge is null, the ids are only dropped.
                            AdDownloadHandler.this.bridge.call(3, ValueSetBuilder.withCapacity(1).putObject(0, new QueryBuilder().put(decrypt_string.decrypt(new int[]{63743, 151, 150, 155}), Integer.valueOf(intValue))).build(), Void.class);
                        }
                        it.remove();
                    }
                }
            });
        }
        if (this.contextRef != null) {
            this.contextRef.clear();
            this.contextRef = null;
        }
    }

    @Override
    public void resumeDownload() {
        // Cleared here, but the sendDownloadInfo at the end sets it back to true, so after this
        // method a call is pending again.
        if (this.callPending != null) {
            this.callPending.set(false);
        }
        if (this.bridge != null) {
            // Falls back to a fixed constant when there is no download model.
            String url = this.downloadModel != null ? this.downloadModel.getDownloadUrl() : decrypt_string.decrypt(new int[]{41856});
            this.bridge.call(8, ValueSetBuilder.create().putObject(0, new QueryBuilder().put(decrypt_string.decrypt(new int[]{9419, 175, 164, 188, 165, 167, 164, 170, 175, 158, 185, 167}), url).put(decrypt_string.decrypt(new int[]{54933, 243, 250, 231, 246, 240}), true)).build(), Void.class);
        }
        sendDownloadInfo();
    }

    @Override
    public int getDownloadStatus() {
        // Returns 1 when no tracker exists, which happens when the ad had no report info.
        if (this.downloadController == null) {
            return 1;
        }
        return this.downloadController.getStatus();
    }

    @Override
    public void onAttach() {
        if (AdSdkContext.getContext() == null) {
            AdSdkContext.setContext(getContext());
        }
        sendDownloadInfo();
    }

    @Override
    public void setCanShow(boolean canShow) {
        // Stored only in extraParams, where it survives populateParams and reaches reportEvent
        // through the copied map. The same holds for setConfirmed, setEnabled and setStatusCode.
        this.extraParams.put(decrypt_string.decrypt(new int[]{418, 203, 209, 253, 205, 210, 199, 204, 253, 205, 210, 210, 205, 253, 207, 195, 208, 201, 199, 214, 253, 195, 215, 214, 205, 253, 198, 205, 213, 204, 206, 205, 195, 198}), Boolean.valueOf(canShow));
    }

    @Override
    public void setConfirmed(boolean confirmed) {
        this.extraParams.put(decrypt_string.decrypt(new int[]{41630, 253, 241, 240, 232, 251, 236, 234, 193, 248, 236, 241, 243, 193, 242, 255, 240, 250, 247, 240, 249, 193, 238, 255, 249, 251}), Boolean.valueOf(confirmed));
    }

    @Override
    public void refresh() {
        sendDownloadInfo();
    }

    @Override
    public void attachActivity(Activity act) {
        // A null activity is ignored, and the previous context reference is kept.
        if (act == null) {
            return;
        }
        // Later getContext calls return this activity, so showOrFlush may defer the flush to it.
        this.contextRef = new WeakReference<>(act);
        sendDownloadInfo();
    }

    private void flushPendingCallbacks() {
        // Does nothing outside multi-process mode. In that mode sendStatusToRemote never adds
        // stubs, so the list stays empty.
        if (!MultiProcessUtils.isMultiProcess()) {
            return;
        }
        TaskRunner.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The binder is looked up on the executor thread, not on the caller's.
                AdCoreService service = AdCoreService.Stub.asInterface(AidlBinderProvider.getInstance(AdSdkContext.getContext()).getBinder(3));
                try {
                    synchronized (AdDownloadHandler.this.pendingCallbacks) {
                        // With no service the list is kept, and a later flush can retry.
                        if (service != null) {
                            if (AdDownloadHandler.this.pendingCallbacks.size() > 0) {
                                for (DownloadStatusCallback pendingCallback : AdDownloadHandler.this.pendingCallbacks) {
                                    // Each stub is unregistered under the same session key it was
                                    // registered with. A RemoteException stops the loop before the
                                    // clear, so the list keeps stubs that were already
                                    // unregistered.
                                    service.unregisterDownloadListener(AdDownloadHandler.this.sessionKey, pendingCallback);
                                }
                                AdDownloadHandler.this.pendingCallbacks.clear();
                            }
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Without an ActivityMonitor nothing is registered, and this path never flushes the pending
     * callbacks.
     */
    private void registerActivityCallback(Activity act) {
        ActivityMonitor monitor = AdConfigHolder.getInstance().getActivityMonitor();
        if (monitor == null) {
            return;
        }
        // Registers only once while a callback is outstanding. Repeated calls reuse the one
        // already waiting.
        if (this.activityCallback == null) {
            this.activityCallback = new Runnable() {
                @Override
                public void run() {
                    // Flushes first, then clears the field, so a later deferral can register
                    // again.
                    AdDownloadHandler.runFlush(AdDownloadHandler.this);
                    AdDownloadHandler.setActivityCallback(AdDownloadHandler.this, (Runnable) null);
                }
            };
            monitor.register(act, this.activityCallback);
        }
    }

    @Override
    public void reportEvent(JSONObject args) {
        if (!ConfigLoader.loadIfAllowed()) {
            return;
        }
        AdIdUtils.registerServices();
        HashMap<String, Object> field = new HashMap<>();
        field.put(decrypt_string.decrypt(new int[]{48939, 70, 74, 95, 78, 89, 66, 74, 71, 116, 70, 78, 95, 74}), this.adModel);
        field.put(decrypt_string.decrypt(new int[]{63237, 102, 106, 107, 113, 96, 125, 113}), getContext());
        field.put(decrypt_string.decrypt(new int[]{41280, 41, 51, 31, 45, 33, 50, 43, 37, 52, 31, 35, 47, 54, 37, 50, 52}), Boolean.valueOf(isDirectDownload()));
        field.put(decrypt_string.decrypt(new int[]{47577, 189, 182, 174, 183, 181, 182, 184, 189, 134, 180, 182, 189, 188, 181}), this.downloadModel);
        field.put(decrypt_string.decrypt(new int[]{19718, 98, 105, 113, 104, 106, 105, 103, 98, 89, 101, 105, 104, 114, 116, 105, 106, 106, 99, 116}), this.adDownloadController);
        AdVideoInfo reportInfo = this.adModel.getReportInfo();
        if (reportInfo != null) {
            field.put(decrypt_string.decrypt(new int[]{36302, 170, 161, 185, 160, 162, 161, 175, 170, 145, 187, 188, 162}), reportInfo.getEventTag());
        }
        // Entries from extraParams override the base entries above, such as the model, controller
        // and event tag.
        field.putAll(this.extraParams);
        // Tracker, tag, callback and helper are written again after the copy, so these values win
        // over any copies from extraParams.
        field.put(decrypt_string.decrypt(new int[]{26437, 33, 42, 50, 43, 41, 42, 36, 33, 26, 54, 49, 36, 49, 48, 54, 26, 41, 44, 54, 49, 32, 43, 32, 55}), this.downloadController);
        field.put(decrypt_string.decrypt(new int[]{21307, 94, 77, 94, 85, 79, 100, 79, 90, 92}), this.tag);
        // The tag type is derived from the tag and may be null.
        Integer tagType = AdIdUtils.getTagType(this.tag);
        field.put(decrypt_string.decrypt(new int[]{41862, 245, 233, 243, 244, 229, 227}), tagType);
        ActionCallback callback = new ActionCallback() {
            @Override
            public boolean onAction(Map<String, Object> extraParams) {
                return AdDownloadHandler.this.handleAction(AdDownloadHandler.this.getContext(), AdDownloadHandler.this.adModel, AdDownloadHandler.this.tag);
            }
        };
        field.put(decrypt_string.decrypt(new int[]{11642, 30, 19, 27, 22, 21, 29, 37, 14, 21, 37, 22, 27, 20, 30, 19, 20, 29, 37, 10, 27, 29, 31, 37, 25, 21, 20, 12, 31, 8, 14}), callback);
        field.put(decrypt_string.decrypt(new int[]{53031, 67, 72, 80, 73, 75, 72, 70, 67, 120, 87, 72, 87, 82, 87, 120, 74, 70, 73, 70, 64, 66, 85}), getHelper());
        // The key is built like sessionKey, so the entries stored for this ad are merged in and
        // may override any key set above.
        field.putAll(com.bytedance.sdk.component.adevent.params.ExtraParamsStore.getInstance().getParams(this.adModel.hashCode() + this.adModel.getSdkUrl()));
        field.put(decrypt_string.decrypt(new int[]{33281, 98, 110, 111, 119, 100, 115, 117, 94, 103, 115, 110, 108, 94, 101, 110, 118, 111, 109, 110, 96, 101, 100, 115}), true);
        HashMap<String, Object> args2 = new HashMap<>();
        // An empty map goes in as the second argument. The field map and tag carry the data.
        ConfigLoader.sendRequest(this.adModel, args2, decrypt_string.decrypt(new int[]{21875, 16, 31, 26, 16, 24, 54, 5, 22, 29, 7}), field, this.tag);
    }

    @Override
    public boolean shouldIntercept(JSONObject params) {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.extraParams.put(decrypt_string.decrypt(new int[]{27138, 107, 113, 93, 97, 110, 107, 97, 105, 93, 96, 119, 118, 118, 109, 108}), Boolean.valueOf(enabled));
    }

    @Override
    public void onEvent(AdInfo2 ad, JSONObject args) {
        // Reports only when some context is available. It reports this handler's own adModel, not
        // the ad argument.
        if (getContext() == null) {
            return;
        }
        reportEvent(args);
    }

    @Override
    public void updateStatus(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status) {
        // Always notifies the remote process as well.
        updateStatusWithFlag(status, true);
    }

    @Override
    public void updateStatusWithFlag(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status, boolean remote) {
        // A null status is ignored. The tracker is updated before sendDownloadInfo, so the bridge
        // receives the new state.
        if (status == null) {
            return;
        }
        if (this.downloadController != null) {
            this.downloadController.update(status);
        }
        if (remote) {
            sendStatusToRemote(status);
        }
        sendDownloadInfo();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    private void sendDownloadInfo() {
        // Locks on the instance, as getHelper and reportDownloadUrl do, so the map rebuild and the
        // pending flag change together. The flag is set even when bridge is null.
        synchronized (this) {
            populateParams();
            this.callPending.set(true);
            if (this.bridge != null) {
                // Call 5 carries this instance's hashCode along with the tracker and model. The
                // closing call 4 in reportDownloadUrl sends the same hashCode.
                this.bridge.call(5, ValueSetBuilder.create().putObject(0, new QueryBuilder().put(decrypt_string.decrypt(new int[]{11465, 161, 168, 186, 161, 138, 166, 173, 172}), Integer.valueOf(hashCode())).put(decrypt_string.decrypt(new int[]{43612, 56, 51, 43, 50, 48, 51, 61, 56, 15, 40, 61, 40, 41, 47, 31, 52, 61, 50, 59, 57, 16, 53, 47, 40, 57, 50, 57, 46}), this.downloadController).put(decrypt_string.decrypt(new int[]{6910, 154, 145, 137, 144, 146, 145, 159, 154, 179, 145, 154, 155, 146}), this.downloadModel)).build(), Void.class);
            }
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isInterrupted(boolean stopIfOnTouch) {
        return false;
    }

    @Override
    public void setPaused(boolean value) {
        this.paused = value;
    }

    @Override
    public void addEventLogHandler(int event, ITTDownloadAdapter.OnEventLogHandler handler) {
        // Duplicate ids collapse in the set, but the bridge call is made on every add.
        if (this.eventLogHandlers == null) {
            this.eventLogHandlers = new HashSet<>();
        }
        this.eventLogHandlers.add(Integer.valueOf(event));
        if (this.bridge != null) {
            this.bridge.call(9, ValueSetBuilder.create().putObject(0, new QueryBuilder().put(decrypt_string.decrypt(new int[]{49898, 131, 142}), Integer.valueOf(event)).put(decrypt_string.decrypt(new int[]{12072, 71, 70, 109, 94, 77, 70, 92, 100, 71, 79, 96, 73, 70, 76, 68, 77, 90}), handler)).build(), Void.class);
        }
    }

    @Override
    public void setStatusCode(int code) {
        this.extraParams.put(decrypt_string.decrypt(new int[]{3637, 91, 80, 80, 81, 106, 86, 93, 80, 86, 94, 106, 86, 90, 88, 69, 89, 92, 84, 91, 86, 80}), Integer.valueOf(code));
    }

    @Override
    public boolean canSkip() {
        return false;
    }

    private void sendStatusToRemote(final com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status) {
        // Runs only in multi-process mode. Each status creates and registers a new stub, so
        // repeated updates pile up entries until a flush.
        if (!MultiProcessUtils.isMultiProcess() || status == null) {
            return;
        }
        TaskRunner.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ClientCallbackStub clientCallbackStub = new ClientCallbackStub(status);
                AdCoreService service = AdCoreService.Stub.asInterface(AidlBinderProvider.getInstance(AdSdkContext.getContext()).getBinder(3));
                if (service != null) {
                    try {
                        service.registerDownloadListener(AdDownloadHandler.this.sessionKey, clientCallbackStub);
                        synchronized (AdDownloadHandler.this.pendingCallbacks) {
                            // The stub is added only after registration succeeds, so a flush
                            // unregisters only stubs that were registered.
                            AdDownloadHandler.this.pendingCallbacks.add(clientCallbackStub);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void reportDownloadUrl() {
        synchronized (this) {
            // Sends call 4 only while a sendDownloadInfo is outstanding, and clears the flag so a
            // repeated destroy does not resend it. showOrFlush runs in either case.
            if (this.callPending != null && this.callPending.get()) {
                this.callPending.set(false);
                if (this.bridge != null) {
                    this.bridge.call(4, ValueSetBuilder.withCapacity(1).putObject(0, new QueryBuilder().put(decrypt_string.decrypt(new int[]{51367, 207, 198, 212, 207, 228, 200, 195, 194}), Integer.valueOf(hashCode())).put(decrypt_string.decrypt(new int[]{49782, 18, 25, 1, 24, 26, 25, 23, 18, 35, 4, 26}), this.downloadModel != null ? this.downloadModel.getDownloadUrl() : decrypt_string.decrypt(new int[]{21823}))).build(), Void.class);
                }
            }
            showOrFlush();
        }
    }

    private void showOrFlush() {
        // Returns without flushing once contextRef is null, as in a second onDestroy.
        if (this.contextRef == null) {
            return;
        }
        Context context = getContext();
        // A non-activity context, such as an application context, makes the flush run immediately.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // Flush right away unless the activity is still active; then flush from its callback.
        if (activity == null || !AdConfigHolder.getInstance().isActivityAlive(activity)) {
            flushPendingCallbacks();
        } else {
            registerActivityCallback(activity);
        }
    }
}
