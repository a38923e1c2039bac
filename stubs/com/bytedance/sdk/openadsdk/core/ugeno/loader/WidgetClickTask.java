// Stand-in for the Pangle ad SDK class WidgetClickTask (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class WidgetClickTask {
    public WidgetClickTask() {
    }
    public WidgetClickTask(BaseUgenoView p0, String p1, com.bytedance.adsdk.ugeno.container.BaseWidget p2) {
    }
}
