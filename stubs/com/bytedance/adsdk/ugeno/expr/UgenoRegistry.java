// Stand-in for the Pangle ad SDK class UgenoRegistry (members from its callers).
package com.bytedance.adsdk.ugeno.expr;

public class UgenoRegistry {
    public UgenoRegistry() {
    }
    public com.bytedance.adsdk.ugeno.expr.UgenoRegistry.ImageResolver getResolver(String p0) { return null; }
    public static class ImageResolver {
        public ImageResolver() {
        }
        public Object resolve(org.json.JSONObject p0) { return null; }
    }
}
