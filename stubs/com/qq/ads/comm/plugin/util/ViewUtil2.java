// Stand-in for the GDT SDK's view helpers.
package com.qq.ads.comm.plugin.util;

import android.view.View;

public class ViewUtil2 {

    /** No visibility tracking modes are kept here. */
    public static void setVisibilityMode(View view, int mode) {
    }

    public static void setLayerType(View view, int layerType) {
        view.setLayerType(layerType, null);
    }

    /** No view styles are kept here. */
    public static void applyStyle(View view, int style) {
    }
}
