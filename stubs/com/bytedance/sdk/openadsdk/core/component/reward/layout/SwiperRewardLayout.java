// Stand-in for the Pangle ad SDK class SwiperRewardLayout: a reward layout whose end cards swipe, holding its items and playback state.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem;

import java.util.List;

public class SwiperRewardLayout extends BaseRewardLayout {
    private List<SwiperItem> items;
    private float[] ratio;
    private int currentIndex;
    private boolean playing;

    public SwiperRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean portrait) {
        super(activity, adInfo, !portrait);
    }
    public int getCurrentIndex() { return currentIndex; }
    public void setCurrentIndex(int index) { this.currentIndex = index; }
    public void pause() { playing = false; }
    public void setItems(List<SwiperItem> items) { this.items = items; }
    public List<SwiperItem> getItems() { return items; }
    public void setRatio(float[] ratio) { this.ratio = ratio; }
    public void startPlayback() { playing = true; }
    public void stopPlayback() { playing = false; }
    public boolean isPlaying() { return playing; }
}
