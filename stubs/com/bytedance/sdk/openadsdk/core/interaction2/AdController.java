// Stand-in for the Pangle ad SDK class AdController (members from its callers).
package com.bytedance.sdk.openadsdk.core.interaction2;

public class AdController {
    public AdController() {
    }
    public Object getAdContainer() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return vAdInfo; }
    public Object getAdSource() { return null; }
    public com.bytedance.sdk.openadsdk.drawvideo.sender.DrawVideoBridgeSender getBridge() { return vBridge; }
    public TimeTracker.ViewCallback getCallback() { return vCallback; }
    public Object getCheckRedirect() { return null; }
    private final java.util.Map<String, Object> vClickParams = new java.util.HashMap<>();
    public java.util.Map<String, Object> getClickParams() { return vClickParams; }
    public int getExtra() { return 0; }
    public Object getExtraInfo() { return null; }
    public java.util.Map<String, Object> getExtras() { return vExtras; }
    public String getLandingUrl() { return vUrl; }
    public String getLogTag() { return vLogTag; }
    public Object getRenderInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener getRenderer() { return null; }
    public int getResult() { return 0; }
    public int getSource() { return 0; }
    public int getStatus() { return vStatus; }
    public String getTag() { return vLogTag; }
    public Object getVideoFallback() { return null; }
    public com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener getVideoListener() { return vVideoListener; }
    public com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker.ViewCallback getViewCallback() { return null; }
    public boolean isActive() { return false; }
    public boolean isInteractive() { return false; }
    public boolean isReady() { return vReady; }
    public void reset() {}
    public com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker.ViewCallback runInterceptor() { return null; }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.vAdInfo = p0; }
    public void setBridge(com.bytedance.sdk.openadsdk.drawvideo.sender.DrawVideoBridgeSender p0) { this.vBridge = p0; }
    public void setCallback(TimeTracker.ViewCallback p0) { this.vCallback = p0; }
    public void setClickable(boolean p0) { this.vClickable = p0; }
    public void setContext(android.content.Context p0) { this.vContext = p0; }
    public void setCount(int p0) { this.vCount = p0; }
    public void setData(Object p0) { this.vData = p0; }
    public void setDelay(long p0) { this.vDelay = p0; }
    public void setExtras(java.util.Map<String,Object> p0) { this.vExtras = p0; }
    public void setListener(com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener p0) { this.vListener = p0; }
    public void setLogTag(String p0) { this.vLogTag = p0; }
    public void setPlayableFlag(boolean p0) { this.vPlayableFlag = p0; }
    public void setProgress(int p0) { this.vProgress = p0; }
    public void setReady(boolean p0) { this.vReady = p0; }
    public void setStatus(int p0) { this.vStatus = p0; }
    public void setUrl(String p0) { this.vUrl = p0; }
    public void setValid(boolean p0) { this.vValid = p0; }
    public void setVideoListener(com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener p0) { this.vVideoListener = p0; }
    public void setVisible(boolean p0) { this.vVisible = p0; }
    public boolean startAction() { return false; }
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 vAdInfo;
    private com.bytedance.sdk.openadsdk.drawvideo.sender.DrawVideoBridgeSender vBridge;
    private TimeTracker.ViewCallback vCallback;
    private boolean vClickable;
    private android.content.Context vContext;
    private int vCount;
    private Object vData;
    private long vDelay;
    private java.util.Map<String,Object> vExtras;
    private com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener vListener;
    private String vLogTag;
    private boolean vPlayableFlag;
    private int vProgress;
    private boolean vReady;
    private int vStatus;
    private String vUrl;
    private boolean vValid;
    private com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener vVideoListener;
    private boolean vVisible;
}
