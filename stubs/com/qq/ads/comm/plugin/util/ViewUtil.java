// Stand-in for the GDT SDK's view tree helper.
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

public class ViewUtil {

    /**
     * The top-most view above the given one, climbing at most maxDepth parents.
     */
    public static View findRootView(Context context, View view, int maxDepth) {
        View root = view;
        for (int i = 0; root != null && i < maxDepth; i++) {
            ViewParent parent = root.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            root = (View) parent;
        }
        return root;
    }
}
