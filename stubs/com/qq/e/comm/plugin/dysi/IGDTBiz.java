// Stand-in for the GDT SDK's ad-business bridge of a dynamic ad script: told of play ticks and states.
package com.qq.e.comm.plugin.dysi;

import com.qq.e.comm.plugin.video2.AdEventType;

public interface IGDTBiz {

    void onTimerTick(long progress);

    void onPlayStateChange(AdEventType state, int position);

    boolean isTimerTickEnable();

    void onDialogShow(Integer type);

    void onDialogDismiss(Integer type);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(int amount);
}
