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
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { this.vAdInfo = adInfo; }
    public void setBridge(com.bytedance.sdk.openadsdk.drawvideo.sender.DrawVideoBridgeSender bridge) { this.vBridge = bridge; }
    public void setCallback(TimeTracker.ViewCallback callback) { this.vCallback = callback; }
    public void setClickable(boolean clickable) { this.vClickable = clickable; }
    public void setContext(android.content.Context context) { this.vContext = context; }
    public void setCount(int count) { this.vCount = count; }
    public void setData(Object data) { this.vData = data; }
    public void setDelay(long delay) { this.vDelay = delay; }
    public void setExtras(java.util.Map<String,Object> extras) { this.vExtras = extras; }
    public void setListener(com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener listener) { this.vListener = listener; }
    public void setLogTag(String logTag) { this.vLogTag = logTag; }
    public void setPlayableFlag(boolean playableFlag) { this.vPlayableFlag = playableFlag; }
    public void setProgress(int progress) { this.vProgress = progress; }
    public void setReady(boolean ready) { this.vReady = ready; }
    public void setStatus(int status) { this.vStatus = status; }
    public void setUrl(String url) { this.vUrl = url; }
    public void setValid(boolean valid) { this.vValid = valid; }
    public void setVideoListener(com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener videoListener) { this.vVideoListener = videoListener; }
    public void setVisible(boolean visible) { this.vVisible = visible; }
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
