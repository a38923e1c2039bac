// Stand-in for the vivo ad SDK's click callback of a reward ad panel.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.model.AdConvertInfo;

public interface PanelCallback {
    void onButtonClick(AdConvertInfo adConvertInfo, int type);

    void onBgClick(AdConvertInfo adConvertInfo, int type);
}
