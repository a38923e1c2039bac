/*
 * Starts the delegate activity in its various modes and routes the activity's confirm, cancel and
 * dismiss results back to callbacks registered under a string tag. In single-process mode,
 * callbacks live in a local synchronized map; confirm, cancel and dismiss remove the callback and
 * call it directly. In multi-process mode, both registration and dispatch are sent as background
 * tasks to a service that is obtained once through a binder. Each start method registers its
 * callback before launching the activity, so the callback is in place before any result is
 * dispatched. Several helpers wrap ad clicks in a callback whose confirm action runs
 * handleAdClick.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.openadsdk.core.AdCoreService;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.download.AdRendererFactory;
import com.bytedance.sdk.openadsdk.core.download.control.InteractionRenderer;
import com.bytedance.sdk.openadsdk.core.download.renderer.Renderer;
import com.bytedance.sdk.openadsdk.core.log.request.AdLogRequest;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlBinderProvider;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlCallbacks;
import com.bytedance.sdk.openadsdk.core.tracker.EventTracker;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launches {@link TTDelegateActivity} pages and dispatches their callbacks,
 * through the main-process service when running in multi-process mode.
 */
public class DelegateLauncher {

    /**
     * Callbacks used by {@link TTDelegateActivity}.
     */
    public interface Callback2 {
        /**
         * Called when a dispatch has type 1; onCancel is called for type 2, and onDismiss for type
         * 3 or any other value.
         */
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    // Thread-safe map for pending callbacks.
    // Used to store callbacks so that they can be dispatched.
    private static final Map<String, Callback2> pendingCallbacks = Collections.synchronizedMap(new HashMap<>());

    /**
     * Removes and returns a pending callback for dispatching.
     *
     * @param tag The tag identifying the callback.
     * @return The pending callback, or {@code null} if not found.
     */
    public static DelegateLauncher.Callback2 takeCallback(String tag) {
        // Removing the entry on lookup means a locally registered callback fires at most once; a
        // second dispatch for the same tag finds nothing.
        if (!TextUtils.isEmpty(tag)) {
            return pendingCallbacks.remove(tag);
        }
        return null;
    }

    /**
     * Filled lazily by initService; it stays null until the first multi-process registration or
     * dispatch.
     */
    private static AdCoreService adService;

    // 返回值单例 AdCoreService
    public static AdCoreService getService() {
        return initService();
    }

    /**
     * Type 3 leads to onDismiss.
     */
    public static void dismiss(String uuidTag) {
        dispatchCallback(uuidTag, 3);
    }

    /**
     * Returns the live synchronized map, not a copy, so callers see and change the real pending
     * state.
     */
    public static Map getPendingCallbacks() {
        return pendingCallbacks;
    }

    /**
     * Renders the ad when its slot type is 4 or its interaction type is non-zero. For example,
     * slot type 2 with interaction type 0 does nothing.
     */
    public static void handleAdClick(final AdInfo2 adInfo, Context context, String extraInfo) {
        final int interactionType = AdConfigUtils.getInteractionType(adInfo);

        if (adInfo == null || context == null) {
            return;
        }

        if (adInfo.getAdSlotType() == 4 || interactionType != 0) {
            Renderer renderer = AdRendererFactory.create(context, adInfo, extraInfo);
            if (renderer instanceof InteractionRenderer) {
                InteractionRenderer interactionRenderer = (InteractionRenderer) renderer;
                // Turns off downloading on the interaction controller before rendering, so this
                // click path renders without starting a download.
                interactionRenderer.getController().setDownloadEnabled(false);
            }
            renderer.render(adInfo, AdInfo2.buildJsonSafely(adInfo));
        }
    }

    /**
     * Does nothing for an empty tag, a null callback or a finishing activity. The config checks
     * and the launch run on a worker task, so the activity starts after this method returns.
     */
    public static void startDelegate(final Context context, final String uuidTag, final String mode,
                                     final String value, final Callback2 callback) {
        if (TextUtils.isEmpty(uuidTag) || callback == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        com.bytedance.sdk.openadsdk.worker.TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // In single-process mode the launch is skipped if the tag already has a pending
                // callback, or if both the ad-id switch and the ad-enabled setting are off. In
                // multi-process mode these checks are skipped and it always registers and
                // launches.
                final boolean isAdEnabled = AdConfigHolder.getInstance().isAdEnabled(true);
                //如果处于非多进程模式中，直接采用内存中直接进行回调，不需要考虑跨进程通信
                if (!MultiProcessUtils.isMultiProcess()) {
                    //callback已经存在，或者AdId开关关闭，则不继续执行。
                    if (getPendingCallbacks().containsKey(uuidTag)
                    || (!AdIdUtils.isAdIdEnabled() && !isAdEnabled)) {
                        return;
                    }
                }
                //保存要回调的callback
                registerCallback(uuidTag, callback);
                //启动委托页
                TTDelegateActivity.startForValue(context, uuidTag, mode, value);
            }
        });
    }

    public static void startDelegateWithParams(Context context, String uuidTag, String action, String value,
                                               Callback2 callback) {
        if (TextUtils.isEmpty(uuidTag) || callback == null) {
            return;
        }
        registerCallback(uuidTag, callback);
        TTDelegateActivity.startWithParams(context, uuidTag, action, value);
    }

    public static void startUgenoDelegate(Context context, String uuid, String mode, String adresponse, Callback2 associationCallback, UgenoCallback ugenoCallback, AdInfo2 adInfo) {
        if (TextUtils.isEmpty(uuid) || associationCallback == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        } else {
            com.bytedance.sdk.openadsdk.worker.TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    boolean isAdEnabled = AdConfigHolder.getInstance().isAdEnabled(true);
                    // This is the same rule as in startDelegate, written as the condition for
                    // launching instead of for returning early.
                    if (MultiProcessUtils.isMultiProcess() || !getPendingCallbacks().containsKey(uuid) && (AdIdUtils.isAdIdEnabled() || isAdEnabled)) {
                        registerCallback(uuid, associationCallback);
                        TTDelegateActivity.startUgeno(context, uuid, mode, adresponse, ugenoCallback, adInfo);
                    }
                }
            });
        }
    }


    /**
     * Creates the service wrapper from the binder on first use and reuses it afterwards.
     */
    private static AdCoreService initService() {
        if (adService == null) {
            adService = AdCoreService.AdCoreServiceFactory.create(AidlBinderProvider.getBinder(AdSdkContext.getContext()).getService(2));
        }
        return adService;
    }

    /**
     * Unlike the other start methods, this one does not reject a null callback: registerCallback
     * then stores nothing, but the activity still opens.
     */
    public static void startDelegateWithCallback(Context context, String url, String uuidTag, Callback2 callback) {
        if (TextUtils.isEmpty(uuidTag)) {
            return;
        }
        registerCallback(uuidTag, callback);
        TTDelegateActivity.startWithUrl(context, uuidTag, url);
    }

    public static void removeCallback(String uuidTag) {
        if (pendingCallbacks != null) {
            pendingCallbacks.remove(uuidTag);
        }
    }

    public static void startDelegateWithTag(Context context, String uuidTag, Callback2 callback, String url) {
        if (TextUtils.isEmpty(uuidTag) || callback == null) {
            return;
        }
        registerCallback(uuidTag, callback);
        TTDelegateActivity.startWithTag(context, uuidTag, url);
    }

    public static void confirm(String uuidTag) {
        dispatchCallback(uuidTag, 1);
    }

    /**
     * Needs a non-empty extraInfo, because the confirm callback passes it to handleAdClick; the
     * ad's unique key becomes the callback tag, and the share URL is passed as the action.
     */
    public static void openAdActionPage(final AdInfo2 adInfo, final Context context, String extraInfo) {
        if (adInfo == null || context == null) {
            return;
        }
        if (TextUtils.isEmpty(extraInfo)) {
            return;
        }

        final String shareUrl = adInfo.getShareUrl();

        startDelegateWithAction(context, adInfo.getUniqueKey(), shareUrl, new Callback2() {
            @Override
            public void onConfirm() {
                handleAdClick(adInfo, context, extraInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Same flow as openAdActionPage, except that the share URL is passed as the url argument of
     * startDelegateWithTag.
     */
    public static void openAdPage(final AdInfo2 adInfo, final Context context, String extraInfo) {
        if (adInfo == null || context == null) {
            return;
        }
        if (TextUtils.isEmpty(extraInfo)) {
            return;
        }

        final String deepLinkUrl = adInfo.getShareUrl();
        final String uuid = adInfo.getUniqueKey();

        startDelegateWithTag(context, uuid, new Callback2() {
            @Override
            public void onConfirm() {
                handleAdClick(adInfo, context, extraInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        }, deepLinkUrl);
    }

    public static void startDelegateWithAction(Context context, String uuidTag, String action,
                                               Callback2 callback) {
        if (TextUtils.isEmpty(uuidTag) || callback == null) {
            return;
        }
        registerCallback(uuidTag, callback);
        TTDelegateActivity.startWithAction(context, uuidTag, action);
    }

    /**
     * Registers the click callback under the ad's unique key first, then opens the bidding detail
     * URL when bidding info is present.
     */
    public static void openDetailPage(Context context, final AdInfo2 adInfo, String extraInfo) {
        if (adInfo == null) {
            return;
        }
        final String uuid = adInfo.getUniqueKey();
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        registerCallback(uuid, new Callback2() {
            @Override
            public void onConfirm() {
                handleAdClick(adInfo, context, extraInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });

        final AdDataDetail biddingInfo = adInfo.getBiddingInfo();
        if (biddingInfo == null) {
            return;
        }

        String url = biddingInfo.getDetailUrl();
        TTDelegateActivity.startWithUrl(context, uuid, url);
    }

    /**
     * Shows the delegate page for the tag and records the tag with the event tracker; no callback
     * is registered here.
     */
    public static void openDelegate(Context context, String uuidTag) {
        TTDelegateActivity.show(context, uuidTag);
        EventTracker.getInstance().record(uuidTag);
    }

    public static void startDelegateWithExtras(Context context, String uuidTag, String appId,
                                               String packageName, String appName, String downloadUrl,
                                               Callback2 callback) {
        if (TextUtils.isEmpty(uuidTag) || callback == null) {
            return;
        }
        registerCallback(uuidTag, callback);
        TTDelegateActivity.startWithExtras(context, uuidTag, appId, packageName, appName, downloadUrl);
    }

    /**
     * When isVertical is true, the activity starts with no tag or callback checks and nothing is
     * registered. The callback is registered only in the other branch.
     */
    public static void startDelegateWithFlag(Context context, String uuidTag, boolean isVertical,
                                             Callback2 callback) {
        if (isVertical) {
            TTDelegateActivity.startWithFlag(context, uuidTag, true);
        } else {
            if (TextUtils.isEmpty(uuidTag) || callback == null) {
                return;
            }
            registerCallback(uuidTag, callback);
            TTDelegateActivity.startWithFlag(context, uuidTag, false);
        }
    }

    /**
     * Ignores an empty tag or a null callback. In multi-process mode the callback is wrapped in a
     * RemoteCallbackStub and registered with the service on a background task, and errors are
     * swallowed. Otherwise it is put into the local map, where it replaces any earlier callback
     * with the same tag.
     */
    public static void registerCallback(final String uuidTag, final Callback2 callback) {
        if (TextUtils.isEmpty(uuidTag) || callback == null) {
            return;
        }
        if (MultiProcessUtils.isMultiProcess()) {
            TaskRunner.submit(new NamedTask(decrypt_string.decrypt(new int[]{27856,
                    177, 180, 180, 148, 185, 177, 188, 191, 183, 156, 185, 163, 164, 181, 190, 181, 162})) {
                @Override public void run() {
                    try {
                        getService().registerCallback(uuidTag, new RemoteCallbackStub(callback));
                    } catch (Throwable throwable) {
                        // Do nothing
                    }
                }
            }, 5);
        } else {
            pendingCallbacks.put(uuidTag, callback);
        }
    }

    /**
     * Gets and dispatches a pending callback by a unique ID.
     *
     * @param uuidTag The unique ID of a pending callback.
     * @param type The type of callback.
     */
    private static void dispatchCallback(final String uuidTag, final int type) {
        if (TextUtils.isEmpty(uuidTag)) {
            return;
        }
        // In multi-process mode only the tag and type are sent to the service, and the matching
        // callback is looked up there, so nothing is removed from the local map.
        if (MultiProcessUtils.isMultiProcess()) {
            TaskRunner.submit(new NamedTask(decrypt_string.decrypt(new int[]{11778,
                    102, 109, 74, 99, 108, 102, 110, 103, 112})) {
                @Override public void run() {
                    try {
                        getService().dispatchCallback(uuidTag, type);
                    } catch (Throwable throwable) {
                        // Do nothing
                    }
                }
            }, 5);
        } else {
            DelegateLauncher.Callback2 cb = takeCallback(uuidTag);
            if (cb != null) {
                switch (type) {
                    case 1:
                        cb.onConfirm();
                        break;

                    case 2:
                        cb.onCancel();
                        break;

                    case 3:
                        cb.onDismiss();
                        break;

                    // Any type other than 1, 2 or 3 falls back to onDismiss.
                    default:
                        cb.onDismiss();
                        break;
                }
            }
        }
    }

    /**
     * Type 2 leads to onCancel.
     */
    public static void cancel(String uuid) {
        dispatchCallback(uuid, 2);
    }
    public static void startDelegateForAd(Context context, String uuid, AdInfo2 adInfo) {
        TTDelegateActivity.startForAd(context, uuid, adInfo);
    }

    /**
     * Sends a log request built from the ad's key and JSON body. Its result callback adds a JSON
     * string with the deeplink URL and the tracking id to the response root.
     */
    public static void reportAndOpen(Context context, final AdInfo2 adInfo) {
        if (adInfo == null) {
            return;
        }

        new AdLogRequest()
                .setUniqueKey(adInfo.getUniqueKey())
                .setPath(decrypt_string.decrypt(new int[]{1302, 102, 119, 120, 113, 122, 115, 73, 122, 121, 113, 121}))
                .setMethod(decrypt_string.decrypt(new int[]{64823, 88, 71, 82, 89, 104, 71, 88, 91, 94, 84, 78}))
                .setBody(adInfo.getJsonBody())
                .execute(new JsonResultCallback() {
                    @Override
                    public void onResult(JSONObject root) throws JSONException {
                        JSONObject data = new JSONObject();
                        String deepLinkUrl = adInfo.getDeeplinkUrl();
                        data.put(decrypt_string.decrypt(new int[]{19092, 245, 240, 203, 253, 250, 242, 251}), deepLinkUrl);
                        int trackerId = AdIdUtils.getTrackingId(adInfo);
                        data.put(decrypt_string.decrypt(new int[]{7742, 95, 90, 97, 77, 82, 81, 74, 97, 74, 71, 78, 91}), trackerId);
                        String dataStr = data.toString();
                        root.put(decrypt_string.decrypt(new int[]{1913, 24, 29, 38, 28, 1, 13, 11, 24, 38, 29, 24, 13, 24}), dataStr);
                    }
                });

        // Called once execute returns, not from the result callback, so opening the deeplink does
        // not depend on the request's response.
        TTDelegateActivity.openDeeplink(context, adInfo.getDeeplinkUrl());

    }

    /**
     * Returns true only when the ad is present, play mode is off, it has an event recorder, its
     * app status is not 1, its slot type is 4, its landing type is non-zero, and getMaxShowCount
     * returns 4 or 5. For example, slot 4, landing 2 and count 5 gives true, while slot 3 gives
     * false.
     */
    public static boolean isAppDownloadAd(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }

        if (adInfo.isPlayModeOn()) {
            return false;
        }

        if (adInfo.getEventRecorder() == null) {
            return false;
        }

        if (AdConfigUtils.getAppStatus(adInfo) == 1) {
            return false;
        }

        boolean isDownloadApp = true;
        int slotType = adInfo.getAdSlotType();
        int interactionType = AdConfigUtils.getLandingType(adInfo);

        if (slotType != 4 || interactionType == 0) {
            isDownloadApp = false;
        }

        if (isDownloadApp) {
            final int convertedStyle = adInfo.getMaxShowCount();
            return convertedStyle == 4 || convertedStyle == 5;
        }

        return false;
    }
}
