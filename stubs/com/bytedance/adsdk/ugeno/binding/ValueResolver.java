// Stand-in for the Pangle SDK's ValueResolver.
package com.bytedance.adsdk.ugeno.binding;

public class ValueResolver {
    public static String resolve(String a0, org.json.JSONObject a1) {
        return null;
    }
}
