package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSettingsHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.action.jump.chain.JumpHandler;
import com.bytedance.sdk.openadsdk.core.lb.jump.web.WebJumper;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.cache.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.cache.UrlUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.event.DownloadTracker;
import com.bytedance.sdk.openadsdk.core.render.fallback.AdRenderer;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.value.set.ValueSetBuilder;

/**
 * Chain link that first tries a preconfigured DeviceInfo2 item, then the configured link. It
 * reports through the bridge or the logger, and falls back to the renderer or the next handler.
 * The pending, finished and autoOpen flags change which events are logged and whether next is
 * tried.
 */
public class DeepLinkHandler implements JumpHandler {
    private boolean pending; // changes which events are reported and whether the next handler is tried
    private Context context; // Holds the context used when opening the target app
    private boolean finished; // when set, the final outcome is not reported after a failed open
    private boolean autoOpen = false; // enables the extra open events and selects the reported outcome
    private AdInfo2 ad; // ad metadata used for logs and bridge callbacks
    private boolean fallbackSent; // Tracks whether we already reported a fallback result to prevent duplicate logs
    private String deepLinkUrl; // key of a preconfigured item in DeviceInfo2 that is tried first
    private AdRenderer listener; // notified when renderer must be shown as fallback
    private JumpHandler next; // handler that runs next if this one cannot handle the request
    private AdBlockInfo config; // link configuration; the ad's own is used when null
    private Bridge bridge; // bridge that may take over reporting of the result
    private String tag; // tag identifying the current ad interaction for logging

    /**
     * Creates a handler with a link configuration.
     *
     * @param next    The next handler in the chain
     * @param ad      The ad info
     * @param tag     The tag
     * @param config  The link configuration
     * @param context The context for opening apps
     */
    public DeepLinkHandler(JumpHandler next, AdInfo2 ad, String tag, AdBlockInfo config, Context context) {
        this.next = next;
        this.ad = ad;
        this.tag = tag;
        this.context = context;
        this.config = config;
        // The bridge is captured once at construction.
        this.bridge = AdConfigHolder.getInstance().getBridge();
    }

    /**
     * Sets the pending mode.
     *
     * @param pending true to enable pending mode
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Suppresses the final outcome report after a failed open.
     *
     * @param finished true to suppress the report
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Sets the key of a preconfigured item in DeviceInfo2 that is tried first.
     *
     * @param deepLinkUrl The item key
     */
    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    /**
     * Returns the auto-open flag of the given handler.
     *
     * @return the auto-open flag
     */
    public static boolean isAutoOpen(DeepLinkHandler deepLinkHandler) {
        // These static accessors are what the anonymous callbacks below use to reach the handler's
        // state.
        return deepLinkHandler.autoOpen;
    }

    /**
     * Sets the auto-open flag.
     *
     * @param autoOpen the new flag value
     */
    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    /**
     * Sets the renderer used as fallback when the link cannot be opened.
     *
     * @param listener The renderer listener
     */
    public void setListener(AdRenderer listener) {
        this.listener = listener;
    }

    public static AdInfo2 getAd(DeepLinkHandler deepLinkHandler) {
        return deepLinkHandler.ad;
    }

    /**
     * Reports a status code for the given handler.
     */
    public static void reportStatusFor(DeepLinkHandler deepLinkHandler, int status) {
        deepLinkHandler.reportStatus(status);
    }

    public static Context getContext(DeepLinkHandler deepLinkHandler) {
        return deepLinkHandler.context;
    }

    /**
     * Reports the fallback result for the given handler.
     */
    public static void reportResultFor(DeepLinkHandler deepLinkHandler, boolean fallback) {
        deepLinkHandler.reportFallback(fallback);
    }

    public static String getTag(DeepLinkHandler deepLinkHandler) {
        return deepLinkHandler.tag;
    }

    /**
     * Tries the preconfigured item set by {@link #setDeepLinkUrl(String)}.
     *
     * @return the result, or {@code null} when there is no such item
     */
    private Boolean tryDeepLink() {
        // Null means there is no item, which is different from a false result. Both let handleJump
        // go on to the configured link.
        if (TextUtils.isEmpty(this.deepLinkUrl)) {
            return null;
        }
        if (!DeviceInfo2.hasItem(this.ad, this.deepLinkUrl)) {
            return null;
        }
        Boolean resultHandled;
        // Type 1 goes through the web jumper; any other type is opened as a deep link.
        if (DeviceInfo2.getItemType(this.ad, this.deepLinkUrl) != 1) {
            String deeplink = DeviceInfo2.getItemName(this.ad, this.deepLinkUrl);
            // openUrl can return null here, and that null is passed through to handleJump.
            resultHandled = openUrl(new HashMap(), deeplink);
        } else {
            resultHandled = openLandingPage();
        }
        return resultHandled;
    }

    // Opens the preconfigured item through the web jumper
    private boolean openLandingPage() {
        String deep_url = DeviceInfo2.getItemName(this.ad, this.deepLinkUrl);
        WebJumper jumper = new WebJumper(this.ad, this.context, this.tag, AdIdUtils.getStatusCode(this.tag));
        jumper.setCollectParams(true);
        jumper.setUrl(deep_url);
        return jumper.handleJump(new HashMap());
    }

    /**
     * Reports the events for a link that could not be opened.
     */
    private void reportFallback(boolean launchActivity) {
        // This extra event is logged only in pending mode when the link resolved but the launch
        // failed with fallback false, or when no resolution check was made.
        if (pending && !launchActivity) {
            AdLogger.logEvent(ad, tag,
                    decrypt_string.decrypt(new int[]{61905, 190, 161, 180, 191, 142, 183, 176, 189, 189, 179, 176, 178, 186, 142, 181, 190, 166, 191, 189, 190, 176, 181}));
        }
        String fallbackEvent = decrypt_string.decrypt(new int[]{20504, 119, 104, 125, 118, 71, 126, 121, 116, 116, 122, 121, 123, 115, 71, 109, 106, 116});
        if (pending) {
            AdLogger.logEvent(ad, tag,
                    decrypt_string.decrypt(new int[]{52105, 229, 249, 214, 230, 249, 236, 231, 252, 251, 229, 214, 239, 232, 224, 229, 236, 237}));
            // Logged directly at most once, and only when the bridge does not take it
            if (!fallbackSent && !invokeBridge(tag, fallbackEvent, ad)) {
                // The flag is set only when the event was logged directly. If the bridge took it,
                // later calls offer it to the bridge again.
                fallbackSent = true;
                AdLogger.logEvent(ad, tag, fallbackEvent, null);
            }
        } else {
            // In non-pending mode the event is logged on every call, with no de-duplication and no
            // bridge.
            AdLogger.logEvent(ad, tag, fallbackEvent, null);
        }
        // Unless finished, report the final outcome
        if (!finished) {
            // The outcome name depends only on pending together with autoOpen.
            String result = (pending && autoOpen) ? decrypt_string.decrypt(new int[]{35904, 44, 48, 31, 36, 37, 37, 48, 44, 41, 46, 43, 31, 38, 33, 41, 44, 31, 50, 37, 33, 44, 52, 41, 45, 37}) : decrypt_string.decrypt(new int[]{34994, 214, 215, 215, 194, 222, 219, 220, 217, 237, 212, 211, 219, 222, 237, 192, 215, 211, 222, 198, 219, 223, 215});
            AdLogger.logEvent(ad, tag, result);
        }
    }

    /**
     * Shows a confirmation dialog before launching the intent again.
     *
     * @param intent The intent to launch
     */
    public static void openIntentFor(DeepLinkHandler deepLinkHandler, Intent intent) {
        deepLinkHandler.showOpenConfirm(intent);
    }

    /**
     * Asks for user confirmation before launching the intent.
     *
     * @param intent The intent to launch
     */
    private void showOpenConfirm(final Intent intent) {
        // Without ad, context or intent no dialog is shown and nothing is logged.
        if (ad == null || context == null || intent == null) {
            return;
        }
        // Derive the app name from the report info when available
        String apkName;
        // The app name comes from the report info when present; otherwise a fixed value is used.
        if (ad.getReportInfo() != null) {
            apkName = ad.getReportInfo().getEventName();
        } else {
            apkName = decrypt_string.decrypt(new int[]{54391});
        }
        // The dialog text depends on whether an app name is known
        String apkDialogText;
        if (!TextUtils.isEmpty(apkName)) {
            apkDialogText = decrypt_string.decrypt(new int[]{17690, 74549, 69948, 81873, 71273, 75593, 72218}) + apkName;
        } else {
            apkDialogText = decrypt_string.decrypt(new int[]{30239, 69680, 74297, 68820, 75116, 70732, 76063, 75915, 66359});
        }
        String fileName = ad.getUniqueKey();
        // Only confirming launches the app and logs; cancel and dismiss do nothing.
        DelegateLauncher.Callback2 callback = new DelegateLauncher.Callback2() {
            @Override
            public void onConfirm() {
                AdLogger.logEvent(getAd(DeepLinkHandler.this), getTag(DeepLinkHandler.this),
                        decrypt_string.decrypt(new int[]{52861, 18, 13, 24, 19, 34, 8, 15, 17, 34, 28, 13, 13}),
                        null);
                // Try launching the app with the intent
                ActivityLauncher.startActivity(getContext(DeepLinkHandler.this), intent, new ActivityLauncher.Callback() {
                    @Override
                    public void onSuccess() {
                        // Tracking always passes false here, unlike openIntent, which passes the
                        // autoOpen flag.
                        DownloadTracker.getInstance().track(getAd(DeepLinkHandler.this), getTag(DeepLinkHandler.this), false);
                        AdLogger.logEvent(getAd(DeepLinkHandler.this), getTag(DeepLinkHandler.this), decrypt_string.decrypt(new int[]{2230, 210, 211, 211, 198, 218, 223, 216, 221, 233, 197, 195, 213, 213, 211, 197, 197, 233, 196, 211, 215, 218, 194, 223, 219, 211}));                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AdLogger.logEvent(getAd(DeepLinkHandler.this), getTag(DeepLinkHandler.this), decrypt_string.decrypt(new int[]{43377, 21, 20, 20, 1, 29, 24, 31, 26, 46, 23, 16, 24, 29, 46, 3, 20, 16, 29, 5, 24, 28, 20}));
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        };
        // The dialog is keyed by the ad's unique key.
        DelegateLauncher.startDelegateWithExtras(context, fileName, apkName, apkDialogText,
                decrypt_string.decrypt(new int[]{23259, 73744, 68008, 80008, 67035}), decrypt_string.decrypt(new int[]{62177, 90849, 107291}), callback);
    }

    /**
     * Returns the lowercase scheme of the URL, or a default when there is none.
     */
    public String getScheme(String url) {
        // Empty, unparsable and schemeless URLs all give the same default value.
        if (TextUtils.isEmpty(url)) {
            return decrypt_string.decrypt(new int[]{11149});
        }
        Uri uri = Uri.parse(url);
        // Return default scheme if URI parsing fails
        if (uri == null) {
            return decrypt_string.decrypt(new int[]{11149});
        }
        // Return default scheme if scheme is empty
        if (TextUtils.isEmpty(uri.getScheme())) {
            return decrypt_string.decrypt(new int[]{11149});
        }
        // Return the lowercase scheme for consistency
        return uri.getScheme().toLowerCase(Locale.US);
    }

    /**
     * Builds an intent from the deep link string and opens it.
     *
     * @param extra The same map holding jump params
     * @return whether the intent was launched, or {@code null} when there is nothing to open or it cannot be resolved
     */
    public Boolean openUrl(Map<String, Object> extra, String url) {
        // Parameters are added before the emptiness check. An empty URL comes back unchanged, so
        // it still returns null.
        url = appendTrackingParams(url);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Clear base URL reference and prepare the intent
        AdBlockInfo.setAppBaseUrl(null);
        Uri uri = Uri.parse(url);
        final Intent intent = new Intent(decrypt_string.decrypt(new int[]{49484, 45, 34, 40, 62, 35, 37, 40, 98, 37, 34, 56, 41, 34, 56, 98, 45, 47, 56, 37, 35, 34, 98, 26, 5, 9, 27}));
        intent.setData(uri);
        if (autoOpen) {
            AdLogger.logEvent(ad, tag,
                    decrypt_string.decrypt(new int[]{31149, 193, 221, 242, 194, 221, 200, 195, 242, 201, 221, 193}),
                    getScheme(url));
        }
        // When intents are allowed, the link must resolve first. A link that does not resolve is
        // reported as a fallback with launchActivity true, so the pending-only extra event is
        // skipped. It then gets status 1 and null, which handleJump treats as uncertain.
        if (AdIdUtils.isIntentAllowed(context)) {
            boolean canOpen = AdIdUtils.canResolveIntent(context, intent);
            if (canOpen) {
                return openIntent(extra, intent, true);
            } else {
                reportFallback(true);
                reportStatus(1);
                return null;
            }
        } else {
            // With no resolution check, a launch failure reports the fallback with launchActivity
            // false.
            return openIntent(extra, intent, false);
        }
    }

    /**
     * Launches the prepared intent after logging/bridging and reports the outcome.
     */
    private Boolean openIntent(final Map<String, Object> extra, final Intent intent, final boolean fallback) {
        AdIdUtils.attachAdInfo(intent, ad);
        // The resume listener is registered before the launch so that a quick return to the app is
        // caught.
        openIntentOnResume(intent);

        // Log result immediately
        if (this.pending) {
            if (!invokeBridge(tag, decrypt_string.decrypt(new int[]{43705, 214, 201, 220, 215, 230, 223, 216, 213, 213, 219, 216, 218, 210, 230, 204, 203, 213}), ad)) {
                AdLogger.logEvent(ad, tag, decrypt_string.decrypt(new int[]{58913, 78, 81, 68, 79, 126, 84, 83, 77, 126, 64, 81, 81}), null);
            }
        } else {
            AdLogger.logEvent(ad, tag, decrypt_string.decrypt(new int[]{58913, 78, 81, 68, 79, 126, 84, 83, 77, 126, 64, 81, 81}), null);
        }
        // The return value is read right after startActivity returns, so it is true only if
        // onSuccess ran before that.
        final AtomicBoolean success = new AtomicBoolean(false);
        ActivityLauncher.startActivity(context, intent, new ActivityLauncher.Callback() {
            @Override
            public void onSuccess() {
                success.set(true);
                if (isAutoOpen(DeepLinkHandler.this)) {
                    AdLogger.logEvent(getAd(DeepLinkHandler.this), tag, decrypt_string.decrypt(new int[]{57711, 3, 31, 48, 0, 31, 10, 1, 26, 29, 3}));
                    AdLogger.logEvent(getAd(DeepLinkHandler.this), tag, decrypt_string.decrypt(new int[]{41382, 202, 214, 249, 194, 195, 195, 214, 202, 207, 200, 205, 249, 213, 211, 197, 197, 195, 213, 213, 249, 212, 195, 199, 202, 210, 207, 203, 195}));
                } else {
                    AdLogger.logEvent(getAd(DeepLinkHandler.this), tag, decrypt_string.decrypt(new int[]{29344, 196, 197, 197, 208, 204, 201, 206, 203, 255, 211, 213, 195, 195, 197, 211, 211, 255, 210, 197, 193, 204, 212, 201, 205, 197}));
                }
                DownloadTracker.getInstance().track(getAd(DeepLinkHandler.this), tag, isAutoOpen(DeepLinkHandler.this));
                // Status codes used here: 0 for a launch, 3 for a failed launch, and 1 for a link
                // that does not resolve (in openUrl).
                reportStatusFor(DeepLinkHandler.this, 0);
            }

            @Override
            public void onFailure(Throwable throwable) {
                success.set(false);
                // The fallback flag is true only when the intent had resolved before the launch.
                reportResultFor(DeepLinkHandler.this,fallback);
                reportStatusFor(DeepLinkHandler.this, 3);
            }
        });
        return success.get();
    }
    /**
     * Appends tracking metadata to the provided deep link URL.
     *
     * @param deepLinkUrl The deep link URL to append tracking params to.
     * @return The deep link URL with tracking query params added, or the original value when tracking is unavailable.
     */
    private String appendTrackingParams(String deepLinkUrl) {
        // Tracking parameters are added only with a link, an ad, the DislikeInfo switch on and
        // tracking info present; otherwise the input is returned as is.
        if (TextUtils.isEmpty(deepLinkUrl) || ad == null) {
            return deepLinkUrl;
        }
        if (!DislikeInfo.isEnabled(ad)) {
            return deepLinkUrl;
        }
        ExtraInfo extraInfo = ad.getTrackingInfo();
        if (extraInfo == null) {
            return deepLinkUrl;
        }
        try {
            String key = extraInfo.getKey();
            String value = extraInfo.getValue();
            // Existing query parameters are kept. put replaces any parameter that already has one
            // of these two names.
            Map<String, String> params = UrlUtils.parseUrlParams(deepLinkUrl);
            params.put(decrypt_string.decrypt(new int[]{63813, 41, 44, 51, 32, 26, 54, 45, 42, 55, 49, 26, 49, 42, 48, 38, 45, 26, 53, 36, 55, 36, 40, 54}), key);
            params.put(decrypt_string.decrypt(new int[]{22663, 226, 255, 243, 245, 230, 216, 247, 230, 233, 224, 235, 226, 216, 244, 228, 239, 226, 234, 226, 216, 247, 230, 245, 230, 234, 244}), value);
            String url = UrlUtils.buildUrlWithParams(deepLinkUrl, params);
            // This setting is stored only after the URL was built without an exception.
            AdSettingsHolder.getStore().putBoolean(decrypt_string.decrypt(new int[]{29565, 20, 14, 34, 15, 24, 10, 28, 15, 25, 34, 25, 24, 24, 13, 34, 17, 20, 19, 22, 34, 9, 18, 34, 17, 20, 11, 24}), true);
            return url;
        } catch (Exception ignored) {
            return deepLinkUrl;
        }
    }

    /**
     * When the user returns within 3 seconds, offers to open the intent again after confirmation.
     */
    public void openIntentOnResume(Intent intent) {
        // The start time is taken before the checks, so it marks the moment the launch began.
        final long deepLinkStartTime = System.currentTimeMillis();
        if (ad == null || intent == null || context == null) {
            return;
        }
        // The re-open offer applies only to first-page ads.
        if (!ad.isFirstPage()) {
            return;
        }
        final ActivityLifecycleTracker tracker = AdConfigHolder.getInstance().getActivityTracker();
        if (tracker == null) {
            return;
        }
        tracker.setStateListener(new ActivityLifecycleTracker.ActivityStateListener() {
            @Override
            public void onCreated() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onResumed() {
                // The window is inclusive: a resume 3000 ms after the launch still shows the
                // dialog.
                if ((System.currentTimeMillis() - deepLinkStartTime) <= 3000L) {
                    // Ask the user before opening the intent again
                    openIntentFor(DeepLinkHandler.this, intent);
                }
                // The listener is cleared on the first resume, even outside the window, so the
                // offer is made at most once.
                if (tracker != null) {
                    tracker.clearStateListener();
                }
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onDestroyed() {

            }
        });
    }

    /**
     * Reports a status code when the ad's flag is 1.
     */
    private void reportStatus(int status) {
        if (ad == null)
            return;
        // The detailed status is logged only when getVideoWidth() is exactly 1.
        if (ad.getVideoWidth() == 1) {
            AdLogger.logDetailed(ad, tag, 1, 1, status,
                    SdkConstants.getSdkVersion());
        }
    }

    /**
     * Passes an event to the bridge.
     *
     * @return true when the bridge handled the event
     */
    private boolean invokeBridge(String tag, String type, AdInfo2 ad) {
        if (bridge == null)
            return false;
        // Use QueryBuilder to construct parameters
        QueryBuilder queryBuilder = new QueryBuilder<>()
                .put(decrypt_string.decrypt(new int[]{42191, 187, 174, 168, 134, 161, 187, 170, 189, 172, 170, 191, 187}), tag)
                .put(decrypt_string.decrypt(new int[]{16652, 96, 109, 110, 105, 96}), type)
                .put(decrypt_string.decrypt(new int[]{13667, 14, 6, 23, 2}), ad.toJsonObject().toString());
        boolean result = false;
        result = bridge.call(2, ValueSetBuilder.create()
                .putObject(0, queryBuilder).build(), Boolean.class);
        return result;
    }

    /**
     * Primary entry point for deep-link handling in the chain.
     * Tries the preconfigured item, then the configured link, and falls back to the renderer or the next handler.
     *
     * @param extra Additional parameters forwarded from the caller
     * @return {@code true} when the jump was handled
     */
    @Override
    public boolean handleJump(Map<String, Object> extra) {
        // Only a true result stops here; false or null go on to the configured link.
        Boolean tryDeepLink = tryDeepLink();
        if (tryDeepLink != null && tryDeepLink) {
            return true;
        }
        AdBlockInfo currentConfig = config;
        if (currentConfig == null) {
            currentConfig = ad.getAdBlockInfo();
        }
        // An empty resolved URL hands the jump to the next handler without any events.
        if (currentConfig == null || TextUtils.isEmpty(currentConfig.getResolvedUrl())) {
            return next != null && next.handleJump(extra);
        }
        Boolean result = openUrl(extra, currentConfig.getResolvedUrl());
        // Type 2 shows the fallback renderer when the link did not open
        if (currentConfig.getType() == 2 && listener != null
                && !pending && (result == null || !result)) {
            listener.notifyResult(false);
            listener.renderAd(ad, AdInfo2.buildJsonSafely(ad));
            return true;
        }
        // In non-pending mode a non-null result is returned unchanged.
        if (result != null && !pending) {
            return result; // Non-pending mode: always trust the result
        } else if (pending && (result == null || !result)) {
            // Only continue to next handler in pending mode if the link failed or was uncertain
            return next != null && next.handleJump(extra);
        }
        // Reached for a null result in non-pending mode (not handled) and for a true result in
        // pending mode (handled).
        return pending;
    }

    /**
     * Returns the link config or a default instance.
     */
    private AdBlockInfo getConfig() {
        // This never returns null; a fresh default is built on each call while config is unset.
        return config != null ? config : new AdBlockInfo();
    }
}
