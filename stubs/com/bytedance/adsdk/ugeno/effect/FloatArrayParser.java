// Stand-in for the Pangle SDK's FloatArrayParser.
package com.bytedance.adsdk.ugeno.effect;

public class FloatArrayParser {
    public static com.bytedance.adsdk.ugeno.animation.LottieConfig parseConfig(org.json.JSONObject a0) {
        return null;
    }

    public static float[] parseFloats(String a0) {
        return null;
    }
}
