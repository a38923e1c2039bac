// Stand-in for the GDT SDK's reward video ad controller (REWARD_VIDEO marks the plain reward video).
// As a front door it answers a load as loaded and a show as shown, played through and closed.
package com.qq.e.comm.plugin.rewardvideo;

import android.content.Context;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.config4.AdItem;

public class RewardVideoController {

    public static final RewardVideoController REWARD_VIDEO = new RewardVideoController();

    private final Context context;
    private final String appId;
    private final String traceId;
    private final String posId;
    private final ADListener listener;
    private boolean loaded;

    private RewardVideoController() {
        this(null, null, null, null, null);
    }

    public RewardVideoController(Context context, String appId, String traceId, String posId, ADListener listener) {
        this.context = context;
        this.appId = appId;
        this.traceId = traceId;
        this.posId = posId;
        this.listener = listener;
    }

    public AdItem createParams() {
        return new AdItem();
    }

    public void loadAD() {
        createParams();
        loaded = true;
        fire(105);
    }

    public void showAD() {
        if (!loaded) {
            return;
        }
        loaded = false;
        fire(103);
        fire(201);
        fire(106);
    }

    /** The time the loaded ad stays valid until; none is set for an ad this front door answers. */
    public long getExpireTimestamp() {
        return 0;
    }

    public boolean onKeyDown(int keyCode) {
        return false;
    }

    private void fire(int type) {
        if (listener != null) {
            listener.onADEvent(new ADEvent(type));
        }
    }
}
