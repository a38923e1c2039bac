// Stand-in for the Pangle SDK's ActionParser.
package com.bytedance.adsdk.ugeno.trigger;

public class ActionParser {
    public static ActionConfig parse(String a0, org.json.JSONObject a1) {
        return null;
    }
}
