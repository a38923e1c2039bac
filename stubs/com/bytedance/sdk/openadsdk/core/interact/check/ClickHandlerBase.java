// Stand-in for the Pangle ad SDK class ClickHandlerBase (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check;

public class ClickHandlerBase {
    protected com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    protected android.content.Context context;
    protected android.view.View view;
    protected android.view.View clickView;
    protected com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData;
    protected ClickSettings settings = new ClickSettings();

    public ClickHandlerBase() {
    }
    public boolean check(java.util.Map<String, Object> p0) { return false; }
    public boolean execute(java.util.Map<String, Object> p0) { return false; }
}
