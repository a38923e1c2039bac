// Stand-in for the vivo ad SDK's click callback of a reward ad panel.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.model.AdConvertInfo;

public interface PanelCallback {
    void onButtonClick(AdConvertInfo adConvertInfo, int type);

    void onBgClick(AdConvertInfo adConvertInfo, int type);

    default void a(AdConvertInfo adConvertInfo, int type) {
        onBgClick(adConvertInfo, type);
    }

    default void handleEvent(AdConvertInfo adConvertInfo, int type) {
        onBgClick(adConvertInfo, type);
    }

    default void onContentClick(AdConvertInfo adConvertInfo, int type) {
        onBgClick(adConvertInfo, type);
    }

    default void b(AdConvertInfo adConvertInfo, int type) {
        onButtonClick(adConvertInfo, type);
    }

    default void handleClick(AdConvertInfo adConvertInfo, int type) {
        onButtonClick(adConvertInfo, type);
    }
}
