// Stand-in for the Pangle ad SDK class ClickHandlerBase (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact.check;

public class ClickHandlerBase {
    protected com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    protected android.content.Context context;
    protected android.view.View view;
    protected android.view.View clickView;
    protected com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData;
    protected ClickSettings settings = new ClickSettings();
    protected String slotId;
    protected int viewType;
    protected boolean fullScreen;
    protected java.util.Map<String, Object> events;

    public ClickHandlerBase() {
    }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public void enableFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }
    private final TimeRecord time = new TimeRecord();
    public void updateTime(long playedTime) { time.update(playedTime); }
    public TimeRecord getTime() { return time; }
    public void setEvents(java.util.Map<String, Object> events) { this.events = events; }
    public boolean check(java.util.Map<String, Object> outParams) { return false; }
    public boolean execute(java.util.Map<String, Object> triggerParams) { return false; }
}
