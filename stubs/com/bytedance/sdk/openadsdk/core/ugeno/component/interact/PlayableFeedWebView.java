// Stand-in for the Pangle ad SDK class PlayableFeedWebView (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class PlayableFeedWebView extends android.webkit.WebView {
    public PlayableFeedWebView(com.bytedance.sdk.openadsdk.core.nativeview.PlayableFeedBridge webBridge, android.view.ViewGroup container) {
        super(container.getContext());
    }
    public Object getActualRectJson() { return null; }
    public Object getExceedAreaRate() { return null; }
    public Object getMaxRectJson() { return null; }
    public void pause() {}
    public void release() {}
    public void resume() {}
    public void setConvertClickListener(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableConfig convertClickListener) { this.vConvertClickListener = convertClickListener; }
    public void setCountDown(boolean countDown) { this.vCountDown = countDown; }
    public void stop() {}
    private com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableConfig vConvertClickListener;
    private boolean vCountDown;
}
