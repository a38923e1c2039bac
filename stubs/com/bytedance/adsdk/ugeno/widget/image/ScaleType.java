// Stand-in for the Pangle ad SDK class ScaleType (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

public class ScaleType {
    public ScaleType() {
    }
}
