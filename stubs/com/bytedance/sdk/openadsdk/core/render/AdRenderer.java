// Stand-in for the Pangle ad SDK class AdRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class AdRenderer {
    public AdRenderer() {
    }
    public static class Renderer {
        public Renderer() {
        }
        public void register(com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView adView) {}
    }
}
