// Stand-in for the Pangle SDK's PropertyHolderBase.
package com.bytedance.adsdk.ugeno.keyframe;

public class PropertyHolderBase {
    private Collection propertyValuesHolders;

    public Collection getPropertyValuesHolders() {
        return propertyValuesHolders;
    }
}
