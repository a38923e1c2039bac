// Stand-in for the vivo ad SDK's view id helper.
package com.vivo.mobilead.util;

import android.view.View;

public class ViewIdUtils {
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int generateId() {
        return View.generateViewId();
    }

    public static int a() {
        return View.generateViewId();
    }
}
