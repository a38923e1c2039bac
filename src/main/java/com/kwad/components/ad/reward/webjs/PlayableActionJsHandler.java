/*
 * Extends the generic action bridge handler for playable content. An action of type 140 whose
 * payload field equals 18 is diverted when the config switch allows it and the host is still
 * reachable. It goes to the host's handlePlayableUrl with this handler's page URL after 1.5
 * seconds. Every other action falls through to the superclass. Reports get the host player's play
 * duration, or the constructor duration when the host is gone.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.core.webview.jshandler.ActionJsHandler;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.ThreadUtils2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayableActionJsHandler extends ActionJsHandler {

    /**
     * -1 means there is no fixed duration; only positive values are written into reports.
     */
    private long duration = -1;

    private WeakReference<RewardActionHandler> hostRef;

    /**
     * Passed unchanged to handlePlayableUrl when an action is diverted.
     */
    private String pageUrl;

    public PlayableActionJsHandler(RewardActionHandler rewardActionHandler, String str, long duration, JsBridgeContext bridgeContext) {
        super(bridgeContext);
        this.pageUrl = str;
        this.duration = duration;
        if (rewardActionHandler != null) {
            this.hostRef = new WeakReference<>(rewardActionHandler);
        }
    }

    /**
     * A payload that is not JSON, lacks the field, or holds any value other than 18 yields false,
     * so the action is not diverted.
     */
    private static boolean isTargetAction(String str) {
        try {
            if (new JSONObject(str).optInt(decrypt_string.decrypt(new int[]{9786, 95, 86, 95, 87, 95, 84, 78, 110, 67, 74, 95})) == 18) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Static accessor that the delayed runnable uses to read pageUrl.
     */
    public static String getPageUrl(PlayableActionJsHandler playableActionJsHandler) {
        return playableActionJsHandler.pageUrl;
    }

    // Action 140 with a matching payload is handed to the host after a delay instead of the default handling.
    private boolean handleAction(ActionJsHandler.ActionParams actionParams) {
        // All five conditions must hold. Because of short-circuit evaluation, the config check
        // runs before the payload is parsed, so no parsing happens when the switch is off.
        if (actionParams.getActionType() != 140 || !ConfigHelper.isActionInterceptEnabled() || !isTargetAction(actionParams.getPayload()) || this.hostRef == null || this.hostRef.get() == null) {
            return false;
        }
        // The runnable keeps a strong reference to the host. The host therefore stays reachable
        // until the 1500 ms delay has passed, even if the weak reference would otherwise clear.
        final RewardActionHandler rewardActionHandler = this.hostRef.get();
        ThreadUtils2.runOnUiThreadDelay(new Runnable() {
            @Override
            public final void run() {
                rewardActionHandler.handlePlayableUrl(PlayableActionJsHandler.getPageUrl(PlayableActionJsHandler.this));
            }
        }, 1500);
        return true;
    }

    @Override
    public final void onAction(@NonNull ActionJsHandler.ActionParams actionParams) {
        // When handleAction returns true the superclass never sees the action, so its default
        // handling is skipped for diverted actions.
        if (!handleAction(actionParams)) {
            super.onAction(actionParams);
        }
    }

    @Override
    public final void onReport(ReportAction reportAction) {
        // The superclass fills the report first, then playDuration is overwritten. Example: with
        // the host gone and duration 4000, it becomes 4000; with duration -1, the superclass value
        // is kept.
        super.onReport(reportAction);
        if (this.hostRef == null || this.hostRef.get() == null) {
            if (this.duration > 0) {
                reportAction.setPlayDuration(this.duration);
            }
        } else {
            reportAction.setPlayDuration(this.hostRef.get().playerModule.getPlayDuration());
        }
    }
}
