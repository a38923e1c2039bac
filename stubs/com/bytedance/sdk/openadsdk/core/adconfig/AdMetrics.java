// Stand-in for the Pangle ad SDK class AdMetrics (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdMetrics {
    private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();
    public AdMetrics() {
    }
    public java.util.Map<String, Object> getValues() { return values; }
    public static class Builder {
        private final AdMetrics metrics = new AdMetrics();
        private final java.util.Map<String, Object> values = metrics.values;
        public Builder() {
        }
        public Builder downX(Object downX) { values.put("downX", downX); return this; }
        public Builder downY(Object downY) { values.put("downY", downY); return this; }
        public Builder upX(Object upX) { values.put("upX", upX); return this; }
        public Builder upY(Object upY) { values.put("upY", upY); return this; }
        public Builder downTime(Object downTime) { values.put("downTime", downTime); return this; }
        public Builder upTime(Object upTime) { values.put("upTime", upTime); return this; }
        public Builder clickViewSize(Object clickViewSize) { values.put("clickViewSize", clickViewSize); return this; }
        public Builder rootViewSize(Object rootViewSize) { values.put("rootViewSize", rootViewSize); return this; }
        public Builder clickViewLocation(Object clickViewLocation) { values.put("clickViewLocation", clickViewLocation); return this; }
        public Builder rootViewLocation(Object rootViewLocation) { values.put("rootViewLocation", rootViewLocation); return this; }
        public Builder toolType(Object toolType) { values.put("toolType", toolType); return this; }
        public Builder deviceId(Object deviceId) { values.put("deviceId", deviceId); return this; }
        public Builder source(Object source) { values.put("source", source); return this; }
        public Builder touchPoints(Object touchPoints) { values.put("touchPoints", touchPoints); return this; }
        public Builder configFlag(Object configFlag) { values.put("configFlag", configFlag); return this; }
        public Builder sourceUrl(Object sourceUrl) { values.put("sourceUrl", sourceUrl); return this; }
        public Builder density(Object density) { values.put("density", density); return this; }
        public Builder densityDpi(Object densityDpi) { values.put("densityDpi", densityDpi); return this; }
        public Builder fontScale(Object fontScale) { values.put("fontScale", fontScale); return this; }
        public Builder playStatus(Object playStatus) { values.put("playStatus", playStatus); return this; }
        public Builder endFlag(Object endFlag) { values.put("endFlag", endFlag); return this; }
        public Builder clickArea(Object clickArea) { values.put("clickArea", clickArea); return this; }
        public Builder clickStyle(Object clickStyle) { values.put("clickStyle", clickStyle); return this; }
        public Builder setScaleWidth(float scaleWidth) { values.put("scaleWidth", scaleWidth); return this; }
        public Builder setScaleHeight(float scaleHeight) { values.put("scaleHeight", scaleHeight); return this; }
        public Builder setTouchX(float touchX) { values.put("touchX", touchX); return this; }
        public Builder setTouchY(float touchY) { values.put("touchY", touchY); return this; }
        public Builder setStartTime(long startTime) { values.put("startTime", startTime); return this; }
        public Builder setEndTime(long endTime) { values.put("endTime", endTime); return this; }
        public Builder setAdFlag(int adFlag) { values.put("adFlag", adFlag); return this; }
        public Builder setSlotIndex(int slotIndex) { values.put("slotIndex", slotIndex); return this; }
        public Builder setRenderType(int renderType) { values.put("renderType", renderType); return this; }
        public Builder setSlotId(int slotId) { values.put("slotId", slotId); return this; }
        public Builder setClickType(int clickType) { values.put("clickType", clickType); return this; }
        public Builder setPressure(float pressure) { values.put("pressure", pressure); return this; }
        public Builder setPosition(float position) { values.put("position", position); return this; }
        public AdMetrics build() { return metrics; }
    }
}
