// Stand-in for the vivo ad SDK's view bounds on screen.
package com.vivo.mobilead.util;

import android.view.View;

public class ViewLocationUtils {
    /** Left, top, right and bottom of the view on screen. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()};
    }
}
