// Stand-in for the Pangle ad SDK class InteractionRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class InteractionRenderer extends com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener {
    public InteractionRenderer() {
    }
    public void addEventLogHandler(int p0, com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter.OnEventLogHandler p1) {}
    public void attachActivity(android.app.Activity p0) {}
    public boolean canSkip() { return false; }
    public int getInteractType() { return 0; }
    // Opens the ad's deep link through the SDK's download factory.
    public boolean handleAction(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2) {
        return p1 != null && p1.getDeepLinkUrl() != null
                && com.bytedance.sdk.openadsdk.core.oe.download.AdDownloadFactory.openDeepLinkIntent(p0, p1.getDeepLinkUrl(), p1, p2, true);
    }
    private final Controller controller = new Controller();
    public Controller getController() { return controller; }
    public Controller getPresenter() { return controller; }
    public void setInteractive(boolean p0) { this.vInteractive = p0; }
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
    public void handleMessage(android.os.Message p0) {}
    public boolean isDirectDownload() { return false; }
    public boolean isInterrupted(boolean p0) { return false; }
    public boolean isReady() { return false; }
    public void onAttach() {}
    public void onDestroy() {}
    public void onEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, org.json.JSONObject p1) {}
    public void refresh() {}
    public void reportEvent(org.json.JSONObject p0) {}
    public void reset() {}
    public void resumeDownload() {}
    public void setCanShow(boolean p0) { this.vCanShow = p0; }
    public void setConfirmed(boolean p0) { this.vConfirmed = p0; }
    public void setEnabled(boolean p0) { this.vEnabled = p0; }
    public void setPaused(boolean p0) { this.vPaused = p0; }
    public void setPlayable(boolean p0) { this.vPlayable = p0; }
    public void setStatusCode(int p0) { this.vStatusCode = p0; }
    public boolean shouldIntercept(org.json.JSONObject p0) { return false; }
    public void updateStatus(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus p0) {}
    public void updateStatusWithFlag(com.bytedance.sdk.openadsdk.core.download.model.DownloadStatus p0, boolean p1) {}
    private boolean vCanShow;
    private boolean vConfirmed;
    private boolean vEnabled;
    private boolean vPaused;
    private boolean vPlayable;
    private int vStatusCode;
}
