// Stand-in for the GDT SDK's native ad media view that hosts a video player.
package com.qq.e.comm.plugin.gdtnativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.video2.VideoPlayer;
import com.qq.e.comm.plugin.video2.VideoRenderer;

public class NativeAdMediaView extends FrameLayout implements VideoRenderer {
    private int videoWidth;
    private int videoHeight;
    private VideoPlayer player;

    public NativeAdMediaView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void attachPlayer(VideoPlayer player) {
        this.player = player;
    }
}
