// Stand-in for the Pangle ad SDK class TemplateBindRunnable (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class TemplateBindRunnable {
    public TemplateBindRunnable() {
    }
    public TemplateBindRunnable(ListLoadCallback p0, java.util.List<com.bytedance.adsdk.ugeno.core.model.TemplateBundle> p1) {
    }
}
