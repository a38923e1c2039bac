// Stand-in for the GDT SDK's ad-business bridge of a dynamic ad script: it asks for no timer ticks and keeps no state.
package com.qq.e.comm.plugin.dynamic2;

import com.qq.e.comm.dynamic.DynamicEngine;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.dysi.IGDTBiz;
import com.qq.e.comm.plugin.video2.AdEventType;

public class AdInfoCache implements IGDTBiz {

    public AdInfoCache(DynamicEngine engine, AdInfo3 adInfo, AdExtras adExtras) {
    }

    @Override
    public void onTimerTick(long progress) {
    }

    @Override
    public void onPlayStateChange(AdEventType state, int position) {
    }

    @Override
    public boolean isTimerTickEnable() {
        return false;
    }

    @Override
    public void onDialogShow(Integer type) {
    }

    @Override
    public void onDialogDismiss(Integer type) {
    }

    @Override
    public void onLandingPageOpen() {
    }

    @Override
    public void onLandingPageClose() {
    }

    @Override
    public void onReward(int amount) {
    }
}
