// Stand-in for the vivo ad SDK's expanded click and drag listener of a reward video.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.model.AdConvertInfo;

public interface RewardClickExpandListener {
    void onExpandClick(AdConvertInfo adConvertInfo, int event);

    void onExpandDrag(AdConvertInfo adConvertInfo, int event);
}
