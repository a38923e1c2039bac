// Stand-in for the Pangle ad SDK class VideoComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class VideoComponent extends BaseWidget<View> {
    public VideoComponent(Context context) {
        super(context);
    }
    public void bindMultiProcessData(com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData p0) {}
    public boolean isMute() { return vMute; }
    public void onDestroy() {}
    public void onPause() {}
    public void play() {}
    public void setAutoPlay(boolean p0) { this.vAutoPlay = p0; }
    public void setMute(boolean p0) { this.vMute = p0; }
    private boolean vAutoPlay;
    private boolean vMute;
}
