// Stand-in for the Pangle ad SDK class DynamicContext (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class DynamicContext {
    public DynamicContext() {
    }
    public float getContentHeight() { return 0f; }
    public float getContentWidth() { return 0f; }
    private final RenderTracker renderTracker = new RenderTracker();
    public RenderTracker getRenderTracker() { return renderTracker; }
    /** Times of the render steps, from SystemClock.elapsedRealtime. */
    public static class RenderTracker {
        private long viewCreated;
        private long dataBindStart;
        private long renderStart;
        public void markViewCreated() { viewCreated = android.os.SystemClock.elapsedRealtime(); }
        public void markDataBindStart() { dataBindStart = android.os.SystemClock.elapsedRealtime(); }
        public void markRenderStart() { renderStart = android.os.SystemClock.elapsedRealtime(); }
    }
    public org.json.JSONObject getRootData() { return null; }
    public Object getSensorConfig() { return null; }
    public org.json.JSONObject getTemplateData() { return null; }
}
