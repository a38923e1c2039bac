// Stand-in for the Open Measurement SDK's h.
package com.iab.omid.library.ironsrc.utils;

import android.view.View;

public class h {
    public static boolean g(View view) {
        return false;
    }

    public static float d(View view) {
        return 0f;
    }
}
