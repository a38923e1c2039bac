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
        public Builder downX(Object p0) { values.put("downX", p0); return this; }
        public Builder downY(Object p0) { values.put("downY", p0); return this; }
        public Builder upX(Object p0) { values.put("upX", p0); return this; }
        public Builder upY(Object p0) { values.put("upY", p0); return this; }
        public Builder downTime(Object p0) { values.put("downTime", p0); return this; }
        public Builder upTime(Object p0) { values.put("upTime", p0); return this; }
        public Builder clickViewSize(Object p0) { values.put("clickViewSize", p0); return this; }
        public Builder rootViewSize(Object p0) { values.put("rootViewSize", p0); return this; }
        public Builder clickViewLocation(Object p0) { values.put("clickViewLocation", p0); return this; }
        public Builder rootViewLocation(Object p0) { values.put("rootViewLocation", p0); return this; }
        public Builder toolType(Object p0) { values.put("toolType", p0); return this; }
        public Builder deviceId(Object p0) { values.put("deviceId", p0); return this; }
        public Builder source(Object p0) { values.put("source", p0); return this; }
        public Builder touchPoints(Object p0) { values.put("touchPoints", p0); return this; }
        public Builder configFlag(Object p0) { values.put("configFlag", p0); return this; }
        public Builder sourceUrl(Object p0) { values.put("sourceUrl", p0); return this; }
        public Builder density(Object p0) { values.put("density", p0); return this; }
        public Builder densityDpi(Object p0) { values.put("densityDpi", p0); return this; }
        public Builder fontScale(Object p0) { values.put("fontScale", p0); return this; }
        public Builder playStatus(Object p0) { values.put("playStatus", p0); return this; }
        public Builder endFlag(Object p0) { values.put("endFlag", p0); return this; }
        public Builder clickArea(Object p0) { values.put("clickArea", p0); return this; }
        public Builder clickStyle(Object p0) { values.put("clickStyle", p0); return this; }
        public Builder setScaleWidth(float p0) { values.put("scaleWidth", p0); return this; }
        public Builder setScaleHeight(float p0) { values.put("scaleHeight", p0); return this; }
        public Builder setTouchX(float p0) { values.put("touchX", p0); return this; }
        public Builder setTouchY(float p0) { values.put("touchY", p0); return this; }
        public Builder setStartTime(long p0) { values.put("startTime", p0); return this; }
        public Builder setEndTime(long p0) { values.put("endTime", p0); return this; }
        public Builder setAdFlag(int p0) { values.put("adFlag", p0); return this; }
        public Builder setSlotIndex(int p0) { values.put("slotIndex", p0); return this; }
        public Builder setRenderType(int p0) { values.put("renderType", p0); return this; }
        public Builder setSlotId(int p0) { values.put("slotId", p0); return this; }
        public Builder setClickType(int p0) { values.put("clickType", p0); return this; }
        public Builder setPressure(float p0) { values.put("pressure", p0); return this; }
        public Builder setPosition(float p0) { values.put("position", p0); return this; }
        public AdMetrics build() { return metrics; }
    }
}
