// Stand-in for the Pangle ad SDK class FloatArrayParser (members from its callers).
package com.bytedance.adsdk.ugeno.effect;

public class FloatArrayParser {
    public FloatArrayParser() {
    }
    public static com.bytedance.adsdk.ugeno.animation.LottieConfig parseConfig(org.json.JSONObject p0) { return null; }
    public static float[] parseFloats(String p0) { return null; }
}
