// Stand-in for the Open Measurement SDK's view geometry helpers.
package com.iab.omid.library.kidoznet.log;

import android.view.View;

public class PackageNameProbe {
    public static boolean isShown(View view) {
        return view.isAttachedToWindow() && view.isShown();
    }

    public static float zOrder(View view) {
        return view.getZ();
    }
}
