// Stand-in for the vivo ad SDK's click callback of an interactive animation view.
package com.vivo.mobilead.unified.base.lottie;

import com.vivo.ad.model.ClickArea;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.unified.base.lottie.view.LottieView;

public interface ClickListener {
    void onClick(LottieView view, boolean autoDownload, String actionValue, int rawX, int rawY, int x, int y);

    void onSlideClick(LottieView view, boolean autoDownload, String actionValue, int clickType, double distance,
                      int rawX, int rawY, int x, int y);

    default void onAreaClick(ViewBase view, ClickArea clickArea, boolean autoClick) {
    }
}
