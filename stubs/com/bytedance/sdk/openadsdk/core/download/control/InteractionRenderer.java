// Stand-in for the Pangle ad SDK class InteractionRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class InteractionRenderer extends com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener {
    public InteractionRenderer() {
    }
    public void addEventLogHandler(int position, com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler logHandler) {}
    public void attachActivity(android.app.Activity activity) {}
    public boolean canSkip() { return false; }
    public int getInteractType() { return 0; }
    // Opens the ad's deep link through the SDK's download factory.
    public boolean handleAction(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String value) {
        return adInfo != null && adInfo.getDeepLinkUrl() != null
                && com.bytedance.sdk.openadsdk.core.oe.download.AdDownloadFactory.openDeepLinkIntent(context, adInfo.getDeepLinkUrl(), adInfo, value, true);
    }
    private final Controller controller = new Controller();
    public Controller getController() { return controller; }
    public Controller getPresenter() { return controller; }
    public void setInteractive(boolean interactive) { this.vInteractive = interactive; }
    private boolean vInteractive;
    /** Switches of the renderer's download flow. */
    public static class Controller {
        private boolean downloadEnabled = true;
        public boolean isDownloadEnabled() { return downloadEnabled; }
        public void setDownloadEnabled(boolean enabled) { this.downloadEnabled = enabled; }
        private boolean soundEnabled = true;
        public boolean isSoundEnabled() { return soundEnabled; }
        public void setSoundEnabled(boolean enabled) { this.soundEnabled = enabled; }
        public void setMuted(boolean muted) { this.soundEnabled = !muted; }
        private boolean autoPause;
        public void setAutoPause(boolean autoPause) { this.autoPause = autoPause; }
    }
    public int getDownloadStatus() { return 0; }
    public java.util.Map<String, Object> getExtraParams() { return null; }
    public com.bytedance.sdk.openadsdk.core.preload.task.AdActionHandler getHelper() { return null; }
    public void handleMessage(android.os.Message msg) {}
    public boolean isDirectDownload() { return false; }
    public boolean isInterrupted(boolean landingPageOpen) { return false; }
    public boolean isReady() { return false; }
    public void onAttach() {}
    public void onDestroy() {}
    public void onEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, org.json.JSONObject clickExtra) {}
    public void refresh() {}
    public void reportEvent(org.json.JSONObject args) {}
    public void reset() {}
    public void resumeDownload() {}
    public void setCanShow(boolean canShow) { this.vCanShow = canShow; }
    public void setConfirmed(boolean confirmed) { this.vConfirmed = confirmed; }
    public void setEnabled(boolean enabled) { this.vEnabled = enabled; }
    public void setPaused(boolean paused) { this.vPaused = paused; }
    public void setPlayable(boolean playable) { this.vPlayable = playable; }
    public void setStatusCode(int statusCode) { this.vStatusCode = statusCode; }
    public boolean shouldIntercept(org.json.JSONObject event) { return false; }
    public void updateStatus(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status) {}
    public void updateStatusWithFlag(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus status, boolean remote) {}
    private boolean vCanShow;
    private boolean vConfirmed;
    private boolean vEnabled;
    private boolean vPaused;
    private boolean vPlayable;
    private int vStatusCode;
}
