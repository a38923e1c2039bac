// Stand-in for the Pangle ad SDK class AnimationConfig (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class AnimationConfig {
    public AnimationConfig() {
    }
    public static com.bytedance.adsdk.ugeno.tree.AnimationConfig parse(org.json.JSONObject p0, com.bytedance.adsdk.ugeno.container.BaseWidget p1) { return null; }
}
