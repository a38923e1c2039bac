// Stand-in for the GDT SDK's video player view (plays a url on Android's VideoView; holds the controls drawn over it).
package com.qq.e.comm.plugin.media.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

public class PlayerView extends VideoView {

    private View controller;

    public PlayerView(Context context) {
        super(context);
    }

    public void attachController(View controller) {
        this.controller = controller;
    }

    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setVideoPath(url);
        start();
    }

    public void stop() {
        stopPlayback();
    }
}
