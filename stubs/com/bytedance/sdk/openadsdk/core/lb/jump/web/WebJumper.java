// Stand-in for the Pangle ad SDK class WebJumper (members from its callers).
package com.bytedance.sdk.openadsdk.core.lb.jump.web;

public class WebJumper {
    public WebJumper() {
    }
    public WebJumper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, android.content.Context context, String tag, int source) {
        this.ad = ad;
        this.context = context;
        this.tag = tag;
        this.source = source;
    }
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad;
    private android.content.Context context;
    private String tag;
    private int source;
    public int getScrollProgress() { return 0; }
    public boolean handleJump(java.util.HashMap extra) { return false; }
    public Class resolveActivityClass() { return null; }
    public void setPlayable(boolean playable) { this.vPlayable = playable; }
    private boolean vPlayable;
    public void setCheckRedirect(Object checkRedirect) { this.vCheckRedirect = checkRedirect; }
    public void setCollectParams(boolean collectParams) { this.vCollectParams = collectParams; }
    public void setParams(java.util.Map<String,Object> params) { this.vParams = params; }
    public void setUrl(String url) { this.vUrl = url; }
    public void setVideoFallback(Object videoFallback) { this.vVideoFallback = videoFallback; }
    private Object vCheckRedirect;
    private boolean vCollectParams;
    private java.util.Map<String,Object> vParams;
    private String vUrl;
    private Object vVideoFallback;
}
