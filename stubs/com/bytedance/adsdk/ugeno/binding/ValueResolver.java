// Stand-in for the Pangle ad SDK class ValueResolver (members from its callers).
package com.bytedance.adsdk.ugeno.binding;

public class ValueResolver {
    public ValueResolver() {
    }
    public static String resolve(String p0, org.json.JSONObject p1) { return null; }
}
