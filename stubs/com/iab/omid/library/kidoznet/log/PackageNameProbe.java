// Stand-in for the Open Measurement SDK's PackageNameProbe.
package com.iab.omid.library.kidoznet.log;

import android.view.View;

public class PackageNameProbe {
    public static boolean isShown(View view) {
        return false;
    }

    public static float zOrder(View view) {
        return 0f;
    }
}
