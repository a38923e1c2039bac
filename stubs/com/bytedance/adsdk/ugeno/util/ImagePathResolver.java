// Stand-in for the Pangle SDK's ImagePathResolver.
package com.bytedance.adsdk.ugeno.util;

public class ImagePathResolver {
    public static String resolve(String a0, org.json.JSONObject a1) {
        return null;
    }
}
