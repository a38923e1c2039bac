// Stand-in for the Pangle ad SDK class TTBaseVideoActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public TTBaseVideoActivity() {
    }
    public void finishActivity(int p0) {}
    public void finishAd(boolean p0, boolean p1) {}
    public void finishVideo() {}
    public Object getClickExtras() { return null; }
    public Object getEventExtras() { return null; }
    public com.bytedance.sdk.openadsdk.core.tracker.EventTracker getEventTracker() { return null; }
    public java.util.Map<String,Object> getExtraInfo() { return null; }
    public android.os.Handler getMainHandler() { return null; }
    public Object getPlayController() { return null; }
    public Object getPlayer() { return null; }
    public RewardController getRewardController() { return null; }
    public VideoManager getVideoManager() { return null; }
    public interface VideoManager {
        long getCurrentPosition();
        int getProgress();
    }
    public interface RewardController {
        Integer getAdType();
        void fillJson(org.json.JSONObject json);
        void fillMap(java.util.Map<String, Object> map);
    }
    public void notifyDownload(int p0) {}
    public void onResumeVideo(long p0, boolean p1) {}
    public void pauseCountdownTimer() {}
    public void replay() {}
    public void restoreAudio() {}
    public void resumePlayback() {}
    public void scheduleCountdownTick(long p0) {}
    public void setMuteState(boolean p0) { this.vMuteState = p0; }
    public void setTopBarVisibility(int p0) { this.vTopBarVisibility = p0; }
    public boolean shouldReportExtra() { return false; }
    public void startCountdownTimer(int p0) {}
    private boolean vMuteState;
    private int vTopBarVisibility;
}
