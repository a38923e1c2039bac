// Stand-in for the vivo ad SDK's end card callback of the reward video controls.
package com.vivo.mobilead.unified.base.view.reward.playback;

import com.vivo.mobilead.model.ReportConstants.ClickSource;

public interface PlaybackListener {
    void onLoadFailed(String reason);

    void onLoadSuccess();

    void onClick(int area, boolean autoClick, ClickSource source);

    void onDismiss();
}
