// Stand-in for the Pangle ad SDK class SwiperItem: one end card of a swiping reward layout.
package com.bytedance.sdk.openadsdk.core.component.reward.swiper;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

public class SwiperItem {
    private final AdInfo2 ad;
    private final boolean rewardable;
    private final boolean primary;
    private Listener listener;
    private boolean destroyed;

    public interface Listener {
        void onItemShown(SwiperItem item);
    }

    public SwiperItem(android.app.Activity activity, AdInfo2 ad, org.json.JSONObject renderConfig, boolean rewardable, boolean primary) {
        this.ad = ad;
        this.rewardable = rewardable;
        this.primary = primary;
    }
    public void setListener(Listener listener) { this.listener = listener; }
    public void destroy() { destroyed = true; listener = null; }
    public AdInfo2 getAd() { return ad; }
    public boolean isPrimary() { return primary; }
    public boolean isRewardable() { return rewardable; }
    public boolean isDestroyed() { return destroyed; }
}
