// Stand-in for the Pangle express SDK's render request: the template JSON, density, timeouts and listeners of one render.
package com.bytedance.sdk.component.adexpress.render;

import java.util.LinkedHashMap;
import java.util.Map;

public class DisplaySize extends RenderContext {
    private double densityScale;
    private int displayType;
    private long renderDelay;
    private int renderTimeout;
    private int timeout;
    private int threadMode;
    private org.json.JSONObject templateJson;
    private String lottieSourceType;
    private boolean canUseSensor;
    private final RenderTracker renderTracker = new RenderTracker();
    private RenderListener renderListener = new RenderListener();

    public DisplaySize() {
    }
    public double getDensityScale() { return densityScale; }
    public void setDensityScale(double densityScale) { this.densityScale = densityScale; }
    public int getDisplayType() { return displayType; }
    public void setDisplayType(int displayType) { this.displayType = displayType; }
    public long getRenderDelay() { return renderDelay; }
    public void setRenderDelay(long renderDelay) { this.renderDelay = renderDelay; }
    public int getRenderTimeout() { return renderTimeout; }
    public void setRenderTimeout(int renderTimeout) { this.renderTimeout = renderTimeout; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getThreadMode() { return threadMode; }
    public void setThreadMode(int threadMode) { this.threadMode = threadMode; }
    public org.json.JSONObject getTemplateJson() { return templateJson; }
    public void setTemplateJson(org.json.JSONObject templateJson) { this.templateJson = templateJson; }
    public String getLottieSourceType() { return lottieSourceType; }
    public void setLottieSourceType(String lottieSourceType) { this.lottieSourceType = lottieSourceType; }
    public boolean canUseSensor() { return canUseSensor; }
    public void setCanUseSensor(boolean canUseSensor) { this.canUseSensor = canUseSensor; }
    public RenderTracker getRenderTracker() { return renderTracker; }
    public RenderListener getRenderListener() { return renderListener; }
    public void setRenderListener(RenderListener renderListener) { this.renderListener = renderListener; }

    /** Records when each render stage started, by stage name and render type. */
    public static class RenderTracker {
        private final Map<String, Long> stages = new LinkedHashMap<>();

        public void onStart(int type) { mark("start_" + type); }
        public void onTemplateParsed(int type) { mark("parsed_" + type); }
        public void onRenderViewStart(int type) { mark("view_" + type); }
        public Map<String, Long> getStages() { return stages; }

        private synchronized void mark(String stage) {
            stages.put(stage, System.currentTimeMillis());
        }
    }

    /** Hears every render failure of the request. */
    public static class RenderListener {
        public void onFail(int code, String msg) {
        }
    }
}
