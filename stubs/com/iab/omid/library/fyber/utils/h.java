// Stand-in for the Open Measurement SDK's view geometry helpers.
package com.iab.omid.library.fyber.utils;

import android.view.View;

public class h {
    public static boolean g(View view) {
        return view.isAttachedToWindow() && view.isShown();
    }

    public static float d(View view) {
        return view.getZ();
    }
}
