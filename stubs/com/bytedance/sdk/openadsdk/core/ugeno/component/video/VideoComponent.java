// Stand-in for the Pangle ad SDK class VideoComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class VideoComponent extends BaseWidget<View> {
    public VideoComponent(Context context) {
        super(context);
    }
    public void bindMultiProcessData(com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData multiProcessParams) {}
    public boolean isMute() { return vMute; }
    public void onDestroy() {}
    public void onPause() {}
    public void play() {}
    public void setAutoPlay(boolean autoPlay) { this.vAutoPlay = autoPlay; }
    public void setMute(boolean mute) { this.vMute = mute; }
    private boolean vAutoPlay;
    private boolean vMute;
}
