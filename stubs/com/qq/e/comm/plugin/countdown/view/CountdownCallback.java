// Stand-in for the GDT SDK's countdown bar presenter contract (what the view reports).
package com.qq.e.comm.plugin.countdown.view;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public interface CountdownCallback {

    void onFinish();

    void onAdReady(AdInfo3 ad);

    void onVisibilityChanged(boolean visible);

    void onAttach();
}
