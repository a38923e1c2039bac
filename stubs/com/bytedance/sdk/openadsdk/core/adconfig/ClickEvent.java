// Stand-in for the Pangle ad SDK class ClickEvent (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ClickEvent {
    public Object downX;
    public Object downY;
    public Object upX;
    public Object upY;
    public long downTime;
    public long upTime;
    public Object adViewLocation;
    public Object buttonLocation;
    public Object adViewSize;
    public Object buttonSize;
    public Object toolType;
    public Object deviceId;
    public Object source;
    public Object touchPoints;
    public int configFlag;
    public int screenWidth;
    public float screenHeight;
    public float density;

    public ClickEvent() {
    }
    public static class Builder {
        private final ClickEvent event = new ClickEvent();

        public Builder() {
        }
        public Builder setDownX(Object value) { event.downX = value; return this; }
        public Builder setDownY(Object value) { event.downY = value; return this; }
        public Builder setUpX(Object value) { event.upX = value; return this; }
        public Builder setUpY(Object value) { event.upY = value; return this; }
        public Builder setDownTime(long value) { event.downTime = value; return this; }
        public Builder setUpTime(long value) { event.upTime = value; return this; }
        public Builder setAdViewLocation(Object value) { event.adViewLocation = value; return this; }
        public Builder setButtonLocation(Object value) { event.buttonLocation = value; return this; }
        public Builder setAdViewSize(Object value) { event.adViewSize = value; return this; }
        public Builder setButtonSize(Object value) { event.buttonSize = value; return this; }
        public Builder setToolType(Object value) { event.toolType = value; return this; }
        public Builder setDeviceId(Object value) { event.deviceId = value; return this; }
        public Builder setSource(Object value) { event.source = value; return this; }
        public Builder setTouchPoints(Object value) { event.touchPoints = value; return this; }
        public Builder setConfigFlag(int value) { event.configFlag = value; return this; }
        public Builder setScreenWidth(int value) { event.screenWidth = value; return this; }
        public Builder setScreenHeight(float value) { event.screenHeight = value; return this; }
        public Builder setDensity(float value) { event.density = value; return this; }
        public ClickEvent build() { return event; }
    }
}
