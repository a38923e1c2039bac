// Stand-in for the Pangle ad SDK class ClickInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ClickInfo extends com.bytedance.sdk.component.adexpress.InteractionEventInfo {
    public ClickInfo() {
    }
    public CharSequence deepLinkKey;
    public int downX;
    public int downY;
    public Object height;
    public Object scale;
    public Object upX;
    public Object upY;
    public Object width;
    public Object getDeviceId() { return null; }
    public Object getDownX() { return null; }
    public Object getDownY() { return null; }
    public Object getSource() { return null; }
    public Object getToolType() { return null; }
    public Object getTouchPoints() { return null; }
    public Object getUpX() { return null; }
    public Object getUpY() { return null; }
    public long downTime;
    public long upTime;
    public int viewX;
    public int viewY;
    public String clickType;
    public String labelTag;
    public String groupTag;
    public String extraMessage;
    public org.json.JSONObject extraData;
    public org.json.JSONArray touchRecords;
    public org.json.JSONObject touchExtras;
    public org.json.JSONObject widgetInfo;
    public String customString;
    public int customInt;
    public static class Builder {
        private final ClickInfo info = new ClickInfo();
        public Builder() {
        }
        public Builder downX(float v) { info.downX = (int) v; return this; }
        public Builder downY(float v) { info.downY = (int) v; return this; }
        public Builder upX(float v) { info.upX = v; return this; }
        public Builder upY(float v) { info.upY = v; return this; }
        public Builder downTime(long v) { info.downTime = v; return this; }
        public Builder upTime(long v) { info.upTime = v; return this; }
        public Builder viewX(int v) { info.viewX = v; return this; }
        public Builder viewY(int v) { info.viewY = v; return this; }
        public Builder viewWidth(int v) { info.width = v; return this; }
        public Builder viewHeight(int v) { info.height = v; return this; }
        public Builder extraData(org.json.JSONObject v) { info.extraData = v; return this; }
        public Builder clickType(String v) { info.clickType = v; return this; }
        public Builder labelTag(String v) { info.labelTag = v; return this; }
        public Builder groupTag(String v) { info.groupTag = v; return this; }
        public Builder extraMessage(String v) { info.extraMessage = v; return this; }
        public Builder touchRecords(org.json.JSONArray v) { info.touchRecords = v; return this; }
        public Builder touchExtras(org.json.JSONObject v) { info.touchExtras = v; return this; }
        public Builder setDownRawX(float v) { return downX(v); }
        public Builder setDownRawY(float v) { return downY(v); }
        public Builder setUpRawX(float v) { return upX(v); }
        public Builder setUpRawY(float v) { return upY(v); }
        public Builder setDownTime(long v) { return downTime(v); }
        public Builder setUpTime(long v) { return upTime(v); }
        public Builder setWidgetInfo(org.json.JSONObject v) { info.widgetInfo = v; return this; }
        public Builder setCustomString(String v) { info.customString = v; return this; }
        public Builder setCustomInt(int v) { info.customInt = v; return this; }
        public Builder setExtInfo(org.json.JSONObject v) { return extraData(v); }
        public ClickInfo build() { return info; }
    }
}
