/*
 * Decides whether a click on a native ad is handled here and, if it is, dispatches it. execute
 * first runs the show checks: the ad, the pause flag, the click mode, the network rule, the click
 * policy, the view tree and the intercept flag. It then stamps a log tag and a validity flag on
 * the controller taken from the TimeTracker. Dispatch can wait for a prompt toast's callback, or
 * it runs at once. dispatchInternal posts the view callback to the UI thread, tries live handling
 * and then the ActionHandler, and reports to the trackers only when one of them handled the click.
 * The tracker and policy must be set through the setters before execute; without a tracker,
 * execute returns false.
 */
package com.bytedance.sdk.openadsdk.core.interact.check.action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.render.TrackerManager;
import com.bytedance.sdk.openadsdk.core.interaction2.ActionHandler;
import com.bytedance.sdk.openadsdk.core.interaction2.AdController;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class NativeClickHandler extends BaseActionHandler {

    /**
     * A null policy makes both isConditionMet and isConditionBlocked return false.
     */
    private ClickPolicy condition;
    private TrackerManager eventTracker;
    private boolean paused;
    /**
     * Click mode cache; 0 means not yet read, so the first checkShowCondition that passes the
     * earlier checks loads it from AdIdUtils.getClickMode and reuses it afterwards.
     */
    private int state;
    private boolean intercepted;

    public NativeClickHandler(AdInfo2 adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
    }

    /**
     * Passes only for click modes 1, 2 and 5, with a non-null, unpaused, special-type ad; mode 5
     * has one extra veto below.
     */
    private boolean checkShowCondition() {
        if (adInfo == null) {
            return false;
        }
        if (isPaused()) {
            return false;
        }
        if (!AdInfo2.isSpecialAdType(adInfo)) {
            return false;
        }
        if (state == 0) {
            state = AdIdUtils.getClickMode(adInfo);
        }
        // The first and third flags are logged negated, exactly as they appear negated in the
        // mode-5 test.
        String debug = decrypt_string.decrypt(new int[]{4594, 211, 155, 129, 164, 155, 151, 133, 164, 155, 129, 155, 144, 155, 158, 155, 134, 139, 218, 219, 207}) + !isConditionBlocked() + decrypt_string.decrypt(new int[]{50784, 76, 9, 19, 33, 21, 20, 15, 48, 12, 1, 25, 72, 73, 93}) + isNativeViewBlocked() + decrypt_string.decrypt(new int[]{11179, 135, 138, 194, 216, 232, 196, 221, 206, 217, 251, 202, 204, 206, 253, 194, 216, 194, 201, 194, 199, 194, 223, 210, 131, 130, 150}) + !isConditionMet();
        LogUtils.debug(decrypt_string.decrypt(new int[]{22012, 191, 144, 149, 159, 151, 191, 142, 153, 157, 136, 149, 138, 153, 176, 149, 143, 136, 153, 146, 153, 142}), debug);
        // Example: mode 5, cache status 1, net mode 1 on Wi-Fi (isNativeViewBlocked true) and no
        // policy set (both condition checks false) gives false, so the click is not handled here.
        if ((state == 5 && isVideoAd() && isNativeViewBlocked() && !isConditionBlocked() && !isConditionMet())) {
            return false;
        }
        return state == 1 || state == 2 || state == 5;
    }

    private boolean shouldShow() {
        if (!checkShowCondition()) {
            return false;
        }

        // view is the inherited field; the click is taken only when that tree holds a video view.
        if (!containsVideoView(view)) {
            return false;
        }

        return !intercepted;
    }

    private boolean isPaused() {
        return paused;
    }

    public static View getView(NativeClickHandler nativeClickHandler) {
        return nativeClickHandler.view;
    }

    /**
     * True only when the cache status is 1 and the ad is of the special type.
     */
    private boolean isVideoAd() {
        if (adInfo != null && adInfo.getCacheStatus() == 1) {
            return AdInfo2.isSpecialAdType(adInfo);
        } else {
            return false;
        }
    }

    public void setIntercepted(boolean intercepted) {
        this.intercepted = intercepted;
    }

    /**
     * Maps the scene's net mode to a result. Mode 1 is true only on Wi-Fi, mode 2 on 4G, 5G or
     * Wi-Fi, mode 3 is always false and mode 5 on Wi-Fi or 5G. Any other mode, or a null ad, gives
     * true.
     */
    public boolean isNativeViewBlocked() {
        if (adInfo == null) {
            return true;
        }
        int mode = AdIdUtils.getAdScene(adInfo);
        int netStatus = AdSdkContext.getSettings().getNetMode(mode);
        switch (netStatus) {
            case 1:
                return NetworkUtils.isWifi(context);
            case 2:
                if (!NetworkUtils.is4G(context) && !NetworkUtils.isWifi(context) && !NetworkUtils.is5G(context)) {
                    return false;
                }
                return true;
            case 3:
                return false;
            case 5:
                if (!NetworkUtils.isWifi(context) && !NetworkUtils.is5G(context)) {
                    return false;
                }
                return true;
        }
        return true;
    }

    /**
     * Depth-first search that stops at the first match: a NativeVideoTsView or a view with one of
     * the fixed ids.
     */
    private boolean containsVideoView(View view) {
        if (view == null) {
            return false;
        }

        if (view instanceof NativeVideoTsView) {
            return true;
        }

        if (view.getId() == 2114387961 || view.getId() == 2114387667
                || view.getId() == 2114387957 || view.getId() == 2114387769
                || view.getId() == 2114387689) {
            return true;
        }

        if (view.getId() == 2114387629) {
            return true;
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View childAt = ((ViewGroup) view).getChildAt(i);
                if (containsVideoView(childAt)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Static bridge so the anonymous prompt callback can reach the private dispatchInternal.
     */
    public static void dispatchAction(NativeClickHandler nativeClickHandler, AdController adController, Map map, boolean valid, ActionHandler actionHandler, String logTag) {
        nativeClickHandler.dispatchInternal(adController, map, valid, actionHandler, logTag);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setEventTracker(TrackerManager trackerManager) {
        this.eventTracker = trackerManager;
    }

    public void setCondition(ClickPolicy clickPolicy) {
        this.condition = clickPolicy;
    }

    /**
     * Returns true as soon as dispatch is started or scheduled; with a prompt, the actual dispatch
     * happens later, in onDone.
     */
    @Override
    public boolean execute(final Map<String, Object> map) {
        if (!shouldShow()) {
            return false;
        }

        TrackerManager tracker = eventTracker;
        if (tracker == null) {
            return false;
        }

        TimeTracker timeTracker = tracker.get(TimeTracker.class);
        final AdController controller = timeTracker.getController();
        final ActionHandler actionHandler = timeTracker.getActionHandler();

        // A valid ad keeps the controller's own log tag; otherwise the tag is derived from the
        // controller's source. It is written back before dispatch, so checkLiveReward reads the
        // updated tag.
        final boolean valid = AdCheckHelper.isValid(adInfo);
        final String logTag = valid ? controller.getLogTag() : AdIdUtils.tagForSource(controller.getSource());
        controller.setLogTag(logTag);
        controller.setValid(valid);

        actionHandler.applyLiveRewardTime(adInfo, map);
        // When the prompt can be shown, dispatch is deferred until it reports done; otherwise it
        // runs immediately on this thread.
        if (PromptToastHandler.canShowPrompt(adInfo, context)) {
            PromptToastHandler toastHandler = new PromptToastHandler(adInfo, context);
            toastHandler.withSlotId(logTag).setCallback(new PromptToastHandler.DoneCallback() {
                @Override
                public void onDone() {
                    dispatchAction(NativeClickHandler.this, controller, map, valid, actionHandler, logTag);
                }
            });
        } else {
            dispatchInternal(controller, map, valid, actionHandler, logTag);
        }

        return true;
    }

    public boolean isConditionMet() {
        ClickPolicy cp = condition;
        if (cp == null) {
            return false;
        }
        return cp.isBlocked();
    }

    /**
     * The view callback runs on the UI thread independently of the rest, so it fires even when
     * nothing below handles the click.
     */
    private void dispatchInternal(final AdController adController, Map<String, Object> map, boolean valid, ActionHandler actionHandler, String logTag) {
        final TimeTracker.ViewCallback viewCallback = adController.getViewCallback();
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewCallback != null) {
                    viewCallback.onResult(getView(NativeClickHandler.this), adController.getExtra());
                }
            }
        });

        // reward stays true while the click is still unhandled: first the live path, then the
        // ActionHandler is tried.
        boolean reward = !checkLiveReward(adController, map);
        if (reward) {
            reward = !actionHandler.dispatchAction(map, valid, logTag, true, true, false);
        }

        // Neither path handled the click, so nothing is tracked.
        if (reward) {
            return;
        }

        // Reached when live handling succeeded or the ActionHandler returned true.
        eventTracker.get(MapEventTracker.class).execute(map);
        eventTracker.get(TrackerBinding.class).report(map);
    }

    public boolean isConditionBlocked() {
        ClickPolicy cp = condition;
        if (cp == null) {
            return false;
        }
        return cp.isAllowed();
    }

    /**
     * Returns true right away, without reporting, when the live status is 1. Otherwise it reports
     * with a two-entry parameter map, runs handleLive and decodes its packed result.
     */
    private boolean checkLiveReward(AdController adController, Map<String, Object> map) {
        LiveConfig cfg = LiveConfig.getInstance();

        if (cfg.getLiveStatus(adInfo) == 1) {
            return true;
        }

        // Holds at most the slot id and the source tag.
        Map<String, Object> defaultMap = new HashMap<>(2);
        // With a null controller, a fixed fallback slot id is used.
        String slotId = adController != null ? adController.getLogTag() : decrypt_string.decrypt(new int[]{39881});
        defaultMap.put(decrypt_string.decrypt(new int[]{57364, 113, 98, 113, 122, 96, 75, 96, 117, 115}), slotId);
        if (eventData != null) {
            String source = eventData.getSourceTag();
            if (source != null) {
                defaultMap.put(decrypt_string.decrypt(new int[]{22956, 200, 220, 205, 243, 216, 205, 203}), source);
            }
        }

        LiveConfig.getInstance().report(view, adInfo.getResourceRecord(), defaultMap, map);
        int liveCheckCode = cfg.handleLive(context, adInfo, defaultMap);
        // low byte: result code, second byte: live type
        int mainCode = (liveCheckCode & 0xff);
        if (map != null) {
            int liveType = (liveCheckCode & 0xff00) >> 8;
            if (liveType > 0) {
                map.put(decrypt_string.decrypt(new int[]{22693, 198, 201, 204, 198, 206, 250, 214, 196, 196, 214, 250, 196, 198, 209, 204, 202, 203}), liveType);
            }
        }
        return mainCode == 0;
    }

    /**
     * isBlocked feeds isConditionMet and isAllowed feeds isConditionBlocked; the mode-5 veto needs
     * both to be false.
     */
    public interface ClickPolicy {

        boolean isBlocked();

        boolean isAllowed();
    }
}
