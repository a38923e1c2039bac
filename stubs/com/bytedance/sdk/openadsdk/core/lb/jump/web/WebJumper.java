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
    public boolean handleJump(java.util.HashMap p0) { return false; }
    public Class resolveActivityClass() { return null; }
    public void setPlayable(boolean p0) { this.vPlayable = p0; }
    private boolean vPlayable;
    public void setCheckRedirect(Object p0) { this.vCheckRedirect = p0; }
    public void setCollectParams(boolean p0) { this.vCollectParams = p0; }
    public void setParams(java.util.Map<String,Object> p0) { this.vParams = p0; }
    public void setUrl(String p0) { this.vUrl = p0; }
    public void setVideoFallback(Object p0) { this.vVideoFallback = p0; }
    private Object vCheckRedirect;
    private boolean vCollectParams;
    private java.util.Map<String,Object> vParams;
    private String vUrl;
    private Object vVideoFallback;
}
