package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.action.jump.chain.JumpHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.event.DownloadTracker;
import com.common.decrypt_string;

import java.util.Map;

import app.value.set.ValueSetBuilder;

/**
 * Chain link that opens the deep link from info.getEventTag(). On success it reports through the
 * bridge or the logger and returns true; in every other case it hands the same extra map to next.
 */
public class DeepLinkOpener implements JumpHandler {
    private Context context; // Holds the context used when opening the target app
    private boolean reportEnabled; // Controls passing click/result events to the reporting SDK
    private JumpHandler next; // handler that runs next if this one cannot handle the request
    private String tag; // tag identifying the current ad interaction for logging
    private AdInfo2 ad; // ad metadata used for logs and bridge callbacks
    private AdVideoInfo info; // source of the deep link to open
    private Bridge bridge; // bridge that may take over reporting of the result

    /**
     * Creates an opener without a next handler.
     *
     * @param info    The ad video info containing deep-link data
     * @param context The context for opening apps
     * @param tag     The tag used for logging
     */
    public DeepLinkOpener(AdVideoInfo info, Context context, String tag) {
        this.info = info;
        this.context = context;
        this.tag = tag;
        // The bridge is read once here, so a bridge set on the holder later is not seen by this
        // instance.
        this.bridge = AdConfigHolder.getInstance().getBridge();
    }

    /**
     * Creates an opener with a next handler.
     *
     * @param next    The next handler if this one doesn't process
     * @param info    The ad video info containing deep-link data
     * @param context The context for opening apps
     * @param tag     The tag used for logging
     */
    public DeepLinkOpener(JumpHandler next, AdVideoInfo info, Context context, String tag) {
        this.next = next;
        this.info = info;
        this.context = context;
        this.tag = tag;
        this.bridge = AdConfigHolder.getInstance().getBridge();
    }

    /**
     * Launches the deep link and optionally reports the result.
     *
     * @param deepLink Deep-link URI string
     * @return true when the activity was started
     */
    private boolean launchApp(String deepLink) {
        // This flag is set only after startActivity returns, so any exception before that point
        // leaves it false and leads to the failure event below.
        boolean success = false;
        try {
            Intent intent = AdIdUtils.resolveIntent(context, deepLink);
            // An unresolvable link returns here, before the failure block, so no failure event is
            // logged even with reporting on.
            if (intent == null) {
                return false;
            }
            intent.putExtra(
                    decrypt_string.decrypt(new int[]{46113, 114, 117, 96, 115, 117, 126, 110, 111, 109, 120, 126, 103, 110, 115, 126, 96, 111, 101, 115, 110, 104, 101}),
                    true);
            // If this throws, the success events and the tracker call are skipped and the failure
            // event is logged instead.
            context.startActivity(intent);
            if (reportEnabled) {
                AdLogger.logEvent(ad, tag,
                        decrypt_string.decrypt(new int[]{27135, 147, 143, 160, 144, 143, 154, 145, 138, 141, 147}));
                DownloadTracker.getInstance().track(ad, tag, true);
            }
            success = true;
        } catch (Exception e) {
            // Launch failed; reported below
        }
        // The failure event is logged only with reporting on; the return value is the same either
        // way.
        if (!success && reportEnabled) {
            AdLogger.logEvent(ad, tag,
                    decrypt_string.decrypt(new int[]{26424, 84, 72, 103, 87, 72, 93, 86, 77, 74, 84, 103, 94, 89, 81, 84, 93, 92}));
        }
        return success;
    }

    /**
     * Sets the ad info for logging purposes.
     *
     * @param ad The ad info
     */
    public void setAd(AdInfo2 ad) {
        this.ad = ad;
    }

    /**
     * Enables or disables event reporting for this handler.
     *
     * @param reportEnabled Whether to report events
     */
    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /**
     * Attempts to open a deep link, and if it succeeds, returns true; otherwise, delegates to the next handler.
     *
     * @param extra Additional parameters passed to the handler chain
     * @return true if this handler or a subsequent handler successfully processed the request, false otherwise
     */
    @Override
    public boolean handleJump(Map<String, Object> extra) {
        // If no ad video info is provided, delegate to the next handler
        if (info == null) {
            // With no info and no next handler the jump is unhandled and returns false.
            return next != null && next.handleJump(extra);
        }

        String deepLink = info.getEventTag();

        // If no deep link URL is provided, delegate to the next handler
        if (TextUtils.isEmpty(deepLink)) {
            // Empty or null links are treated like missing info.
            return next != null && next.handleJump(extra);
        }

        // Try to open app with deep link
        boolean success = openDeepLink(deepLink);

        // If deep link succeeded, return true
        if (success) {
            // A true answer means the bridge took over reporting. The direct log runs only when
            // there is no bridge or the bridge declines.
            if (!invokeBridge(this.tag,
                    decrypt_string.decrypt(new int[]{26921, 74, 69, 64, 74, 66, 118, 70, 89, 76, 71}), this.ad)) {
                String logExtra = this.ad == null ? null : this.ad.getLogId();
                AdLogger.logEvent(this.ad, this.tag, logExtra, (org.json.JSONObject) null);
            }
            // A successful open never consults the next handler.
            return true;
        }

        // If deep link logic fails, delegate to the next handler
        return next != null && next.handleJump(extra);
    }

    /**
     * Attempts to open an app using the provided deep link URL.
     * Does nothing without a context or a link.
     *
     * @param deepLink The deep link URL to open
     * @return true if the app was successfully opened with the deep link, false otherwise
     */
    public boolean openDeepLink(String deepLink) {
        // With no context or no link this returns false before the attempt event, even with
        // reporting on.
        if (context == null || TextUtils.isEmpty(deepLink)) {
            return false;
        }

        if (reportEnabled) {
            // Mark that we are about to attempt opening this deep link
            AdLogger.logEvent(ad, tag,
                    decrypt_string.decrypt(new int[]{59429, 73, 85, 122, 74, 85, 64, 75, 122, 65, 85, 73}),
                    deepLink);
        }

        // When intents are not allowed, the canHandleUrl check is skipped and the launch is tried
        // directly.
        if (!AdIdUtils.isIntentAllowed(context)) {
            return launchApp(deepLink);
        }

        try {
            // Check whether the deep link can be handled
            boolean canOpen = AdIdUtils.canHandleUrl(context, deepLink);
            if (canOpen) {
                return launchApp(deepLink);
            }
            if (reportEnabled) {
                // Report that the deep link could not be opened
                AdLogger.logEvent(ad, tag,
                        decrypt_string.decrypt(new int[]{28936, 100, 120, 87, 103, 120, 109, 102, 125, 122, 100, 87, 110, 105, 97, 100, 109, 108}));
            }
        } catch (Throwable e) {
        }
        // Reached when the link cannot be handled or the check threw; any Throwable from the check
        // is swallowed.
        return false;
    }

    /**
     * Invokes the bridge callback for deep link events.
     *
     * @param tag  The tag identifying the source
     * @param type The event type passed to the bridge
     * @param ad   The ad info
     * @return true when the bridge handled the event
     */
    private boolean invokeBridge(String tag, String type, AdInfo2 ad) {
        // Without a bridge or an ad, callers log the event themselves.
        if (bridge == null || ad == null)
            return false;
        // Use QueryBuilder to construct parameters
        QueryBuilder queryBuilder = new QueryBuilder<>()
                .put(decrypt_string.decrypt(new int[]{17919, 139, 158, 152, 182, 145, 139, 154, 141, 156, 154, 143, 139}), tag)
                .put(decrypt_string.decrypt(new int[]{42848, 12, 1, 2, 5, 12}), type)
                .put(decrypt_string.decrypt(new int[]{64784, 125, 117, 100, 113}), ad.toJsonObject().toString());
        boolean result = false;
        // The query goes under key 0 of the value set with call code 2. The answer is read as a
        // Boolean, and true means handled.
        result = bridge.call(2, ValueSetBuilder.create()
                .putObject(0, queryBuilder).build(), Boolean.class);
        return result;
    }

}
