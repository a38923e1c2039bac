// Stand-in for the vivo virtual-view engine's view manager (rp units: 750 across the screen width).
package com.vivo.advv.vaf.framework;

import android.content.res.Resources;

public class ViewManager {

    public int rp2px(double rp) {
        return (int) (rp * Resources.getSystem().getDisplayMetrics().widthPixels / 750.0);
    }
}
