// Stand-in for the Pangle ad SDK class PropertyHolderBase (members from its callers).
package com.bytedance.adsdk.ugeno.keyframe;

public class PropertyHolderBase {
    public PropertyHolderBase() {
    }
    public java.util.Collection getPropertyValuesHolders() { return null; }
}
