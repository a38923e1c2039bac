// Stand-in for the Pangle ad SDK class LiveBaseController (members from its callers).
package com.bytedance.sdk.openadsdk.core.live.action;

public class LiveBaseController {
    public LiveBaseController() {
    }
    public org.json.JSONObject getExtraInfo() { return null; }
    public int getState() { return 0; }
    public int getStatus() { return 0; }
    public boolean isReady() { return false; }
    public void notifyStarted() {}
    public int sendEvent(com.bytedance.sdk.openadsdk.core.live.bridge.LiveEvent p0, boolean p1) { return 0; }
    public void startLive() {}
}
