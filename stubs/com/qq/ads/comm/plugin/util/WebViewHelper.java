// Stand-in for the GDT SDK's web view helper.
package com.qq.ads.comm.plugin.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class WebViewHelper {

    /** Takes the view off the screen. */
    public static void destroyView(View view) {
        removeFromParent(view);
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
