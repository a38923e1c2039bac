// Stand-in for the Pangle ad SDK class EndCard: the end card shown after a reward video, holding the state its controller drives.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.render.AdSlotInfo;

import java.util.Map;

import org.json.JSONObject;

public class EndCard {
    protected AdInfo2 ad;
    protected boolean incentive;
    protected Map<String, Object> extraInfo;
    protected View barView;
    protected Object source;
    protected AdSlotInfo adSlot;
    protected Map<String, Object> extras;
    protected JSONObject json;
    protected boolean closed;
    protected boolean loaded;
    protected boolean ready;
    protected boolean finished;
    protected boolean showing;
    protected boolean paused;
    protected int progress;
    protected String endCardId = "";
    protected String url = "";

    public EndCard() {
    }
    public void init(boolean incentive, Map<String, Object> extraInfo, View barView) {
        this.incentive = incentive;
        this.extraInfo = extraInfo;
        this.barView = barView;
    }
    public void setAdSlot(Object source, AdSlotInfo adSlot) {
        this.source = source;
        this.adSlot = adSlot;
    }
    public String getEndCardId() { return endCardId; }
    public int getProgress() { return progress; }
    public String getUrl() { return url; }
    public void hide() { showing = false; }
    public void interrupt() { paused = true; }
    public boolean isFinished() { return finished; }
    public boolean isLoaded() { return loaded; }
    public boolean isPlayable() { return ad != null; }
    public boolean isReady() { return ready; }
    public boolean isShowing() { return showing; }
    public void markClosed() { closed = true; }
    public void onRecycle() { showing = false; }
    // A successful load result makes the card ready.
    public void onResult(boolean success, int stage, String message) {
        loaded = true;
        ready = success;
    }
    public void onResumeCountdown() { paused = false; }
    public void onVideoProgress(long position, long playTime, int barSize) {
        if (playTime > 0) progress = (int) Math.min(100, position * 100 / playTime);
    }
    public void onVideoSizeChanged(int width, int height) {}
    public void onVideoStateChanged(boolean playing) {}
    public void onVisibilityChanged(boolean visible) {}
    public void pause() { paused = true; }
    public void prepare() {}
    public void refreshView() {}
    public void release() { ready = false; }
    public void replay() { finished = false; }
    public void resume() { paused = false; }
    public void setAd(AdInfo2 ad) { this.ad = ad; }
    public void setExtras(Map<String, Object> extras) { this.extras = extras; }
    public void setJson(JSONObject json) { this.json = json; }
    public void show(int mode) { showing = true; }
    public void showContent() { showing = true; }
    public void stop() { finished = true; }
}
