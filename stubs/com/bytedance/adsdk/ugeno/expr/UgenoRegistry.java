// Stand-in for the Pangle SDK's UgenoRegistry.
package com.bytedance.adsdk.ugeno.expr;

public class UgenoRegistry {
    public com.bytedance.adsdk.ugeno.expr.UgenoRegistry.ImageResolver getResolver(String a0) {
        return null;
    }

    public static class ImageResolver {

    }
}
