// Stand-in for the Pangle UGeno SDK's source of property value holders of one animation.
package com.bytedance.adsdk.ugeno.keyframe;

import android.animation.PropertyValuesHolder;

import java.util.List;

public abstract class PropertyHolderBase {
    public abstract List<PropertyValuesHolder> getPropertyValuesHolders();
}
