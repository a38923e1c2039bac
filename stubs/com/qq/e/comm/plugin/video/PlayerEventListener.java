// Stand-in for the GDT SDK's listener of a loaded video controller's events.
package com.qq.e.comm.plugin.video;

import com.qq.e.comm.plugin.chain.ClickRequest;

public interface PlayerEventListener {

    void onBufferingChanged(boolean buffering);

    void onCoverHidden();

    void onErrorDetail(ClickRequest clickRequest);

    void onErrorMessage(String message);

    void onPlayerEvent(int event, int... args);

    void onPlayFinished();

    void onVideoStop();
}
