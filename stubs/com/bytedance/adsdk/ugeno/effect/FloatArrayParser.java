// Stand-in for the Pangle UGeno SDK's attribute parser; hands on to the UGeno animation parser.
package com.bytedance.adsdk.ugeno.effect;

import com.bytedance.adsdk.ugeno.animation.AnimationParser;
import com.bytedance.adsdk.ugeno.animation.LottieConfig;

import org.json.JSONObject;

public class FloatArrayParser {
    public static LottieConfig parseConfig(JSONObject json) {
        return AnimationParser.parseInfo(json);
    }

    public static float[] parseFloats(String value) {
        return AnimationParser.parsePoint(value);
    }
}
