// Stand-in for the Pangle SDK's AnimationConfig.
package com.bytedance.adsdk.ugeno.tree;

public class AnimationConfig {
    public static com.bytedance.adsdk.ugeno.tree.AnimationConfig parse(org.json.JSONObject a0, com.bytedance.adsdk.ugeno.container.BaseWidget a1) {
        return null;
    }
}
