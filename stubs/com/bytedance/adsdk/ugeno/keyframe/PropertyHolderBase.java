// Stand-in for the Pangle ad SDK class PropertyHolderBase (members from its callers).
package com.bytedance.adsdk.ugeno.keyframe;

public class PropertyHolderBase {
    public PropertyHolderBase() {
    }
    public com.bytedance.adsdk.ugeno.animation.Collection getPropertyValuesHolders() { return null; }
}
